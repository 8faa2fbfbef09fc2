/*
 * Holds one transaction record as Gson reads it from a JSON response, with each field bound to a
 * capitalized JSON key by @SerializedName and plain getters and setters for the app to read and
 * change it. Dates and times arrive and stay as raw strings, and nothing here parses or checks
 * them. Because it is Serializable, a whole record can be passed between components, for example
 * in an Intent extra, since every field is a String, a boxed number or a primitive.
 */
package com.renratra.reward.converter.rewardconverter.models.TransactionsResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Transaction implements Serializable {
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("BankAccountNo")
    @Expose
    private String bankAccountNo;
    /**
     * Boxed Integer and Double fields stay null when the key is missing or null in the JSON, so
     * unboxing their getters into int or double can throw NullPointerException.
     */
    @SerializedName("TransactionID")
    @Expose
    private Integer transactionID;
    @SerializedName("RequestDateTime")
    @Expose
    private String requestDateTime;
    @SerializedName("UpiID")
    @Expose
    private String upiID;
    /**
     * The key is spelled "Comission" and must match the response exactly; changing the spelling in
     * the annotation would leave this field null.
     */
    @SerializedName("Comission")
    @Expose
    private Double comission;
    @SerializedName("GoogleCharges")
    @Expose
    private Double googleCharges;
    @SerializedName("SubTotal")
    @Expose
    private Double subTotal;
    @SerializedName("Total")
    @Expose
    private Double total;
    @SerializedName("TransactionRef")
    @Expose
    private String transactionRef;
    @SerializedName("State")
    @Expose
    private Integer state;
    @SerializedName("ContactNumber")
    @Expose
    private String contactNumber;
    @SerializedName("Comment")
    @Expose
    private String comment;
    @SerializedName("GoogleOrderNo")
    @Expose
    private String googleOrderNo;
    @SerializedName("PaymentMethodTypeId")
    @Expose
    private Integer paymentMethodTypeId;
    @SerializedName("PaymentDeliveryDate")
    @Expose
    private String paymentDeliveryDate;
    /**
     * Primitive boolean and int fields cannot be null, so a missing key leaves them false or 0.
     */
    @SerializedName("IsTCAgreed")
    @Expose
    private boolean isTCAgreed;
    @SerializedName("IsExpectedPaymentDateAgreed")
    @Expose
    private boolean isExpectedPaymentDateAgreed;
    /**
     * The Java name says Completed while the key is RequestCompleteDateTime; only the annotation's
     * key is used when reading JSON.
     */
    @SerializedName("RequestCompleteDateTime")
    @Expose
    private String requestCompletedDateTime;
    @SerializedName("TypeId")
    @Expose
    private Integer typeId;

    @SerializedName("IsHelpEnabled")
    @Expose
    private boolean isHelpEnabled;
    @SerializedName("HelpRequestDate")
    @Expose
    private String helpRequestDate;
    @SerializedName("ReplyDate")
    @Expose
    private String replyDate;
    @SerializedName("HelpCounter")
    @Expose
    private int helpCounter;
    /**
     * Not annotated, so it is local state rather than mapped response data: it starts false and is
     * set by callers. With an exposed-only Gson it is never read or written; otherwise Gson would
     * also map a key named canShowNativeAd.
     */
    private boolean canShowNativeAd=false;


    public Integer getPaymentMethodTypeId() {
        return paymentMethodTypeId;
    }

    public void setPaymentMethodTypeId(Integer paymentMethodTypeId) {
        this.paymentMethodTypeId = paymentMethodTypeId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public Integer getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(Integer transactionID) {
        this.transactionID = transactionID;
    }

    public String getRequestDateTime() {
        return requestDateTime;
    }

    public void setRequestDateTime(String requestDateTime) {
        this.requestDateTime = requestDateTime;
    }

    public String getUpiID() {
        return upiID;
    }

    public void setUpiID(String upiID) {
        this.upiID = upiID;
    }

    public Double getComission() {
        return comission;
    }

    public void setComission(Double comission) {
        this.comission = comission;
    }

    public Double getGoogleCharges() {
        return googleCharges;
    }

    public void setGoogleCharges(Double googleCharges) {
        this.googleCharges = googleCharges;
    }

    public Double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Double subTotal) {
        this.subTotal = subTotal;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public String getTransactionRef() {
        return transactionRef;
    }

    public void setTransactionRef(String transactionRef) {
        this.transactionRef = transactionRef;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getGoogleOrderNo() {
        return googleOrderNo;
    }

    public void setGoogleOrderNo(String googleOrderNo) {
        this.googleOrderNo = googleOrderNo;
    }

    public String getPaymentDeliveryDate() {
        return paymentDeliveryDate;
    }

    public void setPaymentDeliveryDate(String paymentDeliveryDate) {
        this.paymentDeliveryDate = paymentDeliveryDate;
    }

    /**
     * Returns the TC agreement flag; it is named getTCAgreed rather than isTCAgreed, unlike
     * isHelpEnabled below.
     */
    public boolean getTCAgreed() {
        return isTCAgreed;
    }

    public void setTCAgreed(boolean isTCAgreed) {
        this.isTCAgreed = isTCAgreed;
    }

    public boolean getIsExpectedPaymentDateAgreed() {
        return isExpectedPaymentDateAgreed;
    }

    public void setIsExpectedPaymentDateAgreed(boolean isExpectedPaymentDateAgreed) {
        this.isExpectedPaymentDateAgreed = isExpectedPaymentDateAgreed;
    }

    public String getRequestCompletedDateTime() {
        return requestCompletedDateTime;
    }

    public void setRequestCompletedDateTime(String requestCompletedDateTime) {
        this.requestCompletedDateTime = requestCompletedDateTime;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public boolean isCanShowNativeAd() {
        return canShowNativeAd;
    }

    public void setCanShowNativeAd(boolean canShowNativeAd) {
        this.canShowNativeAd = canShowNativeAd;
    }

    public String getHelpRequestDate() {
        return helpRequestDate;
    }

    public void setHelpRequestDate(String helpRequestDate) {
        this.helpRequestDate = helpRequestDate;
    }

    public String getReplyDate() {
        return replyDate;
    }

    public void setReplyDate(String replyDate) {
        this.replyDate = replyDate;
    }

    public int getHelpCounter() {
        return helpCounter;
    }

    public void setHelpCounter(int helpCounter) {
        this.helpCounter = helpCounter;
    }

    public boolean isHelpEnabled() {
        return isHelpEnabled;
    }

    public void setHelpEnabled(boolean helpEnabled) {
        isHelpEnabled = helpEnabled;
    }
}
