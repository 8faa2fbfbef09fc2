/*
 * Holds the parsed answer of a details request: Gson fills success, message and the Data object
 * from the keys named in each annotation, and keys absent from the JSON leave false or null.
 */
package com.renratra.reward.converter.rewardconverter.models.GetDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDetailsResponse {
    @SerializedName("Success")
    @Expose
    private boolean success;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private Details details;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Details getDetails() {
        return details;
    }
}
