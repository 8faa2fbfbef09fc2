/*
 * Binds the conversion screen, a RelativeLayout root with a ScrollView and main content area. It
 * holds two radio options in a RadioGroup with their input fields and bank-detail views, a terms
 * checkbox and text, a convert button and an included empty or loading view. bind resolves 23
 * children by id in a fixed order and wraps the included one in its own EmptyMessageViewBinding,
 * so callers reach the loading and no-data widgets through includeEmptyMessageView rather than
 * through fields here. Any missing child, outer or inner, makes bind throw, so a returned binding
 * has no null fields.
 */
package com.renratra.reward.converter.xpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renratra.reward.converter.rewardconverter.MyTextView;
import com.renratra.reward.converter.xpress.app.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentConvertBinding implements ViewBinding {
  /**
   * Returned by getRoot: the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnConvert;

  @NonNull
  public final CheckBox cbTermsConditions;

  /**
   * Declared as MyTextView, unlike etMobileNumber and etUpiId, which are EditText.
   */
  @NonNull
  public final MyTextView etCountryCode;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etUpiId;

  /**
   * A nested binding rather than a view; its getRoot() is the view found under
   * R.id.includeEmptyMessageView, and its fields hold the included layout's children.
   */
  @NonNull
  public final EmptyMessageViewBinding includeEmptyMessageView;

  @NonNull
  public final LinearLayout linearBank;

  @NonNull
  public final LinearLayout linearContact;

  @NonNull
  public final LinearLayout linearReward;

  @NonNull
  public final LinearLayout linearUpi;

  @NonNull
  public final LinearLayout lnrMainContent;

  @NonNull
  public final RadioButton radioBankAccount;

  /**
   * Bound alongside radioBankAccount and radioUpi, so code can read the group's checked id or each
   * button's checked state directly.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioUpi;

  @NonNull
  public final RelativeLayout relativeBankDetails;

  @NonNull
  public final RelativeLayout rltvSelectPayment;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MyTextView tvAccountNo;

  @NonNull
  public final MyTextView tvAddBankInformation;

  @NonNull
  public final MyTextView tvAmount;

  @NonNull
  public final MyTextView tvBankName;

  @NonNull
  public final MyTextView tvEditDetails;

  @NonNull
  public final MyTextView tvTermsAndConditions;

  private FragmentConvertBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnConvert, @NonNull CheckBox cbTermsConditions,
      @NonNull MyTextView etCountryCode, @NonNull EditText etMobileNumber,
      @NonNull EditText etUpiId, @NonNull EmptyMessageViewBinding includeEmptyMessageView,
      @NonNull LinearLayout linearBank, @NonNull LinearLayout linearContact,
      @NonNull LinearLayout linearReward, @NonNull LinearLayout linearUpi,
      @NonNull LinearLayout lnrMainContent, @NonNull RadioButton radioBankAccount,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioUpi,
      @NonNull RelativeLayout relativeBankDetails, @NonNull RelativeLayout rltvSelectPayment,
      @NonNull ScrollView scrollView, @NonNull MyTextView tvAccountNo,
      @NonNull MyTextView tvAddBankInformation, @NonNull MyTextView tvAmount,
      @NonNull MyTextView tvBankName, @NonNull MyTextView tvEditDetails,
      @NonNull MyTextView tvTermsAndConditions) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.cbTermsConditions = cbTermsConditions;
    this.etCountryCode = etCountryCode;
    this.etMobileNumber = etMobileNumber;
    this.etUpiId = etUpiId;
    this.includeEmptyMessageView = includeEmptyMessageView;
    this.linearBank = linearBank;
    this.linearContact = linearContact;
    this.linearReward = linearReward;
    this.linearUpi = linearUpi;
    this.lnrMainContent = lnrMainContent;
    this.radioBankAccount = radioBankAccount;
    this.radioGroup = radioGroup;
    this.radioUpi = radioUpi;
    this.relativeBankDetails = relativeBankDetails;
    this.rltvSelectPayment = rltvSelectPayment;
    this.scrollView = scrollView;
    this.tvAccountNo = tvAccountNo;
    this.tvAddBankInformation = tvAddBankInformation;
    this.tvAmount = tvAmount;
    this.tvBankName = tvBankName;
    this.tvEditDetails = tvEditDetails;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConvertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, with the parent used only for layout params. addView then
    // attaches only when asked, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so a break out of this block leaves id holding the
    // first outer child that was not found. The order of these steps decides which id is reported
    // when several are missing.
    missingId: {
      id = R.id.btn_convert;
      MaterialButton btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.cb_terms_conditions;
      CheckBox cbTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsConditions == null) {
        break missingId;
      }

      id = R.id.et_country_code;
      MyTextView etCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (etCountryCode == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_upi_id;
      EditText etUpiId = ViewBindings.findChildViewById(rootView, id);
      if (etUpiId == null) {
        break missingId;
      }

      id = R.id.includeEmptyMessageView;
      // The included layout is located as a plain View here and is given its typed wrapper on the
      // next line.
      View includeEmptyMessageView = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyMessageView == null) {
        break missingId;
      }
      // This nested bind does not break out of missingId. A missing child inside the included
      // layout throws its own NullPointerException naming that inner id before any later outer
      // lookup runs, and an included root that is not a RelativeLayout throws ClassCastException.
      EmptyMessageViewBinding binding_includeEmptyMessageView = EmptyMessageViewBinding.bind(includeEmptyMessageView);

      id = R.id.linear_bank;
      LinearLayout linearBank = ViewBindings.findChildViewById(rootView, id);
      if (linearBank == null) {
        break missingId;
      }

      id = R.id.linear_contact;
      LinearLayout linearContact = ViewBindings.findChildViewById(rootView, id);
      if (linearContact == null) {
        break missingId;
      }

      id = R.id.linear_reward;
      LinearLayout linearReward = ViewBindings.findChildViewById(rootView, id);
      if (linearReward == null) {
        break missingId;
      }

      id = R.id.linear_upi;
      LinearLayout linearUpi = ViewBindings.findChildViewById(rootView, id);
      if (linearUpi == null) {
        break missingId;
      }

      id = R.id.lnr_main_content;
      LinearLayout lnrMainContent = ViewBindings.findChildViewById(rootView, id);
      if (lnrMainContent == null) {
        break missingId;
      }

      id = R.id.radio_bank_account;
      RadioButton radioBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (radioBankAccount == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_upi;
      RadioButton radioUpi = ViewBindings.findChildViewById(rootView, id);
      if (radioUpi == null) {
        break missingId;
      }

      id = R.id.relative_bank_details;
      RelativeLayout relativeBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (relativeBankDetails == null) {
        break missingId;
      }

      id = R.id.rltv_select_payment;
      RelativeLayout rltvSelectPayment = ViewBindings.findChildViewById(rootView, id);
      if (rltvSelectPayment == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_account_no;
      MyTextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tv_add_bank_information;
      MyTextView tvAddBankInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBankInformation == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      MyTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      MyTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_edit_details;
      MyTextView tvEditDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDetails == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions;
      MyTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Arguments follow the constructor's parameter order,
      // which is sorted by field name, so swapping two arguments of the same type, such as two
      // LinearLayouts, would compile but bind the wrong views.
      return new FragmentConvertBinding((RelativeLayout) rootView, btnConvert, cbTermsConditions,
          etCountryCode, etMobileNumber, etUpiId, binding_includeEmptyMessageView, linearBank,
          linearContact, linearReward, linearUpi, lnrMainContent, radioBankAccount, radioGroup,
          radioUpi, relativeBankDetails, rltvSelectPayment, scrollView, tvAccountNo,
          tvAddBankInformation, tvAmount, tvBankName, tvEditDetails, tvTermsAndConditions);
    }
    // Reports only the first missing outer child. For example, with linear_bank and tv_amount both
    // absent, the message names linear_bank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
