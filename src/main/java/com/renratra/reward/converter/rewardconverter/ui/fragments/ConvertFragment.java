/*
 * Runs the screen where a user turns a reward amount into a UPI or bank payout. It picks the
 * amount from the billing product list, takes the commission and Google charge percentages off it,
 * checks the inputs and that the contact number is verified, then fills the shared
 * Global.transactionRequestModel and hands it to Global.orderManager. Each resume restores saved
 * choices from SessionManager and, for logged-in users, fetches a Firebase messaging token if none
 * is cached before loading server details. Those details set the rates, day counts, enabled payout
 * methods and ads flags, and built-in defaults replace them when the call fails. Order results
 * come back through the OrderManager.BillingUpdatesListener callbacks, while
 * Global.isOrderProcessing blocks new clicks and detail refreshes as long as it is set.
 */
package com.renratra.reward.converter.rewardconverter.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.rewardconverter.SessionManager;
import com.renratra.reward.converter.rewardconverter.listeners.OnConfirmClickListener;
import com.renratra.reward.converter.rewardconverter.listeners.OnItemClickedListener;
import com.renratra.reward.converter.rewardconverter.listeners.RegularEventListener;
import com.renratra.reward.converter.rewardconverter.listeners.ResponseListener;
import com.renratra.reward.converter.rewardconverter.models.GetDetailsModel.Details;
import com.renratra.reward.converter.rewardconverter.models.GetDetailsModel.GetDetailsResponse;
import com.renratra.reward.converter.rewardconverter.models.GetOtpModel.GetOtpResponse;
import com.renratra.reward.converter.rewardconverter.models.SendConvertOrderModel.SendConvertOrderResponse;
import com.renratra.reward.converter.rewardconverter.models.SendConvertOrderModel.TransactionRequestModel;
import com.renratra.reward.converter.rewardconverter.retrofitconfiguration.ApiInterface;
import com.renratra.reward.converter.rewardconverter.retrofitconfiguration.RetrofitClient;
import com.renratra.reward.converter.rewardconverter.ui.activities.BankInformationActivity;
import com.renratra.reward.converter.rewardconverter.ui.activities.LoginActivity;
import com.renratra.reward.converter.rewardconverter.ui.activities.MainActivity;
import com.renratra.reward.converter.rewardconverter.ui.activities.WebViewActivity;
import com.renratra.reward.converter.rewardconverter.uttils.AdmobAdsManager;
import com.renratra.reward.converter.rewardconverter.uttils.DateTimeUtils;
import com.renratra.reward.converter.rewardconverter.uttils.NetworkConnectivity;
import com.renratra.reward.converter.rewardconverter.uttils.OrderManager;
import com.renratra.reward.converter.xpress.app.R;
import com.renratra.reward.converter.xpress.app.databinding.FragmentConvertBinding;
import com.android.billingclient.api.ProductDetails;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;

/**
 * Registers itself in onAttach as the listener of the shared Global.orderManager, so the order
 * started from the confirm dialog reports back to onOrderProcessed or onPurchaseFailure on this
 * instance.
 */
public class ConvertFragment extends Fragment implements OrderManager.BillingUpdatesListener {

    /**
     * View binding created in onCreateView; nearly every method reads it, and most wrap that
     * access in try/catch blocks that report to Firebase instead of crashing.
     */
    private FragmentConvertBinding layout;
    /**
     * Server configuration: rates, day counts, enabled payout methods, message and server date. It
     * is null until getDetails returns or initDefaultValuesInDetails builds defaults, and
     * defineCommission and updateUI return early while it is null.
     */
    private Details details;
    /**
     * Told when the details call finishes and when an order has been sent; it is null when the
     * no-argument constructor is used, so every call site checks it first.
     */
    private RegularEventListener regularEventListener = null;
    private static final String TAG = "ConvertFragment";
    /**
     * Gross reward in rupees, parsed from the chosen product's description; 0 means no amount is
     * chosen, and onOrderProcessed sets it back to 0.
     */
    private double totalAmount = 0;
    /**
     * Net payout after the percentage charges, rounded to two decimals by
     * calculateSubTotalAndUpdateUI and sent as the order's sub-total.
     */
    private double subTotal = 0;

    /**
     * A public no-argument constructor lets the framework recreate the fragment; an instance made
     * this way has no event listener.
     */
    public ConvertFragment() {
    }

    /**
     * The argument bundle stays empty; the listener lives only in the field, passed through the
     * constructor.
     */
    public static ConvertFragment newInstance(RegularEventListener listener) {
        Bundle args = new Bundle();
        ConvertFragment fragment = new ConvertFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    public ConvertFragment(RegularEventListener regularEventListener) {
        this.regularEventListener = regularEventListener;
    }

    /**
     * Runs fetchFirebaseToken first, which may start the asynchronous details load, then restores
     * saved choices and network-dependent visibility straight away; the details callback later
     * overwrites the same views.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // getResources and the binding need the fragment attached, so nothing runs while it is
            // detached.
            if (isAdded()) {
                MainActivity.getMainContext().setToolbarTitle(getResources().getString(R.string.title_convert));

                fetchFirebaseToken();
                initializeSessionValue();
                manageViewsIfInternetNotAvailable();
            }
        } catch (Exception ex) {
            Global.sendExceptionToFirebase("ConvertFragment.onResume()", ex);
        }
    }

    /**
     * Copies the saved payout method, UPI id, mobile number, verification badge and bank summary
     * from SessionManager into the views. Checking a radio button fires the shared listener from
     * initViewListeners, which saves the choice again and recomputes the commission and subtotal.
     */
    private void initializeSessionValue() {
        try {
            if (SessionManager.getInstance(MainActivity.getMainContext()).isBankSelected()) {
                // CompoundButton.setChecked calls its listener only when the state actually
                // changes, so checking an already checked button recomputes nothing.
                layout.radioBankAccount.setChecked(true);
            } else {
                layout.radioUpi.setChecked(true);
            }
            if (SessionManager.getInstance(MainActivity.getMainContext()).getUPIID() != null && isAdded()) {
                layout.etUpiId.setText(SessionManager.getInstance(MainActivity.getMainContext()).getUPIID());
            }

            if (SessionManager.getInstance(MainActivity.getMainContext()).getContactNumber() != null) {
                layout.etMobileNumber.setText(SessionManager.getInstance(MainActivity.getMainContext()).getContactNumber());
            }

            // A verified number is locked against editing by removing focusability and is marked
            // with a tinted verified icon at the end of the field.
            if (SessionManager.getInstance(MainActivity.getMainContext()).isContactVerify()) {
                layout.etMobileNumber.setFocusable(false);

                // Sets the plain icon first; when the drawable loads, it is replaced below by a
                // copy tinted with color_text.
                layout.etMobileNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_verified_user_20, 0);

                Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_verified_user_20, null);
                if (drawable != null) {
                    drawable.setColorFilter(ContextCompat.getColor(MainActivity.getMainContext(), R.color.color_text), PorterDuff.Mode.SRC_IN);
                    layout.etMobileNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }

                // The padding argument is in pixels, so the gap between text and icon changes with
                // screen density.
                layout.etMobileNumber.setCompoundDrawablePadding(30);
            } else {
                // Unverified numbers become editable again and the icon is cleared, so the field
                // follows the session flag both ways.
                layout.etMobileNumber.setFocusable(true);
                layout.etMobileNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // A saved bank name counts as saved bank details: the summary and the edit link are
            // shown; otherwise only the add link is.
            if (SessionManager.getInstance(MainActivity.getMainContext()).getBankName() != null) {
                layout.tvEditDetails.setVisibility(View.VISIBLE);
                layout.tvAddBankInformation.setVisibility(View.GONE);
                layout.relativeBankDetails.setVisibility(View.VISIBLE);
                layout.tvBankName.setText(String.format("Bank : %s", SessionManager.getInstance(MainActivity.getMainContext()).getBankName()));
                layout.tvAccountNo.setText(String.format("Account No.: %s", SessionManager.getInstance(MainActivity.getMainContext()).getAccountNumber()));
            } else {
                layout.tvEditDetails.setVisibility(View.GONE);
                layout.relativeBankDetails.setVisibility(View.GONE);
                layout.tvAddBankInformation.setVisibility(View.VISIBLE);
            }

        } catch (Exception ex) {
            Global.sendExceptionToFirebase("ConvertFragment.initializeSessionValue()", ex);
        }
    }

    /**
     * Runs only for logged-in users with network. When no token is cached, the request runs
     * asynchronously and getDetails runs in its completion whether or not the token was obtained,
     * so details still load and getDetails sends an empty deviceId. The details load is skipped
     * while an order is in flight.
     */
    private void fetchFirebaseToken() {
        try {
            if (SessionManager.getInstance(MainActivity.getMainContext()).isLoggedIn()) {

                // Offline: shows the dialog and returns without loading details; the onResume step
                // that follows then swaps in the no-internet message.
                if (!NetworkConnectivity.isNetworkAvailable(MainActivity.getMainContext())) {
                    if (MainActivity.getMainContext() != null && isAdded())
                        Global.showNoInternetDialog(MainActivity.getMainContext());

                    return;
                }

                if (SessionManager.getInstance(MainActivity.getMainContext()).getFirebaseToken() == null) {

                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                            new OnCompleteListener<String>() {
                                @Override
                                public void onComplete(@NonNull Task<String> task) {

                                    if (task.isSuccessful()) {

                                        String token = task.getResult();

                                        SessionManager.getInstance(MainActivity.getMainContext()).setFirebaseToken(token);

                                    }

                                    if (!Global.isOrderProcessing)
                                        getDetails();
                                }
                            });

                } else {
                    if (!Global.isOrderProcessing)
                        getDetails();
                }
            } else {
                // Logged-out users see the form directly; details stays null, so defineCommission
                // and updateUI do nothing until a login.
                layout.lnrMainContent.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            Global.sendExceptionToFirebase("ConvertFragment.getDetailsApiCall()", ex);
        }
    }

    /**
     * Creates the shared OrderManager on first attach and reuses it afterwards, then points its
     * billing callbacks at this fragment.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            if (Global.orderManager == null)
                Global.orderManager = new OrderManager(MainActivity.getMainContext());

            Global.orderManager.setBillingUpdatesListener(this);
        } catch (Exception ex) {
            Global.sendExceptionToFirebase("ConvertFragment.onAttach()", ex);
        }
    }

    /**
     * Listeners are attached right after inflation, so they exist before onResume checks a radio
     * button and fires them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {

            layout = FragmentConvertBinding.inflate(inflater, container, false);

            initViewListeners();

        } catch (Exception ex) {
            Global.sendExceptionToFirebase("ConvertFragment.onCreateView()", ex);
        }

        return layout.getRoot();
    }

    /**
     * Swaps between the scrolling form and the empty-state box holding the no-internet text, based
     * on a fresh connectivity check.
     */
    private void manageViewsIfInternetNotAvailable() {
        try {
            if (NetworkConnectivity.isNetworkAvailable(MainActivity.getMainContext())) {
                layout.scrollView.setVisibility(View.VISIBLE);
                layout.includeEmptyMessageView.lnrNoDataFoundBox.setVisibility(View.GONE);
            } else {
                layout.includeEmptyMessageView.rltvRootEmptyView.setVisibility(View.VISIBLE);
                layout.includeEmptyMessageView.lnrNoDataFoundBox.setVisibility(View.VISIBLE);
                layout.includeEmptyMessageView.tvMsgNoData.setText(getResources().getString(R.string.msg_no_internet));
                layout.scrollView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Global.sendExceptionToFirebase("ConvertFragment.manageViewsIfInternetNotAvailable()", ex);
        }
    }

    private void initViewListeners() {
        try {

            layout.tvAddBankInformation.setOnClickListener(v -> openBankDetailsScreen());
            layout.tvEditDetails.setOnClickListener(v -> openBankDetailsScreen());

            // One handler serves both radio buttons. It acts only for the button whose isChecked()
            // is true, so the uncheck event of the other button does nothing.
            CompoundButton.OnCheckedChangeListener checkedChangeListener = (compoundButton, isChecked) -> {
                try {
                    if (compoundButton.isChecked()) {
                        // Saves true only when the bank button is the one checked; UPI is stored
                        // as false.
                        SessionManager.getInstance(MainActivity.getMainContext()).setIsBankSelected(compoundButton == layout.radioBankAccount);

                        if (compoundButton == layout.radioBankAccount) {
                            layout.linearUpi.setVisibility(View.GONE);
                            layout.linearBank.setVisibility(View.VISIBLE);

                            // The edit link appears only once bank details have been saved; for
                            // UPI it is always hidden.
                            if (SessionManager.getInstance(MainActivity.getMainContext()).getBankName() != null) {
                                layout.tvEditDetails.setVisibility(View.VISIBLE);
                            }
                        } else if (compoundButton == layout.radioUpi) {
                            layout.linearBank.setVisibility(View.GONE);
                            layout.linearUpi.setVisibility(View.VISIBLE);
                            layout.tvEditDetails.setVisibility(View.GONE);
                        }

                        // defineCommission must run first: it writes the new method's rates into
                        // Global, which calculateSubTotalAndUpdateUI then reads. Run in the other
                        // order, the subtotal would use the previous method's rates.
                        defineCommission();
                        calculateSubTotalAndUpdateUI();
                    }
                } catch (Exception ex) {
                    Global.sendExceptionToFirebase("ConvertFragment.initView().checkedChangeListener", ex);
                }
            };
            layout.radioBankAccount.setOnCheckedChangeListener(checkedChangeListener);
            layout.radioUpi.setOnCheckedChangeListener(checkedChangeListener);

            // The convert button is enabled only while the terms box is ticked, and its tint
            // switches between color_text and the gray template color.
            layout.cbTermsConditions.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                try {
                    layout.btnConvert.setEnabled(isChecked);
                    if (isChecked) {
                        layout.btnConvert.setBackgroundTintList(ContextCompat.getColorStateList(MainActivity.getMainContext(), R.color.color_text));
                    } else {
                        layout.btnConvert.setBackgroundTintList(ContextCompat.getColorStateList(MainActivity.getMainContext(), com.google.android.ads.nativetemplates.R.color.gnt_gray));
                    }
                } catch (Exception ex) {
                    Global.sendExceptionToFirebase("ConvertFragment.initView().cbTermsConditions.setOnCheckedChangeListener", ex);
                }
            });

            // Ignored while an order is processing. Saved failed requests are resent first and no
            // new order starts; the user presses convert again once they are sent. Otherwise a
            // video ad is preloaded and convertOrder runs.
            layout.btnConvert.setOnClickListener(v -> {
                try {
                    if (Global.isOrderProcessing)
                        return;

                    if (SessionManager.getInstance(MainActivity.getMainContext()).getFailedRequests() != null) {
                        sendFailedPendingTransaction();
                    } else {
                        AdmobAdsManager.loadVideoAdsBeforeShowingIt();
                        convertOrder();
                    }

                } catch (Exception ex) {
                    Global.sendExceptionToFirebase("ConvertFragment.initView().btnConvert.setOnClickListener", ex);
                }
            });

            // Opens the amount picker for logged-in users and the login screen for everyone else;
            // nothing happens while an order is processing.
            layout.linearReward.setOnClickListener(view -> {
                try {
                    if (Global.isOrderProcessing)
                        return;

                    if (SessionManager.getInstance(MainActivity.getMainContext()).isLoggedIn()) {
                        BS_SelectRewardAmountDialog dialog = new BS_SelectRewardAmountDialog(Global.productDetailsList, new OnItemClickedListener() {
                            @Override
                            public void onItemClicked(ProductDetails product) {
                                try {
                                    Global.orderManager.setSelectedProduct(product);
                                    // The product description holds the amount as plain text: a
                                    // description of "100" gives totalAmount 100.0 and an amount
                                    // label of "₹ 100.0". A description that is not a number
                                    // throws, and the catch below reports it.
                                    totalAmount = Double.parseDouble(Global.orderManager.getSelectedProduct().getDescription());

                                    // Recomputes the charges for the current payout method before
                                    // updating the subtotal for the new amount.
                                    defineCommission();
                                    calculateSubTotalAndUpdateUI();

                                    layout.tvAmount.setText(String.format("₹ %s", totalAmount));
                                } catch (Exception ex) {
                                    Global.sendExceptionToFirebase("ConvertFragmenttvAmount.setOnClickListener.onItemClicked()", ex);
                                }
                            }

                            @Override
                            public void onCancelClicked() {

                            }
                        });

                        dialog.show(getChildFragmentManager(), "");

                    } else {
                        startActivity(new Intent(MainActivity.getMainContext(), LoginActivity.class));
                    }
                } catch (Exception ex) {
                    Global.sendExceptionToFirebase("ConvertFragmenttvAmount.setOnClickListener", ex);
                }
            });

            // Opens the terms page in WebViewActivity, using the extras to name both the page and
            // the screen it comes from.
            layout.tvTermsAndConditions.setOnClickListener(v -> {
                try {
                    Intent intent = new Intent(MainActivity.getMainContext(), WebViewActivity.class);
                    intent.putExtra(Global.KEY_FROM, Global.SCREEN_SETTINGS_FRAGMENT);
                    intent.putExtra(Global.KEY_PAGE_NAME, Global.PAGE_TERMS_CONDITIONS);
                    MainActivity.getMainContext().startActivity(intent);

                } catch (Exception ex) {
                    Global.sendExceptionToFirebase("ConvertFragment.initView().tvTermsAndConditions.setOnClickListener", ex);
                }
            });

        } catch (Exception e) {
            // If wiring fails partway, the inputs are re-enabled so the form is not left locked.
            makeFieldsEnabled(true);
            Global.sendExceptionToFirebase("ConvertFragment.initView()", e);
        }
    }

    // Formats to two decimals and maps Devanagari digits (from some locales) back to ASCII digits
    private String getFormattedSubTotal(double input) {
        // The pattern needs at least one integer digit, exactly two fraction digits and no
        // grouping: 1234.5 gives "1234.50", and 0.456 gives "0.46" under DecimalFormat's default
        // half-even rounding.
        DecimalFormat formatter = new DecimalFormat("##0.00");
        String value = formatter.format(input);

        // Each replaceAll maps one digit, and ASCII output passes through unchanged. The decimal
        // separator is left as it is, so a locale that uses a comma produces "55,00", which fails
        // the numeric check in calculateSubTotalAndUpdateUI.
        return value.replaceAll("[०]", "0").replaceAll("[१]", "1")
                .replaceAll("[२]", "2").replaceAll("[३]", "3")
                .replaceAll("[४]", "4").replaceAll("[५]", "5")
                .replaceAll("[६]", "6").replaceAll("[७]", "7")
                .replaceAll("[८]", "8").replaceAll("[९]", "9");
    }

    /**
     * Needs network. It tells the user in a dialog that earlier failed transactions are being
     * sent, resends them through RetrofitClient and reports the result at the bottom of the
     * screen; no new order starts here.
     */
    private void sendFailedPendingTransaction() {
        try {

            if (!NetworkConnectivity.isNetworkAvailable(MainActivity.getMainContext())) {
                Global.showNoInternetDialog(MainActivity.getMainContext());
                return;
            }

            MessageDialog dialog = MessageDialog.newInstance(Global.ImportantMessageType.NORMAL.name(), "Failed Transactions Found", "You have some failed transactions. We are sending them to server. Please wait until it finished and try again.", null, null);
            dialog.show(MainActivity.getMainContext().getSupportFragmentManager(), "MessageDialog");

            RetrofitClient.sendFailedTransactions(MainActivity.getMainContext(), new ResponseListener() {
                @Override
                public void onResponseSuccess(Object data) {
                    Global.setProgressBarStatusAtBottom(false, MainActivity.getMainContext(), layout.getRoot(), "Failed transactions sent successfully!", false, false, Global.MessageType.INFO, true, null);
                }

                @Override
                public void onResponseFailed(int errorCode, String message) {
                    Global.setProgressBarStatusAtBottom(false, MainActivity.getMainContext(), layout.getRoot(), message, false, false, Global.MessageType.ERROR, false, null);
                }
            });
        } catch (Exception ex) {
            Global.sendExceptionToFirebase("ConvertFragment.sendFailedPendingTransaction()", ex);
        }
    }

    /**
     * On return, onResume reloads the session values, so a newly saved bank shows up in the
     * summary.
     */
    private void openBankDetailsScreen() {
        try {
            startActivity(new Intent(MainActivity.getMainContext(), BankInformationActivity.class));
        } catch (Exception ex) {
            Global.sendExceptionToFirebase("ConvertFragment.openBankDetailsScreen()", ex);
        }
    }

    /**
     * Checks run in order: main context, network, login, then input validation. Only after all of
     * them does the confirm dialog open, and the order is built only when the user confirms.
     */
    private void convertOrder() {
        try {
            // Without the main activity's context nothing below can run, so MainActivity is
            // restarted instead.
            if (MainActivity.getMainContext() == null) {
                reopenActivity();
                return;
            }

            if (!NetworkConnectivity.isNetworkAvailable(MainActivity.getMainContext())) {
                Global.showNoInternetDialog(MainActivity.getMainContext());
                return;
            }

            if (SessionManager.getInstance(MainActivity.getMainContext()).isLoggedIn()) {

                if (!isValidInputs())
                    return;

                // Locks the inputs while the confirm dialog is prepared; the cancel and error
                // paths unlock them again.
                makeFieldsEnabled(false);

                // Captured once here, so the callback below uses the values from the moment of the
                // click; with bank selected the UPI id is null.
                String upi = SessionManager.getInstance(MainActivity.getMainContext()).isBankSelected() ? null : layout.etUpiId.getText().toString();
                String mobileNumber = layout.etMobileNumber.getText().toString();

                OrderDetailsDialog orderDetailsDialog = new OrderDetailsDialog(MainActivity.getMainContext(), upi, true, totalAmount, subTotal, details, new OnConfirmClickListener() {
                    @Override
                    public void onYesClicked() {
                        try {
                            // Saves what was captured for this order as the new defaults, which
                            // onOrderProcessed later writes back into the fields.
                            SessionManager.getInstance(MainActivity.getMainContext()).saveUPIID(upi);
                            SessionManager.getInstance(MainActivity.getMainContext()).saveContactNumber(mobileNumber);

                            // Set before the request, so the convert and amount clicks and the
                            // details refresh are skipped until it is cleared.
                            Global.isOrderProcessing = true;
                            Global.transactionRequestModel = new TransactionRequestModel();

                            Global.transactionRequestModel.setContactNumber(mobileNumber);
                            Global.transactionRequestModel.setTotal(totalAmount);
                            Global.transactionRequestModel.setSubTotal(subTotal);
                            // Fixed values for this screen's orders: transaction id 0, type id 2
                            // and the express flag.
                            Global.transactionRequestModel.setTransactionId(0);
                            // These come from the Global rates set by defineCommission, the same
                            // percentages that produced subTotal, so the request and the shown net
                            // amount agree.
                            Global.transactionRequestModel.setComission(Global.COMMISSION);
                            Global.transactionRequestModel.setGoogleCharges(Global.GOOGLE_CHARGES);
                            Global.transactionRequestModel.setTypeId(2);
                            Global.transactionRequestModel.setExpress(true);

                            // Fills only the chosen method's fields and sets the other method's
                            // fields to null, and picks the matching payment method type id.
                            if (SessionManager.getInstance(MainActivity.getMainContext()).isBankSelected()) {
                                Global.transactionRequestModel.setNameOnBankAccount(SessionManager.getInstance(MainActivity.getMainContext()).getHolderName());
                                Global.transactionRequestModel.setBankAccountNo(SessionManager.getInstance(MainActivity.getMainContext()).getAccountNumber());
                                Global.transactionRequestModel.setIFSC(SessionManager.getInstance(MainActivity.getMainContext()).getIfscCode());
                                Global.transactionRequestModel.setBankName(SessionManager.getInstance(MainActivity.getMainContext()).getBankName());
                                Global.transactionRequestModel.setUpiId(null);
                                Global.transactionRequestModel.setPaymentMethodTypeId(Global.PaymentMethodTypeId.BANK.getValue());
                            } else {
                                Global.transactionRequestModel.setUpiId(upi);
                                Global.transactionRequestModel.setNameOnBankAccount(null);
                                Global.transactionRequestModel.setBankAccountNo(null);
                                Global.transactionRequestModel.setIFSC(null);
                                Global.transactionRequestModel.setBankName(null);
                                Global.transactionRequestModel.setPaymentMethodTypeId(Global.PaymentMethodTypeId.UPI.getValue());
                            }

                            Global.transactionRequestModel.setEmail(SessionManager.getInstance(MainActivity.getMainContext()).getEmail());
                            Global.transactionRequestModel.setDeviceId(Global.getDeviceId(MainActivity.getMainContext()));
                            Global.transactionRequestModel.setNRIOrder(SessionManager.getInstance(MainActivity.getMainContext()).isForeignUser());

                            Global.transactionRequestModel.setExpectedPaymentDateAgreed(true);
                            Global.transactionRequestModel.setTCAgreed(true);
                            Global.transactionRequestModel.setAppVersion(Global.getAppVersionName());


                            if (isAdded())
                                Global.setProgressBarStatusAtBottom(false, MainActivity.getMainContext(), layout.getRoot(), getResources().getString(R.string.sending_order), true, false, Global.MessageType.ERROR, false, null);

                            // Hands the order to the shared OrderManager; the result comes back
                            // through onOrderProcessed or onPurchaseFailure.
                            Global.orderManager.sendConvertOrder(null);

                        } catch (Exception ex) {
                            makeFieldsEnabled(true);
                            Global.sendExceptionToFirebase("ConvertFragmentbtnConvert.setOnClickListener.dialog.onYesClicked", ex);
                        }
                    }

                    @Override
                    public void onCancelClicked() {
                        // Cancelling leaves no order pending and unlocks the inputs.
                        makeFieldsEnabled(true);
                    }
                });

                makeFieldsEnabled(true);

                orderDetailsDialog.show(getChildFragmentManager(), "");

            } else {
                startActivity(new Intent(MainActivity.getMainContext(), LoginActivity.class));
            }
        } catch (Exception ex) {
            makeFieldsEnabled(true);
            Global.sendExceptionToFirebase("ConvertFragment.convertOrder()", ex);
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity to the front and closes activities
     * above it; FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity context.
     */
    private void reopenActivity() {
        try {
            Intent restartIntent = new Intent(MainActivity.getMainContext(), MainActivity.class);

            restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(restartIntent);
        } catch (Exception ex) {
            Global.sendExceptionToFirebase("ConvertFragment.reopenActivity()", ex);
        }
    }

    /**
     * Checks the amount, then the chosen method's details, then the mobile number, then
     * verification. The first failure shows a message dialog and returns false, so only one
     * problem is shown per click.
     */
    private boolean isValidInputs() {

        try {
            // Fails when no product is chosen or the parsed amount is zero or negative, for
            // example a description of "0".
            if (Global.orderManager.getSelectedProduct() == null || totalAmount <= 0) {
                MessageDialog dialog = MessageDialog.newInstance(Global.ImportantMessageType.NORMAL.name(), "Reward Amount", "Please select a reward amount to be withdraw!", null, null);
                dialog.show(MainActivity.getMainContext().getSupportFragmentManager(), "MessageDialog");
                return false;
            }

            // Bank checks read the saved session values, not any field on screen; only the UPI id
            // and mobile number come from text fields.
            if (SessionManager.getInstance(MainActivity.getMainContext()).isBankSelected()) {

                String bankName = SessionManager.getInstance(MainActivity.getMainContext()).getBankName();
                String accountNo = SessionManager.getInstance(MainActivity.getMainContext()).getAccountNumber();

                if (bankName == null || bankName.isEmpty()) {
                    MessageDialog dialog = MessageDialog.newInstance(Global.ImportantMessageType.NORMAL.name(), "Bank", "Please check your bank details!", null, null);
                    dialog.show(MainActivity.getMainContext().getSupportFragmentManager(), "MessageDialog");
                    return false;
                }

                if (accountNo == null || accountNo.isEmpty()) {
                    MessageDialog dialog = MessageDialog.newInstance(Global.ImportantMessageType.NORMAL.name(), "Account No", "Please check bank account no!", null, null);
                    dialog.show(MainActivity.getMainContext().getSupportFragmentManager(), "MessageDialog");
                    return false;
                }
            } else {

                String upiId = layout.etUpiId.getText().toString();

                // Emptiness is tested on the trimmed text but the pattern on the raw text, so a
                // leading space makes an otherwise valid id fail.
                if (upiId.trim().isEmpty() || !validateUpiID(upiId)) {
                    MessageDialog dialog = MessageDialog.newInstance(Global.ImportantMessageType.NORMAL.name(), "UPI Id", "Please provide valid UPI ID!", null, null);
                    dialog.show(MainActivity.getMainContext().getSupportFragmentManager(), "MessageDialog");
                    return false;
                }
            }

            String mobNumber = layout.etMobileNumber.getText().toString();
            if (mobNumber.isEmpty() || !validateMobileNumber(mobNumber)) {
                MessageDialog dialog = MessageDialog.newInstance(Global.ImportantMessageType.NORMAL.name(), "Enter valid Number", "Please check Contact Number!", null, null);
                dialog.show(MainActivity.getMainContext().getSupportFragmentManager(), "MessageDialog");
                return false;
            }

            // An unverified number stops the order and offers verification through otpApiCall;
            // after verifying, the user must press convert again.
            if (!SessionManager.getInstance(MainActivity.getMainContext()).isContactVerify()) {
                MessageDialog dialog = MessageDialog.newInstance(Global.ImportantMessageType.NORMAL.name(), "Verify Contact Number", "We need your phone number to communicate with you, If there any problem occurs in payment transactions to your UPI Id.", "Verify", new OnConfirmClickListener() {
                    @Override
                    public void onYesClicked() {
                        otpApiCall();
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                dialog.show(MainActivity.getMainContext().getSupportFragmentManager(), "MessageDialog");
                return false;
            }

        } catch (Exception ex) {
            Global.sendExceptionToFirebase("ConvertFragment.isValidInputs()", ex);
        }
        return true;
    }
    private boolean validateMobileNumber(String phone) {
        // Only exactly ten digits pass: "0123456789" matches, while "+910123456789" or "01234
        // 56789" fail.
        return phone.matches("^\\d{10}$");
    }
    /**
     * Needs 2 to 256 letters, digits, dots, hyphens or underscores, then "@", then 2 to 64
     * letters: "user.1@bank" passes, "u@bank" fails with a one-character name, and "user@b4nk"
     * fails because of the digit after "@".
     */
    boolean validateUpiID(String upiID) {
        return upiID.matches("[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}");
    }

    /**
     * Has no try block, so it needs the binding to exist; it toggles the UPI, mobile and amount
     * fields and the convert button together.
     */
    private void makeFieldsEnabled(boolean isEnabled) {
        layout.etUpiId.setEnabled(isEnabled);
        layout.etMobileNumber.setEnabled(isEnabled);
        layout.tvAmount.setEnabled(isEnabled);
        layout.btnConvert.setEnabled(isEnabled);
    }

    /**
     * Shows either the loading box or the main content, never both at once.
     */
    private void showLoadingBox(boolean isVisible) {
        try {
            if (isVisible) {
                layout.includeEmptyMessageView.rltvLoadingBox.setVisibility(View.VISIBLE);
                layout.lnrMainContent.setVisibility(View.GONE);
            } else {
                layout.includeEmptyMessageView.rltvLoadingBox.setVisibility(View.GONE);
                layout.lnrMainContent.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            Global.sendExceptionToFirebase("ConvertFragment.showLoadingBox()", ex);
        }
    }

    /**
     * Rebuilds the payout options from details. Each enabled method's radio label shows its net
     * amount and expected date, and hidden methods are dropped. When both are disabled, the form
     * is replaced by the server message.
     */
    private void updateUI() {
        try {
            if (details == null)
                return;

            // Copies the server's message flag into Global each time details are applied.
            Global.IS_MessageEnabled = details.isMessageEnabled();

            if (details.isBankEnabled()) {
                layout.radioBankAccount.setVisibility(View.VISIBLE);

                String bankText = generateGetPaymentText("Bank");
                layout.radioBankAccount.setText(bankText);

                // Bank is checked when the user prefers it or when UPI is disabled; otherwise the
                // UPI choice made by initializeSessionValue stands and the edit link is hidden.
                if (SessionManager.getInstance(MainActivity.getMainContext()).isBankSelected()) {
                    layout.radioBankAccount.setChecked(true);
                } else if (!details.isUPIEnabled()) {
                    layout.radioBankAccount.setChecked(true);
                } else {
                    layout.tvEditDetails.setVisibility(View.GONE);
                }
            } else {
                // With bank disabled, UPI is forced; if that changes the selection, the radio
                // listener saves UPI as the choice.
                layout.radioBankAccount.setVisibility(View.GONE);
                layout.radioUpi.setChecked(true);
                layout.tvEditDetails.setVisibility(View.GONE);
            }

            if (details.isUPIEnabled()) {
                layout.radioUpi.setVisibility(View.VISIBLE);

                String upiText = generateGetPaymentText("UPI");
                layout.radioUpi.setText(upiText);
            } else {
                layout.radioUpi.setVisibility(View.GONE);
            }

            // With neither method enabled, the form is hidden and details.getMessage() is rendered
            // as HTML in the empty-state box without its image.
            if (!details.isBankEnabled() && !details.isUPIEnabled()) {
                layout.lnrMainContent.setVisibility(View.GONE);
                layout.includeEmptyMessageView.rltvRootEmptyView.setVisibility(View.VISIBLE);
                layout.includeEmptyMessageView.lnrNoDataFoundBox.setVisibility(View.VISIBLE);
                layout.includeEmptyMessageView.ivEmptyImage.setVisibility(View.GONE);
                layout.includeEmptyMessageView.tvMsgNoData.setText(HtmlCompat.fromHtml(details.getMessage(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else {
                layout.lnrMainContent.setVisibility(View.VISIBLE);
            }

        } catch (Exception ex) {
            Global.sendExceptionToFirebase("ConvertFragment.updateUI()", ex);
        }
    }

    /**
     * Charges are percentages of the gross amount. With commission 30 and Google charges 15,
     * allTotalCharges is 45, and a total of 100 gives 100 - 45 * 100 / 100 = 55.0, formatted as
     * "55.00".
     */
    private void calculateSubTotalAndUpdateUI() {
        try {
            double allTotalCharges = Global.COMMISSION + Global.GOOGLE_CHARGES;
            double subtotal = this.totalAmount - allTotalCharges * this.totalAmount / 100;

            String stringSubTotal = getFormattedSubTotal(subtotal);

            // Only a plain unsigned decimal is parsed and followed by a label refresh. A negative
            // result such as "-5.00" from charges above 100 percent, or a comma-separated one,
            // keeps the unrounded value and leaves the labels as they were.
            if (stringSubTotal.matches("\\d+(?:\\.\\d+)?")) {
                this.subTotal = Double.parseDouble(stringSubTotal);
                updateUI();
            } else {
                this.subTotal = subtotal;
            }
        } catch (NumberFormatException ne) {
            this.subTotal = 0;
            Global.sendExceptionToFirebase("ConvertFragment.calculateSubTotal()", ne);
        }
    }

    /**
     * Computes its own rates instead of reading Global, so each label shows its own method's net
     * amount even though Global holds only the selected one. Foreign users take the express
     * commission and Google charges for both methods but keep each method's day count. With a
     * total of 100, bank commission 30 and Google charges 15, the bank label reads "Bank (Get
     * ₹55.00 on …)".
     */
    private String generateGetPaymentText(String paymentMethod) {

        int dayCount;
        double commission;

        // Any name other than "Bank" uses the UPI rates and day count.
        if (Objects.equals(paymentMethod, "Bank")) {
            dayCount = details.getDayCountBank();
            commission = details.getCommissionBank();
        } else {
            dayCount = details.getDayCount();
            commission = details.getCommission();
        }

        double googleCharges;

        if (SessionManager.getInstance(MainActivity.getMainContext()).isForeignUser()) {
            commission = details.getCommissionNRIExpress();
            googleCharges = details.getGoogleChargesNRIExpress();

        } else {
            googleCharges = details.getGoogleCharges();
        }

        // The expected date is the server's current date moved forward by the method's day count,
        // computed by DateTimeUtils.
        String expectedDate = DateTimeUtils.getInstance().getExpectedPaymentDate(details.getCurrentDate(), dayCount);

        // Before an amount is chosen, the label shows only the date.
        if (totalAmount == 0)
            return paymentMethod + " (Get on " + expectedDate + ")";

        double allCharges = commission + googleCharges;
        double subTotal = this.totalAmount - allCharges * this.totalAmount / 100;

        return paymentMethod + " (Get ₹" + getFormattedSubTotal(subTotal) + " on " + expectedDate + ")";
    }

    /**
     * Replaces the form with the given message in the empty-state box, on the UI thread. Used for
     * an unsuccessful details response, unauthorized response codes and rejected orders.
     */
    private void handleBannedUser(String message) {
        try {
            MainActivity.getMainContext().runOnUiThread(() -> {
                layout.lnrMainContent.setVisibility(View.GONE);
                layout.includeEmptyMessageView.rltvRootEmptyView.setVisibility(View.VISIBLE);
                layout.includeEmptyMessageView.rltvLoadingBox.setVisibility(View.GONE);
                layout.includeEmptyMessageView.lnrNoDataFoundBox.setVisibility(View.VISIBLE);
                layout.includeEmptyMessageView.tvMsgNoData.setText(message);

                // When the message contains Global.APP_UPDATE_CONDITION_MSG, ignoring case, an
                // update button appears that calls Global.rateUs.
                if (message.toLowerCase().contains(Global.APP_UPDATE_CONDITION_MSG.toLowerCase())) {
                    layout.includeEmptyMessageView.btnUpdateNow.setVisibility(View.VISIBLE);
                    layout.includeEmptyMessageView.btnUpdateNow.setOnClickListener(v -> Global.rateUs(MainActivity.getMainContext()));
                }
            });
        } catch (Exception ex) {
            Global.sendExceptionToFirebase("ConvertFragment.handleBannedUser()", ex);
        }
    }
    /**
     * Fallback when details cannot be loaded: shows a toast and builds Details with fixed rates,
     * so the form keeps working. Defaults give bank 30 percent and UPI 35 percent commission, 15
     * percent Google charges, and 3 or 5 days.
     */
    private void initDefaultValuesInDetails() {
        try {
            Toast.makeText(MainActivity.getMainContext(), "Failed to get details. Please try again later.", Toast.LENGTH_SHORT).show();

            details = new Details();
            details.setUserId(0);
            details.setBankEnabled(true);
            details.setUPIEnabled(true);
            details.setExpressEnabled(false);
            details.setMessageEnabled(true);
            details.setDayCountBank(3);
            details.setDayCount(5);
            details.setGoogleCharges(15.0);
            details.setGoogleChargesNRI(15.0);
            details.setGoogleChargesNRIExpress(15.0);
            details.setCommission(35.0);
            details.setCommissionBank(30.0);
            details.setCommissionNRIExpress(35.0);
            details.setCommissionNRI(35.0);
            // Must run after the rates above are set and before the expected date below, which
            // reads the Global.DAY_COUNT it writes.
            defineCommission();
            details.setMessageType(Global.ImportantMessageType.NORMAL.name());
            // The first number filled in is the UPI day count and the second the bank day count,
            // so with defaults the text reads 5 days for UPI and 3 for bank.
            details.setMessage(String.format("UPI Withdrawal: <b>%s Working Days</b><br /> Bank Withdrawal:<b>%s Working Days</b><br /><br /> Please select the bank as your payment method for faster withdrawal.<br /><br /> Existing Transactions will be paid using their withdrawal methods within 7 Working days<br /><br />If your order does not appear in transaction list please contact us by <a href=\"mailto:'Support Team<help@payout-desk.example>?subject=My Order Enquiry&body=My Payment Method is #PAYMENT#,My Contact Number #PHONE#.I can't Find My Order Please Help\">Click Here</a>", details.getDayCount(), details.getDayCountBank()));
            details.setMessageTitle("Important Message");
            details.setCurrentDate(DateTimeUtils.getInstance().getCurrentDate());
            // Stores an empty string instead of null when no number is saved.
            String phone = SessionManager.getInstance(MainActivity.getMainContext()).getContactNumber();
            if (phone != null && !phone.isEmpty())
                details.setContactNumber(phone);
            else
                details.setContactNumber("");
            boolean isContactVerify = SessionManager.getInstance(MainActivity.getMainContext()).isContactVerify();

            details.setContactVerified(isContactVerify);

            Global.EXPECTED_PAYMENT_DELIVERY_DATE = DateTimeUtils.getInstance().getExpectedPaymentDate(details.getCurrentDate(), Global.DAY_COUNT);

            // Unlocks the amount picker, which would otherwise stay disabled after a failed load.
            layout.tvAmount.setEnabled(true);

            showLoadingBox(false);
            // Recomputes the subtotal with the default rates, and updateUI rebuilds the option
            // labels from them.
            calculateSubTotalAndUpdateUI();

            manageViewsIfInternetNotAvailable();
        } catch (Exception ex) {
            Global.sendExceptionToFirebase("ConvertFragment.initDefaultValuesInDetails()", ex);
        }
    }
    /**
     * Loads server details and applies them to Global, SessionManager and the views; when the call
     * fails or its handling throws, the defaults take over.
     */
    private void getDetails() {
        try {

            // Offline with the fragment attached: shows the dialog and stops before the request.
            if (!NetworkConnectivity.isNetworkAvailable(MainActivity.getMainContext())) {
                MainActivity mainContext = MainActivity.getMainContext();
                if (isAdded()) {
                    Global.showNoInternetDialog(mainContext);
                    return;
                }
            }

            if (isAdded())
                showLoadingBox(true);

            // A missing token is sent as an empty string.
            String deviceToken = SessionManager.getInstance(MainActivity.getMainContext()).getFirebaseToken();
            if (deviceToken == null || deviceToken.isEmpty())
                deviceToken = "";

            Map<String, Object> params = new HashMap<>();
            params.put("Email", SessionManager.getInstance(MainActivity.getMainContext()).getEmail());
            // The server receives the Firebase messaging token under the "deviceId" key.
            params.put("deviceId", deviceToken);
            params.put("appVersion", Global.getAppVersionName());
            params.put("isExpress", true);

            Call<GetDetailsResponse> call = RetrofitClient.getRetrofit().create(ApiInterface.class).getDetails(params);

            RetrofitClient.callRetrofit(MainActivity.getMainContext(), call, new ResponseListener() {
                @Override
                public void onResponseSuccess(Object data) {
                    // The reply can arrive after the fragment is detached, when the binding and
                    // resources can no longer be used, so it is dropped.
                    if (!isAdded())
                        return;

                    try {
                        GetDetailsResponse response = (GetDetailsResponse) data;
                        // details is replaced before the success check, so an unsuccessful reply
                        // also changes it.
                        details = response.getDetails();
                        showLoadingBox(false);

                        if (response.getSuccess()) {

                            // On success any earlier ban is cleared and the server's verification
                            // flag and contact number are saved locally.
                            SessionManager.getInstance(MainActivity.getMainContext()).setKeyIsUserBanned(false);
                            SessionManager.getInstance(MainActivity.getMainContext()).setIsContactVerify(details.isContactVerified());

                            if (details.getContactNumber() != null)
                                SessionManager.getInstance(MainActivity.getMainContext()).saveContactNumber(details.getContactNumber());

                            layout.tvAmount.setEnabled(true);
                            // Sets the Global rates for the current method before updateUI below
                            // builds the labels from details.
                            defineCommission();

                            Global.message = details.getMessage();
                            Global.messageTitle = details.getMessageTitle();
                            Global.messageType = details.getMessageType();
                            Global.CURRENT_DATE_FROM_SERVER = DateTimeUtils.getInstance().getFormattedServerDate(details.getCurrentDate());
                            Global.EXPECTED_PAYMENT_DELIVERY_DATE = DateTimeUtils.getInstance().getExpectedPaymentDate(details.getCurrentDate(), Global.DAY_COUNT);

                            Global.CURRENT_AD_MODE = details.getAdsMode();
                            // Ads stay on only when the server enables them, the mode is not NO_AD
                            // and at least one payout method is enabled; for example, enabled ads
                            // with mode NO_AD end up off.
                            Global.IS_ADS_ENABLED = details.isAdsEnabled() && (Global.CURRENT_AD_MODE != Global.AdsMode.NO_AD.getValue());
                            Global.IS_ADS_ENABLED = (details.isBankEnabled() || details.isUPIEnabled()) && Global.IS_ADS_ENABLED;
                            Global.IS_HELP_ENABLED = details.isHelpEnabled();

                            SessionManager.getInstance(MainActivity.getMainContext()).setIsAdsEnabled(Global.IS_ADS_ENABLED);

                            // Runs after the verification flag and number are saved above, so the
                            // badge and field show the server's values.
                            initializeSessionValue();
                            manageViewsIfInternetNotAvailable();

                            updateUI();

                            // Notified only after the screen is fully set up from the new details.
                            if (regularEventListener != null)
                                regularEventListener.onDetailsApiCalled();
                        } else {
                            // An unsuccessful reply is treated as a ban: the flag and message are
                            // saved and the message replaces the form.
                            SessionManager.getInstance(MainActivity.getMainContext()).setKeyIsUserBanned(true);
                            SessionManager.getInstance(MainActivity.getMainContext()).setKeyBannedUserMsg(response.getMessage());

                            handleBannedUser(response.getMessage());
                        }
                    } catch (Exception ex) {
                        // Any error while applying the reply falls back to defaults and shows a
                        // generic error at the bottom.
                        initDefaultValuesInDetails();

                        showLoadingBox(false);
                        Global.setProgressBarStatusAtBottom(false, MainActivity.getMainContext(), layout.getRoot(), getResources().getString(R.string.something_went_wrong), false, false, Global.MessageType.ERROR, true, null);

                        Global.sendExceptionToFirebase("ConvertFragment.getDetails().onResponseSuccess", ex);

                        manageViewsIfInternetNotAvailable();
                    }
                }

                @Override
                public void onResponseFailed(int responseCode, String errorMsg) {
                    try {
                        if (!isAdded())
                            return;

                        // The listener is notified on failure too, so it hears back whether or not
                        // details loaded.
                        if (regularEventListener != null)
                            regularEventListener.onDetailsApiCalled();

                        initDefaultValuesInDetails();
                        showLoadingBox(false);

                        // Unauthorized codes replace the form with the error message even though
                        // defaults were just loaded; other errors show at the bottom of the form.
                        if (responseCode == Global.RESPONSE_USER_UNAUTHORIZED) {
                            handleBannedUser(errorMsg);
                        } else {
                            Global.setProgressBarStatusAtBottom(false, MainActivity.getMainContext(), layout.getRoot(), errorMsg, false, false, Global.MessageType.ERROR, false, null);
                            manageViewsIfInternetNotAvailable();
                        }
                    } catch (Exception ex) {
                        initDefaultValuesInDetails();
                        Global.sendExceptionToFirebase("ConvertFragment.getDetails().onResponseFailed", ex);
                    }
                }
            });

        } catch (Exception ex) {
            Global.sendExceptionToFirebase("ConvertFragment.getDetails()", ex);
        }
    }

    /**
     * Writes the selected method's day count, commission and Google charges into Global. Foreign
     * users take the express commission and Google charges but keep the method's day count. With
     * defaults, bank gives 3 days, 30 and 15; a foreign user gets 35 and 15.
     */
    private void defineCommission() {

        try {

            if (details == null)
                return;

            if (SessionManager.getInstance(MainActivity.getMainContext()).isBankSelected()) {
                Global.DAY_COUNT = details.getDayCountBank();
                Global.COMMISSION = details.getCommissionBank();
            } else {
                Global.DAY_COUNT = details.getDayCount();
                Global.COMMISSION = details.getCommission();
            }

            if (SessionManager.getInstance(MainActivity.getMainContext()).isForeignUser()) {

                Global.GOOGLE_CHARGES = details.getGoogleChargesNRIExpress();
                Global.COMMISSION = details.getCommissionNRIExpress();

            } else
                Global.GOOGLE_CHARGES = details.getGoogleCharges();
        } catch (Exception ex) {
            Global.sendExceptionToFirebase("ConvertFragment.defineCommission()", ex);
        }
    }

    /**
     * Asks the server to verify the entered number, sending email, number and the express flag as
     * JSON. "AlreadyVerified" marks it verified locally; a reply with data opens OtpDialog; any
     * other reply shows its message. Every outcome clears Global.isOrderProcessing.
     */
    private void otpApiCall() {
        try {

            if (isAdded())
                Global.setProgressBarStatusAtBottom(false, MainActivity.getMainContext(), layout.getRoot(), getResources().getString(R.string.sending_otp), true, false, Global.MessageType.ERROR, false, null);

            JsonObject sendVerificationCode = new JsonObject();
            sendVerificationCode.addProperty("Email", SessionManager.getInstance(MainActivity.getMainContext()).getEmail());
            sendVerificationCode.addProperty("ContactNumber", layout.etMobileNumber.getText().toString());
            sendVerificationCode.addProperty("isExpress", true);

            ApiInterface apiInterface = RetrofitClient.getRetrofit().create(ApiInterface.class);
            Call<GetOtpResponse> call = apiInterface.sendOtp(sendVerificationCode);

            RetrofitClient.callRetrofit(MainActivity.getMainContext(), call, new ResponseListener() {
                @Override
                public void onResponseSuccess(Object data) {
                    try {

                        GetOtpResponse getOtpResponse = (GetOtpResponse) data;

                        if (getOtpResponse.getSuccess()) {
                            Global.isOrderProcessing = false;

                            // The message is compared ignoring case.
                            if (getOtpResponse.getMessage().equalsIgnoreCase("AlreadyVerified")) {
                                SessionManager.getInstance(
                                        getContext()).saveContactNumber(layout.etMobileNumber.getText().toString());

                                SessionManager.getInstance(
                                        getContext()).setIsContactVerify(true);

                                initializeSessionValue();

                                Global.setProgressBarStatusAtBottom(false, MainActivity.getMainContext(), layout.getRoot(), "Contact Already verified!", false, false, Global.MessageType.ERROR, true, null);
                            } else if (getOtpResponse.getData() != null) {

                                // When the dialog is confirmed, the session values are read again,
                                // so the badge reflects whatever verification state is now saved.
                                OtpDialog dialog = new OtpDialog(MainActivity.getMainContext(), layout.etMobileNumber.getText().toString(), new OnConfirmClickListener() {
                                    @Override
                                    public void onYesClicked() {
                                        initializeSessionValue();

                                        Global.setProgressBarStatusAtBottom(false, MainActivity.getMainContext(), layout.getRoot(), "Contact number verified!", false, false, Global.MessageType.ERROR, true, null);
                                    }

                                    @Override
                                    public void onCancelClicked() {
                                        Global.setProgressBarStatusAtBottom(false, MainActivity.getMainContext(), layout.getRoot(), "Contact number not verified!", false, false, Global.MessageType.ERROR, true, null);
                                    }
                                });
                                dialog.show(MainActivity.getMainContext().getSupportFragmentManager(), "");
                            } else {
                                Global.setProgressBarStatusAtBottom(false, MainActivity.getMainContext(), layout.getRoot(), getOtpResponse.getMessage(), false, false, Global.MessageType.ERROR, true, null);
                            }

                        } else {
                            Global.isOrderProcessing = false;
                            if (isAdded())
                                Global.setProgressBarStatusAtBottom(false, MainActivity.getMainContext(), layout.getRoot(), getOtpResponse.getMessage(), false, false, Global.MessageType.ERROR, true, null);
                        }

                    } catch (Exception ex) {
                        // Errors while handling the reply unlock the inputs and show a generic
                        // message.
                        Global.isOrderProcessing = false;

                        if (isAdded()) {
                            makeFieldsEnabled(true);
                            Global.setProgressBarStatusAtBottom(false, MainActivity.getMainContext(), layout.getRoot(), getResources().getString(R.string.something_went_wrong), false, false, Global.MessageType.ERROR, true, null);
                        }
                    }
                }

                @Override
                public void onResponseFailed(int responseCode, String errorMsg) {

                    try {
                        // A failed request clears the processing flag and unlocks the inputs
                        // before showing the error.
                        Global.isOrderProcessing = false;
                        if (isAdded()) {
                            makeFieldsEnabled(true);
                            Global.setProgressBarStatusAtBottom(false, MainActivity.getMainContext(), layout.getRoot(), errorMsg, false, false, Global.MessageType.ERROR, false, null);
                        }
                    } catch (Exception ex) {
                        Global.sendExceptionToFirebase("ConvertFragment.otpApiCall().onResponseFailed", ex);
                    }
                }
            });

        } catch (Exception ex) {
            Global.isOrderProcessing = false;
            Global.sendExceptionToFirebase("ConvertFragment.otpApiCall()", ex);
        }
    }

    @Override
    public void onOrderProcessed(SendConvertOrderResponse orderResponse) {
        // Both amounts are reset first, whatever the outcome, so a later recompute works on zero
        // until a new amount is picked.
        totalAmount = 0;
        subTotal = 0;
        if (orderResponse.getSuccess()) {
            if (isAdded()) {
                Global.setProgressBarStatusAtBottom(false, MainActivity.getMainContext(), layout.getRoot(), orderResponse.getMessage(), false, false, Global.MessageType.ERROR, true, null);
                PaymentSuccessDialog dialog = new PaymentSuccessDialog(MainActivity.getMainContext());
                dialog.show(getChildFragmentManager(), "");
                // The success dialog stays up for two seconds before the form is reset.
                int DELAY_IN_MS = 2000;
                // A Handler built without arguments uses the calling thread's Looper, so this
                // callback must arrive on a thread that has one, such as the main thread.
                new Handler().postDelayed(() -> {
                    try {
                        // Dismissing a DialogFragment after state is saved throws
                        // IllegalStateException, so the reset is skipped in that case.
                        if (isAdded() && !getChildFragmentManager().isStateSaved()) {
                            dialog.dismiss();

                            layout.etUpiId.setText(SessionManager.getInstance(MainActivity.getMainContext()).getUPIID());
                            layout.etMobileNumber.setText(SessionManager.getInstance(MainActivity.getMainContext()).getContactNumber());
                            layout.tvAmount.setText("");
                            // Unticking the terms box fires its listener, which disables and greys
                            // the convert button for the next order.
                            layout.cbTermsConditions.setChecked(false);

                            if (regularEventListener != null)
                                regularEventListener.onOrderSentSuccessfully();
                        }

                    } catch (Exception e) {
                        Global.sendExceptionToFirebase("ConvertFragment.sendConvertOrder().onResponseSuccess().postDelayed()", e);
                    }
                }, DELAY_IN_MS);
            }

        } else {
            // A rejected order replaces the form with the server's message.
            if (isAdded())
                handleBannedUser(orderResponse.getMessage());
        }
    }

    /**
     * Unlocks the inputs after a failed purchase or send; unauthorized codes replace the form, and
     * other errors show at the bottom.
     */
    @Override
    public void onPurchaseFailure(int responseCode, String errorMsg) {
        try {

            if (!isAdded())
                return;

            makeFieldsEnabled(true);

            if (responseCode == Global.RESPONSE_USER_UNAUTHORIZED) {
                handleBannedUser(errorMsg);
            } else {
                Global.setProgressBarStatusAtBottom(false, MainActivity.getMainContext(), layout.getRoot(), errorMsg, false, false, Global.MessageType.ERROR, true, null);
            }

        } catch (Exception ex) {
            Global.sendExceptionToFirebase("ConvertFragment.onPurchaseFailure()", ex);
        }
    }
}
