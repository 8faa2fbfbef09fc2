/*
 * Callback that passes a Play Billing ProductDetails on selection, or signals cancel without data.
 */
package com.renratra.reward.converter.rewardconverter.listeners;

import com.android.billingclient.api.ProductDetails;

public interface OnItemClickedListener {
    void onItemClicked(ProductDetails productDetails);

    void onCancelClicked();
}
