/*
 * Holds the parsed answer of the transactions request: Success, Message and a Data object that
 * bundles the Transaction list with a total earned figure. Gson fills each field from its
 * annotated key and leaves null where a key is missing.
 */
package com.renratra.reward.converter.rewardconverter.models.TransactionsResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionsResponse {
    @SerializedName("Success")
    @Expose
    private boolean success;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private Data data;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("Transactions")
        @Expose
        private List<Transaction> transactions;
        /**
         * Shown as sent after the rupee sign; a JSON number is read into this string as written.
         */
        @SerializedName("TotalEarnedMoney")
        @Expose
        private String totalEarnedMoney;

        /**
         * Returns null rather than an empty list when the Transactions key is absent, so callers
         * must check before iterating.
         */
        public List<Transaction> getTransactions() {
            return transactions;
        }

        public String getTotalEarnedMoney() {
            return totalEarnedMoney;
        }
    }
}
