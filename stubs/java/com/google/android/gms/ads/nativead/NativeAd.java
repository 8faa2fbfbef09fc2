// Stand-in for the Google Mobile Ads SDK's NativeAd: only its loaded-listener type (no native ad
// is ever delivered here).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
