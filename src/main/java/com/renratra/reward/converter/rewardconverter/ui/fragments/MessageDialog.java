/*
 * Builds an AlertDialog from an inflated message layout whose title, message, positive button,
 * icon and card colour come from four strings stored in the fragment arguments. newInstance puts
 * the strings in the bundle and sets the listener on the instance, and onCreate copies the strings
 * into fields. onCreateDialog then inflates the binding and calls initView, which fills the views
 * and wires the buttons. The message passes through Global's HTML formatting and is shown as
 * styled text, with each "Click Here" occurrence coloured red. The cancel icon and positive button
 * notify the listener and then dismiss the dialog.
 */
package com.renratra.reward.converter.rewardconverter.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;

import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.rewardconverter.listeners.OnConfirmClickListener;
import com.renratra.reward.converter.rewardconverter.ui.activities.MainActivity;
import com.renratra.reward.converter.xpress.app.R;
import com.renratra.reward.converter.xpress.app.databinding.DialogMassageBinding;

import java.util.Objects;

@SuppressWarnings("deprecation")
public class MessageDialog extends DialogFragment {
    private final String TAG = this.getClass().getName();
    public DialogMassageBinding binding;
    /**
     * Filled from the arguments in onCreate, which runs before onCreateDialog reads them to fill
     * the views.
     */
    String dialogMassageType, dialogTitle, dialogMassage, positiveButton;
    private OnConfirmClickListener listener;
    /**
     * Assigned only in onCreateDialog in this class, where it falls back to the main activity's
     * context.
     */
    private Context context;

    public static MessageDialog newInstance(String dialogMassageType, String dialogTitle, String dialogMassage, String positiveBtn, OnConfirmClickListener listener) {
        MessageDialog frag = new MessageDialog();
        Bundle args = new Bundle();
        args.putString("dialogMassageType", dialogMassageType);
        args.putString("dialogTitle", dialogTitle);
        args.putString("dialogMassage", dialogMassage);
        args.putString("positiveButton", positiveBtn);
        frag.setArguments(args);
        // The listener is kept only in this field, not in the bundle, so only the four strings are
        // read back from the arguments.
        frag.setListener(listener);
        return frag;
    }

    private void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys must match those written in newInstance. With no arguments, all four fields stay
        // null, which hides the positive button and selects the normal style.
        if (getArguments() != null) {
            dialogMassageType = getArguments().getString("dialogMassageType");
            dialogTitle = getArguments().getString("dialogTitle");
            dialogMassage = getArguments().getString("dialogMassage");
            positiveButton = getArguments().getString("positiveButton");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the window background and requests no title bar when a dialog and window exist.
        // The view returned is the base class's, because the content is set on the AlertDialog in
        // onCreateDialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // If building fails, the catch reports it and the plain dialog of DialogFragment is
        // returned.
        AlertDialog mDialog = null;
        try {
            if (context == null) {
                context = MainActivity.getMainContext();
            }

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setCancelable(true);
            // The binding must exist before initView, which writes to its views and sets its click
            // handlers.
            binding = DialogMassageBinding.inflate(getLayoutInflater());
            alertDialogBuilder.setView(binding.getRoot());
            initView();
            mDialog = alertDialogBuilder.create();
            // If the window is null this throws after mDialog is already assigned, so the dialog
            // is still returned, only without the resize soft input mode.
            Objects.requireNonNull(mDialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mDialog.setCanceledOnTouchOutside(true);
        } catch (Exception exception) {
            Global.sendExceptionToFirebase(TAG + ".onCreateDialog()", exception);
        }
        return mDialog != null ? mDialog : super.onCreateDialog(savedInstanceState);
    }

    private void initView() {
        try {
            // A null or empty label hides the positive button, leaving the cancel icon as the only
            // control.
            if (positiveButton != null && !positiveButton.isEmpty()) {
                binding.btnPositive.setText(positiveButton);
            } else {
                binding.btnPositive.setVisibility(View.GONE);
            }
            binding.tvDialogTitle.setText(dialogTitle);
            setMassageIconAndBackgroundColour();

            if (dialogMassage != null) {
                String html = Global.getFormattedHtmlValue(dialogMassage);
                if (html != null && !html.isEmpty()) {
                    Spannable spanned = (Spannable) HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);

                    // Spans every "Click Here" in the rendered text. For "A Click Here B Click
                    // Here" the matches cover 2 to 12 and 15 to 25. Each search starts at the
                    // previous end, so the index only grows and the loop stops when indexOf
                    // returns -1.
                    int startIndexOfLink = spannableStringBuilder.toString().indexOf("Click Here");
                    while (startIndexOfLink != -1) {
                        final int linkLength = "Click Here".length();
                        int endIndexOfLink = startIndexOfLink + linkLength;
                        spannableStringBuilder.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // The base call first applies the view's link colour, so the red
                                // set after it overrides the black link colour set further down
                                // for this span.
                                super.updateDrawState(ds);
                                ds.setColor(Color.RED); // red link text
                                ds.setUnderlineText(false); // no underline
                            }

                            @Override
                            public void onClick(@NonNull View widget) {
                            }
                        }, startIndexOfLink, endIndexOfLink, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Colours the same range red through a plain colour span as well.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), startIndexOfLink, endIndexOfLink, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        startIndexOfLink = spannableStringBuilder.toString().indexOf("Click Here", endIndexOfLink);
                    }
                    // Text and movement method are set here only when the formatted HTML is
                    // non-empty; otherwise the message view keeps its layout text.
                    binding.tvDialogMessage.setText(spannableStringBuilder);
                    binding.tvDialogMessage.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
            // Set again outside the branch so the message view handles link taps whichever path
            // ran.
            binding.tvDialogMessage.setMovementMethod(LinkMovementMethod.getInstance());
            // Black applies to link spans that do not set their own colour; the "Click Here" spans
            // stay red.
            binding.tvDialogMessage.setLinkTextColor(ContextCompat.getColor(MainActivity.getMainContext(), android.R.color.black));

            // Both handlers call the listener only if one was set and dismiss either way. Closing
            // by back press or an outside tap calls neither listener method.
            binding.ivCancel.setOnClickListener(view -> {
                if (listener != null)
                    listener.onCancelClicked();
                dismiss();
            });
            binding.btnPositive.setOnClickListener(v -> {
                if (listener != null)
                    listener.onYesClicked();
                dismiss();
            });
        } catch (Exception exception) {
            Global.sendExceptionToFirebase(TAG + ".initView()", exception);
        }
    }

    private void setMassageIconAndBackgroundColour() {
        try {
            // A null or empty type becomes NORMAL. Matching ignores case, so "warning" selects the
            // WARNING style, and any unrecognised type falls to the last branch.
            if (dialogMassageType == null || dialogMassageType.isEmpty()) {
                dialogMassageType = Global.ImportantMessageType.NORMAL.name();
            }
            // ERROR and EMERGENCY share one background colour and differ only in the icon.
            if (dialogMassageType.equalsIgnoreCase(Global.ImportantMessageType.ERROR.name())) {
                binding.tvDialogTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.outline_error_outline_24, 0, 0, 0);
                binding.cardMessage.setCardBackgroundColor(ContextCompat.getColor(MainActivity.getMainContext(), R.color.colorEmergencyBackground));
            } else if (dialogMassageType.equalsIgnoreCase(Global.ImportantMessageType.WARNING.name())) {
                binding.tvDialogTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning, 0, 0, 0);
                binding.cardMessage.setCardBackgroundColor(ContextCompat.getColor(MainActivity.getMainContext(), R.color.colorWarningBackground));
            } else if (dialogMassageType.equalsIgnoreCase(Global.ImportantMessageType.EMERGENCY.name())) {
                binding.tvDialogTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.outline_emergency_24, 0, 0, 0);
                binding.cardMessage.setCardBackgroundColor(ContextCompat.getColor(MainActivity.getMainContext(), R.color.colorEmergencyBackground));
            } else {
                binding.tvDialogTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_normal_message, 0, 0, 0);
                binding.cardMessage.setCardBackgroundColor(ContextCompat.getColor(MainActivity.getMainContext(), R.color.colorPrimary));
            }
        } catch (Exception exception) {
            Global.sendExceptionToFirebase(TAG + ".setMassageIconAndBackgroundColour()", exception);
        }
    }
}
