/*
 * Binds the transaction-success layout: a RelativeLayout root with a LottieAnimationView, an
 * ImageView icon and a TextView message. inflate creates the tree and hands it to bind. bind looks
 * up the three children by id in a fixed order and fails on the first missing one, so a returned
 * binding holds three non-null views from one layout instance.
 */
package com.renratra.reward.converter.xpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renratra.reward.converter.xpress.app.R;
import com.airbnb.lottie.LottieAnimationView;

public final class DialogTransactionSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView successMessage;

  private DialogTransactionSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView successIcon,
      @NonNull TextView successMessage) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.successIcon = successIcon;
    this.successMessage = successMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransactionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransactionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, whatever the flag says, so the parent only
    // supplies layout params and the value bound is the RelativeLayout root.
    View root = inflater.inflate(R.layout.dialog_transaction_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransactionSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup so that a break leaves it naming the view that was not
    // found. For example, if success_icon is missing, animation_view has already passed and the
    // message names success_icon.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.success_icon;
      ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.success_message;
      TextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a RelativeLayout, and any other type throws
      // ClassCastException.
      return new DialogTransactionSuccessBinding((RelativeLayout) rootView, animationView,
          successIcon, successMessage);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
