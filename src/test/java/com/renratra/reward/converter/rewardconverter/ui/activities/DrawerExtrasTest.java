package com.renratra.reward.converter.rewardconverter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.navigation.NavigationView;
import com.renratra.reward.converter.rewardconverter.AppTestCase;
import com.renratra.reward.converter.rewardconverter.SessionManager;
import com.renratra.reward.converter.xpress.app.R;

import org.junit.After;
import org.junit.Test;

public class DrawerExtrasTest extends AppTestCase {

    /**
     * Runs even when the test fails, so a failed assertion still leaves light mode for the next
     * test.
     */
    @After
    public void lightAgain() {
        // night mode is process-wide and outlives the test, with this test's (never destroyed)
        // dark activities: back to light now, so none of them is recreated during the next test
        session().setCurrentTheme("Light");
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        idle(100);
    }

    @Test
    public void themeSwitchIsKeptAtTheNextStartAndStoreLinksOpen() {
        // a paid order was listed before: this start also asks for an in-app review (and, as
        // every resume, checks for an update); both fail at once here, quietly
        session().setCanLaunchInAppReviewDialog(true);
        MainActivity main = launchApp();
        assertEquals("Light", session().getCurrentTheme());

        pick(main, R.id.navigation_theme);
        // The theme switch plays a reveal animation that only moves forward as frames are drawn.
        // The new theme is stored only when the reveal ends.
        drawFrames(main);
        waitUntil("the reveal's end", () -> "Dark".equals(session().getCurrentTheme()));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Recreation replaces the activity held by getMainContext, so a new instance there means
        // the dark screen exists.
        waitUntil("the recreated screen", () -> MainActivity.getMainContext() != main);
        assertTrue(isNight(MainActivity.getMainContext()));

        // a new start (a new process: night mode as the system's) applies the stored theme
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Drops the cached session so the next launch builds a new one from what was stored, as a
        // new process would.
        SessionManager.ourInstance = null;
        MainActivity next = launchApp();
        assertNotSame(main, next);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(isNight(next));

        pick(next, R.id.navigation_rate_us);
        // getNextStartedActivity takes the intent out of the queue, so each pick is checked before
        // the next pick.
        Intent rate = shadowOf(next).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + next.getPackageName(), rate.getDataString());
        pick(next, R.id.navigation_share_app);
        // Sharing goes through a chooser, and the SEND intent is the one wrapped in its
        // EXTRA_INTENT.
        Intent share = shadowOf(next).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + next.getPackageName()));
        pick(next, R.id.navigation_more_apps);
        assertEquals("market://search?q=pub:Sample Apps Studio", shadowOf(next).getNextStartedActivity().getDataString());

        // and back to light
        pick(next, R.id.navigation_theme);
        drawFrames(next);
        waitUntil("the reveal's end", () -> "Light".equals(session().getCurrentTheme()));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    /**
     * Fires the menu item as a tap on it would. The idle lets its handler and the drawer's close
     * run.
     */
    private static void pick(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle(100);
    }

    private static boolean isNight(MainActivity activity) {
        // Only the night bits of uiMode count; the other bits in uiMode are ignored.
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
