// Stand-in for the Google Mobile Ads SDK's RewardedInterstitialAdLoadCallback (with the stand-in
// always onAdFailedToLoad, "no fill").
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedInterstitialAdLoadCallback extends AdLoadCallback<RewardedInterstitialAd> {
}
