/*
 * Finds the seventeen required child views of the item_transactions_history layout once and stores
 * them in final fields, so callers fill the layout through those fields rather than by repeated
 * lookups. Both inflate overloads inflate the layout and hand its root to bind, and bind can also
 * be called directly on a view inflated elsewhere. An instance is created only after every lookup
 * succeeds. Otherwise bind throws, so no partly filled binding ever exists.
 */
package com.renratra.reward.converter.xpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renratra.reward.converter.rewardconverter.MyTextView;
import com.renratra.reward.converter.xpress.app.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.button.MaterialButton;

public final class ItemTransactionsHistoryBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the layout, returned by getRoot; bind's cast is what fixes its
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOrderStatus;

  @NonNull
  public final CardView cardAdvertisement;

  @NonNull
  public final LinearLayout linearPaymentModeUpi;

  @NonNull
  public final LinearLayout linearUpiId;

  @NonNull
  public final LinearLayout lnrAdContainer;

  @NonNull
  public final LinearLayout lnrRootOrderComment;

  @NonNull
  public final RelativeLayout lnrTransactionDetails;

  /**
   * A native ad template view, found by id in the same way as the text views.
   */
  @NonNull
  public final TemplateView nativeAdTemplate;

  @NonNull
  public final MyTextView tvAdTitle;

  @NonNull
  public final MyTextView tvAmount;

  @NonNull
  public final MyTextView tvComment;

  @NonNull
  public final MyTextView tvDate;

  @NonNull
  public final MyTextView tvPayableAmount;

  @NonNull
  public final MyTextView tvPaymentDeliveryDate;

  @NonNull
  public final MyTextView tvPaymentDeliveryDateLabel;

  @NonNull
  public final MyTextView tvStatus;

  @NonNull
  public final MyTextView tvTransactionId;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Most parameters share a type, so the order here must match the argument order in bind, or
   * fields would be swapped silently.
   */
  private ItemTransactionsHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOrderStatus, @NonNull CardView cardAdvertisement,
      @NonNull LinearLayout linearPaymentModeUpi, @NonNull LinearLayout linearUpiId,
      @NonNull LinearLayout lnrAdContainer, @NonNull LinearLayout lnrRootOrderComment,
      @NonNull RelativeLayout lnrTransactionDetails, @NonNull TemplateView nativeAdTemplate,
      @NonNull MyTextView tvAdTitle, @NonNull MyTextView tvAmount, @NonNull MyTextView tvComment,
      @NonNull MyTextView tvDate, @NonNull MyTextView tvPayableAmount,
      @NonNull MyTextView tvPaymentDeliveryDate, @NonNull MyTextView tvPaymentDeliveryDateLabel,
      @NonNull MyTextView tvStatus, @NonNull MyTextView tvTransactionId) {
    this.rootView = rootView;
    this.btnOrderStatus = btnOrderStatus;
    this.cardAdvertisement = cardAdvertisement;
    this.linearPaymentModeUpi = linearPaymentModeUpi;
    this.linearUpiId = linearUpiId;
    this.lnrAdContainer = lnrAdContainer;
    this.lnrRootOrderComment = lnrRootOrderComment;
    this.lnrTransactionDetails = lnrTransactionDetails;
    this.nativeAdTemplate = nativeAdTemplate;
    this.tvAdTitle = tvAdTitle;
    this.tvAmount = tvAmount;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvPayableAmount = tvPayableAmount;
    this.tvPaymentDeliveryDate = tvPaymentDeliveryDate;
    this.tvPaymentDeliveryDateLabel = tvPaymentDeliveryDateLabel;
    this.tvStatus = tvStatus;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from the parent while leaving attachment to the step below. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_transactions_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionsHistoryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step sets id and then breaks out on null. The first missing view in this fixed order
    // ends the search, so only one id is reported even when several are absent.
    missingId: {
      id = R.id.btn_order_status;
      // findChildViewById searches the descendants of rootView, and its result type is inferred
      // from the variable, so a view of another class under this id fails with ClassCastException
      // at the assignment.
      MaterialButton btnOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderStatus == null) {
        break missingId;
      }

      id = R.id.card_advertisement;
      CardView cardAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (cardAdvertisement == null) {
        break missingId;
      }

      id = R.id.linear_payment_mode_upi;
      LinearLayout linearPaymentModeUpi = ViewBindings.findChildViewById(rootView, id);
      if (linearPaymentModeUpi == null) {
        break missingId;
      }

      id = R.id.linear_upi_id;
      LinearLayout linearUpiId = ViewBindings.findChildViewById(rootView, id);
      if (linearUpiId == null) {
        break missingId;
      }

      id = R.id.lnr_ad_container;
      LinearLayout lnrAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrAdContainer == null) {
        break missingId;
      }

      id = R.id.lnr_root_order_comment;
      LinearLayout lnrRootOrderComment = ViewBindings.findChildViewById(rootView, id);
      if (lnrRootOrderComment == null) {
        break missingId;
      }

      id = R.id.lnr_transaction_details;
      // Typed as RelativeLayout, so the layout must declare this id on a RelativeLayout or the
      // assignment throws.
      RelativeLayout lnrTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrTransactionDetails == null) {
        break missingId;
      }

      id = R.id.native_ad_template;
      TemplateView nativeAdTemplate = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTemplate == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      MyTextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      MyTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      MyTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      MyTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_payable_amount;
      MyTextView tvPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableAmount == null) {
        break missingId;
      }

      id = R.id.tv_payment_delivery_date;
      MyTextView tvPaymentDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tv_payment_delivery_date_label;
      MyTextView tvPaymentDeliveryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDeliveryDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MyTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id;
      MyTextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      // Reached only when all lookups returned views; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemTransactionsHistoryBinding((LinearLayout) rootView, btnOrderStatus,
          cardAdvertisement, linearPaymentModeUpi, linearUpiId, lnrAdContainer,
          lnrRootOrderComment, lnrTransactionDetails, nativeAdTemplate, tvAdTitle, tvAmount,
          tvComment, tvDate, tvPayableAmount, tvPaymentDeliveryDate, tvPaymentDeliveryDateLabel,
          tvStatus, tvTransactionId);
    }
    // Example: if btn_order_status is found but card_advertisement is not, id equals
    // R.id.card_advertisement and getResourceName returns a name ending in :id/card_advertisement.
    // The exception message is then "Missing required view with ID: " followed by that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
