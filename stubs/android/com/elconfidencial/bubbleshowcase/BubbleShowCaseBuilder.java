/*
 * Collects target, close image, colour and listener; show() builds the BubbleShowCase and adds its
 * overlay at once.
 */
package com.elconfidencial.bubbleshowcase;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Stand-in for BubbleShowCase's builder: collects the hint's target, look and listener. */
public class BubbleShowCaseBuilder {
    final Activity activity;
    Drawable closeActionImage;
    int backgroundColor = 0xFF3F51B5;
    View targetView;
    BubbleShowCaseListener listener;

    public BubbleShowCaseBuilder(Activity activity) {
        this.activity = activity;
    }

    /** The image in the bubble that closes it. */
    public BubbleShowCaseBuilder closeActionImage(Drawable image) {
        this.closeActionImage = image;
        return this;
    }

    /** The bubble's colour. */
    public BubbleShowCaseBuilder backgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public BubbleShowCaseBuilder targetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public BubbleShowCaseBuilder listener(BubbleShowCaseListener listener) {
        this.listener = listener;
        return this;
    }

    public BubbleShowCase show() {
        BubbleShowCase showCase = new BubbleShowCase(this);
        showCase.show();
        return showCase;
    }
}
