/*
 * Collects a user's bank payout details and stores them in SessionManager. The IFSC code is
 * checked by a remote lookup. On success the bank and branch names are shown and a tinted verified
 * icon is placed in the code field. Editing the code brings back the verify button. The Save
 * button validates the inputs, marks the code verified, saves every field and closes the screen.
 * The visibility of btnVerifyIfsc is the shared state that means "the code in the field is not yet
 * verified". If the session already holds verified details, initView fills the fields with them on
 * start.
 */
package com.renratra.reward.converter.rewardconverter.ui.activities;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.rewardconverter.SessionManager;
import com.renratra.reward.converter.rewardconverter.listeners.OnConfirmClickListener;
import com.renratra.reward.converter.rewardconverter.retrofitconfiguration.ApiInterface;
import com.renratra.reward.converter.rewardconverter.retrofitconfiguration.RetrofitClient;
import com.renratra.reward.converter.rewardconverter.uttils.AdmobAdsManager;
import com.renratra.reward.converter.rewardconverter.uttils.NetworkConnectivity;
import com.renratra.reward.converter.xpress.app.R;
import com.renratra.reward.converter.xpress.app.databinding.ActivityBankInformationBinding;

import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankInformationActivity extends AppCompatActivity {
    /**
     * View binding created in onCreate; every other method reaches the views through it, so none
     * of them may run before onCreate has inflated it.
     */
    public ActivityBankInformationBinding layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {


            // The binding must be inflated and set as the content view before the toolbar can be
            // installed as the action bar.
            layout = ActivityBankInformationBinding.inflate(getLayoutInflater());
            setContentView(layout.getRoot());
            setSupportActionBar(layout.toolbar);

            // requireNonNull throws if the theme supplies no action bar; the catch below reports
            // it and the rest of onCreate, including initView, is skipped.
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            initView();

            AdmobAdsManager.loadBanner(this,layout.adsContainer);
        } catch (Exception e) {
            Global.sendExceptionToFirebase("ConstraintLayoutStates.onCreate()", e);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        try {
            int id = item.getItemId();
            // android.R.id.home is the up arrow enabled in onCreate; it is handled as a back
            // press, and any other item goes to the superclass.
            if (id == android.R.id.home) {
                onBackPressed();
                return true;
            }
        } catch (Exception e) {
            Global.sendExceptionToFirebase("ConstraintLayoutStates.onOptionsItemSelected()", e);
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * The checks run only when SessionManager reports that a bank is selected; otherwise the
     * method returns true without checking anything. They run in a fixed order: IFSC length,
     * holder name, account number, confirmation, verified state. The first failure puts an error
     * on its field and returns false, so only one error shows at a time.
     */
    private boolean isValidInputs() {

        try {

            if (SessionManager.getInstance(this).isBankSelected()) {
                String accountHolderName = layout.etUserName.getText().toString();
                String accountNumber = layout.etNo.getText().toString();
                String confirmAccountNumber = layout.etCNo.getText().toString();

                // Trimmed so that spaces around the code do not count. For example, " ABCD0123456
                // " becomes 11 characters and passes, while "ABCD012" has 7 characters and fails.
                String ifscCode = layout.etIfscCode.getText().toString().trim();
                if (ifscCode.length() != 11) {
                    layout.etIfscCode.setError("Invalid IFSC Code.");
                    return false;
                }

                // The name is trimmed only for this emptiness test; the untrimmed text is what
                // Save stores.
                if (accountHolderName.trim().isEmpty()) {
                    layout.etUserName.setError("Please enter account holder name.");
                    return false;
                }

                // TextUtils.isEmpty checks only for length zero, so any non-empty text passes,
                // including text made only of spaces.
                if (!AccountValidationHelper.isValidAccountNumber(accountNumber)) {
                    layout.etNo.setError("Please enter account number.");
                    return false;
                }

                // This is an exact, case-sensitive comparison with no trimming, so "123 " and
                // "123" do not match.
                if (!AccountValidationHelper.confirmAccountNumber(accountNumber, confirmAccountNumber)) {
                    layout.etCNo.setError("Account number confirmation doesn't match.");
                    return false;
                }

                // The verify button stays visible until the code in the field has been verified.
                if (layout.btnVerifyIfsc.getVisibility() == View.VISIBLE) {
                    layout.etIfscCode.setError("Please verify IFSC Code.");
                    return false;
                }
            }
        } catch (Exception e) {
            Global.sendExceptionToFirebase("ConstraintLayoutStates.isValidInputs()", e);
        }
        return true;

    }

    private static class AccountValidationHelper {

        public static boolean isValidAccountNumber(String accountNumber) {
            // Check if the account number is not empty
            return !TextUtils.isEmpty(accountNumber);
        }


        /**
         * Both arguments come from EditText.toString(), so accountNumber is never null here.
         */
        public static boolean confirmAccountNumber(String accountNumber, String confirmedAccountNumber) {
            // Check if the confirmed account number matches the original account number
            return accountNumber.equals(confirmedAccountNumber);
        }
    }


    private void initView() {

        try {


            // A code already verified in a previous session needs no verify button.
            if (SessionManager.getInstance(this).isIFSCVerify()) {
                layout.btnVerifyIfsc.setVisibility(View.GONE);
            }
            // On valid input, Save shows the verified icon, sets the session's verified flag,
            // stores the IFSC code, bank name, branch name, holder name and account number in that
            // order, then finishes the activity.
            layout.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (isValidInputs()) {
                            // The icon is first set from its resource id, then replaced by a
                            // tinted copy; if getDrawable returns null, the untinted icon stays.
                            layout.etIfscCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_verified_user_20, 0);
                            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_verified_user_20, null);
                            // Change the color of the drawable to match the current text color
                            if (drawable != null) {
                                // SRC_IN keeps only the drawable's shape and fills every opaque
                                // pixel with color_text.
                                drawable.setColorFilter(ContextCompat.getColor(MainActivity.getMainContext(), R.color.color_text), PorterDuff.Mode.SRC_IN);
                                layout.etIfscCode.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                            }
                            layout.etIfscCode.setCompoundDrawablePadding(30);
                            SessionManager.getInstance(BankInformationActivity.this).setIfscVerify(true);
                            SessionManager.getInstance(getApplicationContext()).setBankDetails(layout.etIfscCode.getText().toString(), layout.tvBankName.getText().toString(), layout.tvBranchName.getText().toString(), layout.etUserName.getText().toString(), layout.etNo.getText().toString());
                            finish();
                        }
                    } catch (Exception e) {
                        Global.sendExceptionToFirebase("ConstraintLayoutStates.initView().btnSave.onClick()", e);
                    }
                }
            });

            // The text watcher is attached only when the field gains focus, so text set from code
            // before the user focuses the field does not reset the verified state.
            layout.etIfscCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        layout.etIfscCode.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                // count != after means that a span is being replaced by one of a
                                // different length, as in typing or deleting a character. The icon
                                // is cleared and the verify button shown, which marks the code as
                                // unverified. A same-length replacement, such as one character for
                                // one, skips this branch.
                                if (count != after) {
                                    try {
                                        layout.etIfscCode.setFocusable(true);
                                        layout.etIfscCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                        layout.btnVerifyIfsc.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        Global.sendExceptionToFirebase("ConstraintLayoutStateslayout.etIfscCode.addTextChangedListener.beforeTextChanged()", e);
                                    }
                                }
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                try {
                                    // Runs after beforeTextChanged for the same edit, so the
                                    // length decides the final state. For example, typing the 11th
                                    // character leaves the button visible, and deleting back to 10
                                    // characters hides it.
                                    if (layout.etIfscCode.getText().length() == 11) {
                                        layout.btnVerifyIfsc.setVisibility(View.VISIBLE);
                                    } else {
                                        layout.btnVerifyIfsc.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    Global.sendExceptionToFirebase("ConstraintLayoutStateslayout.etIfscCode.addTextChangedListener.afterTextChanged()", e);
                                }
                            }
                        });
                    }
                }
            });
            // The trimmed field text is sent for lookup; nothing is checked before the call except
            // network availability.
            layout.btnVerifyIfsc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        verifyIFSCApiCall(layout.etIfscCode.getText().toString().trim());
                    } catch (Exception e) {
                        Global.sendExceptionToFirebase("ConstraintLayoutStateslayout.btnVerifyIfsc.setOnClickListener()", e);
                    }
                }
            });


            // Restores the verified state. The account number is put into both the number and the
            // confirmation fields, so the match check passes until the user edits one of them.
            if (SessionManager.getInstance(this).isIFSCVerify()) {
                layout.etIfscCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_verified_user_20, 0);
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_verified_user_20, null);
                // Change the color of the drawable to match the current text color
                if (drawable != null) {
                    drawable.setColorFilter(ContextCompat.getColor(MainActivity.getMainContext(), R.color.color_text), PorterDuff.Mode.SRC_IN);
                    layout.etIfscCode.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                layout.etIfscCode.setCompoundDrawablePadding(30);
                // Shows the bank and branch rows, which the unverified branch below hides.
                uiVisibility(View.VISIBLE);
                layout.btnVerifyIfsc.setVisibility(View.GONE);
                layout.etIfscCode.setText(SessionManager.getInstance(this).getIfscCode());
                layout.tvBankName.setText(SessionManager.getInstance(this).getBankName());
                layout.tvBranchName.setText(SessionManager.getInstance(this).getBranchName());

                String userName = SessionManager.getInstance(this).getHolderName();

                layout.etUserName.setText(userName);
                layout.etNo.setText(SessionManager.getInstance(this).getAccountNumber());
                layout.etCNo.setText(SessionManager.getInstance(this).getAccountNumber());

            } else {

                // Not verified: no icon and no bank or branch rows until a lookup succeeds.
                layout.etIfscCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                uiVisibility(View.GONE);

            }
        } catch (Exception e) {
            Global.sendExceptionToFirebase("ConstraintLayoutStates.initView()", e);
        }


    }


    /**
     * Shows or hides the bank and branch title and value views together, with the same visibility
     * for all four.
     */
    private void uiVisibility(int visibility) {

        try {
            layout.tvTitleBankName.setVisibility(visibility);
            layout.tvBankName.setVisibility(visibility);
            layout.tvTitleBranch.setVisibility(visibility);
            layout.tvBranchName.setVisibility(visibility);
        } catch (Exception e) {
            Global.sendExceptionToFirebase("ConstraintLayoutStatesuiVisibility()", e);
        }

    }


    /**
     * Stops early, with a dialog, when there is no network. Otherwise the code is appended to
     * Global.ifscURL and the lookup is enqueued. Retrofit on Android delivers the callback on the
     * main thread, so the callbacks can update the views directly.
     */
    private void verifyIFSCApiCall(String code) {


        try {
            if (!NetworkConnectivity.isNetworkAvailable(this)) {
                Global.showNoInternetDialog(this);
                return;
            }
            String baseUrl = Global.ifscURL;
            ApiInterface apiInterface = RetrofitClient.getRetrofit().create(ApiInterface.class);
            Call<ResponseBody> call = apiInterface.verifyIFSC(baseUrl + code);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // Success needs a 2xx status and a non-null body; anything else takes the
                    // unverified branch below.
                    if (response.isSuccessful() && response.body() != null) {

                        try {
                            // The body can be read only once. getString throws if "BANK" or
                            // "BRANCH" is missing, and that lands in the catch below. The session
                            // flag is not set here; only Save sets it.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            uiVisibility(View.VISIBLE);
                            layout.btnVerifyIfsc.setVisibility(View.GONE);
                            layout.tvBankName.setText(jsonObject.getString("BANK"));
                            layout.tvBranchName.setText(jsonObject.getString("BRANCH"));
                            layout.etIfscCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_verified_user_20, 0);
                            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_verified_user_20, null);
                            // Change the color of the drawable to match the current text color
                            if (drawable != null) {
                                drawable.setColorFilter(ContextCompat.getColor(MainActivity.getMainContext(), R.color.color_text), PorterDuff.Mode.SRC_IN);
                                layout.etIfscCode.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                            }
                            layout.etIfscCode.setCompoundDrawablePadding(30);
                        } catch (Exception e) {
                            // A parse failure clears the flag and hides the rows but leaves the
                            // verify button as it was.
                            SessionManager.getInstance(BankInformationActivity.this).setIfscVerify(false);
                            uiVisibility(View.GONE);
                        }
                    } else {
                        // A non-2xx status or empty body clears the flag, hides the rows and shows
                        // the verify button so the user can retry. The dialog offers only "OK",
                        // and both of its listener methods do nothing.
                        SessionManager.getInstance(BankInformationActivity.this).setIfscVerify(false);
                        uiVisibility(View.GONE);
                        layout.btnVerifyIfsc.setVisibility(View.VISIBLE);

                        Global.showConfirmationDialog(BankInformationActivity.this, "Verify IFSC", "Please Check your IFSC Code!", "OK", "", false, layout.getRoot(), new OnConfirmClickListener() {
                            @Override
                            public void onCancelClicked() {

                            }

                            @Override
                            public void onYesClicked() {

                            }
                        });

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A transport failure, such as a timeout, resets the screen the same way and
                    // shows the something_went_wrong message at the bottom.
                    SessionManager.getInstance(BankInformationActivity.this).setIfscVerify(false);
                    uiVisibility(View.GONE);
                    layout.btnVerifyIfsc.setVisibility(View.VISIBLE);
                    Global.setProgressBarStatusAtBottom(false, BankInformationActivity.this, layout.getRoot(), getResources().getString(R.string.something_went_wrong), false, false, Global.MessageType.ERROR, false, null);
                }
            });
        } catch (Exception e) {
            Global.sendExceptionToFirebase("ConstraintLayoutStates.verifyIFSCApiCall()", e);
        }
    }

}
