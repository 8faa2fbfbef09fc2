/*
 * Finds the twenty-one required child views of the item_transactions_history_old layout and keeps
 * them as final fields under a LinearLayout root. The two inflate overloads inflate the layout and
 * end in bind, which may also wrap a view the caller inflated itself. bind checks each id in a
 * fixed order and builds the binding only when every view is present. On the first miss it throws
 * NullPointerException naming that id, and no binding is returned.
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

public final class ItemTransactionsHistoryOldBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; its LinearLayout type is enforced only by the cast in
   * bind.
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

  /**
   * One of two LinearLayout containers in this binding that the other binding in this package does
   * not have, along with lnrPaymentDeliveryDate.
   */
  @NonNull
  public final LinearLayout lnrGoogleOrderNo;

  @NonNull
  public final LinearLayout lnrPaymentDeliveryDate;

  /**
   * Declared as RelativeLayout, so the layout must use that class for this id or binding fails
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout lnrTransactionDetails;

  /**
   * A native ad template view, bound by id like the other children.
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
  public final MyTextView tvGoogleOrderNo;

  @NonNull
  public final MyTextView tvPayableAmount;

  @NonNull
  public final MyTextView tvPaymentDeliveryDate;

  @NonNull
  public final MyTextView tvPaymentDeliveryDateLabel;

  /**
   * tvPaymentMethod and tvPaymentMethodTitle are separate views, each looked up under its own id.
   */
  @NonNull
  public final MyTextView tvPaymentMethod;

  @NonNull
  public final MyTextView tvPaymentMethodTitle;

  @NonNull
  public final MyTextView tvStatus;

  @NonNull
  public final MyTextView tvTransactionId;

  /**
   * Only bind calls this constructor, after checking all twenty-two arguments for null. Because
   * many arguments share the MyTextView or LinearLayout type, the compiler cannot catch a
   * reordering, so this list and the argument list in bind must change together.
   */
  private ItemTransactionsHistoryOldBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOrderStatus, @NonNull CardView cardAdvertisement,
      @NonNull LinearLayout linearPaymentModeUpi, @NonNull LinearLayout linearUpiId,
      @NonNull LinearLayout lnrAdContainer, @NonNull LinearLayout lnrGoogleOrderNo,
      @NonNull LinearLayout lnrPaymentDeliveryDate, @NonNull RelativeLayout lnrTransactionDetails,
      @NonNull TemplateView nativeAdTemplate, @NonNull MyTextView tvAdTitle,
      @NonNull MyTextView tvAmount, @NonNull MyTextView tvComment, @NonNull MyTextView tvDate,
      @NonNull MyTextView tvGoogleOrderNo, @NonNull MyTextView tvPayableAmount,
      @NonNull MyTextView tvPaymentDeliveryDate, @NonNull MyTextView tvPaymentDeliveryDateLabel,
      @NonNull MyTextView tvPaymentMethod, @NonNull MyTextView tvPaymentMethodTitle,
      @NonNull MyTextView tvStatus, @NonNull MyTextView tvTransactionId) {
    this.rootView = rootView;
    this.btnOrderStatus = btnOrderStatus;
    this.cardAdvertisement = cardAdvertisement;
    this.linearPaymentModeUpi = linearPaymentModeUpi;
    this.linearUpiId = linearUpiId;
    this.lnrAdContainer = lnrAdContainer;
    this.lnrGoogleOrderNo = lnrGoogleOrderNo;
    this.lnrPaymentDeliveryDate = lnrPaymentDeliveryDate;
    this.lnrTransactionDetails = lnrTransactionDetails;
    this.nativeAdTemplate = nativeAdTemplate;
    this.tvAdTitle = tvAdTitle;
    this.tvAmount = tvAmount;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvGoogleOrderNo = tvGoogleOrderNo;
    this.tvPayableAmount = tvPayableAmount;
    this.tvPaymentDeliveryDate = tvPaymentDeliveryDate;
    this.tvPaymentDeliveryDateLabel = tvPaymentDeliveryDateLabel;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodTitle = tvPaymentMethodTitle;
    this.tvStatus = tvStatus;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionsHistoryOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout attributes on the root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionsHistoryOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate the root's layout parameters. Attachment is a separate
    // addView call, which throws NullPointerException if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.item_transactions_history_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionsHistoryOldBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that its last value, the id that failed, is still readable
    // after break.
    int id;
    // A break from any step skips the constructor call and lands at the error path. The order of
    // the steps decides which id is reported when more than one is missing.
    missingId: {
      id = R.id.btn_order_status;
      // The generic lookup searches below rootView and takes its type from this variable, so a
      // view of the wrong class under this id raises ClassCastException.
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

      id = R.id.lnr_google_order_no;
      LinearLayout lnrGoogleOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (lnrGoogleOrderNo == null) {
        break missingId;
      }

      id = R.id.lnr_payment_delivery_date;
      LinearLayout lnrPaymentDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (lnrPaymentDeliveryDate == null) {
        break missingId;
      }

      id = R.id.lnr_transaction_details;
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

      id = R.id.tv_google_order_no;
      MyTextView tvGoogleOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleOrderNo == null) {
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

      id = R.id.tv_payment_method;
      MyTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_title;
      MyTextView tvPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodTitle == null) {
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

      // All twenty-one lookups succeeded at this point. The cast still throws ClassCastException
      // if the root is not a LinearLayout.
      return new ItemTransactionsHistoryOldBinding((LinearLayout) rootView, btnOrderStatus,
          cardAdvertisement, linearPaymentModeUpi, linearUpiId, lnrAdContainer, lnrGoogleOrderNo,
          lnrPaymentDeliveryDate, lnrTransactionDetails, nativeAdTemplate, tvAdTitle, tvAmount,
          tvComment, tvDate, tvGoogleOrderNo, tvPayableAmount, tvPaymentDeliveryDate,
          tvPaymentDeliveryDateLabel, tvPaymentMethod, tvPaymentMethodTitle, tvStatus,
          tvTransactionId);
    }
    // Example: if every lookup up to tv_google_order_no succeeds and that one returns null, id is
    // R.id.tv_google_order_no. The message then reads "Missing required view with ID: " followed
    // by a resource name ending in :id/tv_google_order_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
