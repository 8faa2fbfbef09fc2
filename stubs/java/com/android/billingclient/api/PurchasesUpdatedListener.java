// Stand-in for Google Play Billing's PurchasesUpdatedListener (billing 7.1.1).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    // purchases is null when the result is not OK, as in the real library.
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
