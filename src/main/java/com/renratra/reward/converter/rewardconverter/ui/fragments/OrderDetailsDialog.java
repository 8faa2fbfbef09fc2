/*
 * Shows an order confirmation dialog before a conversion is submitted, listing the total and
 * payable amounts, the payout method (bank account or UPI), the user's email and an expected
 * payment date. It reports the user's choice through an OnConfirmClickListener. The data comes
 * only through the full constructor. onCreateDialog builds an AlertDialog around the inflated
 * binding and calls initView to fill it and wire the buttons. The expected date is the details'
 * current date plus a day count chosen by the saved payout method, and is stored in
 * Global.EXPECTED_PAYMENT_DELIVERY_DATE before it is displayed.
 */
package com.renratra.reward.converter.rewardconverter.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.rewardconverter.SessionManager;
import com.renratra.reward.converter.rewardconverter.listeners.OnConfirmClickListener;
import com.renratra.reward.converter.rewardconverter.models.GetDetailsModel.Details;
import com.renratra.reward.converter.rewardconverter.ui.activities.MainActivity;
import com.renratra.reward.converter.rewardconverter.uttils.DateTimeUtils;
import com.renratra.reward.converter.rewardconverter.uttils.NetworkConnectivity;
import com.renratra.reward.converter.xpress.app.R;
import com.renratra.reward.converter.xpress.app.databinding.DialogOrderInfoBinding;

public class OrderDetailsDialog extends DialogFragment {

    private Context context;
    private final String TAG = getClass().getName();
    private DialogOrderInfoBinding binding;
    private boolean isExpressSelected;
    private double totalAmount;
    private double subTotal;
    private Details details;
    private String upi;
    private OnConfirmClickListener listener;

    public OrderDetailsDialog() {
    }

    /**
     * Holds every value the dialog shows, but none of them is written to a bundle, so an instance
     * the system recreates later sees them as null or zero.
     */
    public OrderDetailsDialog(Context context, String upi, boolean isExpressSelected, double totalAmount, double subTotal, Details details, OnConfirmClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.upi = upi;
        this.isExpressSelected = isExpressSelected;
        this.totalAmount = totalAmount;
        this.subTotal = subTotal;
        this.details = details;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Makes the window background transparent so only the layout's own background shows, and
        // drops the title bar; the content comes from onCreateDialog, so the inherited
        // onCreateView adds no view of its own.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog alert = null;
        try {
            // Both fields are set only by the full constructor; a fragment recreated through the
            // empty constructor has them null and shows the restart message instead.
            if (context != null && details != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setCancelable(true);
                // The binding must exist before initView, which writes into its views.
                binding = DialogOrderInfoBinding.inflate(getLayoutInflater());
                builder.setView(binding.getRoot());
                initView();
                alert = builder.create();
                alert.setCanceledOnTouchOutside(true);
                return alert;
            } else {
                return new AlertDialog.Builder(MainActivity.getMainContext()).setTitle("Please restart the app.").setMessage("An error occurred while creating the dialog. Please restart the app and try again.").setPositiveButton(android.R.string.ok, null).create();
            }
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".onCreateDialog()", e);
            // alert is non-null here only when the failure came after builder.create(), and in
            // that case that dialog is still returned.
            return alert == null ? new AlertDialog.Builder(MainActivity.getMainContext()).setMessage("An error occurred while creating the dialog.").setPositiveButton(android.R.string.ok, null).create() : alert;

        }
    }

    private void initView() {
        try {
            // Uses the default locale with two decimals; for example, 1250.5 becomes "₹1250.50".
            binding.tvMainAmount.setText(String.format("₹%.2f", totalAmount));
            binding.tvPayableAmount.setText(String.format("₹%.2f", subTotal));
            int dayCount;
            // The saved payout choice decides both which detail block is shown and which day count
            // feeds the expected date: bank uses getDayCountBank, otherwise getDayCount is used.
            if (SessionManager.getInstance(context).isBankSelected()) {
                binding.linearUpiId.setVisibility(View.GONE);
                binding.linearBankDetails.setVisibility(View.VISIBLE);
                binding.tvPaymentMode.setText("Bank Account");
                binding.tvAccountNo.setText(SessionManager.getInstance(context).getAccountNumber());
                dayCount = details.getDayCountBank();
            } else {
                binding.tvUpi.setText(upi);
                binding.tvPaymentMode.setText(getString(R.string.radio_button_title_upi));
                dayCount = details.getDayCount();
            }
            // Stored in a shared static field first, so the date shown below and that field hold
            // the same value.
            Global.EXPECTED_PAYMENT_DELIVERY_DATE = DateTimeUtils.getInstance().getExpectedPaymentDate(details.getCurrentDate(), dayCount);
            binding.cbPaymentDate.setText("I agree to Terms & Condition and Information provided above.");
            binding.tvDeliveryDate.setText(String.format("%s", Global.EXPECTED_PAYMENT_DELIVERY_DATE));
            binding.tvEmail.setText(SessionManager.getInstance(MainActivity.getMainContext()).getEmail());
            binding.ivCancel.setOnClickListener(v -> {
                listener.onCancelClicked();
                dismiss();
            });
            // On every change, the convert button's enabled state follows the terms checkbox.
            binding.cbPaymentDate.setOnCheckedChangeListener((buttonView, isChecked) -> binding.btnConvert.setEnabled(isChecked));
            binding.btnConvert.setOnClickListener(v -> {
                // When offline, the dialog stays open and the listener is not called, so the user
                // can retry; otherwise the listener hears the confirmation before the dialog
                // closes.
                if (!NetworkConnectivity.isNetworkAvailable(MainActivity.getMainContext())) {
                    Global.showNoInternetDialog(getActivity());
                    return;
                }
                listener.onYesClicked();
                dismiss();
            });
        } catch (Exception e) {
            // A failure here leaves the views partly filled, but the dialog is still built and
            // shown.
            Global.sendExceptionToFirebase(TAG + ".initView()", e);
        }
    }


}
