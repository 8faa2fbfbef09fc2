/*
 * Shows the user's name and email from the session along with a native ad, and offers a
 * contact-number update and sign-out. Tapping the update link starts UpdateContactActivity through
 * a result launcher registered in initView, and an OK result shows a confirmation message at the
 * bottom. Sign-out asks for confirmation, then signs out of Google and clears the session.
 * removeAccountApiCall posts the account's identifiers to the server and, on a success flag, signs
 * out and calls logout(true); showLoadingBox swaps the profile card and the loading view. Errors
 * are caught and reported to Firebase with the method name.
 */
package com.renratra.reward.converter.rewardconverter.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.rewardconverter.SessionManager;
import com.renratra.reward.converter.rewardconverter.listeners.OnConfirmClickListener;
import com.renratra.reward.converter.rewardconverter.listeners.ResponseListener;
import com.renratra.reward.converter.rewardconverter.models.LogInModel.LogInResponse;
import com.renratra.reward.converter.rewardconverter.retrofitconfiguration.ApiInterface;
import com.renratra.reward.converter.rewardconverter.retrofitconfiguration.RetrofitClient;
import com.renratra.reward.converter.rewardconverter.uttils.AdmobAdsManager;
import com.renratra.reward.converter.rewardconverter.uttils.NetworkConnectivity;
import com.renratra.reward.converter.xpress.app.R;
import com.renratra.reward.converter.xpress.app.databinding.ActivityProfileBinding;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.gson.JsonObject;

import java.util.Objects;

public class ProfileActivity extends AppCompatActivity {


    /**
     * View binding inflated in onCreate. Every view access in this class goes through it, so it
     * must be set before initView or showLoadingBox runs.
     */
    private ActivityProfileBinding layout;
    private final String TAG = this.getClass().getName();
    /**
     * Registered in initView during onCreate, which the AndroidX result API requires to happen
     * before the activity is started. The update link launches it.
     */
    ActivityResultLauncher<Intent> changeContactActivityLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(layout.getRoot());
        try {
            setSupportActionBar(layout.toolbar);
            // requireNonNull turns a missing action bar into an exception. The catch below reports
            // it, and initView and the ad load are then skipped.
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            initView();
            AdmobAdsManager.loadNativeTemplateAd(this,layout.nativeAdTemplate);
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".onCreate()", e);
        }
    }

    private void initView() {
        try {
            changeContactActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // Only an OK result shows the verified message. A cancelled or other result leaves
                // the screen unchanged.
                if (result.getResultCode() == RESULT_OK) {
                    Global.setProgressBarStatusAtBottom(false, MainActivity.getMainContext(), layout.getRoot(), "Contact number verified!",
                            false, false, Global.MessageType.INFO, true, null);
                }
            });
            layout.tvUpdateNumber.setOnClickListener((v) -> {
                Intent intent = new Intent(MainActivity.getMainContext(), UpdateContactActivity.class);
                changeContactActivityLauncher.launch(intent);
            });

            // Name and email are read from the session once, at creation time. They are not
            // refreshed when the contact update returns.
            layout.tvProfileName.setText(SessionManager.getInstance(MainActivity.getMainContext()).getUserName());
            layout.tvProfileEmail.setText(SessionManager.getInstance(MainActivity.getMainContext()).getEmail());

            layout.tvLogout.setOnClickListener(view -> {

                Global.showConfirmationDialog(ProfileActivity.this, "Sign Out", "Are you sure you want to Sign Out?",
                        "Sign Out", "Cancel", true, layout.getRoot(), new OnConfirmClickListener() {

                            @Override
                            public void onYesClicked() {
                                try {

                                    // Builds a Google client with the default sign-in options only
                                    // to sign it out. The returned task is not awaited, so the
                                    // session is cleared straight away.
                                    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build();
                                    GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(ProfileActivity.this, gso);
                                    mGoogleSignInClient.signOut();

                                    // The login flag is cleared through the main context's session
                                    // instance before logout(false) runs on this activity's
                                    // instance.
                                    SessionManager.getInstance(MainActivity.getMainContext()).setLogin(false);
                                    SessionManager.getInstance(ProfileActivity.this).logout(false);
                                } catch (Exception e) {
                                    Global.sendExceptionToFirebase(TAG + ".layout.ivLogout.setOnClickListener.onYesClicked()", e);
                                }
                            }

                            @Override
                            public void onCancelClicked() {

                            }
                        });
            });
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".initView()", e);
        }
    }

    /**
     * Keeps the loader and the profile content mutually exclusive. True shows only the loading
     * box; false hides it and restores the card and the native ad template.
     */
    private void showLoadingBox(boolean visible) {
        try {
            if (visible) {
                layout.includeEmptyMessageView.rltvLoadingBox.setVisibility(View.VISIBLE);
                layout.cardProfileInfo.setVisibility(View.GONE);
                layout.nativeAdTemplate.setVisibility(View.GONE);
            } else {
                layout.includeEmptyMessageView.rltvLoadingBox.setVisibility(View.GONE);
                layout.cardProfileInfo.setVisibility(View.VISIBLE);
                layout.nativeAdTemplate.setVisibility(View.VISIBLE);
            }


        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".showLoadingBox()", e);
        }
    }

    private void removeAccountApiCall() {
        try {
            // Without a network, the no-internet dialog is shown and no request is built.
            if (!NetworkConnectivity.isNetworkAvailable(MainActivity.getMainContext())) {
                Global.showNoInternetDialog(MainActivity.getMainContext());
                return;
            }

            final ApiInterface apiInterface = RetrofitClient.getRetrofit().create(ApiInterface.class);

            // The request body carries the session email, the Google auth value, the Firebase
            // token sent as deviceId, and isExpress fixed to true.
            JsonObject params = new JsonObject();
            params.addProperty("Email", SessionManager.getInstance(this).getEmail());
            params.addProperty("GoogleAuth", SessionManager.getInstance(this).getGoogleAccountAuth());
            params.addProperty("deviceId", SessionManager.getInstance(MainActivity.getMainContext()).getFirebaseToken());
            params.addProperty("isExpress", true);

            RetrofitClient.callRetrofit(ProfileActivity.this, apiInterface.removeAccount(params), new ResponseListener() {
                @Override
                public void onResponseSuccess(Object response) {
                    try {
                        // The response is cast to LogInResponse. Any other type throws
                        // ClassCastException, which lands in the catch below and shows the generic
                        // error message.
                        LogInResponse logInResponse = (LogInResponse) response;
                        if (logInResponse.getSuccess()) {
                            showLoadingBox(false);
                            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build();
                            GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(ProfileActivity.this, gso);
                            mGoogleSignInClient.signOut();
                            // Same Google sign-out as the menu path, but logout is called with
                            // true instead of false.
                            SessionManager.getInstance(ProfileActivity.this).logout(true);
                        } else {
                            showLoadingBox(false);
                            // A false success flag shows the server's message as an error at the
                            // bottom and leaves the session as it was.
                            Global.setProgressBarStatusAtBottom(false, ProfileActivity.this, layout.getRoot(), logInResponse.getMessage(),
                                    false, false, Global.MessageType.ERROR, false, null);

                        }

                    } catch (Exception e) {
                        Global.setProgressBarStatusAtBottom(false, ProfileActivity.this, layout.getRoot(), getResources().getString(R.string.something_went_wrong),
                                false, false, Global.MessageType.ERROR, true, null);
                        Global.sendExceptionToFirebase(TAG + ".removeAccountApiCall().onResponseSuccess", e);
                    }

                }

                @Override
                public void onResponseFailed(int errorCode, String errorMsg) {

                }
            });

        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".removeAccountApiCall()", e);
        }


    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        try {
            // The toolbar's up arrow arrives as android.R.id.home and behaves like the back
            // button. Other items go to the superclass.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
                return true;
            }
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".onOptionsItemSelected()", e);
        }
        return super.onOptionsItemSelected(item);
    }
}
