// Stand-in for Google Play Billing's BillingClient (billing 7.1.1). The real client reaches the
// Play Store only through Play's private service interface, which no host here has. This one
// connects at once, finds products in the store's catalogue (billing/catalogue.json on the
// classpath) and answers every purchase as not paid (USER_CANCELED), unless a test has called
// setNextPurchasePaid(true) first. Listeners are called on the main looper, as Play calls them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

public class BillingClient {
    // Purchases made on this device and not consumed yet (the store keeps them across clients).
    private static final List<Purchase> unconsumedPurchases = new ArrayList<>();
    private static boolean nextPurchasePaid;

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    // For tests only: the next launchBillingFlow is paid (the flag is then cleared).
    public static void setNextPurchasePaid(boolean paid) {
        nextPurchasePaid = paid;
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    /**
     * Unlike the library, nothing is bound: setup reports OK on the main looper and
     * onBillingServiceDisconnected never fires.
     */
    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    /**
     * Always OK, with an empty list when nothing matches; an unreadable catalogue throws on the
     * main looper instead of answering.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        mainHandler.post(() -> {
            List<ProductDetails> found = new ArrayList<>();
            for (ProductDetails product : readCatalogue()) {
                for (QueryProductDetailsParams.Product wanted : params.productList) {
                    if (product.productId.equals(wanted.productId) && product.productType.equals(wanted.productType)) {
                        found.add(product);
                    }
                }
            }
            listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found);
        });
    }

    private ProductDetails[] readCatalogue() {
        try (Reader reader = new InputStreamReader(
                getClass().getClassLoader().getResourceAsStream("billing/catalogue.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, ProductDetails[].class);
        } catch (Exception e) {
            throw new IllegalStateException("billing/catalogue.json cannot be read", e);
        }
    }

    /**
     * Unlike the library, no purchase screen opens; the returned result is OK either way and the
     * outcome comes only through the listener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        boolean paid = nextPurchasePaid;
        nextPurchasePaid = false;
        if (!paid) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.USER_CANCELED, "The purchase was not paid."), null));
            return result(BillingResponseCode.OK, "");
        }
        ProductDetails product = params.productDetailsParamsList.get(0).productDetails;
        Random random = new Random();
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", String.format(Locale.US, "GPA.%04d-%04d-%04d-%05d",
                    random.nextInt(10000), random.nextInt(10000), random.nextInt(10000), random.nextInt(100000)));
            json.put("packageName", context.getPackageName());
            json.put("productId", product.productId);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("purchaseToken", UUID.randomUUID().toString());
            json.put("quantity", 1);
            json.put("acknowledged", false);
            json.put("obfuscatedAccountId", params.obfuscatedAccountId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Purchase purchase = new Purchase(json);
        unconsumedPurchases.add(purchase);
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases));
        return result(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        Purchase consumed = null;
        for (Purchase purchase : unconsumedPurchases) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                consumed = purchase;
            }
        }
        int responseCode = unconsumedPurchases.remove(consumed) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        mainHandler.post(() -> listener.onConsumeResponse(result(responseCode, ""), params.purchaseToken));
    }

    // The catalogue sells only one-time (inapp) products, so every unconsumed purchase is inapp.
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        if (ProductType.INAPP.equals(params.productType)) {
            purchases.addAll(unconsumedPurchases);
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignored: no purchase is ever pending here.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    /**
     * Only four of the library's codes exist here, so others, such as SERVICE_DISCONNECTED, never
     * appear.
     */
    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    /**
     * The library also defines SUBS; this stub knows only inapp.
     */
    public @interface ProductType {
        String INAPP = "inapp";
    }
}
