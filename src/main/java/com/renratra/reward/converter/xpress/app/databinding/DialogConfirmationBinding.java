/*
 * Binds the dialog_confirmation layout to typed fields for its buttons, close icon, toolbar box
 * and two text views. The inflate overloads create the tree, and bind then resolves each child by
 * id in order. bind builds the object only after every lookup succeeds, and throws a
 * NullPointerException with the first missing id otherwise. The root LinearLayout is held twice:
 * as the private root and as coordinatorLayout.
 */
package com.renratra.reward.converter.xpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renratra.reward.converter.rewardconverter.MyTextView;
import com.renratra.reward.converter.xpress.app.R;

public final class DialogConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final Button btnYes;

  /**
   * Despite its name, this is the LinearLayout root itself, not a lookup result, and the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RelativeLayout rltvToolbar;

  @NonNull
  public final MyTextView tvDialogMsg;

  @NonNull
  public final MyTextView tvDialogTitle;

  private DialogConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNo, @NonNull Button btnYes,
      @NonNull LinearLayout coordinatorLayout, @NonNull ImageView ivCancel,
      @NonNull RelativeLayout rltvToolbar, @NonNull MyTextView tvDialogMsg,
      @NonNull MyTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.coordinatorLayout = coordinatorLayout;
    this.ivCancel = ivCancel;
    this.rltvToolbar = rltvToolbar;
    this.tvDialogMsg = tvDialogMsg;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. With attachToParent true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_no;
      // AppCompatButton is required here, so a view under btn_no of another class fails the
      // implicit cast with ClassCastException.
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      // Declared as Button, so any Button subclass under btn_yes is accepted.
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // Taken from the root with no id check, so id still holds btn_yes here. A non-LinearLayout
      // root throws ClassCastException at this cast, after the two buttons have already been
      // found.
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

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

      id = R.id.tv_dialog_msg;
      MyTextView tvDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      MyTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all five child lookups succeeded; the root is cast again for the private
      // field.
      return new DialogConfirmationBinding((LinearLayout) rootView, btnNo, btnYes, coordinatorLayout,
          ivCancel, rltvToolbar, tvDialogMsg, tvDialogTitle);
    }
    // Only the first absent id is reported. If both iv_cancel and tv_dialog_title are missing, the
    // message names iv_cancel, because the lookups stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
