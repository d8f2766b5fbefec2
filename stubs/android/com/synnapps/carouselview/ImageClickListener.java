package com.synnapps.carouselview;

/** Stand-in for carouselview's ImageClickListener: told which carousel page was tapped. */
public interface ImageClickListener {
    void onClick(int position);
}
