/*
 * Checks the app's start: the main screen ends on the convert fragment with its title, and its
 * drawer opens from the toolbar. It also checks that the uncaught-exception handler the
 * application installs hands an exception on to whichever handler was the default before.
 */
package com.renratra.reward.converter.rewardconverter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.renratra.reward.converter.rewardconverter.AppTestCase;
import com.renratra.reward.converter.rewardconverter.ui.fragments.ConvertFragment;
import com.renratra.reward.converter.xpress.app.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestCase {

    @Test
    public void routerHandsOverToConvertScreenAndDrawerOpens() {
        MainActivity main = launchApp();

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof ConvertFragment);
        assertEquals(main.getString(R.string.title_convert), ((TextView) main.findViewById(R.id.tv_toolbar_title)).getText().toString());

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The drawer toggle sits in the toolbar as an ImageButton child; each such child is
        // clicked, then frames are drawn so the opening animation can finish.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        drawFrames(main);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void aCrashIsReportedThenPassedOnToThePreviousHandler() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] passedOn = new Throwable[1];
        // Set before onCreate so that the handler the application installs finds this lambda as
        // the previous one to pass crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn[0] = e);
        try {
            RuntimeEnvironment.getApplication().onCreate();
            IllegalStateException crash = new IllegalStateException("crash");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, passedOn[0]);
        } finally {
            // Restored in finally, since the default handler is global to the process and would
            // otherwise stay replaced for later tests.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
