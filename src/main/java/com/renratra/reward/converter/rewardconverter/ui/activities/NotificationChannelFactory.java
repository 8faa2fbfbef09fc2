package com.renratra.reward.converter.rewardconverter.ui.activities;

import android.app.NotificationChannel;

/**
 * Static helpers; m builds a NotificationChannel, which exists only from API 26.
 */
public final class WebViewActivity$$ExternalSyntheticApiModelOutline0 {
    public static NotificationChannel m(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static void m() {}
}
