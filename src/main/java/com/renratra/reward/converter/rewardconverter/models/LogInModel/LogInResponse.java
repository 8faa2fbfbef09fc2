/*
 * Holds the parsed answer of a log-in request: only the Success flag and the Message text, read by
 * Gson from those keys.
 */
package com.renratra.reward.converter.rewardconverter.models.LogInModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogInResponse {
    @SerializedName("Success")
    @Expose
    private boolean success;
    @SerializedName("Message")
    @Expose
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
