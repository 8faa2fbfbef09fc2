/*
 * Holds the parsed answer of a page-link request: Gson maps Success, Message and a nested Data
 * object whose only field is PageLink.
 */
package com.renratra.reward.converter.rewardconverter.models.GetPageUrlModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPageUrlResponse {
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

    /**
     * Returns null when the JSON has no Data key, so reaching getPageLink needs a null check
     * first.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("PageLink")
        @Expose
        private String pageLink;

        public String getPageLink() {
            return pageLink;
        }
    }
}
