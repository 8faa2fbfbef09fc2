// Stand-in for Google Play Billing's BillingFlowParams (billing 7.1.1): what the purchase flow is
// for.
package com.android.billingclient.api;

import java.util.List;

public final class BillingFlowParams {
    String obfuscatedAccountId;
    List<ProductDetailsParams> productDetailsParamsList;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setObfuscatedAccountId(String obfuscatedAccountId) {
            params.obfuscatedAccountId = obfuscatedAccountId;
            return this;
        }

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> productDetailsParamsList) {
            params.productDetailsParamsList = productDetailsParamsList;
            return this;
        }

        /**
         * Unlike the library, whose build rejects a missing or empty product list, this builds any
         * params; an empty list then fails only at a paid launchBillingFlow.
         */
        public BillingFlowParams build() {
            return params;
        }
    }

    public static final class ProductDetailsParams {
        ProductDetails productDetails;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private final ProductDetailsParams params = new ProductDetailsParams();

            public Builder setProductDetails(ProductDetails productDetails) {
                params.productDetails = productDetails;
                return this;
            }

            public ProductDetailsParams build() {
                return params;
            }
        }
    }
}
