// Stand-in for Google Play Billing's ConsumeParams (billing 7.1.1).
package com.android.billingclient.api;

public final class ConsumeParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final ConsumeParams params = new ConsumeParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Unlike the library, builds without a purchase token.
         */
        public ConsumeParams build() {
            return params;
        }
    }
}
