/*
 * Keeps the session flag, profile, bank and payout details, feature flags, ad state, queued failed
 * requests and a capped notification list in one private SharedPreferences file, behind a lazily
 * created shared instance. Every setter writes through one Editor held for the instance's
 * lifetime. Most setters use commit(), which writes synchronously; a few use apply(), which writes
 * in the background. Getters read straight from the preferences, each with its own default for an
 * absent key. Notifications are kept as one Gson JSON string, so adding one reads, edits and
 * rewrites the whole list. logout can wipe every key and restarts at MainActivity in a fresh task.
 */
package com.renratra.reward.converter.rewardconverter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.renratra.reward.converter.rewardconverter.models.Notification;
import com.renratra.reward.converter.rewardconverter.ui.activities.MainActivity;
import com.renratra.reward.converter.rewardconverter.uttils.AdmobAdsManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    /**
     * Created on the first getInstance call; the public constructor can still build separate
     * instances, each with its own Editor.
     */
    public static SessionManager ourInstance;
    /**
     * All keys below live in this one file, so logout(true) removes every one of them. Changing a
     * key string leaves values saved under the old string unread, and getters fall back to their
     * defaults.
     */
    private static final String PREF_NAME = "AdManager";
    private static final String IS_LOGIN = "IsLoggedIn";
    private static final String KEY_FOREIGN_USER = "IS_FOREIGN_USER";
    private static final String IS_CONTACT_VERIFIED = "IsContactVerified";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_FIRST_NAME = "first_name";
    private static final String KEY_LAST_NAME = "last_name";
    private static final String IS_BANK_SELECTED = "IsBankSelected";
    private static final String KEY_BANNED_USER_MSG = "bannedUserMsg";
    private static final String KEY_IS_USER_BANNED = "IS_BANNED_USER";
    private static final String KEY_FIREBASE_TOKEN = "firebase_token";
    private static final String KEY_CONTACT_NUMBER = "contact_number";
    private static final String KEY_CAN_LAUNCH_IN_APP_REVIEW_DIALOG = "CanLaunchInAppReviewDialog";
    private static final String KEY_CAN_LAUNCH_NOTIFICATION_PERMISSION_REQUEST = "CanLaunchNotificationPermissionRequest";
    private static final String KEY_UPI_ID = "upi_id";
    private static final String KEY_BANK_BRANCH = "branch_code_20241111";
    private static final String FAILED_REQUESTS_PREFS_KEY = "failed_requests";
    private static final String KEY_PREVIOUS_LOADED_AD = "PREVIOUS_LOADED_AD";
    private static final String KEY_HOLDER_NAME = "holder_name_20240621";
    private static final String KEY_ACCOUNT_NUMBER = "account_number_20240621";
    private static final String KEY_BANK_NAME = "bank_name_20240621";
    private static final String KEY_IFSC_CODE = "ifsc_code_20240621";
    private static final String KEY_USER_EMAIL = "user_email";
    private static final String KEY_NOTIFICATION_LIST = "notification_list";
    private static final String KEY_CURRENT_THEME = "CurrentTheme";
    private static final String KEY_IS_IFSC_VERIFY = "ifsc_verify";
    private static final String KEY_IS_ADS_ENABLED = "IS_ADS_ENABLED";
    private static final String KEY_IS_NOTIFICATIONS_ENABLED = "IS_NOTIFICATIONS_ENABLED";

    /**
     * Static and overwritten by every constructor call, so the most recently created instance
     * decides the context logout uses to start MainActivity.
     */
    private static Context _context;

    // Editor for Shared preferences
    private final SharedPreferences.Editor editor;

    // Shared Preferences
    private final SharedPreferences pref;


    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static SessionManager getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new SessionManager(context);
        }
        return ourInstance;
    }

    /**
     * One Editor is reused by all setters, so edits staged by one setter are flushed by whichever
     * commit or apply runs next.
     */
    public SessionManager(Context context) {
        this._context = context;
        pref = this._context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }

    /**
     * Only flips the flag; the stored name, email and user id stay as they were.
     */
    public void setLogin(boolean isLoggedIn) {
        editor.putBoolean(IS_LOGIN, isLoggedIn);

        // commit changes
        editor.commit();
    }

    public void setIfscVerify(boolean value) {
        editor.putBoolean(KEY_IS_IFSC_VERIFY, value);
        editor.commit();
    }

    public boolean isIFSCVerify() {
        return pref.getBoolean(KEY_IS_IFSC_VERIFY,false);
    }

    public void setIsContactVerify(boolean isContactVerified) {
        editor.putBoolean(IS_CONTACT_VERIFIED, isContactVerified);
        editor.commit();
    }

    public boolean isContactVerify() {
        return pref.getBoolean(IS_CONTACT_VERIFIED, false);
    }

    public String getEmail(){
        return pref.getString(KEY_USER_EMAIL, "");
    }

    /**
     * Joins first and last name with a space even when one is missing: first "A" with no last name
     * gives "A ", and nothing stored gives " ".
     */
    public String getUserName() {
        return pref.getString(KEY_FIRST_NAME, "") + " " + pref.getString(KEY_LAST_NAME, "");
    }

    /**
     * Writes the four profile strings and sets the login flag to true in a single commit.
     */
    public void setLogin(String userID, String firstName, String lastName, String email) {

        editor.putString(KEY_USER_ID, userID);
        editor.putString(KEY_FIRST_NAME, firstName);
        editor.putString(KEY_LAST_NAME, lastName);
        editor.putString(KEY_USER_EMAIL, email);
        editor.putBoolean(IS_LOGIN, true);

        // commit changes
        editor.commit();
    }

    /**
     * All five bank fields are committed together; an exception is reported rather than thrown, so
     * the caller gets no signal that the save failed.
     */
    public void setBankDetails(String ifsc, String bankName, String branch, String holderName, String accountNumber) {
        try {
            editor.putString(KEY_IFSC_CODE, ifsc);
            editor.putString(KEY_BANK_NAME, bankName);
            editor.putString(KEY_BANK_BRANCH, branch);
            editor.putString(KEY_HOLDER_NAME, holderName);
            editor.putString(KEY_ACCOUNT_NUMBER, accountNumber);
            editor.commit();
        } catch (Exception e) {
            Global.sendExceptionToFirebase("ContentValues.setBankDetails()", e);
        }
    }

    public void setIsBankSelected(boolean isBankSelected) {
        editor.putBoolean(IS_BANK_SELECTED, isBankSelected);
        editor.apply();
        editor.commit();
    }

    public void setKeyIsUserBanned(boolean isUserBanned) {
        editor.putBoolean(KEY_IS_USER_BANNED, isUserBanned);
        editor.commit();
    }

    public boolean isUserBanned(){
        return pref.getBoolean(KEY_IS_USER_BANNED, false);
    }

    public void setKeyBannedUserMsg(String bannedUserMsg) {
        editor.putString(KEY_BANNED_USER_MSG, bannedUserMsg);
        editor.commit();
    }

    public boolean isForeignUser(){
        return pref.getBoolean(KEY_FOREIGN_USER,false);
    }

    /**
     * foreignUser must not be null, since it is unboxed for putBoolean.
     */
    public void setKeyForeignUser(Boolean foreignUser) {
        editor.putBoolean(KEY_FOREIGN_USER, foreignUser);
        editor.commit();
    }

    /**
     * Returns null when no message has been stored, so callers must check for null.
     */
    public String getKeyBannedUserMsg(){
        return pref.getString(KEY_BANNED_USER_MSG, null);
    }

    public String getFirstName(){
        return pref.getString(KEY_FIRST_NAME, "");
    }

    public String getLastName(){
        return pref.getString(KEY_LAST_NAME, "");
    }

    /**
     * Defaults to true when never set, unlike the other boolean flags here, which default to
     * false.
     */
    public boolean isBankSelected(){
        return pref.getBoolean(IS_BANK_SELECTED, true);
    }

    /**
     * Bank name and branch default to null, while holder name, account number and IFSC default to
     * "", so an absent value is tested differently per field.
     */
    public String getBankName(){
        return pref.getString(KEY_BANK_NAME, null);
    }

    public String getBranchName(){
        return pref.getString(KEY_BANK_BRANCH, null);
    }

    public String getHolderName() {
        return pref.getString(KEY_HOLDER_NAME, "");
    }

    public String getAccountNumber() {
        return pref.getString(KEY_ACCOUNT_NUMBER, "");
    }

    public String getIfscCode(){
        return pref.getString(KEY_IFSC_CODE, "");
    }


    /**
     * apply() makes the value visible to getUPIID at once in memory, while the disk write finishes
     * in the background.
     */
    public void saveUPIID(String upiId) {
        editor.putString(KEY_UPI_ID, upiId);
        editor.apply();
    }

    public String getUPIID() {
        return pref.getString(KEY_UPI_ID, null);
    }

    public void setFirebaseToken(String token) {
        editor.putString(KEY_FIREBASE_TOKEN, token);
        editor.apply();
    }

    public String getFirebaseToken() {
        return pref.getString(KEY_FIREBASE_TOKEN, null);
    }

    public void saveContactNumber(String contactNumber) {
        editor.putString(KEY_CONTACT_NUMBER, contactNumber);
        editor.apply();
    }

    public String getContactNumber() {
        return pref.getString(KEY_CONTACT_NUMBER, null);
    }

    /**
     * With clearData true, every key in the file is removed and committed before the restart,
     * including the theme, permission flags and failed requests. The banner flag is reset and
     * MainActivity is started in either case. CLEAR_TASK with NEW_TASK drops the existing back
     * stack, and NEW_TASK also lets the start work from a non-Activity context. Any exception is
     * reported and the user stays where they were.
     */
    public void logout(boolean clearData) {
        try {
            if (clearData) {
                editor.clear();
                editor.commit();
            }
            AdmobAdsManager.IS_BANNER_AD_SHOWING = false;
            Intent intent = new Intent(_context, MainActivity.class);
    //        Closing all the Activities
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

    //        Add new Flag to start new Activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    //        Starting main activity
            _context.startActivity(intent);
        } catch (Exception e) {
            Global.sendExceptionToFirebase("SessionManager.checkIfAppLockEnabled()", e);
        }
    }

    /**
     * Returns false both when the flag was never set and when reading it fails.
     */
    public boolean canLaunchInAppReviewDialog() {
        boolean canLaunch = false;
        try {
            canLaunch = pref.getBoolean(KEY_CAN_LAUNCH_IN_APP_REVIEW_DIALOG, false);
            return canLaunch;
        } catch (Exception e) {
            Global.sendExceptionToFirebase("SessionManager.canLaunchInAppReviewDialog()", e);
        }
        return false;
    }

    public void setCanLaunchInAppReviewDialog(boolean val) {
        try {
            editor.putBoolean(KEY_CAN_LAUNCH_IN_APP_REVIEW_DIALOG, val);
            editor.commit();
        } catch (Exception e) {
            Global.sendExceptionToFirebase("SessionManager.setCanLaunchInAppReviewDialog()", e);
        }
    }

    public void setCanLaunchNotificationPermissionRequest(boolean val) {
        try {
            editor.putBoolean(KEY_CAN_LAUNCH_NOTIFICATION_PERMISSION_REQUEST, val);
            editor.commit();
        } catch (Exception e) {
            Global.sendExceptionToFirebase("SessionManager.setCanLaunchInAppReviewDialog()", e);
        }
    }

    /**
     * Defaults to true, so the request may be shown until the flag is set to false; a read failure
     * returns false.
     */
    public boolean canLaunchNotificationPermissionRequest() {
        boolean canLaunch = false;
        try {
            canLaunch = pref.getBoolean(KEY_CAN_LAUNCH_NOTIFICATION_PERMISSION_REQUEST, true);
            return canLaunch;
        } catch (Exception e) {
            Global.sendExceptionToFirebase("SessionManager.canLaunchNotificationPermissionRequest()", e);
        }
        return false;
    }

    public void setNotificationEnabled(boolean val) {
        try {
            editor.putBoolean(KEY_IS_NOTIFICATIONS_ENABLED, val);
            editor.commit();
        } catch (Exception e) {
            Global.sendExceptionToFirebase("SessionManager.setNotificationEnabled()", e);
        }
    }

    /**
     * Defaults to false until setNotificationEnabled stores a value.
     */
    public boolean isNotificationEnabled() {
        try {
            return pref.getBoolean(KEY_IS_NOTIFICATIONS_ENABLED, false);
        } catch (Exception e) {
            Global.sendExceptionToFirebase("SessionManager.isNotificationEnabled()", e);
        }
        return false;
    }

    /**
     * The string is stored as given and replaces any earlier one, so callers must pass the
     * complete array each time.
     */
    public void storeFailedRequest(String jsonArrayString) {
        // Store the JSON array string locally using SharedPreferences
        editor.putString(FAILED_REQUESTS_PREFS_KEY, jsonArrayString);
        editor.commit();
    }

    /**
     * Null when nothing is stored or after clearFailedRequests.
     */
    public String getFailedRequests() {
        // Retrieve the stored failed requests JSON array string
        return pref.getString(FAILED_REQUESTS_PREFS_KEY, null);
    }

    /**
     * Returns 0 when unset or when the read throws, for example a ClassCastException if the key
     * holds a non-int value.
     */
    public int getPreviousLoadedAd() {
        int previousLoadedAd = 0;
        try{
            previousLoadedAd = pref.getInt(KEY_PREVIOUS_LOADED_AD, 0);
            return previousLoadedAd;
        } catch (Exception e) {
            Global.sendExceptionToFirebase("SessionManager.getPreviousLoadedAd()", e);
        }
        return 0;
    }

    public void setPreviousLoadedAd(int val) {
        try{
            editor.putInt(KEY_PREVIOUS_LOADED_AD, val);
            editor.commit();
        } catch (Exception e) {
            Global.sendExceptionToFirebase("SessionManager.setPreviousLoadedAd()", e);
        }
    }

    public void clearFailedRequests() {
        // Clear stored failed requests from SharedPreferences
        try {
            editor.remove(FAILED_REQUESTS_PREFS_KEY);
            editor.commit();
        } catch (Exception e) {
            Global.sendExceptionToFirebase("SessionManager.clearFailedRequests()", e);
        }
    }

    public void setIsAdsEnabled(boolean isEnabled) {
        editor.putBoolean(KEY_IS_ADS_ENABLED, isEnabled);
        editor.commit();
    }

    /**
     * Defaults to false, so a logged-in user with no stored flag starts with ads disabled in
     * MyApplication.
     */
    public boolean isAdsEnabled() {
        return pref.getBoolean(KEY_IS_ADS_ENABLED, false);
    }

    /**
     * Returns the value saved as the user id by setLogin, or "" if none.
     */
    public String getGoogleAccountAuth() {
        return pref.getString(KEY_USER_ID, "");
    }

    public void setCurrentTheme(String val) {
        editor.putString(KEY_CURRENT_THEME, val);
        editor.commit();
    }

    /**
     * Null when no theme has been stored.
     */
    public String getCurrentTheme() {
        return pref.getString(KEY_CURRENT_THEME, null);
    }

    /**
     * Serialises the whole list into one JSON string and replaces the stored copy.
     */
    public void saveNotifications(List<Notification> notifications) {
        Gson gson = new Gson();
        String json = gson.toJson(notifications);
        editor.putString(KEY_NOTIFICATION_LIST, json);
        editor.apply();
    }

    /**
     * Returns null when nothing is stored, since Gson yields null for a null input. The TypeToken
     * subclass carries the element type so entries come back as Notification objects.
     */
    public List<Notification> getNotifications() {
        Gson gson = new Gson();
        String json = pref.getString(KEY_NOTIFICATION_LIST, null);
        Type type = new TypeToken<List<Notification>>() {}.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Keeps the newest entries by dropping one from the front before appending. With ten entries A
     * to J, adding K leaves B to K. Only one entry is dropped per call, so a list saved longer
     * through saveNotifications stays that long.
     */
    public void addNotification(Notification notification) {
        List<Notification> notifications = getNotifications();
        if (notifications == null) {
            notifications = new ArrayList<>();
        }
        if (notifications.size() >= 10) {
            notifications.remove(0);
        }
        notifications.add(notification);
        saveNotifications(notifications);
    }
}
