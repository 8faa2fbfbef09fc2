/*
 * Drives the payout details flow from MainActivity's convert screen into BankInformationActivity
 * and back, against the server replacement's IFSC lookup. The first test verifies a known code,
 * saves it, checks the summary and the session, reopens the screen and then switches between UPI
 * and bank. The second walks through the save button's checks in order, and the third shows the
 * dialog for an unknown code. Every opening goes through openBankInformation, which pauses the
 * main screen and starts the activity it asked for.
 */
package com.renratra.reward.converter.rewardconverter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renratra.reward.converter.rewardconverter.AppTestCase;
import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.xpress.app.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Payout method: bank information with IFSC lookup.
 */
public class BankInformationActivityTest extends AppTestCase {

    @Test
    public void ifscLookupSaveAndSummaryOnConvertScreen() {
        signedIn();
        ActivityController<MainActivity> mainController = launchMain();
        MainActivity main = mainController.get();
        // The test takes the bank option's label gaining "Get on" as its sign that the details
        // request has answered and the convert screen is filled in.
        waitUntil("details", () -> ((TextView) main.findViewById(R.id.radio_bank_account)).getText().toString().contains("Get on"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear_bank).getVisibility());

        main.findViewById(R.id.tv_add_bank_information).performClick();
        ActivityController<BankInformationActivity> bankController = openBankInformation(mainController);
        BankInformationActivity bank = bankController.get();
        EditText ifsc = bank.findViewById(R.id.et_ifsc_code);
        View verify = bank.findViewById(R.id.btn_verify_ifsc);
        ifsc.requestFocus();
        ifsc.setText("HDFC000000");
        // The verify button stays hidden while the code has ten characters and shows once an
        // eleventh is typed.
        assertEquals(View.GONE, verify.getVisibility());
        ifsc.append("1");
        assertEquals(View.VISIBLE, verify.getVisibility());
        verify.performClick();
        // The lookup answers on another thread, so the looper is run until the bank name arrives;
        // after a successful lookup the branch appears and the verify button hides again.
        waitUntil("bank", () -> text(bank, R.id.tv_bank_name).equals("HDFC Bank"));
        assertEquals("Mumbai - Fort", text(bank, R.id.tv_branch_name));
        assertEquals(View.VISIBLE, bank.findViewById(R.id.tv_branch_name).getVisibility());
        assertEquals(View.GONE, verify.getVisibility());

        fillHolder(bank, "Jane Doe", "123456789012", "123456789012");
        bank.findViewById(R.id.btn_save).performClick();
        // Saving finishes the activity at once. The test then tears it down and resumes the
        // convert screen by hand, as Android would, and runs the looper before reading the
        // summary.
        assertTrue(bank.isFinishing());
        bankController.pause().stop().destroy();
        mainController.resume();
        idle(300);

        assertEquals("Bank : HDFC Bank", text(main, R.id.tv_bank_name));
        assertEquals("Account No.: 123456789012", text(main, R.id.tv_account_no));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_edit_details).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_add_bank_information).getVisibility());
        // The session keeps the verified code, the holder name and the branch, and the same values
        // appear again when the screen is reopened below.
        assertEquals("HDFC0000001", session().getIfscCode());
        assertEquals("Jane Doe", session().getHolderName());
        assertEquals("Mumbai - Fort", session().getBranchName());

        // reopened, the screen shows what was saved
        main.findViewById(R.id.tv_edit_details).performClick();
        BankInformationActivity reopened = openBankInformation(mainController).get();
        assertEquals("HDFC0000001", text(reopened, R.id.et_ifsc_code));
        assertEquals("HDFC Bank", text(reopened, R.id.tv_bank_name));
        assertEquals("Jane Doe", text(reopened, R.id.et_user_name));
        assertEquals("123456789012", text(reopened, R.id.et_c_no));
        // Once a code has been verified and saved, the verify button stays hidden when the screen
        // is reopened.
        assertEquals(View.GONE, reopened.findViewById(R.id.btn_verify_ifsc).getVisibility());
        reopened.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(reopened.isFinishing());
        mainController.resume();

        // UPI instead of bank: the fields switch, the choice is kept, the UPI rates apply
        main.findViewById(R.id.radio_upi).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear_upi).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.linear_bank).getVisibility());
        assertFalse(session().isBankSelected());
        assertEquals(20.0, Global.COMMISSION, 0);
        main.findViewById(R.id.radio_bank_account).performClick();
        assertTrue(session().isBankSelected());
        assertEquals(18.0, Global.COMMISSION, 0);
    }

    @Test
    public void saveShowsFieldErrors() {
        // There is no sign-in here: the convert screen still opens the bank screen, and saving
        // must reject each gap in turn.
        ActivityController<MainActivity> mainController = launchMain();
        mainController.get().findViewById(R.id.tv_add_bank_information).performClick();
        BankInformationActivity bank = openBankInformation(mainController).get();
        View save = bank.findViewById(R.id.btn_save);

        // The checks run in a fixed order, and each error lands on the first failing field: IFSC
        // format, then holder name, then account number, then the confirmation match, and last
        // whether the code was verified.
        save.performClick();
        assertEquals("Invalid IFSC Code.", error(bank, R.id.et_ifsc_code));
        ((EditText) bank.findViewById(R.id.et_ifsc_code)).setText("HDFC0000001");
        save.performClick();
        assertEquals("Please enter account holder name.", error(bank, R.id.et_user_name));
        fillHolder(bank, "Jane Doe", "", "");
        save.performClick();
        assertEquals("Please enter account number.", error(bank, R.id.et_no));
        fillHolder(bank, "Jane Doe", "123456789012", "123456789013");
        save.performClick();
        assertEquals("Account number confirmation doesn't match.", error(bank, R.id.et_c_no));
        // all filled in, but the code was never verified
        fillHolder(bank, "Jane Doe", "123456789012", "123456789012");
        save.performClick();
        assertEquals("Please verify IFSC Code.", error(bank, R.id.et_ifsc_code));

        // None of the failed saves closes the activity or stores a bank name in the session.
        assertFalse(bank.isFinishing());
        assertNull(session().getBankName());
    }

    @Test
    public void unknownIfscShowsVerifyDialog() {
        ActivityController<MainActivity> mainController = launchMain();
        mainController.get().findViewById(R.id.tv_add_bank_information).performClick();
        BankInformationActivity bank = openBankInformation(mainController).get();
        EditText ifsc = bank.findViewById(R.id.et_ifsc_code);
        ifsc.requestFocus();
        // This is an eleven-character code the server does not know, so the lookup fails and the
        // dialog shows once the answer has been processed on the looper.
        ifsc.setText("ABCD0999999");
        bank.findViewById(R.id.btn_verify_ifsc).performClick();
        waitUntil("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Verify IFSC", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("Please Check your IFSC Code!", ((TextView) dialog.findViewById(R.id.tv_dialog_msg)).getText().toString());
        // The dialog offers only the yes button; the bank name stays hidden, verify stays
        // available, and the session does not mark the code as verified.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_no).getVisibility());
        assertEquals(View.GONE, bank.findViewById(R.id.tv_bank_name).getVisibility());
        assertEquals(View.VISIBLE, bank.findViewById(R.id.btn_verify_ifsc).getVisibility());
        assertFalse(session().isIFSCVerify());
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
    }

    /** The activity the convert screen started, with the convert screen paused behind it. */
    @SuppressWarnings("unchecked")
    private static ActivityController<BankInformationActivity> openBankInformation(ActivityController<MainActivity> main) {
        // Pausing first mirrors Android pausing the screen behind a new activity; the started
        // intent is then taken from the main activity's queue, so each call uses up the intent
        // that one click produced.
        main.pause();
        return (ActivityController<BankInformationActivity>) start(shadowOf(main.get()).getNextStartedActivity());
    }

    private static void fillHolder(Activity bank, String name, String number, String confirmation) {
        ((EditText) bank.findViewById(R.id.et_user_name)).setText(name);
        ((EditText) bank.findViewById(R.id.et_no)).setText(number);
        ((EditText) bank.findViewById(R.id.et_c_no)).setText(confirmation);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the field shows no error, so an assertEquals against an expected message
     * then fails with null.
     */
    private static String error(Activity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
