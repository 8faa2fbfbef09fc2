/*
 * Binds the reward-amount selection dialog, a LinearLayout root with a single RecyclerView. As in
 * the other bindings, inflate builds the tree, optionally adds it to a parent and passes it to
 * bind. bind throws if the list is absent, so recyclerViewRewardAmounts is never null on a
 * returned binding.
 */
package com.renratra.reward.converter.xpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renratra.reward.converter.xpress.app.R;

public final class DialogSelectRewardAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewRewardAmounts;

  /**
   * Private, so bind is the only creator, and it calls this only after the list was found.
   */
  private DialogSelectRewardAmountBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewRewardAmounts) {
    this.rootView = rootView;
    this.recyclerViewRewardAmounts = recyclerViewRewardAmounts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRewardAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRewardAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, and a true attachToParent with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_reward_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRewardAmountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With only one lookup, any failure message names recycler_view_reward_amounts.
      id = R.id.recycler_view_reward_amounts;
      RecyclerView recyclerViewRewardAmounts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRewardAmounts == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new DialogSelectRewardAmountBinding((LinearLayout) rootView,
          recyclerViewRewardAmounts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
