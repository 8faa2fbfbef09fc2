/*
 * Binds the empty and loading state layout: a RelativeLayout root containing a loading box with a
 * progress bar and message, and a no-data box with an image, a message and an update button. bind
 * finds seven children by id and takes the eighth reference, rltvRootEmptyView, from the root
 * itself, so the root is exposed both by getRoot and by that field. Instances come from inflate,
 * or from FragmentConvertBinding.bind, which passes it the included view, so the same class serves
 * this layout wherever it is embedded.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renratra.reward.converter.rewardconverter.MyTextView;
import com.renratra.reward.converter.xpress.app.R;
import com.google.android.material.button.MaterialButton;

public final class EmptyMessageViewBinding implements ViewBinding {
  /**
   * The same object as rltvRootEmptyView, both being the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnUpdateNow;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final LinearLayout lnrNoDataFoundBox;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rltvLoadingBox;

  @NonNull
  public final RelativeLayout rltvRootEmptyView;

  @NonNull
  public final MyTextView tvMsgLoading;

  @NonNull
  public final MyTextView tvMsgNoData;

  private EmptyMessageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnUpdateNow, @NonNull ImageView ivEmptyImage,
      @NonNull LinearLayout lnrNoDataFoundBox, @NonNull ProgressBar pbLoading,
      @NonNull RelativeLayout rltvLoadingBox, @NonNull RelativeLayout rltvRootEmptyView,
      @NonNull MyTextView tvMsgLoading, @NonNull MyTextView tvMsgNoData) {
    this.rootView = rootView;
    this.btnUpdateNow = btnUpdateNow;
    this.ivEmptyImage = ivEmptyImage;
    this.lnrNoDataFoundBox = lnrNoDataFoundBox;
    this.pbLoading = pbLoading;
    this.rltvLoadingBox = rltvLoadingBox;
    this.rltvRootEmptyView = rltvRootEmptyView;
    this.tvMsgLoading = tvMsgLoading;
    this.tvMsgNoData = tvMsgNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.empty_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMessageViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Failure reporting relies on id being set before each lookup. The root assignment in the
    // middle sets no id, so the root can never be the view reported.
    missingId: {
      id = R.id.btn_update_now;
      MaterialButton btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.lnr_no_data_found_box;
      LinearLayout lnrNoDataFoundBox = ViewBindings.findChildViewById(rootView, id);
      if (lnrNoDataFoundBox == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rltv_loading_box;
      RelativeLayout rltvLoadingBox = ViewBindings.findChildViewById(rootView, id);
      if (rltvLoadingBox == null) {
        break missingId;
      }

      // Taken from rootView with no lookup, since ViewBindings.findChildViewById searches only
      // rootView's children and could not return the root. This cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout rltvRootEmptyView = (RelativeLayout) rootView;

      id = R.id.tv_msg_loading;
      MyTextView tvMsgLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgLoading == null) {
        break missingId;
      }

      id = R.id.tv_msg_no_data;
      MyTextView tvMsgNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNoData == null) {
        break missingId;
      }

      return new EmptyMessageViewBinding((RelativeLayout) rootView, btnUpdateNow, ivEmptyImage,
          lnrNoDataFoundBox, pbLoading, rltvLoadingBox, rltvRootEmptyView, tvMsgLoading,
          tvMsgNoData);
    }
    // Names the first absent child in lookup order. For example, if pb_loading and tv_msg_no_data
    // are both missing, only pb_loading is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
