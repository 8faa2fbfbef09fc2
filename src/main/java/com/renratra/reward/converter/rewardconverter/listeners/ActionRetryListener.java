/*
 * Single-method callback that hands the implementer one boolean flag.
 */
package com.renratra.reward.converter.rewardconverter.listeners;

public interface ActionRetryListener {
    void onRetryClicked(boolean isRetry);
}
