// Stand-in for Google Play Billing's ProductDetailsResponseListener (billing 7.1.1).
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
