/*
 * Displays one transaction passed in the intent: its ID, amounts, Google order number, bank or UPI
 * payout details, comment, and delivery date with Hindi and English delivery messages. onCreate
 * runs its steps in a fixed order: toolbar, reading the transaction, banner ads, the
 * support-button timer, then initView, which fills the views and disables the support button. The
 * support button stays hidden before the delivery date; otherwise a countdown re-enables it.
 * Tapping it may show a rewarded ad and opens a confirmation dialog. On confirm, a help request is
 * sent, and its success hands the transaction as JSON to Global.getSupport.
 */
package com.renratra.reward.converter.rewardconverter.ui.activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.rewardconverter.SessionManager;
import com.renratra.reward.converter.rewardconverter.listeners.OnConfirmClickListener;
import com.renratra.reward.converter.rewardconverter.listeners.ResponseListener;
import com.renratra.reward.converter.rewardconverter.models.OrderStatus;
import com.renratra.reward.converter.rewardconverter.models.TransactionsResponseModels.Transaction;
import com.renratra.reward.converter.rewardconverter.retrofitconfiguration.ApiInterface;
import com.renratra.reward.converter.rewardconverter.retrofitconfiguration.RetrofitClient;
import com.renratra.reward.converter.rewardconverter.uttils.AdmobAdsManager;
import com.renratra.reward.converter.rewardconverter.uttils.DateTimeUtils;
import com.renratra.reward.converter.rewardconverter.uttils.NetworkConnectivity;
import com.renratra.reward.converter.xpress.app.R;
import com.renratra.reward.converter.xpress.app.databinding.ActivityOrderDetailsBinding;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class TransactionTrackingActivity extends AppCompatActivity {

    /**
     * Passed to CountDownTimer with a 1000 ms interval, giving about fifteen ticks before
     * onFinish.
     */
    private static final int DISABLE_DURATION = 15000; // 15 seconds in milliseconds


    private ActivityOrderDetailsBinding binding;
    private static final String TAG = "TransactionTrackingActivity";
    /**
     * Set by getIntentValue before the timer and initView run. initView fills the detail views
     * only when it is non-null.
     */
    private Transaction transaction;
    private List<OrderStatus> orderStatusList;
    /**
     * Assigned only when the support button is made visible. It stays null when the button is
     * hidden, which is why onDestroy checks for null.
     */
    private CountDownTimer supportButtonTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityOrderDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            setUpToolbar();
            // The transaction must be read before btnEnabledTimer and initView, since both use it.
            getIntentValue();
            loadBannerAds();
            // The timer starts before initView disables the button. Its callbacks are posted to
            // the main thread and run after onCreate returns, so setEnabled(false) comes before
            // onFinish re-enables the button.
            btnEnabledTimer();
            initView();
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".onCreate()", e);
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown belongs to this screen's views; a recreated screen starts its own.
        if (supportButtonTimer != null) {
            supportButtonTimer.cancel();
        }
        super.onDestroy();
    }

    private void setUpToolbar() {
        try {
            setSupportActionBar(binding.toolbar);
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".setUpToolbar()", e);
        }
    }

    private void loadBannerAds() {
        try {
            // The banner container is shown only when ads are enabled globally. The banner itself
            // loads only when IS_BANNER_AD_SHOWING is set; otherwise the container is visible but
            // empty.
            if (Global.IS_ADS_ENABLED) {
                binding.adsContainer.setVisibility(View.VISIBLE);
                if (AdmobAdsManager.IS_BANNER_AD_SHOWING) {
                    AdmobAdsManager.loadBanner(MainActivity.getMainContext(), binding.adsContainer);
                }

            } else {
                binding.adsContainer.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".loadBannerAds()", e);
        }
    }

    private void btnEnabledTimer() {
        try {
            // Without a delivery date, the date check is skipped and the countdown starts straight
            // away.
            if (transaction.getPaymentDeliveryDate() != null) {
                try {
                    // The pattern has no zone, so the server timestamp is read in the device's
                    // default time zone.
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                    Date datePaymentDelivery = inputFormat.parse(transaction.getPaymentDeliveryDate());


                    // Uses the date last received from the server and falls back to the device
                    // clock only when none is set.
                    Date currentDate = Global.CURRENT_DATE_FROM_SERVER != null ? Global.CURRENT_DATE_FROM_SERVER : Calendar.getInstance().getTime();

                    // Hide the help button while the current date is before the delivery date
                    // Show BtnForHelp if current date is after or equal to the delivery date
                    if (currentDate.before(datePaymentDelivery)) {
                        binding.btnGetSupport.setVisibility(View.GONE);
                        // Returning here skips the countdown, so supportButtonTimer stays null.
                        return;
                    }
                } catch (ParseException e) {
                   // A parse failure is reported and the button hidden. Execution then continues
                   // below, where the button is shown again and the countdown starts.
                   Global.sendExceptionToFirebase(TAG + ".btnEnabledTimer():1: ", e);
                    binding.btnGetSupport.setVisibility(View.GONE);
                }
            }
            // Show the button; it stays disabled until the countdown finishes

            binding.btnGetSupport.setVisibility(View.VISIBLE);


            // Create a countdown timer of 15 seconds with a 1-second interval
            supportButtonTimer = new CountDownTimer(DISABLE_DURATION, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Show remaining time
                    binding.btnGetSupport.setText(String.format("%s (%d sec)", getResources().getString(R.string.get_support), millisUntilFinished / 1000));
                    // The remaining whole seconds come from integer division; for example, 9400 ms
                    // left reads "9 sec". The text stays gray while the button is disabled.
                    binding.btnGetSupport.setTextColor(getColor(R.color.colorGray));
                }

                @Override
                public void onFinish() {
                    // Enable the button when the countdown finishes
                    binding.btnGetSupport.setEnabled(true);
                    // The setEnabled(true) call just above is the only place the button is
                    // re-enabled after initView disabled it. These two lines restore the plain
                    // label and the normal text colour.
                    binding.btnGetSupport.setText(R.string.get_support); // Reset text
                    binding.btnGetSupport.setTextColor(getColor(R.color.color_text_reverse));
                }
            }.start();

        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".btnEnabledTimer()", e);
        }
    }


    private void initView() {
        try {
            // Disabled here so the button cannot be used until the countdown's onFinish enables
            // it.
            binding.btnGetSupport.setEnabled(false);
            if (transaction != null) {
                binding.tvTransactionId.setText(String.format("%s", transaction.getTransactionID()));
                // Total and SubTotal are shown with a rupee sign. SubTotal is the payable amount
                // and is also the figure quoted in the help dialog.
                binding.tvAmount.setText(String.format("₹%s", transaction.getTotal()));
                binding.tvPayableAmount.setText(String.format("₹%s", transaction.getSubTotal()));
                // The Google order number row is shown only for a non-null, non-empty value.
                if (transaction.getGoogleOrderNo() != null && !transaction.getGoogleOrderNo().isEmpty()) {
                    binding.lnrGoogleOrderNo.setVisibility(View.VISIBLE);
                    binding.tvGoogleOrderNo.setText(transaction.getGoogleOrderNo());
                } else {
                    binding.lnrGoogleOrderNo.setVisibility(View.GONE);
                }

                // Bank payouts show the account number with the bank name in parentheses. Any
                // other method type is treated as UPI.
                if (transaction.getPaymentMethodTypeId() == Global.PaymentMethodTypeId.BANK.getValue()) {
                    binding.tvPaymentMethodTitle.setText("Your Bank Account No");
                    binding.tvPaymentMethod.setText(String.format("%s (%s)", transaction.getBankAccountNo(), transaction.getBankName()));

                } else {
                    binding.tvPaymentMethodTitle.setText(R.string.your_upi_id);
                    binding.tvPaymentMethod.setText(transaction.getUpiID());
                }

                binding.tvComment.setText(transaction.getComment());

                // Without a delivery date, the date field and the message keep their layout
                // values.
                if (transaction.getPaymentDeliveryDate() != null) {
                    binding.tvPaymentDeliveryDate.setText(String.format("%s By 10:00 PM", DateTimeUtils.getInstance().getFormattedDate(transaction.getPaymentDeliveryDate())));

                    String deliveryMsg = String.format("Payment will be delivered on %s By 10:00 PM",
                            DateTimeUtils.getInstance().getFormattedDate(transaction.getPaymentDeliveryDate()));

                    String deliveryMsgInHindi = String.format("इस आर्डर का पेमेंट %s को रात 10:00 बजे तक डिलीवर हो जाएगा",
                            DateTimeUtils.getInstance().getFormattedDate(transaction.getPaymentDeliveryDate()));

                    // The Hindi message comes first, then the English one, separated by a blank
                    // line.
                    binding.tvMessage.setText(String.format("%s\n\n%s", deliveryMsgInHindi, deliveryMsg));
                }
            }
            binding.btnGetSupport.setOnClickListener((v) -> {
                // A rewarded ad is requested on every tap but shown only when the help counter is
                // a multiple of five above one, such as 5 or 10. A counter of 0 fails the > 1 test
                // even though 0 % 5 is 0.
                AdmobAdsManager.loadRewardedAd(this);
                //show rewarded ad based on help counter
                if (transaction.getHelpCounter() > 1 && transaction.getHelpCounter() % 5 == 0) {
                    AdmobAdsManager.showRewardedAd(MainActivity.getMainContext());
                }

                String title = String.format("Payment Date : %s", DateTimeUtils.getInstance().getFormattedDate(transaction.getPaymentDeliveryDate()));
                String bankOrUpiDetails = transaction.getComment();
                Double finalAmount = transaction.getSubTotal();


                // finalAmount is a Double printed through %s, so 250 appears as "250.0".
                String messageBody = String.format("%s\n\nYou will get your payment of ₹%s to %s on %s.",
                        bankOrUpiDetails, finalAmount, transaction.getPaymentMethodTypeId() == Global.PaymentMethodTypeId.BANK.getValue() ? transaction.getBankName() + "(" + transaction.getBankAccountNo() + ")" : "Your UPI ID " + transaction.getUpiID(), DateTimeUtils.getInstance().getFormattedDate(transaction.getPaymentDeliveryDate()));

                // "Get Help" is the confirm button. "OK" only closes the dialog, since
                // onCancelClicked does nothing.
                Global.showConfirmationDialog(this, title, messageBody, "Get Help", "OK", true, binding.getRoot(), new OnConfirmClickListener() {
                    @Override
                    public void onYesClicked() {
                        try {

                            // The network is checked before the loader appears, so an offline tap
                            // leaves the details visible.
                            if (!NetworkConnectivity.isNetworkAvailable(TransactionTrackingActivity.this)) {
                                Global.showNoInternetDialog(TransactionTrackingActivity.this);
                                return;
                            }

                            binding.linerDetails.setVisibility(View.GONE);
                            binding.emptyMsgView.rltvLoadingBox.setVisibility(View.VISIBLE);
                            binding.emptyMsgView.pbLoading.setVisibility(View.VISIBLE);

                            // Sends the field read when onCreate ran. The loader stays up until
                            // one of the response callbacks restores the details.
                            sendHelpRequestApi(transaction);
                        } catch (Exception e) {
                            Global.sendExceptionToFirebase(TAG + "binding.btnGetSupport.setOnClickListener.onYesClicked()", e);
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


    private void getIntentValue() {
        try {
            // Expects a Serializable Transaction under the TRANSACTIONS key. A missing extra
            // leaves the field null; a wrong type throws ClassCastException, which is reported.
            transaction = (Transaction) getIntent().getSerializableExtra("TRANSACTIONS");
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".getIntentValue()", e);
        }
    }




    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        try {

            // The toolbar's up arrow behaves like the back button. Other items go to the
            // superclass.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
                return true;
            }
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".onOptionsItemSelected()", e);
        }

        return super.onOptionsItemSelected(item);
    }

    private void sendHelpRequestApi(Transaction transaction) {
        try {
            // The request identifies the transaction by ID and Google order number, plus the
            // session email. isExpress is fixed to true.
            JsonObject params = new JsonObject();
            params.addProperty("TransactionId", transaction.getTransactionID());
            params.addProperty("GoogleOrderNo", transaction.getGoogleOrderNo());
            params.addProperty("Email", SessionManager.getInstance(this).getEmail());
            params.addProperty("isExpress", true);

            RetrofitClient.callRetrofit(TransactionTrackingActivity.this, RetrofitClient.getRetrofit().create(ApiInterface.class).sendHelpRequest(params), new ResponseListener() {
                @Override
                public void onResponseSuccess(Object response) {
                    try {
                        binding.emptyMsgView.rltvLoadingBox.setVisibility(View.GONE);
                        binding.emptyMsgView.pbLoading.setVisibility(View.GONE);
                        binding.linerDetails.setVisibility(View.VISIBLE);

                        // The response body is not read. On success, the whole transaction is
                        // serialized with Gson and handed to Global.getSupport together with the
                        // order number.
                        String jsonTransaction = new Gson().toJson(transaction);
                        Global.getSupport(TransactionTrackingActivity.this, transaction.getGoogleOrderNo(), jsonTransaction);
                    } catch (Exception e) {
                        Global.sendExceptionToFirebase(TAG + ".sendHelpRequestApi().onResponseSuccess", e);
                    }
                }

                @Override
                public void onResponseFailed(int errorCode, String errorMsg) {
                    try {
                        // A failed call only restores the detail view; no message is shown here.
                        binding.emptyMsgView.rltvLoadingBox.setVisibility(View.GONE);
                        binding.emptyMsgView.pbLoading.setVisibility(View.GONE);
                        binding.linerDetails.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Global.sendExceptionToFirebase(TAG + ".sendHelpRequestApi().onResponseFailed()", e);
                    }
                }
            });
        } catch (Exception e) {
            // Clears the shared Global.isOrderProcessing flag when building or dispatching the
            // request throws.
            Global.isOrderProcessing = false;
            Global.sendExceptionToFirebase(TAG + ".sendHelpRequestApi()", e);
        }
    }

}
