package com.zenbetor.berau.hse.util;

import android.animation.ObjectAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Slides a list row into place: from below while scrolling down, from above while scrolling up.
 */
public class AnimationUtil {

    public static void animate(RecyclerView.ViewHolder holder, boolean goesDown) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(holder.itemView, "translationY",
                goesDown ? 200 : -200, 0);
        animator.setDuration(500);
        animator.start();
    }
}
