/*
 * Binds the fragment_transactions layout to eleven typed fields under a private RelativeLayout
 * root. inflate builds the tree and hands it to bind, which performs the lookups in a fixed order
 * starting with btn_sign and card_footer. The included empty-message view is wrapped in its own
 * binding on the way. bind either returns a fully populated, immutable binding or throws a
 * NullPointerException carrying the resource name of the first id it failed to find.
 */
package com.renratra.reward.converter.xpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renratra.reward.converter.rewardconverter.MyTextView;
import com.renratra.reward.converter.xpress.app.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentTransactionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSign;

  @NonNull
  public final CardView cardFooter;

  /**
   * Nested binding for the included empty-message layout, built inside bind from the view found at
   * empty_msg_view.
   */
  @NonNull
  public final EmptyMessageViewBinding emptyMsgView;

  @NonNull
  public final ImageView ivSingInImage;

  @NonNull
  public final LinearLayout lnrListContainer;

  @NonNull
  public final LinearLayout lnrSignIn;

  @NonNull
  public final LinearLayout lnrTotalWithdrawals;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyTextView tvTitleTotalBalance;

  @NonNull
  public final MyTextView tvTotalBalance;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private FragmentTransactionsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSign, @NonNull CardView cardFooter,
      @NonNull EmptyMessageViewBinding emptyMsgView, @NonNull ImageView ivSingInImage,
      @NonNull LinearLayout lnrListContainer, @NonNull LinearLayout lnrSignIn,
      @NonNull LinearLayout lnrTotalWithdrawals, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull MyTextView tvTitleTotalBalance,
      @NonNull MyTextView tvTotalBalance) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.cardFooter = cardFooter;
    this.emptyMsgView = emptyMsgView;
    this.ivSingInImage = ivSingInImage;
    this.lnrListContainer = lnrListContainer;
    this.lnrSignIn = lnrSignIn;
    this.lnrTotalWithdrawals = lnrTotalWithdrawals;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvTitleTotalBalance = tvTitleTotalBalance;
    this.tvTotalBalance = tvTotalBalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so it never adds the root itself. Attachment, when
    // requested, is the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block whose breaks all lead to the exception below. Only the final return leaves it
    // successfully.
    missingId: {
      id = R.id.btn_sign;
      MaterialButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.card_footer;
      // Each result is cast to its declared type at assignment, so a view of the wrong class at
      // this id throws ClassCastException rather than being reported as missing.
      CardView cardFooter = ViewBindings.findChildViewById(rootView, id);
      if (cardFooter == null) {
        break missingId;
      }

      id = R.id.empty_msg_view;
      View emptyMsgView = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsgView == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, before the remaining eight lookups run.
      EmptyMessageViewBinding binding_emptyMsgView = EmptyMessageViewBinding.bind(emptyMsgView);

      id = R.id.iv_sing_in_image;
      ImageView ivSingInImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSingInImage == null) {
        break missingId;
      }

      id = R.id.lnr_list_container;
      LinearLayout lnrListContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrListContainer == null) {
        break missingId;
      }

      id = R.id.lnr_sign_in;
      LinearLayout lnrSignIn = ViewBindings.findChildViewById(rootView, id);
      if (lnrSignIn == null) {
        break missingId;
      }

      id = R.id.lnr_total_withdrawals;
      LinearLayout lnrTotalWithdrawals = ViewBindings.findChildViewById(rootView, id);
      if (lnrTotalWithdrawals == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The id is looked up exactly as R.id.progressBar; renaming it in the layout needs the same
      // change here.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title_total_balance;
      MyTextView tvTitleTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotalBalance == null) {
        break missingId;
      }

      id = R.id.tv_total_balance;
      MyTextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      // All eleven views were found. The cast makes a non-RelativeLayout root fail with
      // ClassCastException.
      return new FragmentTransactionsBinding((RelativeLayout) rootView, btnSign, cardFooter,
          binding_emptyMsgView, ivSingInImage, lnrListContainer, lnrSignIn, lnrTotalWithdrawals,
          progressBar, recyclerView, tvTitleTotalBalance, tvTotalBalance);
    }
    // Example: if card_footer and tv_total_balance are both absent, the lookups stop at
    // card_footer, the second in order. The message names only card_footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
