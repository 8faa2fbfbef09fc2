/*
 * Holds typed references to the views of the activity_web_view layout. Both inflate overloads
 * build the tree and pass its root to bind, which finds each required child by id and returns one
 * immutable holder. The app_bar and empty_msg_view children are wrapped in their own binding
 * objects. If any child is missing, bind throws a NullPointerException naming it, so a caller
 * never gets a partly filled object.
 */
package com.renratra.reward.converter.xpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renratra.reward.converter.xpress.app.R;

public final class ActivityWebViewBinding implements ViewBinding {
  /**
   * The top view of the tree, cast to RelativeLayout in bind, so a layout whose root has another
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsContainer;

  /**
   * A nested binding built from the app_bar view, not the view itself; that view's children are
   * reached through this object.
   */
  @NonNull
  public final ToolbarBinding appBar;

  @NonNull
  public final EmptyMessageViewBinding emptyMsgView;

  @NonNull
  public final RelativeLayout rltvWebViewBox;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsContainer, @NonNull ToolbarBinding appBar,
      @NonNull EmptyMessageViewBinding emptyMsgView, @NonNull RelativeLayout rltvWebViewBox,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.appBar = appBar;
    this.emptyMsgView = emptyMsgView;
    this.rltvWebViewBox = rltvWebViewBox;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and false, the inflater takes layout params from parent without attaching;
    // attachment happens by hand below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ads_container;
      // findChildViewById returns its result cast to the declared type, so a view with this id but
      // the wrong class throws ClassCastException here instead of taking the missing-view path.
      LinearLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The found view is handed to ToolbarBinding.bind, which runs before the remaining lookups
      // and may fail on its own.
      ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

      id = R.id.empty_msg_view;
      View emptyMsgView = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsgView == null) {
        break missingId;
      }
      EmptyMessageViewBinding binding_emptyMsgView = EmptyMessageViewBinding.bind(emptyMsgView);

      id = R.id.rltv_web_view_box;
      RelativeLayout rltvWebViewBox = ViewBindings.findChildViewById(rootView, id);
      if (rltvWebViewBox == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((RelativeLayout) rootView, adsContainer, binding_appBar,
          binding_emptyMsgView, rltvWebViewBox, swipeRefreshLayout, webView);
    }
    // Reached only through a break; id still holds the last id tried, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
