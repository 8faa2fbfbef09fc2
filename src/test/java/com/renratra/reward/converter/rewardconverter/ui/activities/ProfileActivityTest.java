/*
 * Covers the profile screen reached through the drawer's settings: signing out after a
 * confirmation dialog, changing the contact number through the update screen and an OTP sheet, and
 * a number change the server refuses. openProfile is the shared start. Each test then launches the
 * next screen itself from the intent the previous one started, because Robolectric only records
 * started activities. Results likewise reach the profile only when the test hands them over with
 * receiveResult.
 */
package com.renratra.reward.converter.rewardconverter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.renratra.reward.converter.rewardconverter.AppTestCase;
import com.renratra.reward.converter.rewardconverter.ui.fragments.OtpDialog;
import com.renratra.reward.converter.xpress.app.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class ProfileActivityTest extends AppTestCase {

    /** Drawer -> Settings -> Profile, as the signed-in user taps them. */
    private ProfileActivity openProfile() {
        signedIn();
        MainActivity main = launchApp();
        // Waiting for the contact number that the details call stores makes sure the account
        // details are in the session before settings and profile are opened.
        waitUntil("account details", () -> "9876543210".equals(session().getContactNumber()));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.navigation_settings, 0);
        idle(300);
        main.findViewById(R.id.tv_profile).performClick();
        return (ProfileActivity) start(shadowOf(main).getNextStartedActivity()).get();
    }

    @Test
    public void signOutAfterConfirmation() {
        ProfileActivity profile = openProfile();
        String shown = screenText(profile.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("Test User") && shown.contains(USER_EMAIL));

        profile.findViewById(R.id.tv_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(screenText(confirm.getWindow().getDecorView()).contains("Are you sure you want to Sign Out?"));
        confirm.findViewById(R.id.btn_yes).performClick();

        assertFalse(session().isLoggedIn());
        assertFalse(confirm.isShowing());
        // The restart is looked for on the application, not on the profile activity; CLEAR_TASK is
        // what drops the profile and everything below it from the back stack.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void updateContactNumberWithOtp() {
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.tv_update_number).performClick();
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        UpdateContactActivity update = (UpdateContactActivity) start(started.intent).get();

        EditText number = update.findViewById(R.id.et_new_number);
        number.setText("9876543210");
        update.findViewById(R.id.btn_verify).performClick();
        // Entering the number already on the account fails on the field itself, before any OTP
        // sheet appears.
        assertEquals("The number is already verified", String.valueOf(number.getError()));

        number.setText("9123400000");
        update.findViewById(R.id.btn_verify).performClick();
        waitUntil("OTP dialog", () -> otpDialog(update) != null);
        Dialog sheet = otpDialog(update).getDialog();
        assertTrue(screenText(sheet.getWindow().getDecorView()).contains("Sent to 9123400000"));
        // Sending the code does not yet mark the number verified on the server; that happens only
        // after the code below is entered.
        assertFalse(server.user(USER_EMAIL).get("IsContactVerified").getAsBoolean());

        String otp = server.lastOtp("9123400000");
        assertNotNull(otp);
        ((EditText) sheet.findViewById(R.id.pinView)).setText(otp);
        sheet.findViewById(R.id.btn_verify).performClick();
        waitUntil("verification", update::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        // The update screen's result does not reach the profile by itself, so it is delivered by
        // hand; the profile then shows its confirmation and the session holds the new, verified
        // number.
        shadowOf(profile).receiveResult(started.intent, Activity.RESULT_OK, null);
        idle(100);
        assertTrue(screenText(profile.findViewById(android.R.id.content)).contains("Contact number verified!"));
        assertEquals("9123400000", session().getContactNumber());
        assertTrue(session().isContactVerify());
        assertEquals("9123400000", server.user(USER_EMAIL).get("ContactNumber").getAsString());
        assertTrue(server.user(USER_EMAIL).get("IsContactVerified").getAsBoolean());
    }

    @Test
    public void aRefusedNumberChangeShowsTheFormAgain() {
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.tv_update_number).performClick();
        UpdateContactActivity update = (UpdateContactActivity) start(shadowOf(profile).getNextStartedActivityForResult().intent).get();
        // Banning the account after the update screen is open makes its next server call answer
        // with the ban text.
        server.banUser(USER_EMAIL, "Your account is on hold.");

        ((EditText) update.findViewById(R.id.et_new_number)).setText("9123400000");
        update.findViewById(R.id.btn_verify).performClick();
        waitUntil("the server's answer", () -> screenText(update.findViewById(android.R.id.content)).contains("Your account is on hold."));
        // After the refusal the form is shown again and the loading box hidden, so the user can
        // retry.
        assertEquals(View.VISIBLE, update.findViewById(R.id.main_content).getVisibility());
        assertEquals(View.GONE, update.findViewById(R.id.rltv_loading_box).getVisibility());
    }

    /**
     * Returns the OTP fragment only once its dialog exists, so waitUntil keeps polling while the
     * fragment is added but not yet shown; null when there is none.
     */
    private static OtpDialog otpDialog(UpdateContactActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OtpDialog && ((OtpDialog) fragment).getDialog() != null) {
                return (OtpDialog) fragment;
            }
        }
        return null;
    }
}
