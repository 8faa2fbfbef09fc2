/*
 * Binds the layout_loading_dialog layout, a LinearLayout holding one required MyTextView. Both
 * inflate overloads inflate the layout and delegate to bind, which looks up that text view. If the
 * text view is absent, bind throws NullPointerException naming its id, and if the root is not a
 * LinearLayout, it throws ClassCastException.
 */
package com.renratra.reward.converter.xpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renratra.reward.converter.rewardconverter.MyTextView;
import com.renratra.reward.converter.xpress.app.R;

public final class LayoutLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView progressMessage;

  /**
   * Private, so the only way to obtain an instance is through bind or the inflate methods, after
   * the lookup has succeeded.
   */
  private LayoutLoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView progressMessage) {
    this.rootView = rootView;
    this.progressMessage = progressMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters; with attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before the lookup so that it is still available for the error message if the
      // lookup fails.
      id = R.id.progress_message;
      MyTextView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      return new LayoutLoadingDialogBinding((LinearLayout) rootView, progressMessage);
    }
    // getResourceName turns the numeric id into a name of the form package:id/progress_message for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
