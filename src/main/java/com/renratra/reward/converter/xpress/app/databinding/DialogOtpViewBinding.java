/*
 * Wraps the OTP dialog layout, a LinearLayout root holding a verify button, a cancel image, a
 * PinView and three MyTextView labels, and gives typed references to each. Both inflate overloads
 * build the view tree and end in bind, and bind can also be called on a tree that already exists.
 * bind looks up every child once by id and throws before creating an instance if any child is
 * absent, so every field of a returned binding is non-null.
 */
package com.renratra.reward.converter.xpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renratra.reward.converter.rewardconverter.MyTextView;
import com.renratra.reward.converter.xpress.app.R;
import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;

public final class DialogOtpViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnVerify;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final MyTextView tvDialogTitle;

  @NonNull
  public final MyTextView tvErrorMsg;

  @NonNull
  public final MyTextView tvOtpMsg;

  /**
   * Private, so each instance comes from bind and only after all six children were found.
   */
  private DialogOtpViewBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnVerify,
      @NonNull ImageView ivCancel, @NonNull PinView pinView, @NonNull MyTextView tvDialogTitle,
      @NonNull MyTextView tvErrorMsg, @NonNull MyTextView tvOtpMsg) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.ivCancel = ivCancel;
    this.pinView = pinView;
    this.tvDialogTitle = tvDialogTitle;
    this.tvErrorMsg = tvErrorMsg;
    this.tvOtpMsg = tvOtpMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtpViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView below, so the
    // method binds the layout root rather than the parent. With attachToParent true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_otp_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtpViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it names the first child that was not
    // found, and only that first gap is reported.
    missingId: {
      id = R.id.btn_verify;
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      MyTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      MyTextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_otp_msg;
      MyTextView tvOtpMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpMsg == null) {
        break missingId;
      }

      // The passed view must itself be a LinearLayout, or this cast throws ClassCastException even
      // when every child was found.
      return new DialogOtpViewBinding((LinearLayout) rootView, btnVerify, ivCancel, pinView,
          tvDialogTitle, tvErrorMsg, tvOtpMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
