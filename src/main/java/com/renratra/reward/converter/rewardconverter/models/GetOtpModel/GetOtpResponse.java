/*
 * Holds the parsed answer of an OTP request, where Data is a plain string rather than an object;
 * Gson fills the three fields from the annotated keys.
 */
package com.renratra.reward.converter.rewardconverter.models.GetOtpModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOtpResponse {
    @SerializedName("Success")
    @Expose
    private boolean success;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private String data;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * This is the only setter, so the message is the one field a caller can replace after parsing.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }
}
