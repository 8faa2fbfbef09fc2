/*
 * Binds the order details layout to typed references for twenty required child views and the root.
 * inflate creates the tree from the layout resource and may add it to a parent before handing the
 * root to bind. bind checks the children one by one in a fixed order. The first absent ID ends the
 * search and is reported by name in a NullPointerException. Otherwise bind returns a holder whose
 * fields never need null checks. The included empty message layout is held as its own binding, so
 * its inner views are reached through that object rather than searched again.
 */
package com.renratra.reward.converter.xpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renratra.reward.converter.rewardconverter.MyTextView;
import com.renratra.reward.converter.xpress.app.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to RelativeLayout in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final MaterialButton btnGetSupport;

  @NonNull
  public final CardView cardToolbar;

  /**
   * A binding for the included empty message layout; it is built only after its host view is
   * found.
   */
  @NonNull
  public final EmptyMessageViewBinding emptyMsgView;

  @NonNull
  public final LinearLayout linearImpMsg;

  @NonNull
  public final LinearLayout linearPaymentModeUpi;

  @NonNull
  public final LinearLayout linerDetails;

  @NonNull
  public final LinearLayout lnrGoogleOrderNo;

  @NonNull
  public final LinearLayout lnrPaymentDeliveryDate;

  /**
   * Resolved by R.id.toolbar within this root only, so layouts that reuse the same ID do not
   * interfere with each other.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The MyTextView fields through tvTransactionId are all required; if any one is absent from the
   * layout, bind throws instead of leaving it null.
   */
  @NonNull
  public final MyTextView tvAmount;

  @NonNull
  public final MyTextView tvComment;

  @NonNull
  public final MyTextView tvGoogleOrderNo;

  @NonNull
  public final MyTextView tvMessage;

  @NonNull
  public final MyTextView tvPayableAmount;

  @NonNull
  public final MyTextView tvPaymentDeliveryDate;

  @NonNull
  public final MyTextView tvPaymentDeliveryDateLabel;

  @NonNull
  public final MyTextView tvPaymentMethod;

  @NonNull
  public final MyTextView tvPaymentMethodTitle;

  @NonNull
  public final MyTextView tvTransactionId;

  /**
   * Private, so every instance comes from bind, which has already checked all twenty child
   * references.
   */
  private ActivityOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsContainer, @NonNull MaterialButton btnGetSupport,
      @NonNull CardView cardToolbar, @NonNull EmptyMessageViewBinding emptyMsgView,
      @NonNull LinearLayout linearImpMsg, @NonNull LinearLayout linearPaymentModeUpi,
      @NonNull LinearLayout linerDetails, @NonNull LinearLayout lnrGoogleOrderNo,
      @NonNull LinearLayout lnrPaymentDeliveryDate, @NonNull Toolbar toolbar,
      @NonNull MyTextView tvAmount, @NonNull MyTextView tvComment,
      @NonNull MyTextView tvGoogleOrderNo, @NonNull MyTextView tvMessage,
      @NonNull MyTextView tvPayableAmount, @NonNull MyTextView tvPaymentDeliveryDate,
      @NonNull MyTextView tvPaymentDeliveryDateLabel, @NonNull MyTextView tvPaymentMethod,
      @NonNull MyTextView tvPaymentMethodTitle, @NonNull MyTextView tvTransactionId) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.btnGetSupport = btnGetSupport;
    this.cardToolbar = cardToolbar;
    this.emptyMsgView = emptyMsgView;
    this.linearImpMsg = linearImpMsg;
    this.linearPaymentModeUpi = linearPaymentModeUpi;
    this.linerDetails = linerDetails;
    this.lnrGoogleOrderNo = lnrGoogleOrderNo;
    this.lnrPaymentDeliveryDate = lnrPaymentDeliveryDate;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvComment = tvComment;
    this.tvGoogleOrderNo = tvGoogleOrderNo;
    this.tvMessage = tvMessage;
    this.tvPayableAmount = tvPayableAmount;
    this.tvPaymentDeliveryDate = tvPaymentDeliveryDate;
    this.tvPaymentDeliveryDateLabel = tvPaymentDeliveryDateLabel;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodTitle = tvPaymentMethodTitle;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root receives no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that adding the view stays under the flag below; the parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out of this block leaves it on the first missing
    // view; for example, if only tv_comment were absent, the message would name tv_comment and no
    // later ID would be checked.
    missingId: {
      id = R.id.ads_container;
      LinearLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.btn_get_support;
      MaterialButton btnGetSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnGetSupport == null) {
        break missingId;
      }

      id = R.id.card_toolbar;
      CardView cardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cardToolbar == null) {
        break missingId;
      }

      id = R.id.empty_msg_view;
      // Looked up as a plain View because it is the root of an included layout, not a widget type.
      View emptyMsgView = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsgView == null) {
        break missingId;
      }
      // Binding the include may throw its own exception if the included layout lacks one of its
      // required children.
      EmptyMessageViewBinding binding_emptyMsgView = EmptyMessageViewBinding.bind(emptyMsgView);

      id = R.id.linear_imp_msg;
      LinearLayout linearImpMsg = ViewBindings.findChildViewById(rootView, id);
      if (linearImpMsg == null) {
        break missingId;
      }

      id = R.id.linear_payment_mode_upi;
      LinearLayout linearPaymentModeUpi = ViewBindings.findChildViewById(rootView, id);
      if (linearPaymentModeUpi == null) {
        break missingId;
      }

      id = R.id.liner_details;
      LinearLayout linerDetails = ViewBindings.findChildViewById(rootView, id);
      if (linerDetails == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tv_google_order_no;
      MyTextView tvGoogleOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MyTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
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

      id = R.id.tv_transaction_id;
      MyTextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      // The root is cast rather than checked; a layout whose root is not a RelativeLayout fails
      // here with ClassCastException after all lookups pass.
      return new ActivityOrderDetailsBinding((RelativeLayout) rootView, adsContainer, btnGetSupport,
          cardToolbar, binding_emptyMsgView, linearImpMsg, linearPaymentModeUpi, linerDetails,
          lnrGoogleOrderNo, lnrPaymentDeliveryDate, toolbar, tvAmount, tvComment, tvGoogleOrderNo,
          tvMessage, tvPayableAmount, tvPaymentDeliveryDate, tvPaymentDeliveryDateLabel,
          tvPaymentMethod, tvPaymentMethodTitle, tvTransactionId);
    }
    // Reached only through a break; turns the integer ID into its full resource name so the
    // failure is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because a required view is null; callers get no partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
