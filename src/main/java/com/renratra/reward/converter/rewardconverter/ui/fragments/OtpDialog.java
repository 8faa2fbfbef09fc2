/*
 * Shows a bottom sheet where the user types a six-digit one-time code sent to a contact number,
 * then checks it with the server. The sheet opens expanded and cannot be dragged, and it cannot be
 * cancelled by back press or outside touch, so it closes through the cancel icon or a successful
 * check. On success it saves the number as verified in SessionManager, dismisses itself and calls
 * onYesClicked; cancelling calls onCancelClicked. Every outcome of a verification attempt clears
 * Global.isOrderProcessing.
 */
package com.renratra.reward.converter.rewardconverter.ui.fragments;

import static android.graphics.Color.TRANSPARENT;
import static android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.rewardconverter.SessionManager;
import com.renratra.reward.converter.rewardconverter.listeners.OnConfirmClickListener;
import com.renratra.reward.converter.rewardconverter.listeners.ResponseListener;
import com.renratra.reward.converter.rewardconverter.models.GetOtpModel.GetOtpResponse;
import com.renratra.reward.converter.rewardconverter.retrofitconfiguration.ApiInterface;
import com.renratra.reward.converter.rewardconverter.retrofitconfiguration.RetrofitClient;
import com.renratra.reward.converter.rewardconverter.ui.activities.MainActivity;
import com.renratra.reward.converter.xpress.app.R;
import com.renratra.reward.converter.xpress.app.databinding.DialogOtpViewBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.JsonObject;

import retrofit2.Call;

public class OtpDialog extends BottomSheetDialogFragment {

    private Context context;
    private final String TAG = getClass().getName();
    public String contactNUmber;
    public DialogOtpViewBinding binding;
    private OnConfirmClickListener listener;

    public OtpDialog() {
    }

    /**
     * The number is shown in the message, sent in the verify request and saved on success; like
     * the listener, it is lost if the system recreates the fragment through the empty constructor.
     */
    public OtpDialog(Context context, String contactNUmber, OnConfirmClickListener listener) {
        this.context = context;
        this.contactNUmber = contactNUmber;
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs right after inflation because it attaches the click handlers to this
        // binding's views.
        binding = DialogOtpViewBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(TRANSPARENT));
            dialog.getWindow().setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE);
        }
        // Cancellation is turned off both on the fragment and for taps outside the sheet, so it
        // closes only through its own dismiss calls.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Applied when the dialog is shown, once the sheet view exists: the state is forced to
        // expanded so the whole layout is visible, and dragging is disabled so it cannot be swiped
        // away.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;

            bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.setDraggable(false);
            }
        });
        return dialog;
    }

    private void initView() {
        binding.tvOtpMsg.setText(String.format("Sent to " + contactNUmber));
        binding.ivCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancelClicked();
            }
            dismiss();
        });
        binding.btnVerify.setOnClickListener(v -> {
            // A code of any length other than six never reaches the server; for example, "12345"
            // (five characters) shows the error text instead.
            if (binding.pinView.getText().length() == 6) {
                verifyOtpApiCall();
            } else {
                binding.tvErrorMsg.setVisibility(View.VISIBLE);
                binding.tvErrorMsg.setText("Please enetr valid OTP");
            }
        });
    }

    private void verifyOtpApiCall() {
        // Any earlier error text is hidden before a new attempt.
        binding.tvErrorMsg.setVisibility(View.GONE);
        try {
            // getResources needs the fragment attached, so the progress string is read only after
            // the isAdded check.
            if (isAdded()) {
                Global.setProgressBarStatusAtBottom(false, MainActivity.getMainContext(), binding.getRoot(), getResources().getString(R.string.verify_otp), true, false, Global.MessageType.ERROR, true, null);
            }
            // The JSON body carries the stored email, the number passed in, the typed code and an
            // isExpress flag that is always true.
            JsonObject requestBody = new JsonObject();
            requestBody.addProperty("Email", SessionManager.getInstance(MainActivity.getMainContext()).getEmail());
            requestBody.addProperty("ContactNumber", contactNUmber);
            requestBody.addProperty("OTP", binding.pinView.getText().toString());
            requestBody.addProperty("isExpress", true);
            Call<GetOtpResponse> call = RetrofitClient.getRetrofit().create(ApiInterface.class).verifyOtp(requestBody);
            RetrofitClient.callRetrofit(MainActivity.getMainContext(), call, new ResponseListener() {
                @Override
                public void onResponseSuccess(Object response) {
                    try {
                        GetOtpResponse res = (GetOtpResponse) response;
                        if (res.getSuccess()) {
                            Global.isOrderProcessing = false;
                            Global.setProgressBarStatusAtBottom(false, MainActivity.getMainContext(), binding.getRoot(), res.getMessage(), false, false, Global.MessageType.ERROR, true, null);
                            // The number and the verified flag are saved before the dismiss, so
                            // they are already stored when the listener runs.
                            SessionManager.getInstance(getContext()).saveContactNumber(contactNUmber);
                            SessionManager.getInstance(getContext()).setIsContactVerify(true);
                            try {
                                // Dismissing after the host has saved its state would throw when
                                // the fragment transaction commits, so in that case the dismiss is
                                // skipped and the sheet stays.
                                if (isAdded() && !isStateSaved())
                                    dismiss();
                            } catch (Exception e) {
                                Global.sendExceptionToFirebase(TAG + ".verifyOtpApiCall().onResponseSuccess.dismiss", e);
                            }
                            // The listener is called even when the dismiss was skipped.
                            if (listener != null) {
                                listener.onYesClicked();
                            }
                        } else {
                            Global.isOrderProcessing = false;
                            // A rejection by the server keeps the sheet open with the server's
                            // message, so the user can edit the code and try again.
                            binding.tvErrorMsg.setVisibility(View.VISIBLE);
                            binding.tvErrorMsg.setText(res.getMessage());
                        }
                    } catch (Exception e) {
                        Global.isOrderProcessing = false;
                        if (isAdded()) {
                            Global.setProgressBarStatusAtBottom(false, MainActivity.getMainContext(), binding.getRoot(), getResources().getString(R.string.something_went_wrong), false, false, Global.MessageType.ERROR, true, null);
                        }
                        Global.sendExceptionToFirebase(TAG + ".verifyOtpApiCall().onResponseSuccess", e);
                    }
                }

                @Override
                public void onResponseFailed(int responseCode, String errorMsg) {
                    try {
                        Global.isOrderProcessing = false;
                        if (isAdded()) {
                            // Network or HTTP failures show the error message through the progress
                            // helper, but only while the fragment is attached.
                            Global.setProgressBarStatusAtBottom(false, MainActivity.getMainContext(), binding.getRoot(), errorMsg, false, false, Global.MessageType.ERROR, false, null);
                        }
                    } catch (Exception e) {
                        Global.sendExceptionToFirebase(TAG + ".verifyOtpApiCall().onResponseFailed", e);
                    }
                }
            });
        } catch (Exception e) {
            Global.isOrderProcessing = false;
            Global.sendExceptionToFirebase(TAG + ".verifyOtpApiCall()", e);
        }
    }
}
