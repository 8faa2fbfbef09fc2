/*
 * Follows a pending order from the transactions list to its tracking screen on a phone-sized
 * configuration. The row's status button starts the tracking activity, which the test then runs
 * from that intent; it shows the order's amounts, bank account and delivery date. After a
 * countdown, the support button asks for confirmation, posts a help request to the fake server and
 * then opens a chooser for a support e-mail.
 */
package com.renratra.reward.converter.rewardconverter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.renratra.reward.converter.rewardconverter.AppTestCase;
import com.renratra.reward.converter.rewardconverter.ui.fragments.TransactionsFragmentTest;
import com.renratra.reward.converter.xpress.app.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

// a phone-sized screen, on which a whole row fits
@Config(qualifiers = "w360dp-h800dp")
public class TransactionTrackingActivityTest extends AppTestCase {

    @Test
    public void pendingOrderOpensTrackingAndSendsHelpRequest() {
        signedIn();
        MainActivity main = launchApp();
        RecyclerView list = TransactionsFragmentTest.openTransactions(main).findViewById(R.id.recycler_view);
        // Four orders come from the fake server; layOut then measures the list so that view
        // holders exist for its rows.
        waitUntil("the orders", () -> list.getAdapter().getItemCount() == 4);
        layOut(list);

        // the newest order, 1004, is pending: its status button opens the tracking screen
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        tap(list, row.findViewById(R.id.btn_order_status));
        Intent tracking = shadowOf(main).getNextStartedActivity();
        assertEquals(TransactionTrackingActivity.class.getName(), tracking.getComponent().getClassName());

        Activity screen = start(tracking).get();
        String shown = screenText(screen.findViewById(R.id.liner_details));
        assertTrue(shown, shown.contains("1004\n") && shown.contains("₹1000.0\n") && shown.contains("₹700.0\n")
                && shown.contains("Your Bank Account No\n50100012345678 (HDFC Bank)\n")
                && shown.contains("19/11/2024 By 10:00 PM\n") && shown.contains("Payment will be delivered on 19/11/2024 By 10:00 PM"));

        // the delivery date has passed: "get support" opens after its countdown
        Button support = screen.findViewById(R.id.btn_get_support);
        assertFalse(support.isEnabled());
        // The button starts disabled; advancing the main looper by 16 seconds runs the delayed
        // steps of its countdown, so it is enabled afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertTrue(support.isEnabled());
        support.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(screenText(confirm.getWindow().getDecorView()).contains("Payment Date : 19/11/2024\n"));
        confirm.findViewById(R.id.btn_yes).performClick();

        waitUntil("the help request", () -> server.helpRequests().size() == 1);
        // The help request names the pending order by its number.
        assertEquals(1004, server.helpRequests().get(0).get("TransactionId").getAsInt());
        Intent[] started = new Intent[1];
        // The e-mail is started only after the help request is answered, so the started activities
        // are polled until a chooser appears; the one-element array lets the lambda keep the
        // intent it found.
        waitUntil("the support e-mail", () -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null
                && Intent.ACTION_CHOOSER.equals(started[0].getAction()));
        Intent email = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Need Assistance For GPA.3301-1004-0004-00004", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
