package com.renratra.reward.converter.rewardconverter.models.GetProductsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One store product; its package name is the billing product id.
 */
public class Product {
    /**
     * Read from the JSON key PackageName. It is null when that key is absent.
     */
    @SerializedName("PackageName")
    @Expose
    private String packageName;

    public String getPackageName() {
        return packageName;
    }
}
