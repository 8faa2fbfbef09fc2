// Stand-in for the Google Mobile Ads SDK's banner AdView: an empty FrameLayout. There is no ad
// network here, so a load never fills it and the banner shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        // No ad network: nothing is loaded, and no listener is there to hear of it.
    }
}
