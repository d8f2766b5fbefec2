package com.synnapps.carouselview;

import android.widget.ImageView;

/** Stand-in for carouselview's ImageListener: fills the image of one carousel page. */
public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
