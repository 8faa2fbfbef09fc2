/*
 * Two no-argument callbacks, one for a yes choice and one for cancel.
 */
package com.renratra.reward.converter.rewardconverter.listeners;

public interface OnConfirmClickListener {
    void onYesClicked();

    void onCancelClicked();
}
