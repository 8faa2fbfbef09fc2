// Stand-in for Google Play Billing's ProductDetails (billing 7.1.1): one product of the store's
// catalogue (stubs/resources/billing/catalogue.json, read with Gson). The catalogue also lists each
// product's name, title and formatted price as the store shows them; the app reads none of them.
package com.android.billingclient.api;

public final class ProductDetails {
    String productId;
    String productType;
    private String description;
    private OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    public String getProductId() {
        return productId;
    }

    public String getDescription() {
        return description;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public static final class OneTimePurchaseOfferDetails {
        private long priceAmountMicros;
        private String priceCurrencyCode;

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }
}
