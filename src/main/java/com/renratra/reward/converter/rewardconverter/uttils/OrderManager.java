/*
 * Drives in-app purchases through the Play Billing library and keeps the app's backend in step
 * with them. The constructor builds one BillingClient and connects. On a good connection,
 * fetchProductIdsFromApi asks the backend for product ids, and queryAvailableProducts turns them
 * into filtered, price-sorted ProductDetails stored in Global.productDetailsList. A purchase
 * starts with setSelectedProduct and sendConvertOrder(null), which registers a transaction, stores
 * its id and calls makePurchase. Results arrive in purchasesUpdatedListener, which notifies the
 * BillingUpdatesListener and consumes the purchase. State is shared through Global fields such as
 * isOrderProcessing, transactionRequestModel and orderManager.
 */
package com.renratra.reward.converter.rewardconverter.uttils;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.rewardconverter.SessionManager;
import com.renratra.reward.converter.rewardconverter.listeners.OnConfirmClickListener;
import com.renratra.reward.converter.rewardconverter.listeners.ResponseListener;
import com.renratra.reward.converter.rewardconverter.models.GetProductsModel.Product;
import com.renratra.reward.converter.rewardconverter.models.GetProductsModel.ProductsResponse;
import com.renratra.reward.converter.rewardconverter.models.SendConvertOrderModel.SendConvertOrderResponse;
import com.renratra.reward.converter.rewardconverter.retrofitconfiguration.ApiInterface;
import com.renratra.reward.converter.rewardconverter.retrofitconfiguration.RetrofitClient;
import com.renratra.reward.converter.rewardconverter.ui.activities.MainActivity;
import com.renratra.reward.converter.rewardconverter.ui.fragments.MessageDialog;
import com.renratra.reward.converter.xpress.app.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

public class OrderManager {
    private static final String TAG = "OrderManager";
    /**
     * Used for resources, the billing client and the network check. The casts in makePurchase,
     * fetchProductIdsFromApi and consumePurchase require it to be an AppCompatActivity.
     */
    private Context context;
    /**
     * Product chosen for the next billing flow; makePurchase does nothing while it is null. A
     * completed purchase clears the one held by Global.orderManager.
     */
    private ProductDetails productDetails;

    // Class-level billing client (initialized once in constructor)
    private final BillingClient billingClient;

    /**
     * Each notification is skipped while this is null, so results that arrive before
     * setBillingUpdatesListener are not delivered anywhere.
     */
    private BillingUpdatesListener billingUpdatesListener;
    /**
     * Reused across queries: each successful product query clears and refills this same object,
     * which is also what Global.productDetailsList points to.
     */
    private final List<ProductDetails> productDetailsList = new ArrayList<>();

    // Define the PurchasesUpdatedListener
    PurchasesUpdatedListener purchasesUpdatedListener = (result, purchases) -> {
        // Field initializers run before the constructor body, so this listener already exists when
        // the constructor hands it to the builder. An OK response with purchases handles each
        // purchase by its state; USER_CANCELED and other failures clear isOrderProcessing and
        // report with code 0.
        try {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                Global.isOrderProcessing = false;
                for (Purchase purchase : purchases) {
                    // PURCHASED clears the selection and expected delivery date and reports
                    // success with a locally built response. It then consumes the purchase with
                    // showRetryPurchase true, so no retry dialog follows. These calls go through
                    // Global.orderManager, not necessarily this instance.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        Global.isOrderProcessing = false;
                        Global.orderManager.setSelectedProduct(null);
                        Global.EXPECTED_PAYMENT_DELIVERY_DATE = null;
                        if (billingUpdatesListener != null) {
                            SendConvertOrderResponse sendConvertOrderResponse = new SendConvertOrderResponse();
                            sendConvertOrderResponse.setSuccess(true);
                            sendConvertOrderResponse.setMessage("Order success!");
                            billingUpdatesListener.onOrderProcessed(sendConvertOrderResponse);
                        }
                        Global.orderManager.consumePurchase(purchase, true);
                    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                        // PENDING is reported through onPurchaseFailure with the sending-order
                        // text, although isOrderProcessing was already cleared above.
                        if (billingUpdatesListener != null) {
                            billingUpdatesListener.onPurchaseFailure(0, context.getResources().getString(R.string.sending_order));
                        }
                    } else {
                        if (billingUpdatesListener != null) {
                            billingUpdatesListener.onPurchaseFailure(0, context.getResources().getString(R.string.something_went_wrong));
                        }
                    }
                }
            } else if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                Global.isOrderProcessing = false;
                if (billingUpdatesListener != null) {
                    billingUpdatesListener.onPurchaseFailure(0, "Transaction canceled!");
                }
            } else if (result.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                // An owned but unconsumed item blocks the new purchase, and isOrderProcessing is
                // left as it was. processToConsumePendingPurchase then consumes the owned items
                // and offers a retry.
                processToConsumePendingPurchase();

            } else {
                Global.isOrderProcessing = false;
                if (billingUpdatesListener != null) {
                    billingUpdatesListener.onPurchaseFailure(0, "Transaction failed!");
                }
            }
        }catch (Exception e){
            Global.sendExceptionToFirebase("OrderManager.setUpBillingClient().activity != null", e);
        }
    };



    public OrderManager(Context context) {
        this.context = context;
        // Initialize the billingClient once in the constructor
        billingClient = BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        // Connecting right away means product loading starts as soon as the manager is built.
        // Nothing else in the class opens the connection, and enablePendingPurchases lets PENDING
        // purchases reach the listener.
        startServiceConnection();
    }

    public void setSelectedProduct(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }
    public ProductDetails getSelectedProduct() {
        return this.productDetails;
    }

    // Start connecting to the Google Play billing service
    private void startServiceConnection() {
        try {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // Only a successful setup chains into loading products; a failure is logged
                    // and the product list stays unloaded.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        fetchProductIdsFromApi();
                    } else {
                        Log.e(TAG, "Error connecting billing service: " + billingResult.getDebugMessage());
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // Only logs; startConnection is not called again here.
                    Log.e(TAG, "Billing service disconnected.");
                }
            });
        }catch (Exception e){
            Global.sendExceptionToFirebase("OrderManager.setUpBillingClient()", e);
        }
    }



    public void queryAvailableProducts(List<Product> products) {
        try {
            List<QueryProductDetailsParams.Product> productIdList = new ArrayList<>();
            // Each backend product's package name is used as the in-app product id.
            for (Product item: products) {
                productIdList.add(
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(item.getPackageName())
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build()
                );
            }
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productIdList)
                            .build();

            // Ensure billingClient is initialized before querying
            if (billingClient != null) {
                // The callback runs later, so exceptions inside it go to its own catch, not the
                // outer one.
                billingClient.queryProductDetailsAsync(
                        queryProductDetailsParams,
                        (billingResult, queriedProductDetails) -> {
                            try {
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    // The list is cleared only on OK, so a failed query keeps the
                                    // previous list, while a successful one fully replaces it.
                                    productDetailsList.clear();
                                    // Ends up holding the currency of the last product that had
                                    // offer details. If none had any, it stays empty and
                                    // setKeyForeignUser marks the user as foreign.
                                    String country = "";
                                    for (ProductDetails details: queriedProductDetails) {
                                        if(details.getOneTimePurchaseOfferDetails()!=null) {
                                            country = details.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                                            Double priceIndecimal = Global.getPriceFromOneTimePurchaseProduct(details.getOneTimePurchaseOfferDetails());
                                            // Any INR price is kept; other currencies need at
                                            // least 0.50. A USD 0.49 product is dropped, while a
                                            // USD 0.99 product is kept.
                                            if(country.equals("INR") || (!country.equals("INR") && priceIndecimal>=0.50)) {
                                                productDetailsList.add(details);
                                            }
                                        }
                                    }
                                    SessionManager.getInstance(context).setKeyForeignUser(!country.equalsIgnoreCase("INR"));

                                    // Sorts by ascending price. Every item here has offer details
                                    // because of the filter above.
                                    Collections.sort(productDetailsList, (product1, product2) -> {

                                        Double priceIndecimal1 = Global.getPriceFromOneTimePurchaseProduct(product1.getOneTimePurchaseOfferDetails());
                                        Double priceIndecimal2 = Global.getPriceFromOneTimePurchaseProduct(product2.getOneTimePurchaseOfferDetails());

                                        return Double.compare(priceIndecimal1, priceIndecimal2);

                                    });
                                    // Global gets the same list object, so the next successful
                                    // query's clear() also empties what Global sees.
                                    Global.productDetailsList = productDetailsList;
                                } else {
                                    Log.e(TAG, "Error querying product details: " + billingResult.getDebugMessage());
                                }
                            }catch (Exception e){
                                Global.sendExceptionToFirebase("OrderManager.queryProductDetailsAsync()", e);
                            }
                        }
                );
            }

        }catch (Exception e){
            Global.sendExceptionToFirebase("OrderManager.queryAvailableProducts()", e);
        }
    }


    public void setBillingUpdatesListener(BillingUpdatesListener billingUpdatesListener) {
        this.billingUpdatesListener = billingUpdatesListener;
    }

    /**
     * Looks up owned in-app purchases and consumes each one in PURCHASED state with
     * showRetryPurchase false, so each successful consume shows a retry dialog. Two owned
     * purchases give two dialogs. Non-OK responses and empty lists do nothing.
     */
    private void processToConsumePendingPurchase() {
        try {
            // Ensure billingClient is initialized before querying
            if (billingClient != null) {
                billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build(),
                        (billingResult, purchases) -> {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                if (!purchases.isEmpty()) {
                                    for (Purchase purchase: purchases) {
                                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                            consumePurchase(purchase, false);
                                        }
                                    }
                                }
                            }
                        }
                );
            }
        }catch (Exception e){
            Global.sendExceptionToFirebase("OrderManager.queryPurchasedList()", e);
        }
    }

    // Method to consume purchases automatically
    public void consumePurchase(Purchase purchase, boolean showRetryPurchase) {
        // Consuming frees a one-time product to be bought again. When showRetryPurchase is false
        // and the consume succeeds, a dialog appears whose OK button calls makePurchase with the
        // product still selected; when true, a successful consume shows nothing. A null purchase
        // is ignored, and failed consumes are silent.
        if(purchase!=null) {
            try {
                ConsumeParams consumeParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

                ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if(!showRetryPurchase) {
                            String messageType = Global.ImportantMessageType.NORMAL.name();
                            MessageDialog messageDialog = MessageDialog.newInstance(messageType, "Retry Purchase", "Please try again!!", "OK", new OnConfirmClickListener() {
                                @Override
                                public void onYesClicked() {
                                    makePurchase();
                                }

                                @Override
                                public void onCancelClicked() {

                                }
                            });

                            // The dialog needs the activity's fragment manager, so context is cast
                            // to AppCompatActivity here.
                            if (context != null)
                                messageDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "MessageDialog");
                            else {
                                Log.e(TAG, "Context is null.");
                            }
                        }
                    }
                };

                // The listener above runs later, so this try covers only building the params and
                // starting the consume.
                billingClient.consumeAsync(consumeParams, listener);
            }catch (Exception e){
                Global.sendExceptionToFirebase("OrderManager.consumePurchase()", e);
            }
        }
    }

    /**
     * Launches the billing screen for the selected product, passing the backend transaction id
     * from Global.transactionRequestModel as the account id on the purchase. sendConvertOrder
     * stores that id before calling here. With no selection nothing happens, and a null request
     * model throws and is only reported.
     */
    public void makePurchase() {
        try {
            if (productDetails != null) {
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setObfuscatedAccountId(String.valueOf(Global.transactionRequestModel.getTransactionId()))
                        .setProductDetailsParamsList(
                                ImmutableList.of(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(productDetails)
                                                .build()
                                )
                        )
                        .build();

                billingClient.launchBillingFlow((AppCompatActivity) context, billingFlowParams);
            }

        }catch (Exception e){
            Global.sendExceptionToFirebase("OrderManager.makePurchase()", e);
        }
    }

    private void fetchProductIdsFromApi() {
        try {
            // Without a network, the no-internet dialog is shown and products are not loaded.
            if (!NetworkConnectivity.isNetworkAvailable(context)) {
                Global.showNoInternetDialog((AppCompatActivity) context);
                return;
            }

            ApiInterface apiInterface = RetrofitClient.getRetrofit().create(ApiInterface.class);
            HashMap<String, Object> map = new HashMap<>();
            // Asks for the product list of the REGULAR app type.
            map.put("appId", Global.AppTYpe.REGULAR.getValue());

            Call<ProductsResponse> call = apiInterface.getProductList(map);
            RetrofitClient.callRetrofit(context, call, new ResponseListener() {
                @Override
                public void onResponseSuccess(Object body) {
                    try {
                        ProductsResponse productsResponse = (ProductsResponse) body;
                        // Only a success response with a non-empty product list continues to
                        // queryAvailableProducts. Backend failures, empty lists and non-success
                        // responses leave the current product list untouched.
                        if (productsResponse != null && productsResponse.getSuccess()) {
                            List<Product> products = productsResponse.getProducts();
                            if (products != null && !products.isEmpty()) {
                                queryAvailableProducts(products);
                            }
                        }
                    } catch (Exception e) {
                        Global.sendExceptionToFirebase("OrderManager.fetchProductIdsFromApi.onResponseSuccess", e);
                    }
                }

                @Override
                public void onResponseFailed(int errorCode, String message) {
                    // Handle failure if needed
                }
            });
        } catch (Exception e) {
            Global.sendExceptionToFirebase("OrderManager.fetchProductIdsFromApi()", e);
        }
    }

    /**
     * onOrderProcessed carries a response whose success flag may be false, as after a backend
     * rejection. onPurchaseFailure gets code 0 for billing-side failures and the backend's code
     * for request failures.
     */
    public interface BillingUpdatesListener {
        void onOrderProcessed(SendConvertOrderResponse response);
        void onPurchaseFailure(int code, String message);
    }

    /**
     * Fills Global.transactionRequestModel for sendConvertOrder in one of two modes. With null
     * JSON, the status is INITIALIZED, the developer payload is null and the product id comes from
     * the selected product. With purchase JSON, the nested order string is read from the outer
     * object and its productId, purchaseToken, quantity and acknowledged fields are copied. The
     * status then becomes PENDING and the payload is the outer JSON re-serialized.
     */
    private void initRequestModel(String purchasedJson){
        // With no request model there is nothing to fill, and sendConvertOrder goes on with the
        // model as it is.
        if(Global.transactionRequestModel == null)
            return;
        String purchasedProductId = null;
        String purchaseToken = null;
        int quantity = 0;
        boolean isAcknowledged = false;
        String orderData = null;

        try {
            if (purchasedJson != null) {
                JSONObject outerObject = new JSONObject(purchasedJson);
                // If a key is missing, getString, getInt or getBoolean throws before setStatus
                // runs, so the model keeps its previous status and payload.
                orderData = outerObject.getString("zza");
                JSONObject innerObject = new JSONObject(orderData);
                purchasedProductId = innerObject.getString("productId");
                purchaseToken = innerObject.getString("purchaseToken");
                quantity = innerObject.getInt("quantity");
                isAcknowledged = innerObject.getBoolean("acknowledged");

                Global.transactionRequestModel.setOriginalJson(purchasedJson);
                Global.transactionRequestModel.setPurchaseToken(purchaseToken);
                Global.transactionRequestModel.setQuantity(quantity);
                Global.transactionRequestModel.setAcknowledged(isAcknowledged);
            }

            int status = (purchasedJson!=null)? Global.TransactionStatus.PENDING.getValue():Global.TransactionStatus.INITIALIZED.getValue();
            Global.transactionRequestModel.setStatus(status);

            String developerPayload = null;
            if (purchasedJson != null) {
                JSONObject orderObject = new JSONObject(purchasedJson);
                developerPayload = orderObject.toString();
            }
            Global.transactionRequestModel.setDeveloperPayload(developerPayload);
            // With null JSON and no selected product, getProductId throws. The catch reports it,
            // and the product field keeps its earlier value.
            Global.transactionRequestModel.setPurchasedProducts((purchasedJson==null)? Global.orderManager.getSelectedProduct().getProductId():purchasedProductId);

        } catch (Exception e) {
            Global.sendExceptionToFirebase("OrderManager.initRequestModel()", e);
        }
    }

    /**
     * Two phases share this call. With null JSON it registers a new transaction: on backend
     * success the returned id is stored and makePurchase starts the billing flow. With purchase
     * JSON it reports the bought order: on success it clears isOrderProcessing, the selection and
     * the delivery date, then tells the listener. A backend rejection or request failure clears
     * isOrderProcessing and notifies the listener.
     */
    public void sendConvertOrder(String purchasedJson){
        try {
            initRequestModel(purchasedJson);
            // The request uses MainActivity.getMainContext() rather than this manager's context.
            RetrofitClient.sendTransactionOrder(MainActivity.getMainContext(), Global.transactionRequestModel, new ResponseListener() {
                @Override
                public void onResponseSuccess(Object body) {
                    try {
                        SendConvertOrderResponse sendConvertOrderResponse = (SendConvertOrderResponse) body;
                        // A null body or a body of another type throws here and ends in the catch
                        // below with the something-went-wrong message.
                        if (sendConvertOrderResponse.getSuccess()) {
                            if (purchasedJson != null) {
                                Global.isOrderProcessing = false;
                                Global.orderManager.setSelectedProduct(null);
                                Global.EXPECTED_PAYMENT_DELIVERY_DATE = null;
                                if (billingUpdatesListener != null) {
                                    billingUpdatesListener.onOrderProcessed(sendConvertOrderResponse);
                                }
                            } else {
                                Global.transactionRequestModel.setTransactionId(sendConvertOrderResponse.getData().getTransactionId());
                                // Marked synced only when the model's status is already PENDING.
                                if (Global.transactionRequestModel.getStatus() == Global.TransactionStatus.PENDING.getValue())
                                    Global.transactionRequestModel.setSynced(true);
                                Global.orderManager.makePurchase();
                            }

                        } else {
                            // A rejection still goes to onOrderProcessed, so the listener must
                            // check getSuccess on the response.
                            Global.isOrderProcessing = false;
                            if (billingUpdatesListener != null) {
                                billingUpdatesListener.onOrderProcessed(sendConvertOrderResponse);
                            }
                        }
                    }catch (Exception e){
                        Global.isOrderProcessing = false;
                        if (billingUpdatesListener != null) {
                            billingUpdatesListener.onPurchaseFailure(0, context.getResources().getString(R.string.something_went_wrong));
                        }
                    }

                }

                @Override
                public void onResponseFailed(int errorCode, String message) {
                    try {
                        Global.isOrderProcessing = false;
                        if (billingUpdatesListener != null) {
                            billingUpdatesListener.onPurchaseFailure(errorCode, message);
                        }
                    }catch (Exception e){
                        Global.sendExceptionToFirebase("OrderManager.sendConvertOrder().onResponseFailed", e);
                    }
                }
            });
        }catch (Exception e){
            // A failure before the request is sent clears isOrderProcessing and is reported
            // without notifying the listener.
            Global.isOrderProcessing = false;
            Global.sendExceptionToFirebase("OrderManager.sendConvertOrder()", e);
        }
    }
}
