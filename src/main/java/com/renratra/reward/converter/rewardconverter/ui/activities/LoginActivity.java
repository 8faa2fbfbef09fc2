/*
 * Signs the user in with a Google account and then registers that account with the backend. A tap
 * on the sign-in button hides it, shows progress and launches the Google sign-in intent. The
 * result arrives in onActivityResult, and handleSignInResult passes the account through
 * completeSignupProcess to logIn. logIn posts the account's details with RetrofitClient. On a
 * successful reply it stores the account in SessionManager and finishes the activity.
 * mGoogleSignInClient is built in onCreate and must exist before signIn runs.
 */
package com.renratra.reward.converter.rewardconverter.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.rewardconverter.SessionManager;
import com.renratra.reward.converter.rewardconverter.listeners.ResponseListener;
import com.renratra.reward.converter.rewardconverter.models.LogInModel.LogInResponse;
import com.renratra.reward.converter.rewardconverter.retrofitconfiguration.ApiInterface;
import com.renratra.reward.converter.rewardconverter.retrofitconfiguration.RetrofitClient;
import com.renratra.reward.converter.rewardconverter.ui.fragments.MessageDialog;
import com.renratra.reward.converter.rewardconverter.uttils.AdmobAdsManager;
import com.renratra.reward.converter.xpress.app.R;
import com.renratra.reward.converter.xpress.app.databinding.ActivityLoginBinding;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;

public class LoginActivity extends AppCompatActivity {

    private ActivityLoginBinding layout;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * TAG is the runtime class name, used as a prefix for the exception reports.
     */
    private final String TAG = this.getClass().getName();


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // requestWindowFeature must be called before setContentView; calling it later makes
            // Android throw.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


            layout = ActivityLoginBinding.inflate(getLayoutInflater());
            setContentView(layout.getRoot());

            // Configure sign-in to request the user's ID, email address, and basic
            // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestProfile()
                    .requestScopes(new Scope("https://www.googleapis.com/auth/plus.me"))
                    .requestScopes(new Scope("https://www.googleapis.com/auth/plus.login"))
                    .build();

            // Build a GoogleSignInClient with the options specified by gso.
            mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

            initViews();
            manageAds();
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + "onCreate()", e);
        }
    }

    private void manageAds() {
        try {

            AdmobAdsManager.loadBanner(this, layout.adsContainer);


        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".manageAds()", e);
        }

    }

    private void initViews() {
        try {

            // This is the only entry point for signing in.
            layout.signInButton.setOnClickListener(view -> signIn());

        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".initViews()", e);
        }
    }


    private void signIn() {

        try {
            // Hiding the button blocks a second tap while the Google sign-in screen is open;
            // onActivityResult shows it again.
            layout.signInButton.setVisibility(View.GONE);
            layout.progressBar.setVisibility(View.VISIBLE);

            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            // The request code lets onActivityResult recognize this result.
            startActivityForResult(signInIntent, Global.REQUEST_CODE_GOOGLE_SIGN_IN);
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".signIn()", e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
            if (resultCode == RESULT_OK) {

                // Only the Google sign-in request code is handled; results for other codes are
                // ignored.
                switch (requestCode) {

                    case Global.REQUEST_CODE_GOOGLE_SIGN_IN:
                        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                        handleSignInResult(task);
                        break;
                }
            } else {

                MessageDialog.newInstance(Global.ImportantMessageType.NORMAL.name(), getResources().getString(R.string.title_error), getResources().getString(R.string.something_went_wrong), null, null).show(getSupportFragmentManager(), "MessageDialog");
            }

            // The button and progress bar are reset after every result. The backend login started
            // from here runs asynchronously and may still be pending.
            layout.signInButton.setVisibility(View.VISIBLE);
            layout.progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".onActivityResult()", e);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {

        GoogleSignInAccount account = null;
        try {
            // getResult throws ApiException when sign-in failed with one. Other failure types
            // escape to the catch in onActivityResult.
            account = completedTask.getResult(ApiException.class);
            completeSignupProcess(account);
        } catch (ApiException e) {
            Global.sendExceptionToFirebase(TAG + ".handleSignInResult()", e);
            MessageDialog.newInstance(Global.ImportantMessageType.NORMAL.name(), getResources().getString(R.string.title_error), getResources().getString(R.string.something_went_wrong), null, null).show(getSupportFragmentManager(), "MessageDialog");
        }
    }

    public void logIn(GoogleSignInAccount account) {

        ApiInterface apiInterface = RetrofitClient.getRetrofit().create(ApiInterface.class);


        JsonObject logInJsonObject = new JsonObject();

        // The body carries the Google email, the account id as GoogleAuth, and the given and
        // family names. isExpress is always true.
        logInJsonObject.addProperty("Email", account.getEmail());
        logInJsonObject.addProperty("GoogleAuth", account.getId());
        logInJsonObject.addProperty("FirstName", account.getGivenName());
        logInJsonObject.addProperty("LastName", account.getFamilyName());
        logInJsonObject.addProperty("isExpress", true);

        RetrofitClient.callRetrofit(this, apiInterface.logIn(logInJsonObject), new ResponseListener() {
            @Override
            public void onResponseSuccess(Object responseObject) {


                try {

                    LogInResponse logInResponse = (LogInResponse) responseObject;
                    // On a positive backend reply, the Google id, names and email are saved as the
                    // session, the server's message is shown as INFO, and the activity finishes.
                    if (logInResponse.getSuccess()) {

                        SessionManager.getInstance(LoginActivity.this).setLogin(account.getId(), account.getGivenName(), account.getFamilyName(), account.getEmail());




                        Global.setProgressBarStatusAtBottom(false,
                                LoginActivity.this,
                                layout.getRoot(),
                                logInResponse.getMessage(),
                                false,
                                false,
                                Global.MessageType.INFO,
                                true,
                                null);
                        finish();

                    } else {

                        // On a negative reply, the server's message is shown as an error and the
                        // activity stays open, so the user can tap sign-in again.
                        Global.setProgressBarStatusAtBottom(false, LoginActivity.this, layout.getRoot(), logInResponse.getMessage(), false, false, Global.MessageType.ERROR, false, null);
                    }
                } catch (Exception e) {

                    // Catches a failed cast to LogInResponse or any other error while handling the
                    // reply.
                    Global.setProgressBarStatusAtBottom(false, LoginActivity.this
                            , layout.getRoot(), getResources().getString(R.string.something_went_wrong), false, false, Global.MessageType.ERROR, true, null);
                    Global.sendExceptionToFirebase(TAG + ".logIn().onResponseSuccess", e);

                }


            }


            @Override
            public void onResponseFailed(int errorCode, String warningMessage) {

                try {

                    // warningMessage is supplied by RetrofitClient and shown unchanged as an
                    // error.
                    Global.setProgressBarStatusAtBottom(false, LoginActivity.this, layout.getRoot(), warningMessage, false, false, Global.MessageType.ERROR, false, null);

                } catch (Exception e) {
                    Global.sendExceptionToFirebase(TAG + ".logIn().onResponseFailed", e);

                }


            }
        });

    }

    /**
     * Wraps logIn so that an exception thrown while building or sending the request is reported
     * instead of escaping into handleSignInResult.
     */
    private void completeSignupProcess(GoogleSignInAccount account) {
        try {

            logIn(account);

        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".completeSignupProcess()", e);
        }
    }

}
