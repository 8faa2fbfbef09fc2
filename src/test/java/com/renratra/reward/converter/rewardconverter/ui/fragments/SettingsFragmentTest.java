/*
 * Opens the settings screen through the drawer and follows its items. Two of them open pages in
 * WebViewActivity, which loads them from the test server or shows an error once the server is
 * stopped. A signed-out user and a user barred by an outdated app version each get their own view.
 * openPage takes the intent a tap started and launches it, so each page runs as its own activity.
 */
package com.renratra.reward.converter.rewardconverter.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.renratra.reward.converter.rewardconverter.AppTestCase;
import com.renratra.reward.converter.rewardconverter.ui.activities.MainActivity;
import com.renratra.reward.converter.rewardconverter.ui.activities.WebViewActivity;
import com.renratra.reward.converter.xpress.app.R;

import org.junit.Test;

import backend.BackendServer;

public class SettingsFragmentTest extends AppTestCase {

    private static void openSettings(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.navigation_settings, 0);
        // The idle lets the fragment swap complete.
        idle(300);
    }

    /** Taps a settings item and starts the WebViewActivity it asks for. */
    private static WebViewActivity openPage(MainActivity main, int item) {
        main.findViewById(item).performClick();
        // The tap only starts an intent; it must target WebViewActivity and is then started by
        // hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return (WebViewActivity) start(intent).get();
    }

    @Test
    public void pageOpensInWebViewWithItsAddress() {
        MainActivity main = launchApp();
        openSettings(main);

        WebViewActivity page = openPage(main, R.id.tv_privacy_policy);
        // The web view box becomes visible once the page address is known.
        waitUntil("page address", () -> page.findViewById(R.id.rltv_web_view_box).getVisibility() == View.VISIBLE);
        assertEquals("Privacy Policy", ((TextView) page.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // The address is the server's base URL with the API path swapped for the pages path,
        // followed by the page's file name.
        assertEquals(server.baseUrl().replace(BackendServer.API_PATH, BackendServer.PAGES_PATH) + "PrivacyPolicy.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        // server unreachable: the empty view tells why
        server.stop();
        // Opened after the server is stopped, so the page cannot be fetched.
        WebViewActivity failed = openPage(main, R.id.tv_faq);
        waitUntil("error", () -> failed.findViewById(R.id.lnr_no_data_found_box).getVisibility() == View.VISIBLE);
        assertEquals("FAQ", ((TextView) failed.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals(View.GONE, failed.findViewById(R.id.rltv_web_view_box).getVisibility());
        assertTrue(screenText(failed.findViewById(R.id.empty_msg_view)).contains(main.getString(R.string.something_went_wrong)));
    }

    @Test
    public void loggedOutAndBannedViews() {
        // Launched without signedIn, so the user is logged out: no profile, but the content is
        // visible.
        MainActivity main = launchApp();
        openSettings(main);
        assertEquals(View.GONE, main.findViewById(R.id.tv_profile).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.scroll_view_main_content).getVisibility());

        // an app older than the server's minimum: the account is barred until the update
        server.settings().addProperty("MinAppVersion", "20991231.1");
        signedIn();
        MainActivity again = launchApp();
        // The ban is recorded in the session once the server's settings are read.
        waitUntil("ban", () -> session().isUserBanned());
        openSettings(again);
        assertEquals(View.GONE, again.findViewById(R.id.scroll_view_main_content).getVisibility());
        View empty = again.findViewById(R.id.frame_container);
        assertTrue(screenText(empty).contains("Please update your app to continue."));
        // The update button opens the store listing through the market scheme with this package's
        // id.
        empty.findViewById(R.id.btn_update_now).performClick();
        assertEquals("market://details?id=" + again.getPackageName(), shadowOf(again).getNextStartedActivity().getDataString());
    }
}
