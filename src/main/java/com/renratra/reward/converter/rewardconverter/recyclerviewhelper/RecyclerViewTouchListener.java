/*
 * Turns raw touches on a RecyclerView into item taps and long presses for a
 * RecyclerViewClickListener, using a GestureDetector to tell the two apart. Taps are reported from
 * onInterceptTouchEvent once the detector confirms a single tap, and long presses from the
 * detector's own callback. Both look up the item under the touch point and skip any position that
 * no longer maps to the adapter.
 */
package com.renratra.reward.converter.rewardconverter.recyclerviewhelper;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renratra.reward.converter.rewardconverter.Global;

public class RecyclerViewTouchListener implements RecyclerView.OnItemTouchListener {
    private static final String TAG = "RecyclerViewTouchListener";
    private final GestureDetector gestureDetector;
    private final RecyclerViewClickListener clickListener;

    public RecyclerViewTouchListener(Context context, RecyclerView recyclerView, RecyclerViewClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent return true on the finger-up of
                // a tap, which is the event that triggers onClick in onInterceptTouchEvent.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                try {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        int pos = recyclerView.getChildAdapterPosition(child);
                        if (pos != RecyclerView.NO_POSITION) {
                            clickListener.onLongClick(child, pos);
                        } else {
                            // NO_POSITION means the view is not bound to an adapter item, for
                            // instance during removal, so it is reported rather than passed on.
                            Global.sendExceptionToFirebase("RecyclerViewTouchListener.onLongPress():1:", new IndexOutOfBoundsException("Invalid position: " + pos));
                        }
                    }
                } catch (Exception ex) {
                    Global.sendExceptionToFirebase("RecyclerViewTouchListener.onLongPress", ex);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
        try {
            View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            // The detector is only fed events that land on an item, because the checks before it
            // short-circuit; a press that starts outside any item is never seen by it.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(motionEvent)) {
                int pos = recyclerView.getChildAdapterPosition(child);
                if (pos != RecyclerView.NO_POSITION) {
                    clickListener.onClick(child, pos);
                }
            }
        } catch (Exception ex) {
            Global.sendExceptionToFirebase("RecyclerViewTouchListener.onInterceptTouchEvent()", ex);
        }
        // Always false, so RecyclerView keeps handling scrolls and the item views still get the
        // touch.
        return false;
    }

    /**
     * Never called for gestures here, since onInterceptTouchEvent never claims one.
     */
    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
