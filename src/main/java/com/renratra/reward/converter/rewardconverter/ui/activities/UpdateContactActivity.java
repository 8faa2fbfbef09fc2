/*
 * Lets the signed-in user replace the stored contact number and then confirm it with a one-time
 * code. onCreate inflates the binding and wires the verify button through initView. A click hides
 * the keyboard and checks the input with checkValidation; changeContactApiCall then posts the new
 * number, and on success otpApiCall requests a code and opens an OtpDialog. The two requests
 * always run in that order, because otpApiCall is reached only from the success branch of the
 * first. Each step reads the new number again from the same text field. The session is updated,
 * with its verified flag cleared, before any code is confirmed.
 */
package com.renratra.reward.converter.rewardconverter.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.rewardconverter.SessionManager;
import com.renratra.reward.converter.rewardconverter.listeners.OnConfirmClickListener;
import com.renratra.reward.converter.rewardconverter.listeners.ResponseListener;
import com.renratra.reward.converter.rewardconverter.models.GetOtpModel.GetOtpResponse;
import com.renratra.reward.converter.rewardconverter.retrofitconfiguration.ApiInterface;
import com.renratra.reward.converter.rewardconverter.retrofitconfiguration.RetrofitClient;
import com.renratra.reward.converter.rewardconverter.ui.fragments.OtpDialog;
import com.renratra.reward.converter.rewardconverter.uttils.NetworkConnectivity;
import com.renratra.reward.converter.xpress.app.R;
import com.renratra.reward.converter.xpress.app.databinding.ActivityUpdateContactBinding;
import com.google.gson.JsonObject;

import java.util.Objects;

public class UpdateContactActivity extends AppCompatActivity {

    /**
     * Prefixed to the method name in every exception report, so each report says where it came
     * from.
     */
    private static final String TAG = "UpdateContactActivity";
    /**
     * View binding set in onCreate; every other method reads views through it, so none of them
     * should run before inflation succeeds.
     */
    private ActivityUpdateContactBinding layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            layout = ActivityUpdateContactBinding.inflate(getLayoutInflater());
            setContentView(layout.getRoot());
            setSupportActionBar(layout.toolbar);
            // requireNonNull turns a missing action bar into an exception here, which the catch
            // below reports, instead of a failure on the next line.
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            initView();
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".onCreate()", e);
        }
    }

    /**
     * Takes the window token from whichever view has focus. When nothing is focused, a new
     * unattached View is used, and the hide request is still made with its token. The method is
     * static, so it can be called with any activity.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (view == null) view = new View(activity);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".hideKeyboard()", e);
        }
    }

    private void initView() {
        try {
            // Shows the number the session holds now, which can be a number saved by an earlier
            // attempt whose code was never confirmed.
            layout.tvOldNumber.setText(String.format("Your current contact number is %s. You can change it by entering new contact number below.", SessionManager.getInstance(UpdateContactActivity.this).getContactNumber()));
            // The keyboard is hidden on every click, valid or not; only input that passes
            // checkValidation starts the request.
            layout.btnVerify.setOnClickListener(view -> {
                hideKeyboard(this);
                if (checkValidation()) {
                    changeContactApiCall();
                }
            });
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".initView()", e);
        }

    }

    /**
     * Returns true only for exactly ten digits that are not the number already marked verified in
     * the session. For example, "98765 43210" fails the pattern, and "9876543210" passes unless
     * the session holds that same number with its verified flag set. Any exception also returns
     * false, which blocks the request.
     */
    private boolean checkValidation() {
        try {
            String contactNumber = layout.etNewNumber.getText().toString();
            // An empty string also fails the ten-digit pattern; in either case the same error is
            // set on the field.
            if (contactNumber.isEmpty() || !validateMobileNumber(contactNumber)) {
                layout.etNewNumber.setError("Please Enter number");
                return false;
            } else if (SessionManager.getInstance(UpdateContactActivity.this).isContactVerify() && SessionManager.getInstance(UpdateContactActivity.this).getContactNumber().equalsIgnoreCase(layout.etNewNumber.getText().toString())) {
                layout.etNewNumber.setError("The number is already verified");
                return false;
            }
            return true;
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".checkValidation()", e);
        }
        return false;
    }

    /**
     * Swaps the loading overlay and the main form so that only one of them is visible; while the
     * overlay shows, the verify button is hidden with the form.
     */
    private void showLoadingBox(boolean visible) {
        try {
            if (visible) {
                layout.includeEmptyMessageView.rltvLoadingBox.setVisibility(View.VISIBLE);
                layout.mainContent.setVisibility(View.GONE);
            } else {
                layout.includeEmptyMessageView.rltvLoadingBox.setVisibility(View.GONE);
                layout.mainContent.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".showLoadingBox()", e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        try {
            // Only the toolbar up arrow is handled here, as a back press; any other item falls
            // through to the superclass.
            if (menuItem.getItemId() == android.R.id.home) {
                onBackPressed();
                return true;
            }
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".onOptionsItemSelected()", e);
        }
        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * The pattern is anchored, so the whole string must be ten digits: "+919876543210" and a
     * nine-digit entry are both rejected.
     */
    private boolean validateMobileNumber(String mobileNo) {
        return mobileNo.matches("^\\d{10}$");
    }

    private void changeContactApiCall() {
        // The connectivity check runs before the overlay is shown, so with no network the form
        // stays visible and only the dialog appears.
        if (!NetworkConnectivity.isNetworkAvailable(MainActivity.getMainContext())) {
            Global.showNoInternetDialog(this);
            return;
        }
        // The loading box is turned off when the OTP request succeeds, and on every failure path
        // so that the user can correct the number and retry.
        showLoadingBox(true);
        try {
            JsonObject body = new JsonObject();
            // The body pairs the session email with the new number; isExpress is sent as true on
            // both requests.
            body.addProperty("Email", SessionManager.getInstance(UpdateContactActivity.this).getEmail());
            body.addProperty("ContactNumber", layout.etNewNumber.getText().toString());
            body.addProperty("isExpress", true);
            ApiInterface apiService = RetrofitClient.getRetrofit().create(ApiInterface.class);
            RetrofitClient.callRetrofit(UpdateContactActivity.this, apiService.changeContact(body), new ResponseListener() {
                @Override
                public void onResponseSuccess(Object response) {
                    try {
                        GetOtpResponse getOtpResponse = (GetOtpResponse) response;
                        // On success the new number is saved and marked unverified before a code
                        // is requested, so the session keeps it even if the code step later fails.
                        // The overlay stays up because otpApiCall carries the flow on.
                        if (getOtpResponse.getSuccess()) {
                            SessionManager.getInstance(UpdateContactActivity.this).saveContactNumber(layout.etNewNumber.getText().toString());
                            SessionManager.getInstance(UpdateContactActivity.this).setIsContactVerify(false);
                            otpApiCall();

                        } else {
                            showLoadingBox(false);
                            // Global.isOrderProcessing is reset on each failure path of both
                            // requests, so the shared flag is not left set after an error.
                            Global.isOrderProcessing = false;
                            Global.setProgressBarStatusAtBottom(false, UpdateContactActivity.this, layout.getRoot(), getOtpResponse.getMessage(), false, false, Global.MessageType.ERROR, true, null);
                        }
                    } catch (Exception e) {
                        // A failed cast or a bad field in the reply lands here and shows the
                        // generic error message.
                        showLoadingBox(false);
                        Global.isOrderProcessing = false;
                        Global.setProgressBarStatusAtBottom(false, UpdateContactActivity.this, layout.getRoot(), getResources().getString(R.string.something_went_wrong), false, false, Global.MessageType.ERROR, true, null);
                    }
                }

                @Override
                public void onResponseFailed(int responseCode, String message) {
                    try {
                        showLoadingBox(false);
                        Global.isOrderProcessing = false;
                        Global.setProgressBarStatusAtBottom(false, UpdateContactActivity.this, layout.getRoot(), message, false, false, Global.MessageType.ERROR, false, null);
                    } catch (Exception e) {
                        // Only a failure while showing the error itself is reported here.
                        Global.sendExceptionToFirebase(TAG + ".otpApiCall().onResponseFailed", e);
                    }
                }
            });
        } catch (Exception e) {
            showLoadingBox(false);
            Global.isOrderProcessing = false;
            // Covers failures while building or sending the request; the form is shown again.
            Global.sendExceptionToFirebase(TAG + ".otpApiCall()", e);

        }

    }

    /**
     * Reached only from the success branch of changeContactApiCall, so the overlay is already
     * showing. It is hidden once the code has been sent, before the dialog opens.
     */
    private void otpApiCall() {
        try {
            JsonObject body = new JsonObject();
            body.addProperty("Email", SessionManager.getInstance(UpdateContactActivity.this).getEmail());
            body.addProperty("ContactNumber", layout.etNewNumber.getText().toString());
            body.addProperty("isExpress", true);
            ApiInterface apiService = RetrofitClient.getRetrofit().create(ApiInterface.class);
            RetrofitClient.callRetrofit(UpdateContactActivity.this, apiService.sendOtp(body), new ResponseListener() {
                @Override
                public void onResponseSuccess(Object response) {
                    try {
                        GetOtpResponse getOtpResponse = (GetOtpResponse) response;
                        if (getOtpResponse.getSuccess()) {
                            showLoadingBox(false);
                            // The dialog reports back through this listener: confirming ends the
                            // screen with RESULT_OK for the activity that started it, and
                            // cancelling clears the verified flag again.
                            OnConfirmClickListener otpDialogListener = new OnConfirmClickListener() {

                                @Override
                                public void onYesClicked() {
                                    setResult(Activity.RESULT_OK);
                                    finish();

                                }

                                @Override
                                public void onCancelClicked() {
                                    SessionManager.getInstance(UpdateContactActivity.this).setIsContactVerify(false);
                                }
                            };
                            // The dialog gets the number read from the field again here, which is
                            // the one just saved.
                            OtpDialog otpDialog = new OtpDialog(UpdateContactActivity.this, layout.etNewNumber.getText().toString(), otpDialogListener);
                            otpDialog.show(getSupportFragmentManager(), "");

                        } else {
                            showLoadingBox(false);
                            Global.isOrderProcessing = false;
                            Global.setProgressBarStatusAtBottom(false, UpdateContactActivity.this, layout.getRoot(), getOtpResponse.getMessage(), false, false, Global.MessageType.ERROR, true, null);
                        }
                    } catch (Exception e) {
                        showLoadingBox(false);
                        Global.isOrderProcessing = false;
                        Global.setProgressBarStatusAtBottom(false, UpdateContactActivity.this, layout.getRoot(), getResources().getString(R.string.something_went_wrong), false, false, Global.MessageType.ERROR, true, null);
                    }
                }

                @Override
                public void onResponseFailed(int responseCode, String message) {
                    try {
                        showLoadingBox(false);
                        Global.isOrderProcessing = false;
                        Global.setProgressBarStatusAtBottom(false, UpdateContactActivity.this, layout.getRoot(), message, false, false, Global.MessageType.ERROR, false, null);
                    } catch (Exception e) {
                        Global.sendExceptionToFirebase(TAG + ".otpApiCall().onResponseFailed", e);
                    }
                }
            });
        } catch (Exception e) {
            // Same recovery as in changeContactApiCall: the form is shown again and the shared
            // flag is cleared.
            showLoadingBox(false);
            Global.isOrderProcessing = false;
            Global.sendExceptionToFirebase(TAG + ".otpApiCall()", e);

        }

    }
}
