/*
 * Checks the transactions screen: its list of orders, paging, reloading on return, and the sign-in
 * prompt for a logged-out user. The first test adds orders through the app's own Retrofit
 * ApiInterface against the test server, opens the screen from the drawer with openTransactions,
 * and reads rows with row, which scrolls each into view, lays the list out and returns its text.
 * leaveAndComeBack, inherited from AppTestCase, moves the activity away and back, online or
 * offline.
 */
package com.renratra.reward.converter.rewardconverter.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.renratra.reward.converter.rewardconverter.AppTestCase;
import com.renratra.reward.converter.rewardconverter.retrofitconfiguration.ApiInterface;
import com.renratra.reward.converter.rewardconverter.retrofitconfiguration.RetrofitClient;
import com.renratra.reward.converter.rewardconverter.ui.activities.LoginActivity;
import com.renratra.reward.converter.rewardconverter.ui.activities.MainActivity;
import com.renratra.reward.converter.xpress.app.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;

// a phone-sized screen, on which a whole row fits
@Config(qualifiers = "w360dp-h800dp")
public class TransactionsFragmentTest extends AppTestCase {

    @Test
    public void listsOrdersNewestFirstAndLoadsNextPageAtTheEnd() throws IOException {
        signedIn();
        // eight more orders in the replacement's store: twelve in all, two pages of ten
        ApiInterface api = RetrofitClient.getRetrofit().create(ApiInterface.class);
        for (int i = 0; i < 8; i++) {
            JsonObject order = new JsonObject();
            order.addProperty("Email", USER_EMAIL);
            order.addProperty("TransactionId", 0);
            order.addProperty("status", 2);
            order.addProperty("PaymentMethodTypeId", 1);
            order.addProperty("UpiId", "testuser@upi");
            order.addProperty("Total", 100.0);
            order.addProperty("SubTotal", 68.0);
            // execute runs the call synchronously, and each must report success before the screen
            // is opened.
            assertTrue(api.sendConvertOrder(order).execute().body().getSuccess());
        }

        ActivityController<MainActivity> mainController = launchMain();
        MainActivity main = mainController.get();
        View screen = openTransactions(main);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        layOut(list);

        // 340 is less than the 544 that the eight new pending orders at 68 each would add, so
        // pending orders are not counted in the total.
        assertEquals("₹340.00", ((TextView) screen.findViewById(R.id.tv_total_balance)).getText().toString());
        String newest = row(list, 0);
        assertTrue(newest, newest.contains("Ref. No: 1012\n") && newest.contains("Pending\n") && newest.contains("₹100.0\n") && newest.contains("₹68.0\n"));
        // The row at position 1 is an advertisement, not an order.
        assertTrue(row(list, 1).contains("Advertisement\n"));

        // the user scrolls to the end of the first page: the next one is asked, once
        list.scrollBy(0, 100_000);
        list.scrollBy(0, -1);
        list.scrollBy(0, 1);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12);
        assertEquals(2, server.calls("GET Transactions"));
        // The oldest orders show their status text; the rejected row shows -N/A- and its reason,
        // and the paid row shows its total, sub total and payment time.
        assertTrue(row(list, 9).contains("Refunded\nRef. No: 1003\n"));
        String rejected = row(list, 10);
        assertTrue(rejected, rejected.contains("08/11/2024\nRejected\nRef. No: 1002\n") && rejected.contains("-N/A-\nRejected: the purchase was refunded by Google Play.\n"));
        String paid = row(list, 11);
        assertTrue(paid, paid.contains("04/11/2024\nPaid\nRef. No: 1001\n") && paid.contains("₹500.0\n") && paid.contains("₹340.0\n") && paid.contains("05/11/2024 By 10:00 PM\n"));

        // back on the screen: the list is loaded again from the first page
        leaveAndComeBack(mainController, true);
        waitUntil("the reload", () -> list.getAdapter().getItemCount() == 10);
        assertTrue(row(list, 0).contains("Ref. No: 1012\n"));

        // back on it offline, then online again: the list shows again
        leaveAndComeBack(mainController, false);
        assertEquals(View.GONE, list.getVisibility());
        leaveAndComeBack(mainController, true);
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void loggedOutUserGetsTheSignInPrompt() {
        // Launched without signedIn, so the screen shows a sign-in prompt whose button starts
        // LoginActivity.
        MainActivity main = launchApp();
        View screen = openTransactions(main);

        View prompt = screen.findViewById(R.id.lnr_sign_in);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        prompt.findViewById(R.id.btn_sign).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The drawer's transactions item, as a user picks it; the fragment's view once shown. */
    public static View openTransactions(MainActivity main) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.navigation_transaction, 0);
        // Waits on the fragment's class, since its view exists only once the transaction has been
        // committed.
        waitUntil("the transactions screen", () -> main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof TransactionsFragment);
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
    }

    /** Scrolls the row into view and returns what it shows. */
    private static String row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for rows not laid out, so the list is
        // scrolled and laid out first.
        list.scrollToPosition(position);
        layOut(list);
        idle(200);
        return screenText(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
