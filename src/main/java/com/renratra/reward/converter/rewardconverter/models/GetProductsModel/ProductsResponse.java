/*
 * Holds the parsed answer of a product list request: a Success flag and a Data array of Product
 * entries, with no message field; an absent Data leaves the list null.
 */
package com.renratra.reward.converter.rewardconverter.models.GetProductsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductsResponse {
    @SerializedName("Success")
    @Expose
    private boolean success;
    @SerializedName("Data")
    @Expose
    private List<Product> products;

    public boolean getSuccess() {
        return success;
    }

    public List<Product> getProducts() {
        return products;
    }
}
