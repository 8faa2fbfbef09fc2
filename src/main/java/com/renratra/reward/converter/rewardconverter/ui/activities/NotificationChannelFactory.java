package com.renratra.reward.converter.rewardconverter.ui.activities;

import android.app.NotificationChannel;

/**
 * Static helpers; create builds a NotificationChannel, which exists only from API 26.
 */
public final class NotificationChannelFactory {
    /**
     * Call only on API 26 or later. Older devices lack NotificationChannel.
     */
    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static void noOp() {}
}
