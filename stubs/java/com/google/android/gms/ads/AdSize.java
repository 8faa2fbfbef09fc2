// Stand-in for the Google Mobile Ads SDK's AdSize: only the anchored adaptive banner size, which
// keeps the requested width (nothing is drawn here).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }
}
