/*
 * Maps the dialog_massage layout onto typed fields: one button, a card, a close icon, a toolbar
 * box and two text views. Either inflate call produces the tree and hands its root to bind. bind
 * resolves the six children by id in a fixed order and returns the holder, or throws a
 * NullPointerException naming the first id it could not find. getRoot exposes the LinearLayout at
 * the top of the tree.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renratra.reward.converter.rewardconverter.MyTextView;
import com.renratra.reward.converter.xpress.app.R;
import com.google.android.material.button.MaterialButton;

public final class DialogMassageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialButton, so btn_positive in the layout must be that class or a subclass.
   */
  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final CardView cardMessage;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RelativeLayout rltvToolbar;

  @NonNull
  public final MyTextView tvDialogMessage;

  @NonNull
  public final MyTextView tvDialogTitle;

  private DialogMassageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPositive, @NonNull CardView cardMessage,
      @NonNull ImageView ivCancel, @NonNull RelativeLayout rltvToolbar,
      @NonNull MyTextView tvDialogMessage, @NonNull MyTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.cardMessage = cardMessage;
    this.ivCancel = ivCancel;
    this.rltvToolbar = rltvToolbar;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMassageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMassageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_massage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMassageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_positive;
      // The generic lookup casts to the declared type, so a wrong widget class throws
      // ClassCastException instead of the missing-view exception.
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the other ids here, so the layout must declare
      // cardMessage exactly or binding stops at this step.
      id = R.id.cardMessage;
      CardView cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rltv_toolbar;
      RelativeLayout rltvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rltvToolbar == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      MyTextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      MyTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // All six children exist at this point; casting the root throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new DialogMassageBinding((LinearLayout) rootView, btnPositive, cardMessage, ivCancel,
          rltvToolbar, tvDialogMessage, tvDialogTitle);
    }
    // id still holds the failing lookup's id. If tv_dialog_message is absent, the fifth lookup
    // breaks and tv_dialog_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
