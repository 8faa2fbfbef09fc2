/*
 * Shows the settings screen: links to web pages, profile, help and outside channels, plus a
 * notification switch. All setup happens in onResume, which sets the toolbar title and then either
 * shows the banned-user message from SessionManager or reveals the main content and wires its
 * rows. Because this runs on each resume, visibility, listeners and the switch state are read
 * again from the session and Global flags every time the screen returns. Taps on every row go to
 * the single onClick, which routes by view id.
 */
package com.renratra.reward.converter.rewardconverter.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.rewardconverter.SessionManager;
import com.renratra.reward.converter.rewardconverter.ui.activities.MainActivity;
import com.renratra.reward.converter.rewardconverter.ui.activities.ProfileActivity;
import com.renratra.reward.converter.rewardconverter.ui.activities.WebViewActivity;
import com.renratra.reward.converter.xpress.app.R;
import com.renratra.reward.converter.xpress.app.databinding.FragmentSettingsBinding;

public class SettingsFragment extends Fragment implements View.OnClickListener {

    private final String TAG = getClass().getName();
    private FragmentSettingsBinding layout;

    /**
     * The arguments are an empty bundle; nothing in this class reads them.
     */
    public static SettingsFragment newInstance() {
        Bundle bundle = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // layout is set in onCreateView, which runs before onResume, so it is non-null here. A
            // banned user gets only the ban message, and the rows are not wired then.
            MainActivity.getMainContext().setToolbarTitle(getResources().getString(R.string.title_nav_menu_details));
            if (SessionManager.getInstance(MainActivity.getMainContext()).isUserBanned()) {
                handleBannedUser();
            } else {
                layout.scrollViewMainContent.setVisibility(View.VISIBLE);
                initViews();
            }
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".onResume()", e);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned root.
        layout = FragmentSettingsBinding.inflate(getLayoutInflater());
        return layout.getRoot();
    }

    private void handleBannedUser() {
        try {
            // onResume already runs on the main thread, so runOnUiThread runs this block at once.
            MainActivity.getMainContext().runOnUiThread(() -> {
                // Hides the settings and shows the empty-message container in its no-data state,
                // with the loading box hidden and the stored ban message as its text.
                layout.scrollViewMainContent.setVisibility(View.GONE);
                layout.includeEmptyMessageView.rltvRootEmptyView.setVisibility(View.VISIBLE);
                layout.includeEmptyMessageView.rltvLoadingBox.setVisibility(View.GONE);
                layout.includeEmptyMessageView.lnrNoDataFoundBox.setVisibility(View.VISIBLE);
                layout.includeEmptyMessageView.tvMsgNoData.setText(SessionManager.getInstance(MainActivity.getMainContext()).getKeyBannedUserMsg());
                // Both sides are lower-cased, so a ban message containing the update phrase in any
                // letter case shows the update button, which calls Global.rateUs.
                if (SessionManager.getInstance(MainActivity.getMainContext()).getKeyBannedUserMsg().toLowerCase().contains(Global.APP_UPDATE_CONDITION_MSG.toLowerCase())) {
                    layout.includeEmptyMessageView.btnUpdateNow.setVisibility(View.VISIBLE);
                    layout.includeEmptyMessageView.btnUpdateNow.setOnClickListener(v -> Global.rateUs(MainActivity.getMainContext()));
                }
            });
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".handleBannedUser()", e);
        }
    }

    private void initViews() {
        try {
            // The profile row and its divider appear only for a logged-in user; the help row and
            // its divider appear only when Global.IS_HELP_ENABLED is set.
            if (SessionManager.getInstance(MainActivity.getMainContext()).isLoggedIn()) {
                layout.tvProfile.setVisibility(View.VISIBLE);
                layout.viewBelowProfile.setVisibility(View.VISIBLE);
            } else {
                layout.tvProfile.setVisibility(View.GONE);
                layout.viewBelowProfile.setVisibility(View.GONE);
            }
            if (Global.IS_HELP_ENABLED) {
                layout.tvGetHelp.setVisibility(View.VISIBLE);
                layout.viewGetSupport.setVisibility(View.VISIBLE);
            } else {
                layout.tvGetHelp.setVisibility(View.GONE);
                layout.viewGetSupport.setVisibility(View.GONE);
            }

            layout.tvTermsAndConditions.setOnClickListener(this);
            layout.tvAboutUs.setOnClickListener(this);
            layout.tvFaq.setOnClickListener(this);
            layout.tvGetHelp.setOnClickListener(this);
            layout.tvPrivacyPolicy.setOnClickListener(this);
            layout.tvGetInstagram.setOnClickListener(this);
            layout.tvGetTelegram.setOnClickListener(this);
            layout.tvProfile.setOnClickListener(this);
            layout.tvGetWp.setOnClickListener(this);

            // The stored value is applied before the listener is attached, so on the first setup,
            // loading it does not write back to the session.
            layout.switchNotifications.setChecked(SessionManager.getInstance(MainActivity.getMainContext()).isNotificationEnabled());
            layout.switchNotifications.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    // Turning the switch on saves the preference only when permissions are already
                    // granted; otherwise it records that a permission request may be launched and
                    // asks for permissions, leaving the enabled flag unchanged here.
                    if (Global.isRequiredPermissionsAllowed(MainActivity.getMainContext())) {
                        SessionManager.getInstance(MainActivity.getMainContext()).setNotificationEnabled(true);
                    } else {
                        SessionManager.getInstance(MainActivity.getMainContext()).setCanLaunchNotificationPermissionRequest(true);
                        Global.requestPermissions(MainActivity.getMainContext());
                    }
                } else {
                    SessionManager.getInstance(MainActivity.getMainContext()).setNotificationEnabled(false);
                }
            });
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".initViews()", e);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Ids not listed below fall through and do nothing.
            switch (v.getId()) {
                // The four document rows open WebViewActivity with the same origin key and differ
                // only in the page name.
                case R.id.tv_privacy_policy:
                    Intent privacyPolicyIntent = new Intent(MainActivity.getMainContext(), WebViewActivity.class);
                    privacyPolicyIntent.putExtra(Global.KEY_FROM, Global.SCREEN_SETTINGS_FRAGMENT);
                    privacyPolicyIntent.putExtra(Global.KEY_PAGE_NAME, Global.PAGE_PRIVACY_POLICY);
                    startActivity(privacyPolicyIntent);
                    break;
                case R.id.tv_terms_and_conditions:
                    Intent termsIntent = new Intent(MainActivity.getMainContext(), WebViewActivity.class);
                    termsIntent.putExtra(Global.KEY_FROM, Global.SCREEN_SETTINGS_FRAGMENT);
                    termsIntent.putExtra(Global.KEY_PAGE_NAME, Global.PAGE_TERMS_CONDITIONS);
                    startActivity(termsIntent);
                    break;
                case R.id.tv_about_us:
                    Intent aboutUsIntent = new Intent(MainActivity.getMainContext(), WebViewActivity.class);
                    aboutUsIntent.putExtra(Global.KEY_FROM, Global.SCREEN_SETTINGS_FRAGMENT);
                    aboutUsIntent.putExtra(Global.KEY_PAGE_NAME, Global.PAGE_ABOUT_US);
                    startActivity(aboutUsIntent);
                    break;
                case R.id.tv_faq:
                    Intent faqIntent = new Intent(MainActivity.getMainContext(), WebViewActivity.class);
                    faqIntent.putExtra(Global.KEY_FROM, Global.SCREEN_SETTINGS_FRAGMENT);
                    faqIntent.putExtra(Global.KEY_PAGE_NAME, Global.PAGE_FAQ);
                    startActivity(faqIntent);
                    break;
                case R.id.tv_get_help:
                    Global.getSupport(MainActivity.getMainContext(), "", "");
                    break;
                case R.id.tv_profile:
                    startActivity(new Intent(MainActivity.getMainContext(), ProfileActivity.class));
                    break;
                case R.id.tv_get_telegram:
                    // Each of the three channel rows passes a fixed address to
                    // Global.openProfilePage.
                    Global.openProfilePage(MainActivity.getMainContext(), "https://t.me/example_channel");
                    break;
                case R.id.tv_get_instagram:
                    Global.openProfilePage(MainActivity.getMainContext(), "https://www.instagram.com/example_profile");
                    break;
                case R.id.tv_get_wp:
                    Global.openProfilePage(MainActivity.getMainContext(), "https://chat.whatsapp.com/EXAMPLE_INVITE_CODE");
                    break;
            }
        } catch (Exception e) {
            // Any failure while opening a screen is reported, and the tap has no other effect.
            Global.sendExceptionToFirebase(TAG + ".onClick()", e);
        }
    }
}
