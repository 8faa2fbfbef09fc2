/*
 * Draws one filled circle centred in the view and can pulse it. An ObjectAnimator drives the
 * radius through setRadius between zero and half the shorter side, reversing direction on each
 * cycle. onSizeChanged sets the animator's range, so startRippleEffect gives the full pulse only
 * after layout.
 */
package com.renratra.reward.converter.rewardconverter.uttils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.xpress.app.R;

public class CircleDotView extends View {
    private final String TAG = "CircleDotView";
    /**
     * The fill colour comes from the CircleDotView_color attribute and is black when that
     * attribute is absent.
     */
    private Paint paint;
    private int viewWidth;
    private int viewHeight;
    private ObjectAnimator rippleAnimator;
    private float radius;

    public CircleDotView(Context context) {
        super(context);
        init(null);
    }

    public CircleDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CircleDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        try {
            paint = new Paint();
            paint.setAntiAlias(true);

            if (attrs != null) {
                TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircleDotView);
                int color = typedArray.getColor(R.styleable.CircleDotView_CircleDotView_color, Color.BLACK); // Default color is black
                paint.setColor(color);
                typedArray.recycle();
            } else {
                paint.setColor(Color.BLACK); // Default color is black
            }

            // The property name "radius" resolves to setRadius, whose invalidate redraws each
            // frame. The range 0 to 1 applies only until onSizeChanged replaces it.
            rippleAnimator = ObjectAnimator.ofFloat(this, "radius", 0, 1);
            rippleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            // With REVERSE repeat mode, growing takes 800 ms and shrinking takes another 800 ms.
            rippleAnimator.setDuration(800); // Set the duration of each ripple cycle
            rippleAnimator.setRepeatCount(ObjectAnimator.INFINITE); // Set to loop infinitely
            rippleAnimator.setRepeatMode(ObjectAnimator.REVERSE); // Set to reverse direction on each iteration
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".init()", e);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Integer division happens before the value is stored as a float, so a 101 by 80 view
        // gives a radius of 40. A resize also resets the drawn radius to full size.
        radius = Math.min(w, h) / 2;
        rippleAnimator.setFloatValues(0, radius); // Update animator target values
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The centre coordinates also use integer division, so an odd width or height puts the
        // centre half a pixel left of or above the true middle.
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate(); // Request redraw to apply color change
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate(); // Request redraw to apply radius change
    }

    /**
     * Does nothing if the animation is already running.
     */
    public void startRippleEffect() {
        if (rippleAnimator != null && !rippleAnimator.isRunning()) {
            rippleAnimator.start();
        }
    }

    /**
     * cancel leaves the radius at whatever value the animation had reached.
     */
    public void stopRippleEffect() {
        if (rippleAnimator != null && rippleAnimator.isRunning()) {
            rippleAnimator.cancel();
        }
    }
}
