package com.zenbetor.berau.hse.util.extension;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round image view for avatars, as used in the layouts; the drawing is done by the circle image
 * view library it extends.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
