/*
 * Holds configuration values read from a JSON response: commission and Google charge rates for the
 * standard, bank, NRI and NRI express cases, day counts, on/off switches for bank, UPI, express,
 * ads, help, messages and contact verification, plus message text, a contact number and a user id.
 * Gson maps each field to the JSON key named in its @SerializedName annotation. The accessors only
 * read or overwrite single fields, with no validation or cross-field checks.
 */
package com.renratra.reward.converter.rewardconverter.models.GetDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Details {

    /**
     * Rates are boxed Double, so a missing or null key leaves them null, and unboxing one into a
     * double throws NullPointerException.
     */
    @SerializedName("Commission")
    @Expose
    private Double commission;
    @SerializedName("GoogleCharges")
    @Expose
    private Double googleCharges;
    /**
     * Kept as the raw JSON string; no date parsing or format check happens here.
     */
    @SerializedName("CurrentDate")
    @Expose
    private String currentDate;
    /**
     * Primitive int and boolean fields stay 0 or false when their key is absent, so a missing key
     * cannot be told apart from an explicit 0 or false.
     */
    @SerializedName("DayCount")
    @Expose
    private int dayCount;
    @SerializedName("IsBankEnabled")
    @Expose
    private boolean isBankEnabled;
    @SerializedName("IsUPIEnabled")
    @Expose
    private boolean isUPIEnabled;
    @SerializedName("IsMessageEnabled")
    @Expose
    private boolean isMessageEnabled;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("MessageType")
    @Expose
    private String messageType;
    @SerializedName("MessageTitle")
    @Expose
    private String messageTitle;
    /**
     * Boxed Integer, so an absent key yields null rather than 0.
     */
    @SerializedName("UserId")
    @Expose
    private Integer userId;
    @SerializedName("IsExpressEnabled")
    @Expose
    private boolean isExpressEnabled;
    @SerializedName("DayCountBank")
    @Expose
    private int dayCountBank;
    /**
     * The annotation string, not the field name, is matched against the JSON key. This one reads
     * ComissionBank while the field and accessors say commissionBank, so renaming the field is
     * harmless but editing the string changes which key is read.
     */
    @SerializedName("ComissionBank")
    @Expose
    private Double commissionBank;
    /**
     * Raw string with no format check.
     */
    @SerializedName("ContactNumber")
    @Expose
    private String contactNumber;
    @SerializedName("IsContactVerified")
    @Expose
    private boolean isContactVerified;
    /**
     * Any int from the JSON is stored; no range check is applied.
     */
    @SerializedName("AdsMode")
    @Expose
    private int adsMode;
    @SerializedName("IsAdsEnabled")
    @Expose
    private boolean isAdsEnabled;
    @SerializedName("IsHelpEnabled")
    @Expose
    private boolean isHelpEnabled;
    @SerializedName("CommissionNRI")
    @Expose
    private Double commissionNRI;
    /**
     * The key and field use the CommissionExpressNRI word order, while the accessors are named
     * getCommissionNRIExpress and setCommissionNRIExpress.
     */
    @SerializedName("CommissionExpressNRI")
    @Expose
    private Double commissionExpressNRI;
    @SerializedName("GoogleChargesNRI")
    @Expose
    private Double googleChargesNRI;
    @SerializedName("GoogleChargesNRIExpress")
    @Expose
    private Double googleChargesNRIExpress;

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Double getCommission() {
        return commission;
    }

    public void setCommission(Double commission) {
        this.commission = commission;
    }

    public Double getGoogleCharges() {
        return googleCharges;
    }

    public void setGoogleCharges(Double googleCharges) {
        this.googleCharges = googleCharges;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public boolean isBankEnabled() {
        return isBankEnabled;
    }

    public void setBankEnabled(boolean bankEnabled) {
        isBankEnabled = bankEnabled;
    }

    public boolean isUPIEnabled() {
        return isUPIEnabled;
    }

    public void setUPIEnabled(boolean UPIEnabled) {
        isUPIEnabled = UPIEnabled;
    }

    public boolean isMessageEnabled() {
        return isMessageEnabled;
    }

    public void setMessageEnabled(boolean messageEnabled) {
        isMessageEnabled = messageEnabled;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public boolean isExpressEnabled() {
        return isExpressEnabled;
    }

    public void setExpressEnabled(boolean expressEnabled) {
        isExpressEnabled = expressEnabled;
    }

    public int getDayCountBank() {
        return dayCountBank;
    }

    public void setDayCountBank(int dayCountBank) {
        this.dayCountBank = dayCountBank;
    }

    public Double getCommissionBank() {
        return commissionBank;
    }

    public void setCommissionBank(Double commissionBank) {
        this.commissionBank = commissionBank;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public boolean isContactVerified() {
        return isContactVerified;
    }

    public void setContactVerified(boolean contactVerified) {
        isContactVerified = contactVerified;
    }

    public int getAdsMode() {
        return adsMode;
    }

    public void setAdsMode(int adsMode) {
        this.adsMode = adsMode;
    }

    public boolean isAdsEnabled() {
        return isAdsEnabled;
    }

    public void setAdsEnabled(boolean adsEnabled) {
        isAdsEnabled = adsEnabled;
    }

    public boolean isHelpEnabled() {
        return isHelpEnabled;
    }

    public void setHelpEnabled(boolean helpEnabled) {
        isHelpEnabled = helpEnabled;
    }

    public Double getCommissionNRI() {
        return commissionNRI;
    }

    public void setCommissionNRI(Double commissionNRI) {
        this.commissionNRI = commissionNRI;
    }

    public Double getCommissionNRIExpress() {
        return commissionExpressNRI;
    }

    public void setCommissionNRIExpress(Double commissionExpressNRI) {
        this.commissionExpressNRI = commissionExpressNRI;
    }

    public Double getGoogleChargesNRI() {
        return googleChargesNRI;
    }

    public void setGoogleChargesNRI(Double googleChargesNRI) {
        this.googleChargesNRI = googleChargesNRI;
    }

    public Double getGoogleChargesNRIExpress() {
        return googleChargesNRIExpress;
    }

    /**
     * Like the other setters, this one overwrites a single field and accepts null.
     */
    public void setGoogleChargesNRIExpress(Double googleChargesNRIExpress) {
        this.googleChargesNRIExpress = googleChargesNRIExpress;
    }
}
