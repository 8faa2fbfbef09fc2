/*
 * Binds one item_notification row: an ImageView and three MyTextView fields under a RelativeLayout
 * root. inflate creates the row and passes it to bind, which finds the four children in order.
 * bind throws, naming the first missing id, or else returns an immutable binding; no nested
 * bindings are involved.
 */
package com.renratra.reward.converter.xpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renratra.reward.converter.rewardconverter.MyTextView;
import com.renratra.reward.converter.xpress.app.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MyTextView notificationDate;

  @NonNull
  public final MyTextView notificationMessage;

  @NonNull
  public final MyTextView notificationTitle;

  /**
   * Private; reached only from bind once all four children were found.
   */
  private ItemNotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull MyTextView notificationDate, @NonNull MyTextView notificationMessage,
      @NonNull MyTextView notificationTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.notificationDate = notificationDate;
    this.notificationMessage = notificationMessage;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the row takes the parent's layout params but is not
    // added to it. Passing true adds it via addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block to the error path; the block itself ends in a
    // return.
    missingId: {
      id = R.id.iv_icon;
      // The lookup result is cast to ImageView on assignment, so a view of another class at
      // iv_icon throws ClassCastException here.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.notification_date;
      MyTextView notificationDate = ViewBindings.findChildViewById(rootView, id);
      if (notificationDate == null) {
        break missingId;
      }

      id = R.id.notification_message;
      MyTextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.notification_title;
      MyTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast requires the row root to be a RelativeLayout.
      return new ItemNotificationBinding((RelativeLayout) rootView, ivIcon, notificationDate,
          notificationMessage, notificationTitle);
    }
    // Example: if iv_icon and notification_date exist but notification_message does not, the
    // message names notification_message, and notification_title is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
