// Stand-in for the Google Mobile Ads SDK's RewardItem: the reward type handed to
// OnUserEarnedRewardListener (never handed out here).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
