/*
 * Loads and shows Google Mobile Ads banner, rewarded, rewarded interstitial, app open and native
 * template ads. Each loader returns when Global.IS_ADS_ENABLED is off, and the banner, rewarded
 * and rewarded interstitial loaders also need a REGULAR_AD or TEST_AD mode. Loaded full-screen ads
 * wait in static fields between a load call and a show call. Each load callback stores its ad and
 * attaches a content callback, which clears the field on dismissal or show failure so the next
 * load can run. loadVideoAdsBeforeShowingIt and showAdAfterTransactionFinished read the same
 * session value to choose the rewarded or the rewarded interstitial path, so they are meant to run
 * in that order. App open ads are shown as soon as they load, and two boolean flags prevent
 * overlapping loads and shows.
 */
package com.renratra.reward.converter.rewardconverter.uttils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.rewardconverter.SessionManager;
import com.renratra.reward.converter.rewardconverter.listeners.OnShowAdCompleteListener;
import com.renratra.reward.converter.rewardconverter.ui.activities.MainActivity;
import com.renratra.reward.converter.xpress.app.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.Date;

public class AdmobAdsManager {
    private static final String TAG = "AdmobAdsManager";
    /**
     * Holds the preloaded rewarded ad. loadRewardedAd skips loading while this is non-null, and
     * its content callback sets it back to null after the ad is dismissed or fails to show.
     */
    public static RewardedAd rewardedVideoAd = null;
    /**
     * Becomes true only when loadBanner attaches a banner and requests it, and false when ads are
     * disabled. Nothing resets it if the banner request later fails.
     */
    public static boolean IS_BANNER_AD_SHOWING = false;
    /**
     * Holds the preloaded rewarded interstitial ad, cleared by its own content callback the same
     * way as rewardedVideoAd.
     */
    public static RewardedInterstitialAd rewardedInterstitialAd = null;
    public static AppOpenAd appOpenAd = null;
    /**
     * True from the moment a show is scheduled until the ad is dismissed or fails to show, which
     * blocks a second show in the meantime.
     */
    public static boolean isAppOpenAdShowing = false;
    /**
     * True while an app open load request is in flight, so repeated loadAppOpenAd calls do not
     * start parallel requests.
     */
    public static boolean isAppOpenAdLoading = false;

    /**
     * Returns an anchored adaptive banner size for the current orientation. context must be an
     * Activity, because its window manager supplies the display metrics.
     */
    public static AdSize getAdSize(Context context, View view) {
        // Determine the width to use for the ad.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // This is the view's width in pixels, which is zero until the container has been laid out.
        float adWidthPixels = view.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The adaptive size API expects density-independent units. For example, 1080 px at density
        // 2.625 gives 411.43, and the cast truncates it to 411 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    public static void loadBanner(Context context, LinearLayout adContainerView) {
        // With ads off the container is emptied, so a previously loaded banner disappears.
        if (!Global.IS_ADS_ENABLED) {
            adContainerView.removeAllViews();
            adContainerView.invalidate();
            IS_BANNER_AD_SHOWING = false;
            return;
        }
        String bannerId;
        // REGULAR_AD mode uses the live unit id, and any other mode uses the test id.
        bannerId = Global.CURRENT_AD_MODE == Global.AdsMode.REGULAR_AD.getValue() ? context.getString(R.string.live_admob_banner_unit_id) : context.getString(R.string.admob_banner_unit_id);

        // In a mode that is neither REGULAR_AD nor TEST_AD nothing changes: the container keeps
        // its current views and the flag keeps its value.
        if (Global.CURRENT_AD_MODE == Global.AdsMode.REGULAR_AD.getValue() || Global.CURRENT_AD_MODE == Global.AdsMode.TEST_AD.getValue()) {
            AdView adView = new AdView(context);
            // The size is read from the container before the new view is added, and a container
            // not yet laid out falls back to the screen width.
            adView.setAdSize(getAdSize(context, adContainerView));
            adView.setAdUnitId(bannerId);
            adContainerView.removeAllViews();
            adContainerView.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The container is made visible and the flag is set as soon as the request is sent,
            // not when an ad arrives.
            adContainerView.setVisibility(View.VISIBLE);
            IS_BANNER_AD_SHOWING = true;
        }
    }

    /**
     * Starts an asynchronous load and returns at once. The ad becomes usable only when onAdLoaded
     * stores it.
     */
    public static void loadRewardedAd(Context context) {
        try {
            Log.d(TAG, "loadRewardedAd() start ->" + new Date().getTime());
            if (!Global.IS_ADS_ENABLED) {
                return;
            }
            // An ad already held is kept, so repeated calls never replace an unshown ad.
            if (rewardedVideoAd != null) {
                return;
            }
            String adId = Global.CURRENT_AD_MODE == Global.AdsMode.REGULAR_AD.getValue() ? context.getString(R.string.live_admob_rewarded_video_unit_id) : context.getString(R.string.admob_rewarded_video_unit_id);
            if (Global.CURRENT_AD_MODE == Global.AdsMode.REGULAR_AD.getValue() || Global.CURRENT_AD_MODE == Global.AdsMode.TEST_AD.getValue()) {
                AdRequest adRequest = new AdRequest.Builder().build();
                RewardedAd.load(context, adId, adRequest, new RewardedAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The field stays null, so the next loadRewardedAd or showRewardedAd call
                        // tries again.
                        rewardedVideoAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        Log.d(TAG, "loadRewardedAd() end ->" + new Date().getTime());
                        rewardedVideoAd = rewardedAd;
                        // This must come after the assignment, because the listener is attached
                        // through the field rather than through the callback argument.
                        setListenerOfRewardedVideoAd();
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions are reported here rather than passed to the caller.
            Global.sendExceptionToFirebase(TAG + "loadRewardedAd()", e);
        }
    }

    /**
     * Requires rewardedVideoAd to be non-null, and it is called only from onAdLoaded right after
     * the field is set.
     */
    private static void setListenerOfRewardedVideoAd() {
        rewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
            }

            // Clearing the field on dismissal is what lets loadRewardedAd fetch the next ad, since
            // that method returns early while an ad is held.
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                rewardedVideoAd = null;
            }

            // A failed show also clears the field, so the same ad is not shown again.
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                rewardedVideoAd = null;
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
            }
        });
    }

    /**
     * Shows the held rewarded ad, or starts a load when none is held. That load does not show the
     * ad when it arrives, so a later call is needed. context must be an Activity.
     */
    public static void showRewardedAd(Context context) {
        try {
            if (rewardedVideoAd != null) {
                // Custom data joins the transaction id and the session's Google account auth with
                // "##", so id T1 with auth A gives "T1##A". Server-side verification passes this
                // data, along with the transaction email as user id, to the verification callback.
                String ssvData = String.format("%s##%s",
                        Global.transactionRequestModel.getTransactionId(),
                        SessionManager.getInstance(context).getGoogleAccountAuth());
                ServerSideVerificationOptions options = new ServerSideVerificationOptions
                        .Builder()
                        .setCustomData(ssvData)
                        .setUserId(Global.transactionRequestModel.getEmail())
                        .build();
                // The options are set before show so that they go with this ad's reward.
                rewardedVideoAd.setServerSideVerificationOptions(options);

                // The on-device reward callback is empty, so this method does nothing with the
                // earned reward.
                rewardedVideoAd.show((Activity) context, rewardItem -> {
                });
            } else {
                loadRewardedAd(context);
            }
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + "showRewardedAd()", e);
        }
    }

    /**
     * Starts an asynchronous rewarded interstitial load. Unlike loadRewardedAd it does not check
     * for a held ad, so each call sends a request and a later success replaces the stored ad.
     */
    public static void loadInterstitialVideoAd(Context context) {
        try {
            if (!Global.IS_ADS_ENABLED) {
                return;
            }
            Log.d(TAG, "loadInterstitialVideoAd() start ->" + new Date().getTime());
            String adId = Global.CURRENT_AD_MODE == Global.AdsMode.REGULAR_AD.getValue() ? context.getString(R.string.live_admob_interstitial_video_unit_id) : context.getString(R.string.admob_interstitial_video_unit_id);
            if (Global.CURRENT_AD_MODE == Global.AdsMode.REGULAR_AD.getValue() || Global.CURRENT_AD_MODE == Global.AdsMode.TEST_AD.getValue()) {
                AdRequest adRequest = new AdRequest.Builder().build();
                RewardedInterstitialAd.load(context, adId,
                        adRequest, new RewardedInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(RewardedInterstitialAd ad) {
                                Log.d(TAG, "loadInterstitialVideoAd() end ->" + new Date().getTime());
                                // The field must be set before the next call, because
                                // setListenerOfInterstitialVideoAd reads it.
                                rewardedInterstitialAd = ad;
                                setListenerOfInterstitialVideoAd();
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // A failed load also drops any ad held from an earlier load.
                                rewardedInterstitialAd = null;
                            }
                        });
            }
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + "loadRewardedAd()", e);
        }
    }

    /**
     * Attaches callbacks that clear rewardedInterstitialAd on dismissal or show failure, so the
     * field only ever holds an unshown ad. The other overrides only call the base class.
     */
    private static void setListenerOfInterstitialVideoAd() {
        try {
            rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    rewardedInterstitialAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    rewardedInterstitialAd = null;
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + "setListenerOfInterstitialVideoAd()", e);
        }
    }

    /**
     * Follows the same flow as showRewardedAd, with the same "transactionId##auth" custom data and
     * email user id, and a load instead of a show when no ad is held. It is reached through
     * showAdAfterTransactionFinished.
     */
    private static void showInterstitialVideoAd(Context context) {
        try {
            if (rewardedInterstitialAd != null) {
                String ssvData = String.format("%s##%s",
                        Global.transactionRequestModel.getTransactionId(),
                        SessionManager.getInstance(context).getGoogleAccountAuth());
                ServerSideVerificationOptions options = new ServerSideVerificationOptions
                        .Builder()
                        .setCustomData(ssvData)
                        .setUserId(Global.transactionRequestModel.getEmail())
                        .build();
                rewardedInterstitialAd.setServerSideVerificationOptions(options);

                rewardedInterstitialAd.show((Activity) context, rewardItem -> {
                });
            } else {
                loadInterstitialVideoAd(context);
            }
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + "showInterstitialVideoAd()", e);
        }
    }

    /**
     * Preloads one kind of full-screen ad. A stored previous-loaded value of 0 selects the
     * rewarded ad, and any other value selects the rewarded interstitial.
     * MainActivity.getMainContext() is used for both the session lookup and the load.
     */
    public static void loadVideoAdsBeforeShowingIt() {
        if (SessionManager.getInstance(MainActivity.getMainContext()).getPreviousLoadedAd() == 0) {
            loadRewardedAd(MainActivity.getMainContext());
        } else {
            loadInterstitialVideoAd(MainActivity.getMainContext());
        }
    }

    /**
     * Shows the kind that loadVideoAdsBeforeShowingIt preloaded, picked by the same session value.
     */
    public static void showAdAfterTransactionFinished(Activity activity) {
        try {
            // If the chosen ad has not loaded yet, this call only triggers a load and nothing is
            // shown this time.
            if (SessionManager.getInstance(activity).getPreviousLoadedAd() == 0) {
                showRewardedAd(activity);
            } else {
                showInterstitialVideoAd(activity);
            }
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + "showAdAfterTransactionFinished()", e);
        }
    }

    /**
     * Loads an app open ad and shows it as soon as it loads, so context must be an Activity.
     * Unlike the other loaders it does not check for TEST_AD mode: any mode other than REGULAR_AD
     * uses the test unit id.
     */
    public static void loadAppOpenAd(Context context, OnShowAdCompleteListener onShowAdCompleteListener) {
        if (!Global.IS_ADS_ENABLED) {
            return;
        }

        String adUnitId = Global.CURRENT_AD_MODE == Global.AdsMode.REGULAR_AD.getValue() ? context.getString(R.string.live_admob_app_open_unit_id) : context.getString(R.string.admob_app_open_unit_id);

        // Do not load ad if there is an unused ad or one is already loading.
        if (isAppOpenAdLoading || isAppOpenAdAvailable()) {
            return;
        }

        // The flag is set before the request, so a second call made during the load returns at the
        // guard.
        isAppOpenAdLoading = true;
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                context, adUnitId, request,
                new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        appOpenAd = ad;
                        // The flag is cleared before showing. appOpenAd is now non-null, which
                        // blocks further loads until the ad is dismissed or fails to show.
                        isAppOpenAdLoading = false;
                        showAppOpenAdIfAvailable((Activity) context, onShowAdCompleteListener);
                    }

                    // On failure only the loading flag is cleared, and the listener is not called
                    // on this path.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Called when an app open ad has failed to load.
                        isAppOpenAdLoading = false;
                    }
                });
    }

    /**
     * Check if ad exists and can be shown.
     */
    private static boolean isAppOpenAdAvailable() {
        // An ad counts as available from the time it loads until its dismissal or show failure
        // clears the field.
        return appOpenAd != null;
    }

    /**
     * Show the ad if one isn't already showing.
     */
    public static void showAppOpenAdIfAvailable(Activity mainActivity, final OnShowAdCompleteListener onShowAdCompleteListener) {
        // If the app open ad is already showing, do not show the ad again.
        if (isAppOpenAdShowing) {
            return;
        }

        // If the app open ad is not available yet, invoke the callback.
        if (!isAppOpenAdAvailable()) {
            // With no ad loaded, the listener is told at once that the flow is done, so the caller
            // can carry on without waiting.
            if (onShowAdCompleteListener != null) {
                onShowAdCompleteListener.onShowAdComplete();
            }
            return;
        }

        // The callbacks are set before show and capture the listener, so onShowAdComplete runs
        // once the ad closes or fails to show.
        appOpenAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAppOpenAdAvailable() returns false.
                        appOpenAd = null;
                        isAppOpenAdShowing = false;

                        if (onShowAdCompleteListener != null) {
                            onShowAdCompleteListener.onShowAdComplete();
                        }
                    }

                    // A failed show ends the flow the same way as a dismissal: the ad is dropped,
                    // the flag is cleared and the listener is notified.
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        appOpenAd = null;
                        isAppOpenAdShowing = false;

                        if (onShowAdCompleteListener != null) {
                            onShowAdCompleteListener.onShowAdComplete();
                        }
                    }


                    @Override
                    public void onAdShowedFullScreenContent() {

                    }
                });
        // The flag is set before the UI-thread call, so a second call that arrives before the ad
        // appears returns at the first guard.
        isAppOpenAdShowing = true;
        // runOnUiThread runs the show at once when already on the UI thread and posts it
        // otherwise.
        mainActivity.runOnUiThread(() -> appOpenAd.show(mainActivity));
    }

    /**
     * Requests one native ad and binds it into the given TemplateView with the default template
     * style. With no failure callback, a failed load leaves the view unchanged, and with ads
     * disabled the view is not touched.
     */
    public static void loadNativeTemplateAd(Context context, TemplateView templateView) {
        try {
            if (!Global.IS_ADS_ENABLED) {
                return;
            }
            String adId = Global.CURRENT_AD_MODE == Global.AdsMode.REGULAR_AD.getValue() ? context.getString(R.string.live_admob_native_unit_id) : context.getString(R.string.admob_native_unit_id);
            // The AdChoices icon is placed in the top-right corner.
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build();
            AdLoader adLoader = new AdLoader.Builder(context, adId)
                    .forNativeAd(nativeAd -> {
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().build();

                        templateView.setStyles(styles);
                        templateView.setNativeAd(nativeAd);
                    })
                    .withNativeAdOptions(adOptions)
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + "loadNativeTemplateAd()", e);
        }
    }
}
