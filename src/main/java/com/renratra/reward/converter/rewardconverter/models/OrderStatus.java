/*
 * Holds a day label, a subtitle and current-date and past-date flags, set only by the constructor
 * since there are no setters.
 */
package com.renratra.reward.converter.rewardconverter.models;

public class OrderStatus {
    private String dayLabel;
    private String subTitle;
    private boolean isPastDate;
    private boolean isCurrentDate;


    /**
     * Takes the current-date flag before the past-date flag; swapped arguments swap the flags
     * silently, and nothing stops both being true.
     */
    public OrderStatus(String dayLabel, String subTitle, boolean isCurrentDate, boolean isPastDate) {
        this.dayLabel = dayLabel;
        this.subTitle = subTitle;
        this.isCurrentDate = isCurrentDate;
        this.isPastDate = isPastDate;
    }

    public String getDayLabel() {
        return dayLabel;
    }

    public String getSubtitle() {
        return subTitle;
    }

    public boolean isCurrentDate() {
        return isCurrentDate;
    }

    public boolean isPastDate() {
        return isPastDate;
    }
}
