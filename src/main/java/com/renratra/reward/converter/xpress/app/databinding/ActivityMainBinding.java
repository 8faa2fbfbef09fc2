/*
 * Binds the main screen layout to typed view references. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and passes the root to bind. bind looks up each
 * required child by ID and wraps the included app bar in its own binding. It then either returns
 * an immutable holder or throws, naming the first ID it could not find. Callers reach views
 * through the public final fields and use getRoot as the screen's content view.
 */
package com.renratra.reward.converter.xpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renratra.reward.converter.xpress.app.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; rltvRoot refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Holds a binding of the included app bar rather than a raw view, so that layout's children are
   * reached through it.
   */
  @NonNull
  public final ToolbarBinding includeAppBar;

  @NonNull
  public final LinearLayout layoutCircularEffect;

  @NonNull
  public final NavigationView navView;

  /**
   * Same object as rootView, exposed under the layout's own ID for the root element.
   */
  @NonNull
  public final RelativeLayout rltvRoot;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsContainer,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout frameContainer,
      @NonNull ToolbarBinding includeAppBar, @NonNull LinearLayout layoutCircularEffect,
      @NonNull NavigationView navView, @NonNull RelativeLayout rltvRoot) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.drawerLayout = drawerLayout;
    this.frameContainer = frameContainer;
    this.includeAppBar = includeAppBar;
    this.layoutCircularEffect = layoutCircularEffect;
    this.navView = navView;
    this.rltvRoot = rltvRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the inflater use the parent's layout params while
    // this method decides whether to add the view; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so a failed lookup throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the first
    // missing view; checks run in the order below.
    missingId: {
      id = R.id.ads_container;
      LinearLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.includeAppBar;
      // Found as a plain View, then bound as a toolbar binding, which applies its own
      // required-view checks to the included layout.
      View includeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (includeAppBar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeAppBar = ToolbarBinding.bind(includeAppBar);

      id = R.id.layout_circular_effect;
      LinearLayout layoutCircularEffect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCircularEffect == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // The root itself backs rltvRoot, so it is cast rather than looked up; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout rltvRoot = (RelativeLayout) rootView;

      return new ActivityMainBinding((RelativeLayout) rootView, adsContainer, drawerLayout,
          frameContainer, binding_includeAppBar, layoutCircularEffect, navView, rltvRoot);
    }
    // Reached only through a break; turns the failing ID into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
