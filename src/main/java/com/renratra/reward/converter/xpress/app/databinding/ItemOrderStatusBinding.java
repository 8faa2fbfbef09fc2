/*
 * Binds the item_order_status row layout to ten typed fields under a private RelativeLayout root.
 * inflate builds the row and forwards it to bind, which looks up the ten children in field order,
 * from circleDot to verticalLineBelow. The first missing id stops the lookups and is reported by
 * resource name in a NullPointerException. Otherwise bind returns an immutable binding. Three
 * fields share the CircleDotView type but come from distinct ids, so each refers to a separate
 * view.
 */
package com.renratra.reward.converter.xpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renratra.reward.converter.rewardconverter.uttils.CircleDotView;
import com.renratra.reward.converter.xpress.app.R;

public final class ItemOrderStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleDotView circleDot;

  @NonNull
  public final CircleDotView circleDotHighlight;

  @NonNull
  public final TextView dayDateTextView;

  @NonNull
  public final CircleDotView invisibleView;

  @NonNull
  public final LinearLayout linearDays;

  /**
   * A RelativeLayout found under the root by id, distinct from the rootView that getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView tvTimer;

  /**
   * verticalLineAbove and verticalLineBelow are plain View fields, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View verticalLineAbove;

  @NonNull
  public final View verticalLineBelow;

  /**
   * Private; only bind constructs instances, after confirming every view exists.
   */
  private ItemOrderStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleDotView circleDot, @NonNull CircleDotView circleDotHighlight,
      @NonNull TextView dayDateTextView, @NonNull CircleDotView invisibleView,
      @NonNull LinearLayout linearDays, @NonNull RelativeLayout relativeView,
      @NonNull TextView subtitleTextView, @NonNull TextView tvTimer,
      @NonNull View verticalLineAbove, @NonNull View verticalLineBelow) {
    this.rootView = rootView;
    this.circleDot = circleDot;
    this.circleDotHighlight = circleDotHighlight;
    this.dayDateTextView = dayDateTextView;
    this.invisibleView = invisibleView;
    this.linearDays = linearDays;
    this.relativeView = relativeView;
    this.subtitleTextView = subtitleTextView;
    this.tvTimer = tvTimer;
    this.verticalLineAbove = verticalLineAbove;
    this.verticalLineBelow = verticalLineBelow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The explicit addView below attaches the row when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks to the exception below, and success leaves through
    // the return at its end.
    missingId: {
      id = R.id.circleDot;
      // The generic result is cast to CircleDotView on assignment. A view of another class at
      // circleDot throws ClassCastException instead of being reported as missing.
      CircleDotView circleDot = ViewBindings.findChildViewById(rootView, id);
      if (circleDot == null) {
        break missingId;
      }

      id = R.id.circleDotHighlight;
      CircleDotView circleDotHighlight = ViewBindings.findChildViewById(rootView, id);
      if (circleDotHighlight == null) {
        break missingId;
      }

      id = R.id.day_date_text_view;
      TextView dayDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayDateTextView == null) {
        break missingId;
      }

      id = R.id.invisibleView;
      CircleDotView invisibleView = ViewBindings.findChildViewById(rootView, id);
      if (invisibleView == null) {
        break missingId;
      }

      id = R.id.linear_days;
      LinearLayout linearDays = ViewBindings.findChildViewById(rootView, id);
      if (linearDays == null) {
        break missingId;
      }

      id = R.id.relative_view;
      // Looked up below rootView like the other ids, and cast to RelativeLayout on assignment.
      RelativeLayout relativeView = ViewBindings.findChildViewById(rootView, id);
      if (relativeView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.verticalLineAbove;
      View verticalLineAbove = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineAbove == null) {
        break missingId;
      }

      id = R.id.verticalLineBelow;
      View verticalLineBelow = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineBelow == null) {
        break missingId;
      }

      // All ten lookups succeeded. The cast makes a non-RelativeLayout root fail with
      // ClassCastException.
      return new ItemOrderStatusBinding((RelativeLayout) rootView, circleDot, circleDotHighlight,
          dayDateTextView, invisibleView, linearDays, relativeView, subtitleTextView, tvTimer,
          verticalLineAbove, verticalLineBelow);
    }
    // Example: if the first nine views exist but verticalLineBelow does not, id holds
    // R.id.verticalLineBelow here, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
