/*
 * Watches a RecyclerView's touch stream without consuming it, and calls the ClickListener with the
 * row under the finger once the GestureDetector reports a completed single tap.
 */
package com.zenbetor.berau.hse.util.extension;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap on a list row with the row's view and adapter position.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public interface ClickListener {
        void onClick(View view, int position);
    }

    private final GestureDetector gestureDetector;
    private final ClickListener clickListener;

    public RecyclerTouchListener(Context context, ClickListener clickListener) {
        this.clickListener = clickListener;
        // Only onSingleTapUp returns true, so the detector reports true on the ACTION_UP that ends
        // a tap and not on a scroll or long press.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // The child is looked up on every event, so a touch outside any row never reaches the
        // detector.
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && gestureDetector.onTouchEvent(e)) {
            // getChildAdapterPosition can be NO_POSITION (-1) for a row that is being removed, so
            // listeners should check the value.
            clickListener.onClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false never intercepts, so rows keep their own touches and scrolling works.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
