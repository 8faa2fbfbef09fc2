// Stand-in for Google Play Billing's Purchase (billing 7.1.1): a purchase as the store's JSON
// describes it (orderId, packageName, productId, purchaseTime, purchaseState, purchaseToken,
// quantity, acknowledged, obfuscatedAccountId).
package com.android.billingclient.api;

import org.json.JSONObject;

public class Purchase {
    private final JSONObject json;

    Purchase(JSONObject json) {
        this.json = json;
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    // As in the real library: the store's purchaseState 4 means pending, anything else purchased.
    public int getPurchaseState() {
        return json.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
