/*
 * Binds the views of the fragment_notification layout to typed final fields, so callers do not
 * repeat id lookups. Both inflate overloads build the view tree and pass it to bind. bind is the
 * only path to the private constructor. It looks up six required children by id in a fixed order
 * and either returns a complete binding or throws, naming the first id it could not find. The root
 * must be a RelativeLayout, and the binding for the included empty-message view is built during
 * bind.
 */
package com.renratra.reward.converter.xpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renratra.reward.converter.xpress.app.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentNotificationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSign;

  /**
   * Holds a nested binding for the included layout rather than the raw view, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final EmptyMessageViewBinding emptyMsgView;

  @NonNull
  public final ImageView ivSingInImage;

  @NonNull
  public final LinearLayout lnrListContainer;

  @NonNull
  public final LinearLayout lnrSignIn;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSign, @NonNull EmptyMessageViewBinding emptyMsgView,
      @NonNull ImageView ivSingInImage, @NonNull LinearLayout lnrListContainer,
      @NonNull LinearLayout lnrSignIn, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.emptyMsgView = emptyMsgView;
    this.ivSingInImage = ivSingInImage;
    this.lnrListContainer = lnrListContainer;
    this.lnrSignIn = lnrSignIn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater take layout params from parent without
    // adding the view. The addView below attaches it only when attachToParent is true, and in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_sign;
      MaterialButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.empty_msg_view;
      View emptyMsgView = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsgView == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding before the next lookup, so the nested object
      // is ready when this binding is built.
      EmptyMessageViewBinding binding_emptyMsgView = EmptyMessageViewBinding.bind(emptyMsgView);

      id = R.id.iv_sing_in_image;
      ImageView ivSingInImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSingInImage == null) {
        break missingId;
      }

      id = R.id.lnr_list_container;
      LinearLayout lnrListContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrListContainer == null) {
        break missingId;
      }

      id = R.id.lnr_sign_in;
      LinearLayout lnrSignIn = ViewBindings.findChildViewById(rootView, id);
      if (lnrSignIn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentNotificationBinding((RelativeLayout) rootView, btnSign,
          binding_emptyMsgView, ivSingInImage, lnrListContainer, lnrSignIn, recyclerView);
    }
    // Example: if btn_sign is found but empty_msg_view is not, id still holds R.id.empty_msg_view
    // here. The message then names that entry in the resources' package:type/entry form, and the
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
