// Stand-in for Google Play Billing's ConsumeResponseListener (billing 7.1.1).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
