package com.pluscubed.recyclerfastscroll;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerFastScroller: a thin bar with a handle that follows the scroll position of
 * the attached RecyclerView; dragging the handle scrolls the list to the matching place. It hides
 * when the list fits on screen.
 */
public class RecyclerFastScroller extends FrameLayout {
    private final View handle;
    private RecyclerView recyclerView;
    private float grabOffset;

    public RecyclerFastScroller(Context context) {
        this(context, null);
    }

    public RecyclerFastScroller(Context context, AttributeSet attrs) {
        // Only FrameLayout sees the attribute set, so the library's colour attributes do nothing
        // here; the handle is always a gray bar 6dp wide and 48dp tall.
        super(context, attrs);
        int width = (int) (6 * getResources().getDisplayMetrics().density);
        handle = new View(context);
        handle.setBackgroundColor(Color.GRAY);
        addView(handle, new LayoutParams(width, width * 8, Gravity.END | Gravity.TOP));
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                update();
            }
        });
        recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> update());
    }

    public void attachAdapter(RecyclerView.Adapter<?> adapter) {
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                post(RecyclerFastScroller.this::update);
            }
        });
    }

    /** Puts the handle where the list is scrolled to. */
    private void update() {
        if (recyclerView == null) return;
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        // The library hides the scroller shortly after scrolling stops; here the handle stays
        // shown whenever the list can scroll.
        handle.setVisibility(range > 0 ? VISIBLE : INVISIBLE);
        if (range <= 0) return;
        float fraction = recyclerView.computeVerticalScrollOffset() / (float) range;
        handle.setTranslationY(fraction * (getHeight() - handle.getHeight()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null) return false;
        float top = handle.getTranslationY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getX() < handle.getLeft() || event.getY() < top || event.getY() > top + handle.getHeight()) {
                    return false;
                }
                grabOffset = event.getY() - top;
                return true;
            case MotionEvent.ACTION_MOVE:
                int track = getHeight() - handle.getHeight();
                if (track <= 0) return true;
                float fraction = Math.max(0f, Math.min(1f, (event.getY() - grabOffset) / track));
                int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
                recyclerView.scrollBy(0, Math.round(fraction * range) - recyclerView.computeVerticalScrollOffset());
                return true;
            default:
                return true;
        }
    }
}
