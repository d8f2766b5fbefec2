/*
 * A WebView with no added behaviour; its constructors forward to WebView's so it can be made in
 * code or inflated from a layout.
 */
package com.zenbetor.berau.hse.util;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the event detail layout.
 */
public class MyWebWiew extends WebView {

    public MyWebWiew(Context context) {
        super(context);
    }

    public MyWebWiew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebWiew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
