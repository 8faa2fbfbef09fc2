/*
 * Gathers app-wide helpers and shared state for the reward converter screens. Public static fields
 * hold settings, flags and the current confirmation dialog. Static methods build mail, share and
 * store intents, show a confirmation dialog and a bottom status bar, apply the theme, check and
 * request the notification permission, and fill placeholders in help text from SessionManager
 * data. Most methods wrap their work in try/catch and pass any exception to
 * sendExceptionToFirebase, so callers get no exception back and see defaults such as 0, false or
 * the input string instead. The single alertDialog field ties showConfirmationDialog and
 * dismissDialog together, so only one confirmation dialog is tracked at a time.
 */
package com.renratra.reward.converter.rewardconverter;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renratra.reward.converter.rewardconverter.listeners.ActionRetryListener;
import com.renratra.reward.converter.rewardconverter.listeners.AnimationListener;
import com.renratra.reward.converter.rewardconverter.listeners.OnConfirmClickListener;
import com.renratra.reward.converter.rewardconverter.models.SendConvertOrderModel.TransactionRequestModel;
import com.renratra.reward.converter.rewardconverter.ui.activities.MainActivity;
import com.renratra.reward.converter.rewardconverter.uttils.OrderManager;
import com.renratra.reward.converter.xpress.app.BuildConfig;
import com.renratra.reward.converter.xpress.app.R;
import com.android.billingclient.api.ProductDetails;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class Global {
    private static final String TAG = "Global";
    /**
     * This static listener is separate from the parameter of the same name in
     * showConfirmationDialog; the dialog buttons call that parameter, not this field.
     */
    public static OnConfirmClickListener onConfirmClickListener;
    /**
     * Holds the dialog last built by showConfirmationDialog; dismissDialog clears it only when
     * that dialog is showing at the moment of the call.
     */
    public static AlertDialog alertDialog;
    /**
     * Passed with the notification permission request in requestPermissions; the activity's
     * permission result callback receives this same 100 back to match the request.
     */
    public static final int REQUEST_CODE_RUN_TIME_PERMISSION = 100;
    public static final int REQUEST_CODE_GOOGLE_SIGN_IN = 1000;
    public static final int RECYCLER_VIEW_AD_POSITION = 1;
    public static final String KEY_PAGE_NAME = "pageName";
    public static final String KEY_FROM = "from";
    public static final String PAGE_PRIVACY_POLICY = "PrivacyPolicy";

    public static final String PROJECT_NAME = "AdManager";
    public static final boolean IS_LIVE = true;

    public static final boolean IS_EXPRESS = true;

    public static final String PAGE_TERMS_CONDITIONS = "TC";
    public static final String APP_UPDATE_CONDITION_MSG = "update your app";
    private static final int SNACK_BAR_POPUP_DURATION_IN_SECONDS = 2;
    public static final String PAGE_ABOUT_US = "AboutUs";
    public static final String PAGE_FAQ = "FAQ";
    public static final String SCREEN_SETTINGS_FRAGMENT="SettingsFragment";


    public static final String THEME_LIGHT = "Light";
    public static final String THEME_DARK = "Dark";

    /**
     * Stores the int from getValue, 2 for REGULAR_AD, not the enum itself, so comparisons must use
     * AdsMode.X.getValue().
     */
    public static int CURRENT_AD_MODE = AdsMode.REGULAR_AD.getValue();



    public static boolean IS_ADS_ENABLED = false;
    public static boolean IS_HELP_ENABLED = true;
    public static boolean IS_MessageEnabled = false;
    public static boolean IS_APP_OPENED_CALLED_FIRST_TIME = false;
    /**
     * Plain mutable doubles that other code may overwrite at run time; 15 and 25 are only their
     * starting values.
     */
    public static double GOOGLE_CHARGES = 15d;
    public static double COMMISSION = 25d;
    public static Date CURRENT_DATE_FROM_SERVER;
    public static String EXPECTED_PAYMENT_DELIVERY_DATE;
    public static int DAY_COUNT = 10;
    public static boolean isOrderProcessing = false;
    public static TransactionRequestModel transactionRequestModel;
    public static String serverURL = "https://api.app-backend.example/api/converter/v1/";
    public static String ifscURL = "https://ifsc.razorpay.com/";

    public static OrderManager orderManager;
    /**
     * Shared list that starts empty; nothing in this class fills it.
     */
    public static List<ProductDetails> productDetailsList = new ArrayList<>();
    public static String messageType = "";
    public static String messageTitle = "";
    public static String message = "";

    /**
     * getValue returns a capitalised label such as "Warning" that differs from the constant name
     * WARNING, so matching against text must use getValue rather than name().
     */
    public enum ImportantMessageType {
        ERROR("Error"),
        WARNING("Warning"),
        EMERGENCY("Emergency"),
        NORMAL("Normal");

        public String getValue() {
            return value;
        }

        private final String value;

        ImportantMessageType(String value) {
            this.value = value;
        }
    }


    public static void applyThemeMode(Context context) {
        try {
            // With no saved theme, this call only records the system's current mode and does not
            // call setDefaultNightMode; the stored value takes effect on a later call through the
            // else branch.
            if (SessionManager.getInstance(context).getCurrentTheme() == null) {
                // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, giving
                // NIGHT_NO, NIGHT_YES or NIGHT_UNDEFINED; the last matches no case, so nothing is
                // stored and the next call takes this branch again.
                switch (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                    case Configuration.UI_MODE_NIGHT_NO:
                        SessionManager.getInstance(context).setCurrentTheme(THEME_LIGHT);
                        // Night mode is not active, we're using the light theme
                        break;
                    case Configuration.UI_MODE_NIGHT_YES:
                        SessionManager.getInstance(context).setCurrentTheme(THEME_DARK);
                        // Night mode is active, we're using dark theme
                        break;
                }
            } else {
                // Any stored value other than "Dark" falls through to MODE_NIGHT_NO.
                if (SessionManager.getInstance(context).getCurrentTheme().equals(THEME_DARK)) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
            }
        } catch (Exception e) {
            sendExceptionToFirebase("Global.checkModeType()", e);
        }
    }

    /**
     * Values run 1 to 3, one more than each ordinal, so CURRENT_AD_MODE must be compared with
     * getValue() and not with ordinal().
     */
    public enum AdsMode {
        TEST_AD(1),
        REGULAR_AD(2),
        NO_AD(3);

        private final int value;

        public int getValue() {
            return value;
        }

        AdsMode(int value) {
            this.value = value;
        }

    }

    /**
     * Sends a support email through a chooser: the ACTION_SENDTO selector with a bare mailto: URI
     * narrows the choice to email apps, while the ACTION_SEND intent carries the recipient,
     * subject and body.
     */
    public static void getSupport(Context context, String orderId, String orderNumber) {
        try {
            Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
            selectorIntent.setData(Uri.parse("mailto:"));

            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_EMAIL,
                    new String[]{"support@app-helpdesk.example"});

            // orderId must not be null because isEmpty is called on it; a null is caught and
            // logged, and no mail opens. An empty id gives the account-query subject; otherwise an
            // id such as "A1" gives "Need Assistance For A1".
            if (orderId.isEmpty()) {
                emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "Need Assistance For Account Related Query");
            } else {
                emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "Need Assistance For " + orderId);
            }

            // An empty orderNumber sends an empty body; otherwise the body inserts orderId and
            // ends with the stored user name.
            if (orderNumber.isEmpty()) {
                emailIntent.putExtra(Intent.EXTRA_TEXT,
                        "");
            } else {
                String body = "Hi Reward App Team, \n\nPlease provide Status for my Google Order No: " + orderId + "\n\nThanks\n"
                        + SessionManager.getInstance(context).getUserName();
                emailIntent.putExtra(Intent.EXTRA_TEXT,
                        body);
            }
            emailIntent.setSelector(selectorIntent);
            context.startActivity(Intent.createChooser(emailIntent, "Send email..."));
        } catch (Exception e) {
            sendExceptionToFirebase("Global.getSupport()", e);
        }
    }

    /**
     * Replaces the #PAYMENT#, #PHONE#, #FNAME#, #LNAME# and #ORDERNO# placeholders with sentences
     * built from SessionManager data read through MainActivity's context; null or empty input
     * returns "".
     */
    public static String getFormattedHtmlValue(String htmlContent) {
        try {
            if (htmlContent == null || htmlContent.isEmpty()) {
                return "";
            }
            String paymentDetail;
            // Bank users get "bankName - accountNumber", for example "X Bank - 1234"; everyone
            // else gets the stored UPI ID.
            if (SessionManager.getInstance(MainActivity.getMainContext()).isBankSelected()) {
                paymentDetail = SessionManager.getInstance(MainActivity.getMainContext()).getBankName()
                        + " - " + SessionManager.getInstance(MainActivity.getMainContext()).getAccountNumber();
            } else {
                paymentDetail = SessionManager.getInstance(MainActivity.getMainContext()).getUPIID();
            }

            String phoneNumber = SessionManager.getInstance(MainActivity.getMainContext()).getContactNumber();
            String fName = SessionManager.getInstance(MainActivity.getMainContext()).getFirstName();
            String lName = SessionManager.getInstance(MainActivity.getMainContext()).getLastName();

            // A null value removes its placeholder entirely; a non-null value becomes a full
            // sentence, for example #PHONE# with 98765 becomes "Phone number is 98765. ".
            htmlContent = htmlContent.replaceAll("#PAYMENT#", paymentDetail == null ? "" : "My payment method is " + paymentDetail + ". ");
            htmlContent = htmlContent.replaceAll("#PHONE#", phoneNumber == null ? "" : "Phone number is " + phoneNumber + ". ");
            htmlContent = htmlContent.replaceAll("#FNAME#", fName == null ? "" : "First name is " + fName + ". ");
            htmlContent = htmlContent.replaceAll("#LNAME#", lName == null ? "" : "Last name is " + lName + ". ");
            // This nested try means a bad stored request skips only the order number and keeps the
            // earlier replacements; if parsing fails, #ORDERNO# stays in the text.
            try {
                String failedRequestJsonStr = SessionManager.getInstance(MainActivity.getMainContext()).getFailedRequests();
                if (failedRequestJsonStr != null) {
                    // The stored string is parsed three layers deep: its OriginalJson field holds
                    // a JSON string, whose "zza" field holds another JSON string that carries
                    // orderId; a missing key at any layer throws JSONException into the inner
                    // catch.
                    JSONObject jsonObject = new JSONObject(failedRequestJsonStr);
                    String originalJson = jsonObject.getString("OriginalJson");
                    JSONObject originalJsonObject = new JSONObject(originalJson);
                    String transactionDetailStr = originalJsonObject.getString("zza");
                    JSONObject transactionDetailObject = new JSONObject(transactionDetailStr);
                    String orderNo = transactionDetailObject.getString("orderId");
                    htmlContent = htmlContent.replaceAll("#ORDERNO#", "Order number is " + orderNo + ".");
                } else {
                    htmlContent = htmlContent.replaceAll("#ORDERNO#", "");
                }
            } catch (Exception ex) {
                sendExceptionToFirebase("Global.getFormattedHtmlValue().failedRequestJson", ex);
            }
        } catch (Exception e) {
            sendExceptionToFirebase("Global.getFormattedHtmlValue()", e);
        }
        // After an outer failure, the partly replaced text is returned as it stands.
        return htmlContent;
    }

    /**
     * Uses the same selector pattern as getSupport; the caller's subject is used unchanged, and
     * body is placed on the "New bank name" line of the message.
     */
    public static void getHelpForAddBank(Context context, String subject, String body) {
        try {
            Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
            selectorIntent.setData(Uri.parse("mailto:"));

            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_EMAIL,
                    new String[]{"support@app-helpdesk.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                    subject);
            emailIntent.putExtra(Intent.EXTRA_TEXT,
                    "Hello,\n\nNew bank name: " + body + "\n\nThank you.");
            emailIntent.setSelector(selectorIntent);
            context.startActivity(Intent.createChooser(emailIntent, "Send email..."));
        } catch (Exception e) {
            sendExceptionToFirebase("Global.getHelpFromSupportTeam()", e);
        }
    }

    //Get App Version Name
    public static String getAppVersionName() {
        // Comes from the generated BuildConfig of the app module, so it matches the versionName of
        // the installed build.
        return BuildConfig.VERSION_NAME;
    }

    //Get Price from  One Time Purchase Product
    public static double getPriceFromOneTimePurchaseProduct(ProductDetails.OneTimePurchaseOfferDetails productDetails) {
        // Play Billing prices are in micros, millionths of the currency unit, so 1990000 / 1000000
        // gives 1.99. The cast to double before dividing keeps the fraction; a null argument is
        // caught, and 0 is returned.
        double price = 0d;
        try {
            price = (double) productDetails.getPriceAmountMicros() / 1000000;
        } catch (Exception e) {
            sendExceptionToFirebase("Global.GetPriceFromOneTimePurchaseProduct()", e);
        }
        return price;
    }

    public static String getDeviceId(Context context) {
        // Returns the ANDROID_ID secure setting; on Android 8.0 and later this value differs per
        // app signing key, user and device.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    //Dismissing dialog interface
    public static void dismissDialog() {
        try {
            if (alertDialog != null) {
                // A dialog that exists but is not showing keeps its reference, so alertDialog
                // stays non-null. IllegalArgumentException from dismiss, which the framework
                // throws when the window is already detached, is swallowed so the reference is
                // still cleared.
                if (alertDialog.isShowing()) {
                    try {
                        alertDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                    }
                    alertDialog = null;
                }
            }
        } catch (Exception e) {
            sendExceptionToFirebase("Global.dismissDialog()", e);
        }
    }

    //set progress bar status at the bottom of screen
    public static void setProgressBarStatusAtBottom(boolean showRootProgressLayout, Context context, ViewGroup container, String statusMsg, boolean showProgress, boolean showRetryOption, MessageType messageType, boolean autoHide, ActionRetryListener actionRetryListener) {
        // The catch covers only the Activity cast and the posting; the lambda runs later on the UI
        // thread, so exceptions inside it are not caught here.
        try {
            ((Activity) context).runOnUiThread(() -> {
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.bottom_view, container, false);
                boolean isViewRemoved = false;
                // Only one bar is kept per container. An existing bottomLayout is removed first,
                // and isViewRemoved then skips the slide-up, so a replacement message appears
                // without animating in again.
                if (container.findViewById(R.id.bottomLayout) != null) {
                    container.removeView(container.findViewById(R.id.bottomLayout));
                    isViewRemoved = true;
                }

                TextView tv_retry = view.findViewById(R.id.tv_retry);
                TextView messageBar = view.findViewById(R.id.statusBarText);
                RelativeLayout bottomLayout = view.findViewById(R.id.bottomLayout);

                ProgressBar progressBar = view.findViewById(R.id.progressBar);
                LinearLayout rootProgressBarOnly = view.findViewById(R.id.root_progress_bar_only);
                RelativeLayout rootContentProgressBar = view.findViewById(R.id.root_content);

                //View changes For removing progress bar row line
                if (showRootProgressLayout) {
                    rootContentProgressBar.setVisibility(View.GONE);
                    rootProgressBarOnly.setVisibility(View.VISIBLE);
                } else {
                    rootContentProgressBar.setVisibility(View.VISIBLE);
                    rootProgressBarOnly.setVisibility(View.GONE);
                }

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The value 1 turns on the ALIGN_PARENT_BOTTOM rule, and MATCH_PARENT width
                // stretches the bar across the container's bottom edge.
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
                bottomLayout.setLayoutParams(params);
                bottomLayout.setVisibility(View.VISIBLE);

                if (showRetryOption) {
                    tv_retry.setVisibility(View.VISIBLE);
                    // A tap passes true to the listener and leaves the bar in place; with a null
                    // listener, the tap does nothing.
                    tv_retry.setOnClickListener(v -> {
                        if (actionRetryListener != null) {
                            actionRetryListener.onRetryClicked(true);
                        }
                    });
                } else {
                    tv_retry.setVisibility(View.GONE);
                }

                progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
                // INFO and a null messageType both fall through to the info colour.
                if (messageType == MessageType.ERROR) {
                    bottomLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorEmergencyBackground));
                } else if (messageType == MessageType.SUCCESS_RESPONSE) {
                    bottomLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorSuccessResponseBackground));
                } else {
                    bottomLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorInfoBackground));
                }

                // setSelected(true) is what lets a marquee TextView scroll; a null or empty
                // message leaves whatever text the layout defines.
                if (statusMsg != null && !TextUtils.isEmpty(statusMsg)) {
                    messageBar.setText(statusMsg);
                    messageBar.setTextColor(ContextCompat.getColor(context, R.color.color_text_reverse));
                    messageBar.setHorizontallyScrolling(true);
                    messageBar.setSelected(true);
                }

                if (autoHide) {
                    // The delay is 0 ms for the progress-only layout, otherwise 2 * 1000 = 2000
                    // ms. When slideDown ends, the view is hidden and removed from container.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        slideDown(bottomLayout, context, new AnimationListener() {
                            @Override
                            public void onAnimationStart() {

                            }

                            @Override
                            public void onAnimationEnd() {
                                view.setVisibility(View.GONE);
                                container.removeView(view);
                            }
                        });

                    }, showRootProgressLayout ? 0 : SNACK_BAR_POPUP_DURATION_IN_SECONDS * 1000);
                }
                // The bar is attached before slideUp starts, so the animation runs on a view that
                // is already in the hierarchy.
                container.addView(bottomLayout);

                if (!isViewRemoved) {
                    Global.slideUp(bottomLayout, context);
                }
            });
        } catch (Exception e) {
            sendExceptionToFirebase("Global.setProgressBarStatusAtBottom()", e);
        }

    }

    /**
     * Builds a confirmation dialog from R.layout.dialog_confirmation, reports the user's choice to
     * the given listener, and stores the dialog in alertDialog so dismissDialog can close it.
     */
    public static void showConfirmationDialog(Context context, String title, String msg, String positiveButton, String negativeButton, boolean isCancelable, ViewGroup container, OnConfirmClickListener onConfirmClickListener) {
        try {
            // The cast assumes an Activity; any other Context throws ClassCastException, which is
            // logged, and no dialog appears.
            if (((Activity) context).isFinishing()) {
                return;
            }
            // The previous dialog is dismissed but not cleared here, because the field is
            // overwritten below; only the newest dialog is tracked.
            if (alertDialog != null) {
                alertDialog.dismiss();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_confirmation, container, false);
            ImageView cross = view.findViewById(R.id.iv_cancel);

            cross.setOnClickListener(v -> {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onCancelClicked();
                }
                Global.dismissDialog();
            });

            Button btn_no = view.findViewById(R.id.btn_no);
            btn_no.setText(negativeButton);
            // isCancelable only hides the No button. The dialog itself is always set
            // non-cancelable below, so back presses and outside taps never close it, and the cross
            // icon stays available.
            if (!isCancelable) {
                btn_no.setVisibility(View.GONE);
            }
            btn_no.setOnClickListener(v -> {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onCancelClicked();
                }
                Global.dismissDialog();
            });

            Button btn_yes = view.findViewById(R.id.btn_yes);
            btn_yes.setText(positiveButton);
            // Each button calls the listener first and then dismissDialog, so the listener runs
            // while the dialog is still open.
            btn_yes.setOnClickListener(v -> {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onYesClicked();
                }
                Global.dismissDialog();
            });

            TextView msg_title = view.findViewById(R.id.tv_dialog_title);
            msg_title.setText(title);

            TextView msg_tv = view.findViewById(R.id.tv_dialog_msg);
            msg_tv.setText(msg);

            builder.setView(view);

            alertDialog = builder.create();
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.setCancelable(false);
            alertDialog.show();
        } catch (Exception e) {
            sendExceptionToFirebase("Global.showConfirmationDialog()", e);
        }
    }

    public static void slideUp(View view, Context context) {
        try {
            // Loads R.anim.slide_up on each call; a failure such as a null view is logged and
            // ignored.
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up));
        } catch (Exception e) {
            sendExceptionToFirebase("Global.slideUp()", e);
        }
    }

    public static void slideDown(View view, Context context, final AnimationListener animationListener) {
        try {
            Animation animation_slide_out_down = AnimationUtils.loadAnimation(context, R.anim.slide_down);
            view.startAnimation(animation_slide_out_down);

            // Setting the listener after startAnimation still works, because an Animation begins
            // and fires its callbacks only when the view next draws.
            animation_slide_out_down.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (animationListener != null) {
                        animationListener.onAnimationStart();
                    }

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (animationListener != null) {
                        animationListener.onAnimationEnd();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        } catch (Exception e) {
            sendExceptionToFirebase("Global.slideDown()", e);
        }
    }

    //Enum value for saving message type
    public enum MessageType {
        ERROR,
        INFO,
        SUCCESS_RESPONSE;
    }


    public static String[] getRequiredPermissions() {
        String[] permissions = new String[]{};
        try {
            // Below Android 13 (TIRAMISU, API 33) the array stays empty, so
            // isRequiredPermissionsAllowed returns true on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = new String[]{Manifest.permission.POST_NOTIFICATIONS};
            }
        } catch (Exception e) {
            sendExceptionToFirebase("Global.getRequiredPermissions()", e);
        }
        return permissions;
    }

    public static boolean isRequiredPermissionsAllowed(Context context) {
        try {
            final List<String> permissionToBeAllowed = new ArrayList<>();
            String[] permissions = getRequiredPermissions();
            try {
                for (String permission : permissions) {
                    try {
                        if (!permission.equals(Manifest.permission.WRITE_SETTINGS)) {// Manifest.permission.WRITE_SETTINGS is not checked
                            // A permission whose check throws is logged and not added, so it
                            // counts as allowed.
                            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                                permissionToBeAllowed.add(permission);
                            }
                        }
                    } catch (Exception e) {
                        sendExceptionToFirebase("Global.isRequiredPermissionsAllowed()", e);
                    }
                }
                if (!permissionToBeAllowed.isEmpty()) {
                    return false;
                }
            } catch (Exception e) {
                sendExceptionToFirebase("Global.isRequiredPermissionsAllowed()", e);
            }

            // Reaching this line, true means every listed permission was granted or skipped; only
            // the outer catch gives false.
            return permissionToBeAllowed.isEmpty();
        } catch (Exception e) {
            sendExceptionToFirebase("Global.isRequiredPermissionsAllowed()", e);
        }
        return false;

    }

    public static void requestPermissions(Context context) {
        // Requests the permission only when three gates pass: the session flag, API 33 or later,
        // and the permission not yet granted. The result arrives in the activity's
        // onRequestPermissionsResult with code 100. There is no try here, so a context that is not
        // an AppCompatActivity throws to the caller.
        if (SessionManager.getInstance(context).canLaunchNotificationPermissionRequest()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ((AppCompatActivity) context).requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE_RUN_TIME_PERMISSION);
                }
            }
        }

    }

    public static void sendExceptionToFirebase(String methodName, Exception e) {
        try {
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            // Crashlytics custom keys attach to reports recorded afterwards, so methodName is
            // overwritten before each recordException to label that report. A failure inside
            // Crashlytics itself only prints the stack trace.
            firebaseCrashlytics.setCustomKey("methodName", methodName);
            firebaseCrashlytics.recordException(e);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public static void openAppSettingsScreen(Context context) {
        try {
            // The package: URI opens this app's own details page in system settings, where its
            // permissions can be changed.
            Intent intent = new Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName())
            );
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            context.startActivity(intent);
        } catch (Exception e) {
            Global.sendExceptionToFirebase("Global.openAppSettingsScreen()", e);
        }
    }

    public static void inviteFriend(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // text/plain lets any share target receive the message, and the chooser shows the
            // picker even when a default app is set.
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT,
                    "Recommend this app to convert your Google rewards into real money and easily transfer it to your bank account. " + "Click the link below to install the app and register with your email."
                            + "\n\n" + "Click here https://play.google.com/store/apps/details?id=com.renratra.reward.converter.xpress.app" + "\n\n");
            context.startActivity(Intent.createChooser(intent, "Choose any one"));
        } catch (Exception e) {
            sendExceptionToFirebase("Global.inviteFriend()", e);
        }
    }

    public static void rateUs(Context context) {
        try {
            // A market: URI needs a store app installed; without one, ActivityNotFoundException is
            // caught and logged.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + context.getPackageName())));
        } catch (Exception e) {
            Global.sendExceptionToFirebase("Global.rateUs()", e);
        }
    }


    public static void showNoInternetDialog(Context context) {
        // Non-Activity contexts show nothing. This uses the framework AlertDialog in a local
        // variable, not the alertDialog field, so dismissDialog never touches it.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
            ((Activity) context).runOnUiThread(() -> {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                builder.setTitle("No Internet Connection");
                builder.setMessage("Please check your internet connection.");
                builder.setPositiveButton("Ok", (dialog, which) -> {
                    dialog.dismiss();
                });
                android.app.AlertDialog alert = builder.create();
                alert.show();
            });
        }

    }

    public static void openMoreApps(Context context) {
        String myPackageName = context.getPackageName();
        try {
            // If no app handles the market: search, the catch opens this app's store page over
            // https instead; that second startActivity is not inside any try.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:Sample Apps Studio")));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + myPackageName)));
            Global.sendExceptionToFirebase("Global.checkIfAppLockEnabled()", e);
        }
    }

    public static void openProfilePage(Context context, String appUrl){
        try {
            Uri uriPass = Uri.parse(appUrl);
            Intent intentPass = new Intent(Intent.ACTION_VIEW, uriPass);
            // resolveActivity checks for a handler first, so an unhandled URL shows a toast
            // instead of throwing; appUrl is appended to the log tag so the failing link can be
            // identified.
            if (intentPass.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intentPass);
            } else {
                Toast.makeText(context, "No application available to open this link.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Global.sendExceptionToFirebase("Global.openProfilePage().uriPass:" + appUrl, e);
        }
    }

    /**
     * getValue gives 1 for REGULAR and 2 for EXPRESS.
     */
    public enum AppTYpe {
        REGULAR(1),
        EXPRESS(2);

        private final int value;

        public int getValue() {
            return value;
        }

        AppTYpe(int value) {
            this.value = value;
        }

    }

    /**
     * The numbers do not follow declaration order: PENDING is ordinal 0 but value 2, and no
     * constant has 5. Convert with getValue, or by searching values() for a match, never by
     * ordinal or array index.
     */
    public enum TransactionStatus {
        PENDING(2),
        PROCESSED(1),
        REJECTED(3),
        INITIALIZED(4),
        REFUNDED(6);

        private final int value;

        public int getValue() {
            return value;
        }

        TransactionStatus(int value) {
            this.value = value;
        }

    }

    /**
     * BANK is declared first with value 2 and UPI second with value 1, so each ordinal differs
     * from its value.
     */
    public enum PaymentMethodTypeId {
        BANK(2),
        UPI(1);

        private final int value;

        public int getValue() {
            return value;
        }

        PaymentMethodTypeId(int value) {
            this.value = value;
        }
    }

    //RESPONSE CODE
    public static final int RESPONSE_SUCCESS_CODE = 200;
    /**
     * These are compared with response status codes; 200, 401 and 500 follow their standard HTTP
     * meanings, while 201 and 426 carry the meanings their names give.
     */
    public static final int RESPONSE_OTP_VERIFIED_CODE = 201;
    public static final int RESPONSE_FAILED_CODE = 500;
    public static final int RESPONSE_USER_NOT_VERIFIED = 426;
    public static final int RESPONSE_USER_UNAUTHORIZED = 401;

}
