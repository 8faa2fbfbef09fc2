// Stand-in for the Google Mobile Ads SDK's AdLoader (native ads). There is no ad network here:
// loadAd never delivers a native ad, so the listener given to forNativeAd is never called.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private AdLoader() {
    }

    public void loadAd(AdRequest adRequest) {
        // "No fill": no native ad arrives, and no AdListener is there to hear of it.
    }

    public static class Builder {
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions nativeAdOptions) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
