package com.renratra.reward.converter.rewardconverter;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import com.google.firebase.FirebaseApp;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app's own Application for tests: MyApplication's set-up runs as on a device (named as
 * Android's VM, so libraries take their Android paths); Firebase's
 * static instance is cleared after each test, and its sessions service is not bound.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // the JVM name Android reports: Retrofit then answers on the main thread, as on a device
        System.setProperty("java.vm.name", "Dalvik");
        // every device has an id; Robolectric's settings start without one
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e12d4b687");
        // Marks the Firebase sessions service unbindable, so binding it is refused rather than
        // connected.
        shadowOf(this).declareComponentUnbindable(new ComponentName(getPackageName(), "com.google.firebase.sessions.SessionLifecycleService"));
    }

    /**
     * Nothing to do before or while preparing a test. The interface requires both methods.
     */
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        // Cleared so the next test's application initialises Firebase afresh rather than finding
        // the old instance.
        FirebaseApp.clearInstancesForTest();
    }
}
