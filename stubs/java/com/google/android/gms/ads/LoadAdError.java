// Stand-in for the Google Mobile Ads SDK's LoadAdError: the error every stand-in load ends with
// ("no fill": code 3, "No fill.", domain com.google.android.gms.ads).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
