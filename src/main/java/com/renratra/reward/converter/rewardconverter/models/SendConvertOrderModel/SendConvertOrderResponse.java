/*
 * Holds the parsed answer to sending a convert order: Gson fills the success flag, the message, a
 * force-log-out flag and a nested Data carrying the numeric transaction id. The setters for
 * success and message let a caller rewrite the outcome after parsing.
 */
package com.renratra.reward.converter.rewardconverter.models.SendConvertOrderModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendConvertOrderResponse {
    @SerializedName("Success")
    @Expose
    private boolean success;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Stays false unless the server sends IsForceLogOut as true.
     */
    @SerializedName("IsForceLogOut")
    @Expose
    private boolean isForceLogOut;
    @SerializedName("Data")
    @Expose
    private Data data;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isForceLogOut() {
        return isForceLogOut;
    }

    public Data getData() {
        return data;
    }

    /**
     * When TransactionId is absent, transactionId stays at 0 rather than null, because it is a
     * primitive int.
     */
    public static class Data {
        @SerializedName("TransactionId")
        @Expose
        private int transactionId;

        public int getTransactionId() {
            return transactionId;
        }
    }
}
