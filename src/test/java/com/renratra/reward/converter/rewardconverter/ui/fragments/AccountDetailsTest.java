/*
 * Exercises the convert screen's account details call against the fake server. It checks what the
 * call fills in, how the welcome message shows only once, OTP verification of an unverified
 * number, and the server's ban, update and 401 answers. It also covers the local values used when
 * the call fails. The helpers at the end drive the screen as a user would: they open the convert
 * screen from the drawer, pick an amount from the bottom sheet, and confirm the verify dialog that
 * leads to the OTP sheet.
 */
package com.renratra.reward.converter.rewardconverter.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.renratra.reward.converter.rewardconverter.AppTestCase;
import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.rewardconverter.ui.activities.LoginActivity;
import com.renratra.reward.converter.rewardconverter.ui.activities.MainActivity;
import com.renratra.reward.converter.rewardconverter.uttils.AdmobAdsManager;
import com.renratra.reward.converter.rewardconverter.uttils.DateTimeUtils;
import com.renratra.reward.converter.xpress.app.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * The convert screen loads the account's details; the contact number is verified by OTP.
 */
public class AccountDetailsTest extends AppTestCase {
    /**
     * The number the fake server holds for the test user; the verify flows look for the OTP sent
     * to it.
     */
    private static final String NUMBER = "9876543210";

    @Test
    public void detailsFillConvertScreenAndMessageShowsOnce() {
        // Payment dates count working days from the server's date and skip the weekend: from a
        // Friday, 2 working days land on the Tuesday and 4 on the Thursday.
        server.settings().addProperty("CurrentDate", "15-11-2024"); // a Friday
        signedIn();
        MainActivity main = launchApp();
        waitForDetails(main);

        String screen = screenText(main.findViewById(R.id.frame_container));
        assertTrue(screen, screen.contains("Bank (Get on 19-11-2024)")); // 2 working days
        assertTrue(screen, screen.contains("UPI (Get on 21-11-2024)")); // 4 working days
        EditText mobile = main.findViewById(R.id.et_mobile_number);
        assertEquals(NUMBER, mobile.getText().toString());
        // A verified number is locked: the field cannot be focused and shows an end drawable.
        assertFalse(mobile.isFocusable());
        assertNotNull(mobile.getCompoundDrawables()[2]);
        // Commission and charges come from the details answer; the failed-call test below shows
        // the local values used otherwise.
        assertEquals(18.0, Global.COMMISSION, 0);
        assertEquals(12.0, Global.GOOGLE_CHARGES, 0);
        assertEquals("19-11-2024", Global.EXPECTED_PAYMENT_DELIVERY_DATE);
        assertNull(session().getFirebaseToken()); // the token request failed, Details ran anyway
        assertTrue(session().isAdsEnabled());
        assertTrue(Global.IS_HELP_ENABLED);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ads_container).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.message_box).getVisibility());

        MessageDialog message = (MessageDialog) main.getSupportFragmentManager().findFragmentByTag("MessageDialog");
        assertNotNull(message);
        String dialogText = screenText(message.binding.getRoot());
        assertTrue(dialogText, dialogText.contains("Welcome\nPayments reach your bank account or UPI ID within the days shown."));
        // Closing the welcome message is what must keep it from showing again when the details
        // load once more below.
        message.binding.ivCancel.performClick();
        idle(300);

        // with an amount picked, each method shows what it pays: charges 12 % + commission 18 % / 20 %
        pickFirstAmount(main);
        // The product's description is read as the reward amount; with 100, Bank pays 100 × (1 −
        // 0.12 − 0.18) = 70.00 and UPI pays 100 × (1 − 0.12 − 0.20) = 68.00.
        double amount = Double.parseDouble(Global.orderManager.getSelectedProduct().getDescription());
        screen = screenText(main.findViewById(R.id.frame_container));
        assertTrue(screen, screen.contains(String.format(Locale.US, "Bank (Get ₹%.2f on 19-11-2024)", amount * 0.70)));
        assertTrue(screen, screen.contains(String.format(Locale.US, "UPI (Get ₹%.2f on 21-11-2024)", amount * 0.68)));

        // opening the convert screen again loads the details again, but the message stays closed
        openConvert(main);
        waitForDetails(main);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("MessageDialog"));
    }

    @Test
    public void messageShowsOnceAfterSigningInFromSignedOutStart() {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("jane.doe@gmail.com", "com.google"));
        // launchMain returns the controller, so the activity's pause and resume can be driven by
        // hand around the sign-in.
        ActivityController<MainActivity> controller = launchMain();
        MainActivity main = controller.get();
        assertTrue(AdmobAdsManager.IS_BANNER_AD_SHOWING); // the signed-out start loaded the banner

        main.findViewById(R.id.linear_reward).performClick();
        // The main screen is paused while the login screen is up and resumed after it finishes,
        // and the details are then awaited on the resumed screen.
        controller.pause();
        LoginActivity login = tapSignIn(shadowOf(main).getNextStartedActivity());
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent);
        waitUntil("signed in", login::isFinishing);
        controller.resume();
        waitForDetails(main);

        // Counts every MessageDialog fragment, so a welcome added twice, once by the sign-in and
        // once by the resume, fails the test.
        int dialogs = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageDialog) {
                dialogs++;
                String dialogText = screenText(((MessageDialog) fragment).binding.getRoot());
                assertTrue(dialogText, dialogText.contains("Welcome"));
            }
        }
        assertEquals(1, dialogs);
        assertEquals(View.VISIBLE, main.findViewById(R.id.message_box).getVisibility());
    }

    @Test
    public void contactNumberIsVerifiedByOtp() {
        server.user(USER_EMAIL).addProperty("IsContactVerified", false);
        signedIn();
        MainActivity main = launchApp();
        waitForDetails(main);
        EditText mobile = main.findViewById(R.id.et_mobile_number);
        assertTrue(mobile.isFocusable());

        OtpDialog otp = askForOtp(main);
        assertEquals("Sent to " + NUMBER, otp.binding.tvOtpMsg.getText().toString());
        // The fake server keeps the last code it sent to each number, so the test enters the real
        // one.
        otp.binding.pinView.setText(server.lastOtp(NUMBER));
        otp.binding.btnVerify.performClick();
        waitUntil("verified", () -> session().isContactVerify());
        idle(300);

        // Success closes the OTP sheet and locks the field like a number that was verified at
        // start.
        assertFalse(otp.isAdded());
        assertFalse(mobile.isFocusable());
        assertNotNull(mobile.getCompoundDrawables()[2]);
        assertTrue(server.user(USER_EMAIL).get("IsContactVerified").getAsBoolean());
    }

    @Test
    public void wrongOtpShowsServerMessageAndAlreadyVerifiedNumberNeedsNoCode() {
        server.user(USER_EMAIL).addProperty("IsContactVerified", false);
        signedIn();
        MainActivity main = launchApp();
        waitForDetails(main);

        OtpDialog otp = askForOtp(main);
        // Picks a code that surely differs from the one sent, so the server must reject it.
        String wrong = server.lastOtp(NUMBER).equals("000000") ? "111111" : "000000";
        otp.binding.pinView.setText(wrong);
        otp.binding.btnVerify.performClick();
        waitUntil("error", () -> otp.binding.tvErrorMsg.getVisibility() == View.VISIBLE);
        assertEquals("Invalid OTP. Please try again.", otp.binding.tvErrorMsg.getText().toString());
        assertFalse(session().isContactVerify());
        otp.binding.ivCancel.performClick();
        idle(300);

        // the number got verified elsewhere meanwhile: SendOTP answers 201 and no code is asked
        server.user(USER_EMAIL).addProperty("IsContactVerified", true);
        // The form is still filled from the first attempt, so Convert goes straight to the verify
        // dialog.
        main.findViewById(R.id.btn_convert).performClick();
        idle(300);
        confirmVerify(main);
        waitUntil("verified", () -> session().isContactVerify());
        idle(300);
        // With the number already verified, no OTP sheet is added at all.
        assertNull(findOtpDialog(main));
        assertFalse(main.findViewById(R.id.et_mobile_number).isFocusable());
    }

    @Test
    public void bannedUserAndOutdatedAppSeeServerMessage() {
        // With this minimum version in the server's settings, the details answer asks the
        // signed-in user to update.
        server.settings().addProperty("MinAppVersion", "20991231.1");
        signedIn();
        MainActivity main = launchApp();
        waitUntil("update message", () -> noDataText(main).contains("update your app"));
        // An outdated app is flagged like a banned user in the session, and the main form is
        // hidden behind the message.
        assertTrue(session().isUserBanned());
        assertEquals(View.GONE, main.findViewById(R.id.lnr_main_content).getVisibility());
        View update = main.findViewById(R.id.btn_update_now);
        assertEquals(View.VISIBLE, update.getVisibility());
        update.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());

        // The ban is set on the server after start; reopening the convert screen reloads the
        // details and shows the ban text in place of the update message.
        server.banUser(USER_EMAIL, "Your account has been suspended.");
        openConvert(main);
        waitUntil("ban message", () -> noDataText(main).equals("Your account has been suspended."));
        assertEquals(View.GONE, main.findViewById(R.id.btn_update_now).getVisibility());
        assertEquals("Your account has been suspended.", session().getKeyBannedUserMsg());

        // a 401 (the server no longer knows the account) shows the server's text the same way
        session().setLogin(USER_AUTH, "Test", "User", "gone.user@example.com");
        openConvert(main);
        waitUntil("401 message", () -> noDataText(main).equals("User not found. Please sign in again."));
        assertEquals(View.GONE, main.findViewById(R.id.lnr_main_content).getVisibility());
    }

    @Test
    public void aServerDateInAnotherFormCountsFromToday() {
        // With a slash-separated server date, the expected date counts its 2 working days from
        // today rather than from that date.
        assertEquals(workingDaysFromToday(2), DateTimeUtils.getInstance().getExpectedPaymentDate("15/11/2024", 2));
    }

    @Test
    public void failedDetailsCallFillsFormWithLocalValues() {
        Global.serverURL = "https://127.0.0.1:9/api/converter/v1/"; // nothing listens there
        signedIn();
        MainActivity main = launchApp();
        // The failed call shows this toast; after it the form falls back to local values: 3 and 5
        // working days, commission 30 and charges 15, and the amount field stays usable.
        waitUntil("fallback", () -> "Failed to get details. Please try again later.".equals(ShadowToast.getTextOfLatestToast()));
        idle(300);

        String screen = screenText(main.findViewById(R.id.frame_container));
        assertTrue(screen, screen.contains("Bank (Get on " + workingDaysFromToday(3) + ")"));
        assertTrue(screen, screen.contains("UPI (Get on " + workingDaysFromToday(5) + ")"));
        assertTrue(screen, screen.contains(main.getString(R.string.something_went_wrong)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.lnr_main_content).getVisibility());
        assertTrue(main.findViewById(R.id.tv_amount).isEnabled());
        assertEquals(30.0, Global.COMMISSION, 0);
        assertEquals(15.0, Global.GOOGLE_CHARGES, 0);
    }

    private static void waitForDetails(MainActivity main) {
        // The bank option's label gains its "Get on" date only once dates are applied, so it marks
        // that the load is done; the idle lets the dialogs and layout that follow settle.
        waitUntil("details", () -> ((RadioButton) main.findViewById(R.id.radio_bank_account)).getText().toString().contains("Get on"));
        idle(300);
    }

    private static void openConvert(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.navigation_convert, 0);
        idle(300);
    }

    private static String noDataText(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_msg_no_data)).getText().toString();
    }

    /** UPI id, a reward amount and the terms, then Convert: the unverified number is asked for. */
    private OtpDialog askForOtp(MainActivity main) {
        // UPI with an id, an amount and accepted terms lets Convert pass the form's own checks and
        // reach the verify step for the unverified number.
        main.findViewById(R.id.radio_upi).performClick();
        ((EditText) main.findViewById(R.id.et_upi_id)).setText("jane@okaxis");
        pickFirstAmount(main);
        main.findViewById(R.id.cb_terms_conditions).performClick();
        main.findViewById(R.id.btn_convert).performClick();
        idle(300);
        confirmVerify(main);
        waitUntil("OTP dialog", () -> findOtpDialog(main) != null);
        idle(300);
        return findOtpDialog(main);
    }

    /** Taps the first cell of the reward amount sheet. */
    private static void pickFirstAmount(MainActivity main) {
        // The sheet's cells come from the product list the app loads, so that list must be filled
        // before the sheet is opened.
        waitUntil("reward amounts", () -> !Global.productDetailsList.isEmpty());
        main.findViewById(R.id.linear_reward).performClick();
        idle(300);
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        BS_SelectRewardAmountDialog amounts = null;
        // The sheet is a child of the convert fragment, not of the activity; if several are found,
        // the last one is used.
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof BS_SelectRewardAmountDialog) {
                amounts = (BS_SelectRewardAmountDialog) child;
            }
        }
        RecyclerView list = amounts.getDialog().findViewById(R.id.recycler_view_reward_amounts);
        waitUntil("amount cells", () -> list.getChildCount() > 0);
        tap(list, list.getChildAt(0));
        idle(300);
    }

    private static void confirmVerify(MainActivity main) {
        MessageDialog verify = (MessageDialog) main.getSupportFragmentManager().findFragmentByTag("MessageDialog");
        // The title check makes sure the MessageDialog found by its tag is the verify prompt and
        // not the welcome message, which uses the same tag.
        assertEquals("Verify Contact Number", verify.binding.tvDialogTitle.getText().toString());
        verify.binding.btnPositive.performClick();
    }

    /**
     * Returns the fragment as soon as it is added, whether or not its dialog is shown yet, so
     * callers idle before using its views.
     */
    private static OtpDialog findOtpDialog(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OtpDialog) {
                return (OtpDialog) fragment;
            }
        }
        return null;
    }

    /**
     * Counts forward from today, skipping Saturdays and Sundays and no other days: from a Friday,
     * 2 days give the Tuesday and 3 the Wednesday.
     */
    private static String workingDaysFromToday(int days) {
        LocalDate date = LocalDate.now();
        for (int added = 0; added < days; ) {
            date = date.plusDays(1);
            if (date.getDayOfWeek() != DayOfWeek.SATURDAY && date.getDayOfWeek() != DayOfWeek.SUNDAY) {
                added++;
            }
        }
        return date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }
}
