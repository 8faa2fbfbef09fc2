/*
 * Entry screen that shows the system splash and applies the theme mode through Global. It then
 * immediately replaces itself with MainActivity.
 */
package com.renratra.reward.converter.rewardconverter.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import com.renratra.reward.converter.rewardconverter.Global;

public class RouterActivity extends AppCompatActivity {
    private final String TAG = this.getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // installSplashScreen has to run before super.onCreate so the splash theme is swapped in
        // correctly.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);

        try {
            Global.applyThemeMode(this);

            // The condition always returns true, so the splash stays up until this activity
            // finishes.
            splashScreen.setKeepOnScreenCondition(() -> true);
            launchNextScreen();
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".onCreate()", e);
        }
    }

    private void launchNextScreen() {
        try {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            // A zero animation hides the hand-off to MainActivity. finish() removes this activity
            // from the back stack.
            overridePendingTransition(0, 0);
            finish();
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".launchNextScreen()", e);
        }
    }
}
