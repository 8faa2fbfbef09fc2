/*
 * Binds the bank-information layout by resolving its named views once and exposing them as final
 * fields, so screen code can read and fill them directly. The inflate methods create the layout
 * and hand its root to bind, and bind can also be called on a root inflated elsewhere. bind checks
 * the ids one by one in a fixed order and throws on the first one that is absent, so an instance
 * exists only when every view is present. The view under includeAppBar is wrapped by
 * EmptyMessageViewBinding rather than exposed as a plain view.
 */
package com.renratra.reward.converter.xpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityBankInformationBinding implements ViewBinding {
  /**
   * Root of the layout, assumed to be a RelativeLayout, because bind casts to that type when it
   * builds the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final Button btnVerifyIfsc;

  @NonNull
  public final CardView cardToolbar;

  @NonNull
  public final EditText etCNo;

  @NonNull
  public final EditText etIfscCode;

  @NonNull
  public final EditText etNo;

  @NonNull
  public final EditText etUserName;

  /**
   * Sub-binding for the included view with id includeAppBar; its inner views are reached through
   * this object.
   */
  @NonNull
  public final EmptyMessageViewBinding includeAppBar;

  @NonNull
  public final LinearLayout lnrContentRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MyTextView tvBankName;

  @NonNull
  public final MyTextView tvBranchName;

  @NonNull
  public final MyTextView tvTitleBankName;

  @NonNull
  public final MyTextView tvTitleBranch;

  @NonNull
  public final MyTextView tvTitleCNo;

  @NonNull
  public final MyTextView tvTitleCode;

  @NonNull
  public final MyTextView tvTitleNo;

  @NonNull
  public final MyTextView tvTitleUserName;

  /**
   * Called only from bind once all nineteen lookups have succeeded, so every field is non-null and
   * fixed for the life of the instance.
   */
  private ActivityBankInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsContainer, @NonNull MaterialButton btnSave,
      @NonNull Button btnVerifyIfsc, @NonNull CardView cardToolbar, @NonNull EditText etCNo,
      @NonNull EditText etIfscCode, @NonNull EditText etNo, @NonNull EditText etUserName,
      @NonNull EmptyMessageViewBinding includeAppBar, @NonNull LinearLayout lnrContentRoot,
      @NonNull Toolbar toolbar, @NonNull MyTextView tvBankName, @NonNull MyTextView tvBranchName,
      @NonNull MyTextView tvTitleBankName, @NonNull MyTextView tvTitleBranch,
      @NonNull MyTextView tvTitleCNo, @NonNull MyTextView tvTitleCode,
      @NonNull MyTextView tvTitleNo, @NonNull MyTextView tvTitleUserName) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.btnSave = btnSave;
    this.btnVerifyIfsc = btnVerifyIfsc;
    this.cardToolbar = cardToolbar;
    this.etCNo = etCNo;
    this.etIfscCode = etIfscCode;
    this.etNo = etNo;
    this.etUserName = etUserName;
    this.includeAppBar = includeAppBar;
    this.lnrContentRoot = lnrContentRoot;
    this.toolbar = toolbar;
    this.tvBankName = tvBankName;
    this.tvBranchName = tvBranchName;
    this.tvTitleBankName = tvTitleBankName;
    this.tvTitleBranch = tvTitleBranch;
    this.tvTitleCNo = tvTitleCNo;
    this.tvTitleCode = tvTitleCode;
    this.tvTitleNo = tvTitleNo;
    this.tvTitleUserName = tvTitleUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the caller places getRoot in the hierarchy.
   */
  @NonNull
  public static ActivityBankInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back for bind, while a non-null
    // parent can still supply layout params; attaching, if asked for, is done below.
    View root = inflater.inflate(R.layout.activity_bank_information, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankInformationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any break jumps past the return to the throw, with id holding the failed lookup; for
    // example, if ads_container and btn_save are found but btn_verify_ifsc is not, id is
    // R.id.btn_verify_ifsc and that name appears in the message.
    missingId: {
      id = R.id.ads_container;
      LinearLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.btn_save;
      // The lookup runs only within this root, so sharing the btn_save id with other layouts does
      // not make it find a view from another screen.
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_verify_ifsc;
      Button btnVerifyIfsc = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyIfsc == null) {
        break missingId;
      }

      id = R.id.card_toolbar;
      CardView cardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cardToolbar == null) {
        break missingId;
      }

      id = R.id.et_c_no;
      EditText etCNo = ViewBindings.findChildViewById(rootView, id);
      if (etCNo == null) {
        break missingId;
      }

      id = R.id.et_ifsc_code;
      EditText etIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.et_no;
      EditText etNo = ViewBindings.findChildViewById(rootView, id);
      if (etNo == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.includeAppBar;
      View includeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (includeAppBar == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, before any later id is checked.
      EmptyMessageViewBinding binding_includeAppBar = EmptyMessageViewBinding.bind(includeAppBar);

      id = R.id.lnr_content_root;
      LinearLayout lnrContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnrContentRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      MyTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_branch_name;
      MyTextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tv_title_bank_name;
      MyTextView tvTitleBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBankName == null) {
        break missingId;
      }

      id = R.id.tv_title_branch;
      MyTextView tvTitleBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBranch == null) {
        break missingId;
      }

      id = R.id.tv_title_c_no;
      MyTextView tvTitleCNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCNo == null) {
        break missingId;
      }

      id = R.id.tv_title_code;
      MyTextView tvTitleCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCode == null) {
        break missingId;
      }

      id = R.id.tv_title_no;
      MyTextView tvTitleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNo == null) {
        break missingId;
      }

      id = R.id.tv_title_user_name;
      MyTextView tvTitleUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUserName == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout fails with
      // ClassCastException only after all lookups pass.
      return new ActivityBankInformationBinding((RelativeLayout) rootView, adsContainer, btnSave,
          btnVerifyIfsc, cardToolbar, etCNo, etIfscCode, etNo, etUserName, binding_includeAppBar,
          lnrContentRoot, toolbar, tvBankName, tvBranchName, tvTitleBankName, tvTitleBranch,
          tvTitleCNo, tvTitleCode, tvTitleNo, tvTitleUserName);
    }
    // Turns the numeric id into its package:type/entry name so the message points at the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind or inflate get no compile-time warning and must catch
    // NullPointerException to recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
