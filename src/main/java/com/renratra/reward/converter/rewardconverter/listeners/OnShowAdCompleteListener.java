/*
 * Two no-argument callbacks, one for ad completion and one for ad closing.
 */
package com.renratra.reward.converter.rewardconverter.listeners;

public interface OnShowAdCompleteListener {
    void onShowAdComplete();
    void onAdClosed();
}
