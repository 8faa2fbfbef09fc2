/*
 * Wraps the inflated add-payment-method layout and keeps a typed, final reference to each of its
 * named views, so screen code does not repeat lookups. Callers either use one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root straight to bind. bind
 * resolves every view by id in a fixed order and wraps the two included sub-layouts in their own
 * bindings. It throws at the first id it cannot find. The root must be a RelativeLayout, because
 * bind and getRoot both treat it as one.
 */
package com.renratra.reward.converter.xpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renratra.reward.converter.rewardconverter.MyTextView;
import com.renratra.reward.converter.xpress.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddPaymentMethodBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot, which returns the exact view that bind
   * received.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Sub-binding built from the view found under R.id.app_bar, so the toolbar layout's inner views
   * are reached through this object rather than looked up again.
   */
  @NonNull
  public final ToolbarBinding appBar;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardView cardBoxChequePhoto;

  /**
   * Holds the root view itself, cast in bind, so it is the same object getRoot returns and not a
   * separate child view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextInputEditText edtAccountNumber;

  @NonNull
  public final TextInputEditText edtBankName;

  @NonNull
  public final TextInputEditText edtConfirmAccountNumber;

  @NonNull
  public final TextInputEditText edtIfscCode;

  @NonNull
  public final TextInputEditText edtNameOnAccount;

  /**
   * Sub-binding for the included view under R.id.empty_msg_view, built with
   * EmptyMessageViewBinding.bind.
   */
  @NonNull
  public final EmptyMessageViewBinding emptyMsgView;

  @NonNull
  public final FloatingActionButton fabUploadPhoto;

  @NonNull
  public final ImageView ivPhotoCheque;

  @NonNull
  public final LinearLayout lnrCenteralBox;

  @NonNull
  public final ScrollView scrollViewRoot;

  @NonNull
  public final AppCompatSpinner spinnerDocumentType;

  @NonNull
  public final TextInputLayout tiAccountNumber;

  @NonNull
  public final TextInputLayout tiBankName;

  @NonNull
  public final TextInputLayout tiConfirmAccountNumber;

  @NonNull
  public final TextInputLayout tiIfscCode;

  @NonNull
  public final TextInputLayout tiNameOnAccount;

  @NonNull
  public final MyTextView tvStatus;

  @NonNull
  public final MyTextView tvVerificationMsg;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is set once to a
   * non-null view and never changes afterwards.
   */
  private ActivityAddPaymentMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding appBar, @NonNull Button btnSave,
      @NonNull CardView cardBoxChequePhoto, @NonNull RelativeLayout container,
      @NonNull TextInputEditText edtAccountNumber, @NonNull TextInputEditText edtBankName,
      @NonNull TextInputEditText edtConfirmAccountNumber, @NonNull TextInputEditText edtIfscCode,
      @NonNull TextInputEditText edtNameOnAccount, @NonNull EmptyMessageViewBinding emptyMsgView,
      @NonNull FloatingActionButton fabUploadPhoto, @NonNull ImageView ivPhotoCheque,
      @NonNull LinearLayout lnrCenteralBox, @NonNull ScrollView scrollViewRoot,
      @NonNull AppCompatSpinner spinnerDocumentType, @NonNull TextInputLayout tiAccountNumber,
      @NonNull TextInputLayout tiBankName, @NonNull TextInputLayout tiConfirmAccountNumber,
      @NonNull TextInputLayout tiIfscCode, @NonNull TextInputLayout tiNameOnAccount,
      @NonNull MyTextView tvStatus, @NonNull MyTextView tvVerificationMsg) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSave = btnSave;
    this.cardBoxChequePhoto = cardBoxChequePhoto;
    this.container = container;
    this.edtAccountNumber = edtAccountNumber;
    this.edtBankName = edtBankName;
    this.edtConfirmAccountNumber = edtConfirmAccountNumber;
    this.edtIfscCode = edtIfscCode;
    this.edtNameOnAccount = edtNameOnAccount;
    this.emptyMsgView = emptyMsgView;
    this.fabUploadPhoto = fabUploadPhoto;
    this.ivPhotoCheque = ivPhotoCheque;
    this.lnrCenteralBox = lnrCenteralBox;
    this.scrollViewRoot = scrollViewRoot;
    this.spinnerDocumentType = spinnerDocumentType;
    this.tiAccountNumber = tiAccountNumber;
    this.tiBankName = tiBankName;
    this.tiConfirmAccountNumber = tiConfirmAccountNumber;
    this.tiIfscCode = tiIfscCode;
    this.tiNameOnAccount = tiNameOnAccount;
    this.tvStatus = tvStatus;
    this.tvVerificationMsg = tvVerificationMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place getRoot in the view hierarchy itself.
   */
  @NonNull
  public static ActivityAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs,
    // instead of the parent, while a non-null parent still supplies layout params; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_add_payment_method, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order declared below, and any absent id aborts the whole bind, so a
   * layout that leaves out even one of these views cannot be bound with this class.
   */
  @NonNull
  public static ActivityAddPaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the id that failed; for example, if app_bar and btn_save resolve but
    // card_box_cheque_photo does not, id is R.id.card_box_cheque_photo when the block exits.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The toolbar sub-binding is built as soon as its host view is found, before any later id in
      // this block is checked.
      ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card_box_cheque_photo;
      CardView cardBoxChequePhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardBoxChequePhoto == null) {
        break missingId;
      }

      // No lookup is needed because the root is the container; the cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.edt_account_number;
      TextInputEditText edtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountNumber == null) {
        break missingId;
      }

      id = R.id.edt_bank_name;
      TextInputEditText edtBankName = ViewBindings.findChildViewById(rootView, id);
      if (edtBankName == null) {
        break missingId;
      }

      id = R.id.edt_confirm_account_number;
      TextInputEditText edtConfirmAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmAccountNumber == null) {
        break missingId;
      }

      id = R.id.edt_ifsc_code;
      TextInputEditText edtIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (edtIfscCode == null) {
        break missingId;
      }

      id = R.id.edt_name_on_account;
      TextInputEditText edtNameOnAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtNameOnAccount == null) {
        break missingId;
      }

      id = R.id.empty_msg_view;
      View emptyMsgView = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsgView == null) {
        break missingId;
      }
      // Wrapped immediately, like the toolbar, so the included layout is bound before the
      // remaining ids are checked.
      EmptyMessageViewBinding binding_emptyMsgView = EmptyMessageViewBinding.bind(emptyMsgView);

      id = R.id.fab_upload_photo;
      FloatingActionButton fabUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fabUploadPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_cheque;
      ImageView ivPhotoCheque = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoCheque == null) {
        break missingId;
      }

      id = R.id.lnr_centeral_box;
      LinearLayout lnrCenteralBox = ViewBindings.findChildViewById(rootView, id);
      if (lnrCenteralBox == null) {
        break missingId;
      }

      id = R.id.scroll_view_root;
      ScrollView scrollViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewRoot == null) {
        break missingId;
      }

      id = R.id.spinner_document_type;
      AppCompatSpinner spinnerDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDocumentType == null) {
        break missingId;
      }

      id = R.id.ti_account_number;
      TextInputLayout tiAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiAccountNumber == null) {
        break missingId;
      }

      id = R.id.ti_bank_name;
      TextInputLayout tiBankName = ViewBindings.findChildViewById(rootView, id);
      if (tiBankName == null) {
        break missingId;
      }

      id = R.id.ti_confirm_account_number;
      TextInputLayout tiConfirmAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiConfirmAccountNumber == null) {
        break missingId;
      }

      id = R.id.ti_ifsc_code;
      TextInputLayout tiIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (tiIfscCode == null) {
        break missingId;
      }

      id = R.id.ti_name_on_account;
      TextInputLayout tiNameOnAccount = ViewBindings.findChildViewById(rootView, id);
      if (tiNameOnAccount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MyTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_verification_msg;
      MyTextView tvVerificationMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationMsg == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have succeeded; the root is passed twice, once as
      // rootView and once as container.
      return new ActivityAddPaymentMethodBinding((RelativeLayout) rootView, binding_appBar, btnSave,
          cardBoxChequePhoto, container, edtAccountNumber, edtBankName, edtConfirmAccountNumber,
          edtIfscCode, edtNameOnAccount, binding_emptyMsgView, fabUploadPhoto, ivPhotoCheque,
          lnrCenteralBox, scrollViewRoot, spinnerDocumentType, tiAccountNumber, tiBankName,
          tiConfirmAccountNumber, tiIfscCode, tiNameOnAccount, tvStatus, tvVerificationMsg);
    }
    // getResourceName returns the full name in package:type/entry form, so the message names the
    // exact missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither inflate nor bind declares it; a caller that wants to
    // recover has to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
