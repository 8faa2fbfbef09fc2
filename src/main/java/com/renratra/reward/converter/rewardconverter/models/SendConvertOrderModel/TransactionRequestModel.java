/*
 * Mutable request object describing one transaction: purchase data (products, quantity, token,
 * payload, original JSON), payout details for a bank account or UPI id, amounts, contact, email
 * and device data, app version, a type id, and flags for acknowledgement, sync, deletion, express,
 * NRI and two agreements. Callers fill it through setters. The capitalized fields are
 * package-private, so code in the same package can also write them directly. The status starts at
 * Global.TransactionStatus.INITIALIZED when the object is built, and no setter checks one value
 * against another.
 */
package com.renratra.reward.converter.rewardconverter.models.SendConvertOrderModel;

import com.renratra.reward.converter.rewardconverter.Global;
import com.google.gson.annotations.Expose;

import java.util.Date;

public class TransactionRequestModel {
    /**
     * Under Gson's default naming each field name is its JSON key verbatim, so renaming
     * TransactionId or Comission changes the key. Likewise, isExpectedPaymentDateAgreed, isExpress
     * and isTCAgreed keep their lowercase "is" prefix in the key.
     */
    int TransactionId;
    String PurchasedProducts;
    int Quantity;
    @Expose
    String PurchaseToken;
    /**
     * Date fields carry no format here; their text form depends on the serializer's date settings.
     */
    Date RequestDateTime;
    String DeveloperPayload;
    /**
     * Evaluated per instance from the enum's getValue(), so each new request starts at
     * INITIALIZED; setStatus later replaces it with any int, unchecked.
     */
    int status = Global.TransactionStatus.INITIALIZED.getValue();
    String OriginalJson;
    String BankAccountNo;
    String BankName;
    String IFSC;
    String NameOnBankAccount;
    /**
     * Defaults to 0 and is stored unchecked; nothing here ties its value to whether the bank
     * fields or UpiId are filled.
     */
    int PaymentMethodTypeId;
    String Email;
    String DeviceId;
    String UpiId;
    /**
     * Amounts are primitive doubles defaulting to 0.0 and stored as given; nothing here derives
     * Total from SubTotal, Comission and GoogleCharges, or rounds any of them.
     */
    double SubTotal;
    double Total ;
    double GoogleCharges ;
    double Comission ;
    boolean IsAcknowledged ;
    boolean IsSynced ;
    boolean IsDeleted ;
    String ContactNumber;
    Date PaymentDeliveryDate;
    /**
     * Private, unlike its neighbours, so same-package code must go through
     * isExpectedPaymentDateAgreed and setExpectedPaymentDateAgreed.
     */
    private boolean isExpectedPaymentDateAgreed;
    boolean isExpress;
    private boolean isTCAgreed;
    boolean IsNRIOrder;
    int TypeId;
    String AppVersion;

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }

    public String getBankAccountNo() {
        return BankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.BankAccountNo = bankAccountNo;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        this.BankName = bankName;
    }

    public String getIFSC() {
        return IFSC;
    }

    public void setIFSC(String IFSC) {
        this.IFSC = IFSC;
    }

    public String getNameOnBankAccount() {
        return NameOnBankAccount;
    }

    public void setNameOnBankAccount(String nameOnBankAccount) {
        this.NameOnBankAccount = nameOnBankAccount;
    }

    public int getPaymentMethodTypeId() {
        return PaymentMethodTypeId;
    }

    public void setPaymentMethodTypeId(int paymentMethodTypeId) {
        this.PaymentMethodTypeId = paymentMethodTypeId;
    }

    public int getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(int transactionId) {
        TransactionId = transactionId;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public String getUpiId() {
        return UpiId;
    }

    public void setUpiId(String upiId) {
        UpiId = upiId;
    }

    public double getComission() {
        return Comission;
    }

    public void setComission(double comission) {
        Comission = comission;
    }

    public double getGoogleCharges() {
        return GoogleCharges;
    }

    public void setGoogleCharges(double googleCharges) {
        GoogleCharges = googleCharges;
    }

    public double getSubTotal() {
        return SubTotal;
    }

    public void setSubTotal(double subTotal) {
        SubTotal = subTotal;
    }

    public double getTotal() {
        return Total;
    }

    public void setTotal(double total) {
        Total = total;
    }

    public Date getRequestDateTime() {
        return RequestDateTime;
    }

    public void setRequestDateTime(Date requestDateTime) {
        RequestDateTime = requestDateTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPurchaseToken() {
        return PurchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.PurchaseToken = purchaseToken;
    }

    public String getDeveloperPayload() {
        return DeveloperPayload;
    }

    public void setDeveloperPayload(String developerPayload) {
        DeveloperPayload = developerPayload;
    }

    public String getOriginalJson() {
        return OriginalJson;
    }

    public void setOriginalJson(String originalJson) {
        OriginalJson = originalJson;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public boolean isAcknowledged() {
        return IsAcknowledged;
    }

    public void setAcknowledged(boolean acknowledged) {
        IsAcknowledged = acknowledged;
    }

    public String getPurchasedProducts() {
        return PurchasedProducts;
    }

    public void setPurchasedProducts(String purchasedProducts) {
        PurchasedProducts = purchasedProducts;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public void setContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }
    public boolean isSynced() {
        return IsSynced;
    }

    public void setSynced(boolean synced) {
        IsSynced = synced;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public Date getPaymentDeliveryDate() {
        return PaymentDeliveryDate;
    }

    public void setPaymentDeliveryDate(Date paymentDeliveryDate) {
        PaymentDeliveryDate = paymentDeliveryDate;
    }

    public boolean isTCAgreed() {
        return isTCAgreed;
    }

    public void setTCAgreed(boolean TCAgreed) {
        isTCAgreed = TCAgreed;
    }

    public boolean isExpectedPaymentDateAgreed() {
        return isExpectedPaymentDateAgreed;
    }

    public void setExpectedPaymentDateAgreed(boolean expectedPaymentDateAgreed) {
        isExpectedPaymentDateAgreed = expectedPaymentDateAgreed;
    }

    public boolean isNRIOrder() {
        return IsNRIOrder;
    }

    /**
     * Only flips the flag; the stored amounts stay as set through their own setters.
     */
    public void setNRIOrder(boolean NRIOrder) {
        IsNRIOrder = NRIOrder;
    }


    public boolean isExpress() {
        return isExpress;
    }

    public void setExpress(boolean express) {
        isExpress = express;
    }
}
