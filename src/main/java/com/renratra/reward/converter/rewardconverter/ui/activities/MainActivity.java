/*
 * Hosts the app's main screen: a navigation drawer that swaps fragments in R.id.frame_container, a
 * toolbar message box, and a banner ad area. onCreate inflates the binding, publishes the instance
 * through the static mainContext, shows the convert fragment and hands it regularEventListener,
 * whose callbacks decide ad and message-box visibility and show the first message dialog. The back
 * callback and the drawer both route back to the convert fragment. onResume checks for an
 * immediate Play update, whose result returns through onActivityResult. A theme toggle plays a
 * circular reveal and then flips the stored theme and AppCompat night mode.
 */
package com.renratra.reward.converter.rewardconverter.ui.activities;

import android.Manifest;
import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.rewardconverter.SessionManager;
import com.renratra.reward.converter.rewardconverter.listeners.OnConfirmClickListener;
import com.renratra.reward.converter.rewardconverter.listeners.RegularEventListener;
import com.renratra.reward.converter.rewardconverter.models.Notification;
import com.renratra.reward.converter.rewardconverter.ui.fragments.ConvertFragment;
import com.renratra.reward.converter.rewardconverter.ui.fragments.MessageDialog;
import com.renratra.reward.converter.rewardconverter.ui.fragments.NotificationFragment;
import com.renratra.reward.converter.rewardconverter.ui.fragments.SettingsFragment;
import com.renratra.reward.converter.rewardconverter.ui.fragments.TransactionsFragment;
import com.renratra.reward.converter.rewardconverter.uttils.AdmobAdsManager;
import com.renratra.reward.converter.rewardconverter.uttils.CommonUtils;
import com.renratra.reward.converter.rewardconverter.uttils.NetworkConnectivity;
import com.renratra.reward.converter.rewardconverter.uttils.OrderManager;
import com.renratra.reward.converter.xpress.app.R;
import com.renratra.reward.converter.xpress.app.databinding.ActivityMainBinding;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.List;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreate to the most recently created instance and read through getMainContext; it
     * stays null until the first onCreate runs.
     */
    public static MainActivity mainContext;
    /**
     * Runtime class name, used as the prefix of every method label sent to
     * Global.sendExceptionToFirebase.
     */
    private final String TAG = this.getClass().getName();
    /**
     * True only while the notifications tab has hidden the ad container because there were no
     * notifications; every other fragment tab and the theme toggle use it to restore the container
     * and clear it.
     */
    private boolean isBannerAdsHiddenByEmptyNotifications = false;
    private DrawerLayout drawerLayout;
    private ActivityMainBinding layout;

    public static MainActivity getMainContext() {
        return mainContext;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The binding is created first because later steps, such as the drawer toggle and
            // initView, read views from it; a failure anywhere here skips the rest of setup and
            // only reports it.
            layout = ActivityMainBinding.inflate(getLayoutInflater());
            setContentView(layout.getRoot());
            mainContext = MainActivity.this;

            // The order manager is created once and kept in Global, so later recreations of the
            // activity reuse it.
            if (Global.orderManager == null) {
                Global.orderManager = new OrderManager(MainActivity.getMainContext());
            }
            handleOnBackPressed();
            Global.requestPermissions(MainActivity.this);

            drawerLayout = findViewById(R.id.drawer_layout);
            // The toggle links the drawer to the toolbar's navigation icon; syncState sets the
            // icon to match whether the drawer is open.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawerLayout, layout.includeAppBar.toolbar,
                    R.string.navigation_drawer_open,
                    R.string.navigation_drawer_close
            );
            drawerLayout.addDrawerListener(toggle);
            toggle.syncState();

            NavigationView navigationView = findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);

            // regularEventListener is a field initializer, so it is already set here even though
            // it is declared below onCreate.
            showInitialFragment();
            initView();

            Global.applyThemeMode(MainActivity.this);

            // The review prompt is shown only when SessionManager allows it; showInAppReviewDialog
            // also skips it without network.
            if (SessionManager.getInstance(this).canLaunchInAppReviewDialog())
                showInAppReviewDialog();

            // Only users who are not logged in get a banner here, and only if none is already
            // marked as showing; the return is harmless because this is the last step.
            if (!SessionManager.getInstance(this).isLoggedIn()) {
                if (AdmobAdsManager.IS_BANNER_AD_SHOWING)
                    return;
                AdmobAdsManager.loadBanner(MainActivity.getMainContext(), layout.adsContainer);
            }

        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".onCreate()", e);
        }
    }

    /**
     * Passed to every ConvertFragment this activity creates, so each copy of that fragment reports
     * into the same handlers.
     */
    private final RegularEventListener regularEventListener = new RegularEventListener() {
        @Override
        public void onDetailsApiCalled() {
            try {
                // Reads flags in Global to show or hide the ad container and the toolbar message
                // box; a banner is loaded only when ads are on and none is marked as showing.
                if (Global.IS_ADS_ENABLED) {
                    layout.adsContainer.setVisibility(View.VISIBLE);
                    if (!AdmobAdsManager.IS_BANNER_AD_SHOWING)
                        AdmobAdsManager.loadBanner(MainActivity.getMainContext(), layout.adsContainer);

                } else
                    layout.adsContainer.setVisibility(View.GONE);

                if (Global.IS_MessageEnabled)
                    layout.includeAppBar.messageBox.setVisibility(View.VISIBLE);
                else
                    layout.includeAppBar.messageBox.setVisibility(View.GONE);

                // Global.IS_APP_OPENED_CALLED_FIRST_TIME is set before the work, so the app-open
                // ad and the message dialog come only on the first call while that flag stays
                // true, not on each later call.
                if (!Global.IS_APP_OPENED_CALLED_FIRST_TIME) {
                    Global.IS_APP_OPENED_CALLED_FIRST_TIME = true;
                    AdmobAdsManager.loadAppOpenAd(MainActivity.this, null);
                    showMessageDialog(Global.messageType, Global.messageTitle, Global.message);
                }
            } catch (Exception e) {
                Global.sendExceptionToFirebase(TAG + ".onDetailsApiCalled()", e);
            }
        }

        @Override
        public void onOrderSentSuccessfully() {
            try {
                // No post-transaction ad follows a purchase whose product list contains the
                // "get_80_rs" entry; for any other purchase the ad manager is asked to show one.
                if (!Global.transactionRequestModel.getPurchasedProducts().contains("get_80_rs"))
                    AdmobAdsManager.showAdAfterTransactionFinished(getMainContext());
            } catch (Exception e) {
                Global.sendExceptionToFirebase(TAG + ".onOrderSentSuccessfully()", e);
            }
        }

        // Failed orders take no action here.
        @Override
        public void onOrderSendingFailed() {
        }
    };

    /**
     * The message box opens the stored message only for logged-in users and only when
     * Global.messageType is not empty; logged-out users are sent to LoginActivity instead. A null
     * messageType would throw, and the catch would only report it.
     */
    private void initView() {
        layout.includeAppBar.messageBox.setOnClickListener(v -> {
            try {
                if (SessionManager.getInstance(MainActivity.this).isLoggedIn()) {
                    if (!Global.messageType.equalsIgnoreCase("")) {
                        showMessageDialog(Global.messageType, Global.messageTitle, Global.message);
                    }
                } else {
                    startActivity(new Intent(MainActivity.getMainContext(), LoginActivity.class));
                }
            } catch (Exception e) {
                Global.sendExceptionToFirebase(TAG + ".layout.includeAppBar.messageBox.setOnClickListener()", e);
            }
        });
    }

    /**
     * Registers an always-enabled back callback tied to this activity's lifecycle, so it replaces
     * default back handling: back from the convert screen closes the activity, and back from any
     * other screen returns to a new convert fragment instead of popping a back stack.
     */
    private void handleOnBackPressed() {
        try {
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    try {
                        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
                        if (currentFragment instanceof ConvertFragment)
                            finish();
                        else
                            CommonUtils.replaceFragment(ConvertFragment.newInstance(regularEventListener), MainActivity.this, R.id.frame_container);
                    } catch (Exception e) {
                        Global.sendExceptionToFirebase(TAG + ".handleOnBackPressed()", e);
                    }
                }
            };
            getOnBackPressedDispatcher().addCallback(MainActivity.this, callback);
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".handleOnBackPressed()", e);
        }
    }

    /**
     * Both confirm and cancel callbacks are empty, so the dialog only shows text.
     */
    private void showMessageDialog(String messageType, String title, String message) {
        MessageDialog messageDialog = MessageDialog.newInstance(messageType, title, message, null, new OnConfirmClickListener() {
            @Override
            public void onYesClicked() {

            }

            @Override
            public void onCancelClicked() {

            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After the state is saved, DialogFragment.show would throw an IllegalStateException, so
        // the dialog is added with commitAllowingStateLoss instead; in that case it may be lost if
        // the activity is restored.
        if (fragmentManager.isStateSaved()) {
            fragmentManager.beginTransaction().add(messageDialog, "MessageDialog").commitAllowingStateLoss();
        } else {
            messageDialog.show(fragmentManager, "MessageDialog");
        }
    }

    /**
     * Plays a 500 ms circular reveal over R.id.layout_circular_effect and switches the theme only
     * when the animation ends, so the view is covered before the mode change.
     */
    public void startCircularReveal() {
        try {
            // Elevation is cleared so the app bar's shadow does not sit over the reveal layer.
            layout.includeAppBar.appBar.setElevation(0);
            View view = findViewById(R.id.layout_circular_effect);
            View rltv = findViewById(R.id.rltv_root);

            // The centre is the middle of R.id.rltv_root in its parent's coordinates; for left 0,
            // right 1080, top 0, bottom 1000 it is (540, 500).
            int centerX = (rltv.getLeft() + rltv.getRight()) / 2;
            int centerY = (rltv.getTop() + rltv.getBottom()) / 2;

            // The reveal color is chosen from the theme stored before the switch, since the stored
            // theme changes only in onAnimationEnd.
            if (SessionManager.getInstance(MainActivity.getMainContext()).getCurrentTheme().equals(Global.THEME_DARK))
                view.setBackgroundColor(Color.parseColor("#EFEAEA"));
            else {
                view.setBackgroundColor(Color.parseColor("#252525"));
            }

            // The end radius is the larger vertical distance from the centre to the view's top or
            // bottom edge; with centerY 500 and a view 1600 tall it is max(500, 1100) = 1100.
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0, Math.max(centerY, view.getHeight() - centerY));
            circularReveal.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        // Flips the stored theme and the AppCompat default night mode together, so
                        // the two stay in step; any value other than THEME_LIGHT is treated as
                        // dark and becomes light.
                        if (SessionManager.getInstance(MainActivity.getMainContext()).getCurrentTheme().equals(Global.THEME_LIGHT)) {
                            SessionManager.getInstance(MainActivity.getMainContext()).setCurrentTheme(Global.THEME_DARK);
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        } else {
                            SessionManager.getInstance(MainActivity.getMainContext()).setCurrentTheme(Global.THEME_LIGHT);
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        }
                    } catch (Exception e) {
                        Global.sendExceptionToFirebase(TAG + ".startCircularReveal().onAnimationEnd()", e);
                    }
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animator) {
                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animator) {
                }
            });

            circularReveal.setDuration(500);
            view.setVisibility(View.VISIBLE);
            circularReveal.start();
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".startCircularReveal()", e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only REQUEST_CODE_RUN_TIME_PERMISSION, the notification permission, is handled here;
        // other codes are ignored.
        if (requestCode == Global.REQUEST_CODE_RUN_TIME_PERMISSION) {
            try {
                // Denial with the request still allowed shows the explanation dialog; that
                // dialog's Allow button clears the flag, so a second denial opens the app settings
                // screen instead.
                if ((grantResults.length > 0) && (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                    if (SessionManager.getInstance(this).canLaunchNotificationPermissionRequest()) {
                        showPermissionDeniedDialog();
                    } else {
                        Global.openAppSettingsScreen(MainActivity.this);
                    }
                } else if (grantResults.length > 0) {
                    // An interrupted request has no results and changes nothing.
                    SessionManager.getInstance(this).setNotificationEnabled(true);
                }
            } catch (Exception e) {
                Global.sendExceptionToFirebase(TAG + ".onRequestPermissionsResult()", e);
            }
        }
    }

    /**
     * Shown after a first denial of the notification permission; Cancel only closes the dialog and
     * leaves the request flag unchanged, so a later denial shows it again.
     */
    private void showPermissionDeniedDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Payment Notifications");
            builder.setMessage("This permission is required to display payment related notifications. Please grant the permission if you want to receive the notifications.");
            builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        SessionManager.getInstance(MainActivity.this).setCanLaunchNotificationPermissionRequest(false);
                        // The request code must stay REQUEST_CODE_RUN_TIME_PERMISSION so that
                        // onRequestPermissionsResult handles the answer.
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, Global.REQUEST_CODE_RUN_TIME_PERMISSION);
                    } catch (Exception e) {
                        Global.sendExceptionToFirebase(TAG + ".showPermissionDeniedDialog().onClick()", e);
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".showPermissionDeniedDialog()", e);
        }
    }

    /**
     * Puts a convert fragment, holding regularEventListener, into the frame at start-up; failures
     * are only reported.
     */
    private void showInitialFragment() {
        try {
            CommonUtils.replaceFragment(ConvertFragment.newInstance(regularEventListener), this, R.id.frame_container);
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".showInitialFragment()", e);
        }
    }

    @Override
    protected void onResume() {
        // The update check runs on every resume, so a user who leaves during an immediate update
        // and returns is checked again.
        super.onResume();
        try {
            checkAppUpdate();
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".onResume()", e);
        }
    }

    /**
     * Public so other code can set the toolbar text; null or empty titles are ignored, and calls
     * before the binding exists do nothing.
     */
    public void setToolbarTitle(String title) {
        try {
            if (title != null && !title.isEmpty()) {
                if (layout != null)
                    layout.includeAppBar.tvToolbarTitle.setText(title);
            }
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".setToolbarTitle()", e);
        }
    }

    /**
     * Links the update flow started in startUpdateFlow to its result in onActivityResult.
     */
    private static final int IMMEDIATE_APP_UPDATE_REQ_CODE = 101;
    private AppUpdateManager appUpdateManager;
    private AppUpdateInfo mAppUpdateInfo;

    private void checkAppUpdate() {
        try {
            // Creates instance of the manager.
            appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

            // Requests the current update info.
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

            // Starts the update flow when an update is available or already in progress.
            appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
                mAppUpdateInfo = appUpdateInfo;
                // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS covers an immediate update that was
                // started earlier and not finished, so the flow is resumed rather than left
                // hanging; any other availability does nothing.
                if (mAppUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        || mAppUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // Request the update.
                    startUpdateFlow(mAppUpdateInfo);
                }
            });
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".checkAppUpdate()", e);
        }
    }

    private void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        try {
            // IMMEDIATE asks Play to run a blocking full-screen update; its outcome is delivered
            // to onActivityResult with IMMEDIATE_APP_UPDATE_REQ_CODE.
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    IMMEDIATE_APP_UPDATE_REQ_CODE);
        } catch (IntentSender.SendIntentException e) {
            Global.sendExceptionToFirebase(TAG + ".startUpdateFlow()", e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the update request code is handled; each of its outcomes, canceled, OK or any other
        // code, shows a popup under the app-update title.
        switch (requestCode) {
            case IMMEDIATE_APP_UPDATE_REQ_CODE:
                try {
                    if (resultCode == RESULT_CANCELED) {
                        CommonUtils.popupMessageDialog(MainActivity.this, getResources().getString(R.string.app_update), "Update canceled!");
                    } else if (resultCode == RESULT_OK) {
                        CommonUtils.popupMessageDialog(MainActivity.this, getResources().getString(R.string.app_update), "Great, Update success!");
                    } else {
                        CommonUtils.popupMessageDialog(MainActivity.this, getResources().getString(R.string.app_update), "Update Failed! Result Code: " + resultCode);
                    }
                } catch (Exception e) {
                    Global.sendExceptionToFirebase(TAG + ".onActivityResult()", e);
                }

                break;
        }
    }

    private void showInAppReviewDialog() {
        try {
            // The review flow needs Play to respond, so it is skipped offline; a failed request is
            // silently ignored, and the launch result is not used, since the review API does not
            // report whether a review was given.
            if (!NetworkConnectivity.isNetworkAvailable(MainActivity.this)) {
                return;
            }
            ReviewManager manager = ReviewManagerFactory.create(MainActivity.this);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(MainActivity.this, reviewInfo);
                    flow.addOnCompleteListener(task1 -> {

                    });
                }
            });
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".showInAppReviewDialog()", e);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each fragment item replaces the current fragment rather than adding to a back stack; the
        // rate, share and more-apps items leave the fragment and the ad-hidden flag untouched.
        int itemId = item.getItemId();
        if (itemId == R.id.navigation_convert) {
            CommonUtils.replaceFragment(ConvertFragment.newInstance(regularEventListener), MainActivity.this, R.id.frame_container);
            if (isBannerAdsHiddenByEmptyNotifications) {
                layout.adsContainer.setVisibility(View.VISIBLE);
                isBannerAdsHiddenByEmptyNotifications = false;
            }
        } else if (itemId == R.id.navigation_transaction) {
            CommonUtils.replaceFragment(TransactionsFragment.newInstance(), MainActivity.this, R.id.frame_container);
            if (isBannerAdsHiddenByEmptyNotifications) {
                layout.adsContainer.setVisibility(View.VISIBLE);
                isBannerAdsHiddenByEmptyNotifications = false;
            }
        } else if (itemId == R.id.navigation_settings) {
            CommonUtils.replaceFragment(SettingsFragment.newInstance(), MainActivity.this, R.id.frame_container);
            if (isBannerAdsHiddenByEmptyNotifications) {
                layout.adsContainer.setVisibility(View.VISIBLE);
                isBannerAdsHiddenByEmptyNotifications = false;
            }
        } else if (itemId == R.id.navigation_notification) {
            // An empty or null notification list hides the ad container and sets the flag so the
            // next fragment tab or theme toggle shows it again; a non-empty list leaves the
            // container as it was.
            CommonUtils.replaceFragment(NotificationFragment.newInstance(), MainActivity.this, R.id.frame_container);
            List<Notification> notifications = SessionManager.getInstance(MainActivity.getMainContext()).getNotifications();
            if (notifications == null || notifications.isEmpty()) {
                layout.adsContainer.setVisibility(View.GONE);
                isBannerAdsHiddenByEmptyNotifications = true;
            }
        } else if (itemId == R.id.navigation_theme) {
            if (isBannerAdsHiddenByEmptyNotifications) {
                layout.adsContainer.setVisibility(View.VISIBLE);
                isBannerAdsHiddenByEmptyNotifications = false;
            }
            // The banner flag is cleared before the theme switch because the night-mode change
            // recreates the activity, and onCreate loads a banner for logged-out users only when
            // this flag is false.
            AdmobAdsManager.IS_BANNER_AD_SHOWING = false;
            startCircularReveal();
        } else if (itemId == R.id.navigation_rate_us) {
            Global.rateUs(MainActivity.getMainContext());
        } else if (itemId == R.id.navigation_share_app) {
            Global.inviteFriend(MainActivity.getMainContext());
        } else if (itemId == R.id.navigation_more_apps) {
            Global.openMoreApps(MainActivity.getMainContext());
        }

        // The drawer is closed after every item, and returning true marks the item as selected.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

}
