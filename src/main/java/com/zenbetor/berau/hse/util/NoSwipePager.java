/*
 * Swiping is on by default; setPagingEnabled(false) makes the pager ignore touches, while
 * setCurrentItem still changes pages.
 */
package com.zenbetor.berau.hse.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off, so pages change only through setCurrentItem.
 */
public class NoSwipePager extends ViewPager {

    private boolean pagingEnabled = true;

    public NoSwipePager(Context context) {
        super(context);
    }

    public NoSwipePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With paging off, && short-circuits before the ViewPager sees the event, so false is
        // returned and no drag ever starts.
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here leaves touches to the page's child views instead of the pager
        // claiming them for a swipe.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }
}
