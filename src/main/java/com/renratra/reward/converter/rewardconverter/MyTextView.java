/*
 * Text view inflated from XML that restyles itself with CustomFontTextView right after
 * construction.
 */
package com.renratra.reward.converter.rewardconverter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.renratra.reward.converter.xpress.app.R;

public class MyTextView  extends AppCompatTextView {

    public MyTextView(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    private void init() {
        try {
            // Applied after the layout attributes, so any text attribute the style defines
            // replaces the one set in XML; a failure is reported instead of breaking inflation.
            this.setTextAppearance(R.style.CustomFontTextView);
        } catch (Exception e){
            Global.sendExceptionToFirebase("MyTextview.init()", e);
        }
    }
}
