/*
 * Value object for one push message, either built directly through the constructor or read back
 * from JSON by Gson under the Title, Message and Date keys.
 */
package com.renratra.reward.converter.rewardconverter.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A received push message as kept in the session's notification list (stored as JSON).
 */
public class Notification {
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * The date stays a string exactly as given; nothing here parses or formats it.
     */
    @SerializedName("Date")
    @Expose
    private String date;

    public Notification(String title, String message, String date) {
        this.title = title;
        this.message = message;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }
}
