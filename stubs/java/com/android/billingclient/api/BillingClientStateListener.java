// Stand-in for Google Play Billing's BillingClientStateListener (billing 7.1.1), for the billing
// stand-in in this folder.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
