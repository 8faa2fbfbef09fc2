/*
 * Drives sign-in from a signed-out start. A tap on the main screen's message box or reward row
 * starts the login screen, tapSignIn opens it and taps sign-in, and the test answers the sign-in
 * activity that login started by handing a result back through Robolectric. A successful result
 * ends with the account stored in the session and on the fake server, and the login screen
 * finishing. A cancelled one leaves the user signed out, shows an error dialog and keeps the login
 * screen open.
 */
package com.renratra.reward.converter.rewardconverter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.renratra.reward.converter.rewardconverter.AppTestCase;
import com.renratra.reward.converter.rewardconverter.ui.fragments.MessageDialog;
import com.renratra.reward.converter.xpress.app.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void signInWithTheDevicesGoogleAccount() {
        // Registers a Google account on the shadowed account manager, so the sign-in flow has a
        // device account whose name and address end up in the session and on the server.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("jane.doe@gmail.com", "com.google"));
        MainActivity main = launchApp();
        main.findViewById(R.id.message_box).performClick();
        LoginActivity login = tapSignIn(shadowOf(main).getNextStartedActivity());

        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        // The started intent is passed back as its own result data; RESULT_OK together with that
        // data is the answer that completes the sign-in here.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent);
        waitUntil("message bar", () -> screenText(login.findViewById(android.R.id.content)).contains("Registration successful. Welcome!"));

        assertTrue(session().isLoggedIn());
        assertEquals("jane.doe@gmail.com", session().getEmail());
        assertEquals("Jane Doe", session().getUserName());
        assertEquals(server.user("jane.doe@gmail.com").get("GoogleAuth").getAsString(), session().getGoogleAccountAuth());
        assertEquals("Jane", server.user("jane.doe@gmail.com").get("FirstName").getAsString());
        assertTrue(login.isFinishing());
    }

    @Test
    public void cancelledSignInShowsTheErrorDialog() {
        MainActivity main = launchApp();
        main.findViewById(R.id.linear_reward).performClick();
        LoginActivity login = tapSignIn(shadowOf(main).getNextStartedActivity());
        // While the sign-in activity runs, the button stays hidden; the cancel below must bring it
        // back.
        assertEquals(View.GONE, login.findViewById(R.id.sign_in_button).getVisibility());

        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        idle(200);

        Dialog dialog = ((MessageDialog) login.getSupportFragmentManager().findFragmentByTag("MessageDialog")).getDialog();
        assertTrue(dialog.isShowing());
        String text = screenText(dialog.getWindow().getDecorView());
        assertTrue(text, text.contains("Error") && text.contains(login.getString(R.string.something_went_wrong)));
        assertEquals(View.VISIBLE, login.findViewById(R.id.sign_in_button).getVisibility());
        assertFalse(session().isLoggedIn());
        assertFalse(login.isFinishing());
    }
}
