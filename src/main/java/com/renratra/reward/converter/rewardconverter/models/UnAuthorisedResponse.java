/*
 * Holds the Message text and the IsForceLogOut flag as read by Gson; a body without the flag reads
 * as false, meaning no forced log-out.
 */
package com.renratra.reward.converter.rewardconverter.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a 401 answer.
 */
public class UnAuthorisedResponse {
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("IsForceLogOut")
    @Expose
    private boolean isForceLogOut;

    public String getMessage() {
        return message;
    }

    public boolean getIsForceLogOut() {
        return isForceLogOut;
    }
}
