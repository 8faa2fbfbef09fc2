/*
 * Runs once at process start to set up ads, the ad globals, Firebase and, when a DSN string
 * resource is non-empty, Sentry error reporting. It then installs a process-wide
 * uncaught-exception handler. The ad flags are read from SessionManager and written to static
 * fields on Global before Firebase is initialised. The whole setup sits in one try block, so an
 * exception in any step skips every later step, including the crash handler. That exception is
 * passed to Global.sendExceptionToFirebase instead of aborting launch.
 */
package com.renratra.reward.converter.rewardconverter;

import android.app.Application;
import android.util.Log;

import com.renratra.reward.converter.xpress.app.R;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;

import io.sentry.SentryLevel;
import io.sentry.android.core.SentryAndroid;

public class MyApplication extends Application {

    private static final String TAG = "MyApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            MobileAds.initialize(this);
            initBasicConfigs();
            FirebaseApp.initializeApp(this);
            String sentryDsn = getString(R.string.sentry_dsn);
            // An empty resource leaves Sentry uninitialised and only logs an error; the rest of
            // setup still runs.
            if (!sentryDsn.isEmpty()) {
                SentryAndroid.init(this, options -> {
                    options.setDsn(sentryDsn);
                    // Returning null from beforeSend discards the event, so only DEBUG-level
                    // events are dropped and every other level is sent unchanged.
                    options.setBeforeSend((event, hint) -> {
                        if (SentryLevel.DEBUG.equals(event.getLevel())) {
                            // Drop debug events
                            return null;
                        } else {
                            return event;
                        }
                    });
                });
            } else {
                Log.e(TAG, "Sentry DSN is not configured properly.");
            }
            // Reports a crash, then passes it on to the previous handler (crash reporter and
            // platform default), which ends the process.
            Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            // previousHandler is read before the replacement is installed; reading it afterwards
            // would make the handler call itself.
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    try {
                        Global.sendExceptionToFirebase(TAG+".uncaughtException()", new Exception(e.getLocalizedMessage()));
                    } catch (Exception ex) {
                        // A failure while reporting the crash is reported once more under a
                        // different tag before chaining on.
                        Global.sendExceptionToFirebase(TAG+"catch().uncaughtException()", new Exception(ex.getLocalizedMessage()));
                    }
                    // When no handler was installed earlier, the chain ends here and the crash is
                    // only reported.
                    if (previousHandler != null) {
                        previousHandler.uncaughtException(t, e);
                    }
                }
            });
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG+".onCreate()", new Exception(e.getLocalizedMessage()));
        }
    }

    /**
     * For a logged-in user, ads follow the stored flag, which defaults to false if it was never
     * saved, and CURRENT_AD_MODE is left as it was. Otherwise ads are forced on in regular mode.
     */
    private void initBasicConfigs() {
        if (SessionManager.getInstance(this).isLoggedIn()) {
            // If user is logged-in use data from session manager
            Global.IS_ADS_ENABLED = SessionManager.getInstance(this).isAdsEnabled();
        } else {
            // Else load regular ads
            Global.IS_ADS_ENABLED = true;
            Global.CURRENT_AD_MODE = Global.AdsMode.REGULAR_AD.getValue();
        }
    }
}
