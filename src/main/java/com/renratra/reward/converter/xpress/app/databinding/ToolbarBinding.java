package com.renratra.reward.converter.xpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renratra.reward.converter.rewardconverter.MyTextView;
import com.renratra.reward.converter.xpress.app.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for the toolbar layout, included by activity_main, activity_web_view and
 * activity_add_payment_method.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same object as rootView; the layout root carries its own id, so it is exposed under that name
   * as well. An include with an id of its own replaces that id, which is why it is not looked up.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView messageBox;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MyTextView tvToolbarTitle;

  private ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView messageBox, @NonNull Toolbar toolbar,
      @NonNull MyTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.messageBox = messageBox;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent still supplies layout params. attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before its check, so after a break id holds the first required view that
    // was not found.
    missingId: {
      // The root is this view itself; the cast throws ClassCastException if the root is not an
      // AppBarLayout.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.message_box;
      ImageView messageBox = ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      MyTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarBinding((AppBarLayout) rootView, appBar, messageBox, toolbar,
          tvToolbarTitle);
    }
    // Reached only through a break. The message names that view by its full resource name, package
    // and type included.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
