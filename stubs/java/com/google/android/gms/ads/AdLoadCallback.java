// Stand-in for the Google Mobile Ads SDK's AdLoadCallback: the result of a full-screen ad load
// (with the stand-ins always onAdFailedToLoad, "no fill").
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
