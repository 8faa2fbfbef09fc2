/*
 * Holds typed references to the twenty-two child views of the dialog_order_info layout, plus its
 * LinearLayout root. Inflating hands the root to bind, which checks each id in turn and then calls
 * the constructor, passing the views by position. A missing view ends binding with a
 * NullPointerException naming the first absent id. Nested layouts are not wrapped in their own
 * bindings: every child is a flat field found directly under the root.
 */
package com.renratra.reward.converter.xpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renratra.reward.converter.rewardconverter.MyTextView;
import com.renratra.reward.converter.xpress.app.R;
import com.google.android.material.button.MaterialButton;

public final class DialogOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConvert;

  @NonNull
  public final CheckBox cbPaymentDate;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Each linear* container is looked up on its own id, and this class sets up no link between it
   * and any tv* field.
   */
  @NonNull
  public final LinearLayout linearAmount;

  @NonNull
  public final LinearLayout linearBankDetails;

  @NonNull
  public final LinearLayout linearDeliveryDate;

  @NonNull
  public final LinearLayout linearEmail;

  @NonNull
  public final LinearLayout linearPayableAmount;

  @NonNull
  public final LinearLayout linearPaymentMode;

  @NonNull
  public final LinearLayout linearUpiId;

  @NonNull
  public final RelativeLayout rltvToolbar;

  @NonNull
  public final MyTextView tvAccountNo;

  @NonNull
  public final MyTextView tvDeliveryDate;

  @NonNull
  public final MyTextView tvDialogTitle;

  @NonNull
  public final MyTextView tvEmail;

  @NonNull
  public final MyTextView tvMainAmount;

  @NonNull
  public final MyTextView tvPayableAmount;

  @NonNull
  public final MyTextView tvPaymentMode;

  @NonNull
  public final MyTextView tvTitleBankAccountNo;

  @NonNull
  public final MyTextView tvTitleRepeatEndAt;

  @NonNull
  public final MyTextView tvUpi;

  /**
   * Typed as plain View, so any widget class under view_ending_time passes bind, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View viewEndingTime;

  /**
   * Takes the root and twenty-two children by position. Many share a type, so swapping two
   * arguments of the same type compiles but wires fields to the wrong views. Adding a view needs a
   * field, a parameter, an assignment and a lookup in bind, kept in matching order.
   */
  private DialogOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConvert, @NonNull CheckBox cbPaymentDate,
      @NonNull ImageView ivCancel, @NonNull LinearLayout linearAmount,
      @NonNull LinearLayout linearBankDetails, @NonNull LinearLayout linearDeliveryDate,
      @NonNull LinearLayout linearEmail, @NonNull LinearLayout linearPayableAmount,
      @NonNull LinearLayout linearPaymentMode, @NonNull LinearLayout linearUpiId,
      @NonNull RelativeLayout rltvToolbar, @NonNull MyTextView tvAccountNo,
      @NonNull MyTextView tvDeliveryDate, @NonNull MyTextView tvDialogTitle,
      @NonNull MyTextView tvEmail, @NonNull MyTextView tvMainAmount,
      @NonNull MyTextView tvPayableAmount, @NonNull MyTextView tvPaymentMode,
      @NonNull MyTextView tvTitleBankAccountNo, @NonNull MyTextView tvTitleRepeatEndAt,
      @NonNull MyTextView tvUpi, @NonNull View viewEndingTime) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.cbPaymentDate = cbPaymentDate;
    this.ivCancel = ivCancel;
    this.linearAmount = linearAmount;
    this.linearBankDetails = linearBankDetails;
    this.linearDeliveryDate = linearDeliveryDate;
    this.linearEmail = linearEmail;
    this.linearPayableAmount = linearPayableAmount;
    this.linearPaymentMode = linearPaymentMode;
    this.linearUpiId = linearUpiId;
    this.rltvToolbar = rltvToolbar;
    this.tvAccountNo = tvAccountNo;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDialogTitle = tvDialogTitle;
    this.tvEmail = tvEmail;
    this.tvMainAmount = tvMainAmount;
    this.tvPayableAmount = tvPayableAmount;
    this.tvPaymentMode = tvPaymentMode;
    this.tvTitleBankAccountNo = tvTitleBankAccountNo;
    this.tvTitleRepeatEndAt = tvTitleRepeatEndAt;
    this.tvUpi = tvUpi;
    this.viewEndingTime = viewEndingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true, addView is called on parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field-name order. When several views are absent, only the first in this
      // order is reported, so fixing one may expose the next on a later run.
      id = R.id.btn_convert;
      // The generic lookup casts to MaterialButton on assignment, so a wrong widget class throws
      // ClassCastException instead of taking the break.
      MaterialButton btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.cb_payment_date;
      CheckBox cbPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (cbPaymentDate == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.linear_amount;
      LinearLayout linearAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearAmount == null) {
        break missingId;
      }

      id = R.id.linear_bank_details;
      LinearLayout linearBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearBankDetails == null) {
        break missingId;
      }

      id = R.id.linear_delivery_date;
      LinearLayout linearDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (linearDeliveryDate == null) {
        break missingId;
      }

      id = R.id.linear_email;
      LinearLayout linearEmail = ViewBindings.findChildViewById(rootView, id);
      if (linearEmail == null) {
        break missingId;
      }

      id = R.id.linear_payable_amount;
      LinearLayout linearPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearPayableAmount == null) {
        break missingId;
      }

      id = R.id.linear_payment_mode;
      LinearLayout linearPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (linearPaymentMode == null) {
        break missingId;
      }

      id = R.id.linear_upi_id;
      LinearLayout linearUpiId = ViewBindings.findChildViewById(rootView, id);
      if (linearUpiId == null) {
        break missingId;
      }

      id = R.id.rltv_toolbar;
      RelativeLayout rltvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rltvToolbar == null) {
        break missingId;
      }

      id = R.id.tv_account_no;
      MyTextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tv_delivery_date;
      MyTextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      MyTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_email;
      MyTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_main_amount;
      MyTextView tvMainAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAmount == null) {
        break missingId;
      }

      // The resource id has a double underscore while the field has none. The layout must declare
      // tv_payable__amount exactly, or binding stops here.
      id = R.id.tv_payable__amount;
      MyTextView tvPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableAmount == null) {
        break missingId;
      }

      id = R.id.tv_payment_mode;
      MyTextView tvPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tv_title_bank_account_no;
      MyTextView tvTitleBankAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBankAccountNo == null) {
        break missingId;
      }

      id = R.id.tv_title_repeat_end_at;
      MyTextView tvTitleRepeatEndAt = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRepeatEndAt == null) {
        break missingId;
      }

      id = R.id.tv_upi;
      MyTextView tvUpi = ViewBindings.findChildViewById(rootView, id);
      if (tvUpi == null) {
        break missingId;
      }

      id = R.id.view_ending_time;
      // No specific widget class is expected here, so this step can fail only when the view is
      // absent, never on its type.
      View viewEndingTime = ViewBindings.findChildViewById(rootView, id);
      if (viewEndingTime == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The root cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new DialogOrderInfoBinding((LinearLayout) rootView, btnConvert, cbPaymentDate, ivCancel,
          linearAmount, linearBankDetails, linearDeliveryDate, linearEmail, linearPayableAmount,
          linearPaymentMode, linearUpiId, rltvToolbar, tvAccountNo, tvDeliveryDate, tvDialogTitle,
          tvEmail, tvMainAmount, tvPayableAmount, tvPaymentMode, tvTitleBankAccountNo,
          tvTitleRepeatEndAt, tvUpi, viewEndingTime);
    }
    // id holds the failing lookup's id. If tv_email is absent, the fifteenth lookup breaks with id
    // set to that resource, the seven lookups after it are never tried, and the message carries
    // tv_email's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
