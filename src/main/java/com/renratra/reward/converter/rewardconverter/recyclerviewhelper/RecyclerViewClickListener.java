/*
 * Receives item taps and long presses, each with the touched item view and its adapter position.
 */
package com.renratra.reward.converter.rewardconverter.recyclerviewhelper;

import android.view.View;

public interface RecyclerViewClickListener {
    void onClick(View view, int position);
    void onLongClick(View view, int position);
}
