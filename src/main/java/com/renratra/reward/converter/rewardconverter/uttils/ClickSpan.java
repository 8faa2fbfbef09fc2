/*
 * Makes the first occurrence of a substring in a TextView clickable and calls a no-argument
 * listener when it is tapped.
 */
package com.renratra.reward.converter.rewardconverter.uttils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class ClickSpan extends ClickableSpan {
    private final OnClickListener mListener;

    public ClickSpan(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View widget) {
        // A null listener leaves the span inert.
        if (mListener != null) mListener.onClick();
    }

    public static void clickify(TextView view, final String clickableText, final OnClickListener listener) {
        CharSequence text = view.getText();
        String plainText = text.toString();
        ClickSpan span = new ClickSpan(listener);

        // Only the first match is used: for "Read terms here" and "terms", start is 5 and end is
        // 10. When the substring is not found the view is left unchanged.
        int start = plainText.indexOf(clickableText);
        int end = start + clickableText.length();
        if (start == -1) return;

        // Text that is already Spannable is changed in place, and any other text is copied into a
        // SpannableString and set back on the view.
        if (text instanceof Spannable) {
            ((Spannable) text).setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            SpannableString spannable = SpannableString.valueOf(text);
            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spannable);
        }

        MovementMethod movementMethod = view.getMovementMethod();
        // LinkMovementMethod is what routes touches to a ClickableSpan, and without it taps do
        // nothing.
        if ((movementMethod == null) || !(movementMethod instanceof LinkMovementMethod)) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public interface OnClickListener {
        void onClick();
    }

}
