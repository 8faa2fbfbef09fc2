/*
 * Shows a transaction-success layout in an AlertDialog that the user can close with back or by
 * tapping outside. It builds on the context given to the constructor, or on the host's context
 * when none was given. If building throws, it reports the error and returns the plain dialog of
 * DialogFragment instead.
 */
package com.renratra.reward.converter.rewardconverter.ui.fragments;

import static android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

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
import com.renratra.reward.converter.xpress.app.databinding.DialogTransactionSuccessBinding;

import java.util.Objects;

public class PaymentSuccessDialog extends DialogFragment {
    private final Context context;
    private final String TAG = getClass().getName();
    private DialogTransactionSuccessBinding binding;

    // Used when the fragment manager recreates the dialog; it is then built on its host.
    public PaymentSuccessDialog() {
        this.context = null;
    }

    public PaymentSuccessDialog(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears the window background and title so only the layout's own look shows; the view
        // itself comes from onCreateDialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // If building fails, alert stays null and the plain dialog of DialogFragment is returned.
        AlertDialog alert = null;
        try {
            // requireContext throws when the fragment is not attached; that exception is caught
            // below.
            AlertDialog.Builder builder = new AlertDialog.Builder(context != null ? context : requireContext());
            builder.setCancelable(true);
            binding = DialogTransactionSuccessBinding.inflate(getLayoutInflater());
            builder.setView(binding.getRoot());
            initView();
            alert = builder.create();
            // requireNonNull throws if the dialog has no window; alert is already set at that
            // point, so that dialog is still returned, without the outside-touch setting.
            Objects.requireNonNull(alert.getWindow()).setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE);
            alert.setCanceledOnTouchOutside(true);
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".onCreateDialog()", e);
        }
        return alert != null ? alert : super.onCreateDialog(savedInstanceState);
    }

    private void initView() {

    }

}
