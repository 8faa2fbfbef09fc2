/*
 * Binds the update contact layout to typed references for the verify button, the number input, the
 * old number text, the toolbar, the content container and an included empty message view. inflate
 * creates the tree, may add it to a parent, and passes the root to bind. bind resolves each child
 * by ID in order and exposes the root also as main. If a child is missing, bind throws a
 * NullPointerException naming the first ID not found.
 */
package com.renratra.reward.converter.xpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renratra.reward.converter.rewardconverter.MyTextView;
import com.renratra.reward.converter.xpress.app.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityUpdateContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnVerify;

  /**
   * Plain EditText input; this class only holds it and reads no text from it.
   */
  @NonNull
  public final EditText etNewNumber;

  /**
   * Holds a binding of the included empty message layout rather than a raw view.
   */
  @NonNull
  public final EmptyMessageViewBinding includeEmptyMessageView;

  /**
   * Same object as rootView, taken by cast instead of an ID lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MyTextView tvOldNumber;

  /**
   * Private, so instances only come from bind after every child has been found.
   */
  private ActivityUpdateContactBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnVerify, @NonNull EditText etNewNumber,
      @NonNull EmptyMessageViewBinding includeEmptyMessageView, @NonNull RelativeLayout main,
      @NonNull LinearLayout mainContent, @NonNull Toolbar toolbar, @NonNull MyTextView tvOldNumber) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.etNewNumber = etNewNumber;
    this.includeEmptyMessageView = includeEmptyMessageView;
    this.main = main;
    this.mainContent = mainContent;
    this.toolbar = toolbar;
    this.tvOldNumber = tvOldNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view.
    missingId: {
      id = R.id.btn_verify;
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.et_new_number;
      EditText etNewNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNewNumber == null) {
        break missingId;
      }

      id = R.id.includeEmptyMessageView;
      View includeEmptyMessageView = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyMessageView == null) {
        break missingId;
      }
      // Binding the include may throw on its own if the included layout lacks required children.
      EmptyMessageViewBinding binding_includeEmptyMessageView = EmptyMessageViewBinding.bind(includeEmptyMessageView);

      // The cast runs after the first three lookups; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_old_number;
      MyTextView tvOldNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOldNumber == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as main, and both refer to the same object.
      return new ActivityUpdateContactBinding((RelativeLayout) rootView, btnVerify, etNewNumber,
          binding_includeEmptyMessageView, main, mainContent, toolbar, tvOldNumber);
    }
    // Reached only through a break; converts the failing ID to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
