/*
 * Gives typed access to the views of the bottom_view layout, whose root is also exposed as
 * bottomLayout. Inflating passes the new root to bind, which fetches six children by id in a fixed
 * order. It builds the holder only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package com.renratra.reward.converter.xpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renratra.reward.converter.rewardconverter.MyTextView;
import com.renratra.reward.converter.xpress.app.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class BottomViewBinding implements ViewBinding {
  /**
   * Same object as bottomLayout; both come from casting the root in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as MaterialProgressBar, so the view under progress_bar_horizontal must be that class or
   * a subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final MaterialProgressBar progressBarHorizontal;

  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final LinearLayout rootProgressBarOnly;

  @NonNull
  public final MyTextView statusBarText;

  @NonNull
  public final MyTextView tvRetry;

  private BottomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull ProgressBar progressBar,
      @NonNull MaterialProgressBar progressBarHorizontal, @NonNull RelativeLayout rootContent,
      @NonNull LinearLayout rootProgressBarOnly, @NonNull MyTextView statusBarText,
      @NonNull MyTextView tvRetry) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.progressBar = progressBar;
    this.progressBarHorizontal = progressBarHorizontal;
    this.rootContent = rootContent;
    this.rootProgressBarOnly = rootProgressBarOnly;
    this.statusBarText = statusBarText;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false supplies layout params without attaching. The manual addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root becomes bottomLayout without a lookup, so it can never be the missing view. A
      // root that is not a RelativeLayout throws ClassCastException here, before any child is
      // searched.
      RelativeLayout bottomLayout = (RelativeLayout) rootView;

      id = R.id.progressBar;
      // The generic lookup casts to ProgressBar on assignment, so a mismatched widget class fails
      // with ClassCastException rather than NullPointerException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_horizontal;
      MaterialProgressBar progressBarHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHorizontal == null) {
        break missingId;
      }

      id = R.id.root_content;
      RelativeLayout rootContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.root_progress_bar_only;
      LinearLayout rootProgressBarOnly = ViewBindings.findChildViewById(rootView, id);
      if (rootProgressBarOnly == null) {
        break missingId;
      }

      id = R.id.statusBarText;
      MyTextView statusBarText = ViewBindings.findChildViewById(rootView, id);
      if (statusBarText == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      MyTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so getRoot() and bottomLayout return
      // the same instance.
      return new BottomViewBinding((RelativeLayout) rootView, bottomLayout, progressBar,
          progressBarHorizontal, rootContent, rootProgressBarOnly, statusBarText, tvRetry);
    }
    // id holds the id of the lookup that broke out. For example, if root_content is absent, the
    // third lookup stops binding and the last three ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
