/*
 * Three no-argument callbacks: order sent, details call made, and order sending failed.
 */
package com.renratra.reward.converter.rewardconverter.listeners;

public interface RegularEventListener {
    void onOrderSentSuccessfully();
    void onDetailsApiCalled();
    void onOrderSendingFailed();
}
