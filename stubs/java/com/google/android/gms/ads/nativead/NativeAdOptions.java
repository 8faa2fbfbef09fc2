// Stand-in for the Google Mobile Ads SDK's NativeAdOptions: the AdChoices placement option
// (accepted and unused: no native ad is ever delivered here).
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    public static final int ADCHOICES_TOP_RIGHT = 1;

    private NativeAdOptions() {
    }

    public static class Builder {
        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
