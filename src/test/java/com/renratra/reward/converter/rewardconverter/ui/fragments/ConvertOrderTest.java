/*
 * Drives the convert screen of a launched MainActivity through its amount sheet, form, checks and
 * dialogs, and checks both what it shows and what the test server and session end up holding. Each
 * test starts with openConvertScreen, which signs in, launches the activity, waits until the four
 * reward amounts and the payment details have loaded, and dismisses the server's one-off message
 * dialog. The other helpers then act on the convert fragment's view and on the fragment managers
 * that hold its dialogs. Whether the next purchase is paid is a flag on BillingClient shared by
 * all tests; a test sets it and it is cleared after each one.
 */
package com.renratra.reward.converter.rewardconverter.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.renratra.reward.converter.rewardconverter.AppTestCase;
import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.rewardconverter.models.SendConvertOrderModel.TransactionRequestModel;
import com.renratra.reward.converter.rewardconverter.ui.activities.MainActivity;
import com.renratra.reward.converter.rewardconverter.uttils.AdmobAdsManager;
import com.renratra.reward.converter.xpress.app.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class ConvertOrderTest extends AppTestCase {
    /**
     * Kept so a test can recreate the activity after openConvertScreen has launched it.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;
    /**
     * The fragment found in frame_container on launch; its child fragment manager holds the amount
     * sheet and the order-details and success dialogs.
     */
    private ConvertFragment convert;

    /**
     * Runs after every test so a test that turned paid purchases on doesn't leave them on for the
     * next; tests that never set the flag get a canceled purchase.
     */
    @After
    public void unpaidAgain() {
        BillingClient.setNextPurchasePaid(false);
    }

    @Test
    public void amountsAreSortedAndPickingOneShowsTheSubTotal() {
        openConvertScreen();
        assertEquals(4, Global.productDetailsList.size());

        // Reading the labels in child order checks the order the sheet shows the rows in, which
        // must be ascending by amount.
        RecyclerView grid = openAmountSheet();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            shown.add(((TextView) grid.getChildAt(i).findViewById(R.id.btnSelect)).getText().toString());
        }
        assertEquals(List.of("₹ 100.0", "₹ 200.0", "₹ 500.0", "₹ 1000.0"), shown);

        // Because the rows are sorted, child 1 is the 200 row.
        tap(grid, grid.getChildAt(1));
        // UPI: 200 less commission 20 % and Google charges 12 %; bank: 18 % + 12 %
        assertEquals("₹ 200.0", text(R.id.tv_amount));
        // The figures show the two cuts are added, not applied one after the other: 200 × (1 −
        // 0.20 − 0.12) = 136 and 200 × (1 − 0.18 − 0.12) = 140, where compounding would give
        // 140.80 for UPI. The actual text is the failure message, so a mismatch shows it.
        assertTrue(text(R.id.radio_upi), text(R.id.radio_upi).startsWith("UPI (Get ₹136.00 on "));
        assertTrue(text(R.id.radio_bank_account), text(R.id.radio_bank_account).startsWith("Bank (Get ₹140.00 on "));
    }

    @Test
    public void eachFailedCheckShowsItsDialogAndTheTermsBoxEnablesConvert() {
        // With the user's contact unverified, the contact check is left to fail last once every
        // other check passes.
        server.user(USER_EMAIL).addProperty("IsContactVerified", false);
        openConvertScreen();

        View convertButton = view(R.id.btn_convert);
        // The button stays disabled until the terms box is ticked.
        assertFalse(convertButton.isEnabled());
        click(R.id.cb_terms_conditions);
        assertTrue(convertButton.isEnabled());

        // Only the first failing check shows its dialog, in a fixed order, so each step below
        // fixes one fault and expects the next check's title.
        assertEquals("Reward Amount", convertAndReadDialogTitle());
        RecyclerView amounts = openAmountSheet();
        tap(amounts, amounts.getChildAt(0));

        click(R.id.radio_bank_account);
        assertEquals("Bank", convertAndReadDialogTitle());

        click(R.id.radio_upi);
        // This id differs from the accepted one below only by the digit 1 in its handle, and that
        // alone fails the UPI check.
        type(R.id.et_upi_id, "jane.doe@ok1cici");
        assertEquals("UPI Id", convertAndReadDialogTitle());

        type(R.id.et_upi_id, "jane.doe@okicici");
        // Ten characters but only nine digits, so the number check fails.
        type(R.id.et_mobile_number, "98765 4321");
        assertEquals("Enter valid Number", convertAndReadDialogTitle());

        type(R.id.et_mobile_number, "9876543210");
        // Everything else now passes, so the unverified contact number is the check left.
        assertEquals("Verify Contact Number", convertAndReadDialogTitle());
    }

    @Test
    public void anUnpaidOrderIsStoredAsInitializedAndTheFormIsEnabledAgain() {
        openConvertScreen();
        // With the flag unpaid, the purchase started by confirming comes back canceled.
        fillFormAndConfirm();

        waitUntil("the failure message", () -> "Transaction canceled!".equals(bottomMessage()));
        // The order was written to the server before the purchase and stays in the initialized
        // state, with the UPI sub total for 200 and the 200 product's id.
        JsonObject order = server.orders(USER_EMAIL).get(0);
        assertEquals(1005, order.get("TransactionID").getAsInt());
        assertEquals(Global.TransactionStatus.INITIALIZED.getValue(), order.get("State").getAsInt());
        assertEquals(136.0, order.get("SubTotal").getAsDouble(), 0);
        assertEquals("reward_200", order.get("PurchasedProducts").getAsString());
        // The global request model carries the same id as the stored order.
        assertEquals(1005, Global.transactionRequestModel.getTransactionId());
        // After the failure the processing flag is cleared and the button, amount picker and UPI
        // field are usable again, while the UPI id is kept in the session.
        assertFalse(Global.isOrderProcessing);
        assertTrue(view(R.id.btn_convert).isEnabled());
        assertTrue(view(R.id.tv_amount).isEnabled());
        assertTrue(view(R.id.et_upi_id).isEnabled());
        assertEquals("jane.doe@okicici", session().getUPIID());
    }

    @Test
    public void aPaidOrderShowsSuccessConsumesThePurchaseAndResetsTheForm() {
        openConvertScreen();
        // the session picks the rewarded interstitial kind of ad
        session().setPreviousLoadedAd(1);
        BillingClient.setNextPurchasePaid(true);
        fillFormAndConfirm();

        // The ad is replaced only once the success dialog is up, which is still before the form
        // reset that shows it.
        waitUntil("the success dialog", () -> successDialog() != null);
        assertEquals("Order success!", bottomMessage());
        // the ad network has filled that kind by now
        List<Activity> adShownOn = new ArrayList<>();
        // Records each show call instead of showing anything; both setters drop what they are
        // given, so none of the app's callbacks run.
        AdmobAdsManager.rewardedInterstitialAd = new RewardedInterstitialAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
            }

            @Override
            public void show(Activity activity, OnUserEarnedRewardListener listener) {
                adShownOn.add(activity);
            }
        };
        // Once the amount text is empty, the ad has been shown exactly once on this activity, the
        // success dialog is gone, and the terms box and the selected product are cleared.
        waitUntil("the form reset", () -> text(R.id.tv_amount).isEmpty());
        assertEquals(List.of(main), adShownOn);
        assertNull(successDialog());
        assertFalse(((CheckBox) view(R.id.cb_terms_conditions)).isChecked());
        assertNull(Global.orderManager.getSelectedProduct());

        List<Purchase> owned = new ArrayList<>();
        // A new client queries the owned in-app purchases; an empty result shows the paid purchase
        // was consumed. The idle lets the asynchronous callback fill the list before the check.
        BillingClient.newBuilder(main).setListener((result, purchases) -> { }).build().queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (result, purchases) -> owned.addAll(purchases));
        idle(100);
        assertTrue(owned.isEmpty());
    }

    @Test
    public void turningTheScreenWhileTheSuccessDialogShows() {
        openConvertScreen();
        BillingClient.setNextPurchasePaid(true);
        fillFormAndConfirm();
        waitUntil("the success dialog", () -> successDialog() != null);

        // the fragments are recreated from their saved state; MainActivity then shows a new
        // convert screen
        mainController.recreate();
        // The check goes through the controller's new activity, since main still points at the old
        // one.
        idle(300);
        assertTrue(mainController.get().getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof ConvertFragment);
    }

    @Test
    public void aStoredFailedPendingOrderIsSentBeforeANewOne() {
        // order comes from AppTestCase; it builds a pending request for the 100 product, given
        // original purchase JSON carrying a Google order number, and stores it in the session as
        // JSON with null fields kept as explicit keys.
        TransactionRequestModel failed = order(Global.TransactionStatus.PENDING.getValue(), "reward_100");
        failed.setOriginalJson("{\"zza\":\"{\\\"orderId\\\":\\\"GPA.1111-2222-3333-44444\\\"}\"}");
        session().storeFailedRequest(new GsonBuilder().serializeNulls().create().toJson(failed));
        openConvertScreen();

        // The first convert press finds the stored request and reports it instead of starting a
        // new order.
        assertEquals("Failed Transactions Found", convertAndReadDialogTitle());
        waitUntil("the replay", () -> "Failed transactions sent successfully!".equals(bottomMessage()));
        // The replayed order reaches the server still pending, with the Google order number taken
        // from the stored JSON; afterwards the session holds no failed requests and no
        // order-details dialog was opened.
        JsonObject order = server.orders(USER_EMAIL).get(0);
        assertEquals(Global.TransactionStatus.PENDING.getValue(), order.get("State").getAsInt());
        assertEquals("GPA.1111-2222-3333-44444", order.get("GoogleOrderNo").getAsString());
        assertNull(session().getFailedRequests());
        assertNull(findDialog(convert, OrderDetailsDialog.class));
    }

    private void openConvertScreen() {
        signedIn();
        mainController = launchMain();
        main = mainController.get();
        convert = (ConvertFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        waitUntil("the amounts", () -> Global.productDetailsList.size() == 4);
        // "Get on" matches the payment text while no amount is chosen. The server message dialog
        // must be dismissed here, or convertAndReadDialogTitle would later find it first and read
        // its title instead of a check's.
        waitUntil("the details", () -> text(R.id.radio_upi).contains("Get on"));
        // the server's message dialog, shown once after the details
        waitUntil("the server message", () -> findDialog(main, MessageDialog.class) != null);
        ((MessageDialog) findDialog(main, MessageDialog.class)).dismiss();
        idle(100);
    }

    /**
     * Picks the 200 amount and UPI, ticks the terms and presses convert, checks the order-details
     * dialog shows 200 and the 136 payable, then ticks its payment-date box and confirms; the
     * idles let the dialog open and the order start.
     */
    private void fillFormAndConfirm() {
        RecyclerView amounts = openAmountSheet();
        tap(amounts, amounts.getChildAt(1));
        click(R.id.radio_upi);
        type(R.id.et_upi_id, "jane.doe@okicici");
        click(R.id.cb_terms_conditions);
        click(R.id.btn_convert);
        idle(200);
        OrderDetailsDialog details = (OrderDetailsDialog) findDialog(convert, OrderDetailsDialog.class);
        View dialogView = details.getDialog().getWindow().getDecorView();
        assertEquals("₹200.00", ((TextView) dialogView.findViewById(R.id.tv_main_amount)).getText().toString());
        assertEquals("₹136.00", ((TextView) dialogView.findViewById(R.id.tv_payable__amount)).getText().toString());
        dialogView.findViewById(R.id.cb_payment_date).performClick();
        dialogView.findViewById(R.id.btn_convert).performClick();
        idle(200);
    }

    private RecyclerView openAmountSheet() {
        // The sheet is a child of the convert fragment, so it is found through that fragment's
        // child manager; the idle lets it open and lay out its rows.
        click(R.id.linear_reward);
        idle(300);
        BS_SelectRewardAmountDialog sheet = (BS_SelectRewardAmountDialog) findDialog(convert, BS_SelectRewardAmountDialog.class);
        return sheet.getDialog().findViewById(R.id.recycler_view_reward_amounts);
    }

    private String convertAndReadDialogTitle() {
        // Message dialogs live in the activity's fragment manager; dismissing and idling before
        // returning leaves none behind, so the next call finds the new dialog rather than this
        // one.
        click(R.id.btn_convert);
        idle(200);
        MessageDialog dialog = (MessageDialog) findDialog(main, MessageDialog.class);
        String title = dialog.binding.tvDialogTitle.getText().toString();
        dialog.dismiss();
        idle(100);
        return title;
    }

    /**
     * Searches the activity's fragment manager when host is MainActivity and otherwise the host
     * fragment's child manager; returns the first fragment of the type, or null, and a host that
     * is neither throws ClassCastException from the cast.
     */
    private static Fragment findDialog(Object host, Class<?> type) {
        List<Fragment> fragments = host instanceof MainActivity
                ? ((MainActivity) host).getSupportFragmentManager().getFragments()
                : ((Fragment) host).getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    private Fragment successDialog() {
        return findDialog(convert, PaymentSuccessDialog.class);
    }

    private String bottomMessage() {
        // Null when the convert view has no status bar text view.
        TextView bar = convert.requireView().findViewById(R.id.statusBarText);
        return bar == null ? null : bar.getText().toString();
    }

    private View view(int id) {
        return convert.requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Each click is followed by a short idle so its effects settle; type only sets the text and
     * does not idle.
     */
    private void click(int id) {
        view(id).performClick();
        idle(100);
    }

    private void type(int id, String value) {
        ((TextView) view(id)).setText(value);
    }
}
