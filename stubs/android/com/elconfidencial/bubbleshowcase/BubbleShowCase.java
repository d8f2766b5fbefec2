/*
 * show() puts an Overlay over the activity's content view and posts placeTarget, which places the
 * target after layout. The overlay draws its dim paint with an even-odd path, so the target's
 * rectangle stays clear. Touches inside that rectangle are consumed, and a lifted touch there
 * calls onTargetClick. With an overlay 1000 high and a bubble 100 high, a target spanning 900 to
 * 950 gets the bubble above it, at 800.
 */
package com.elconfidencial.bubbleshowcase;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Stand-in for BubbleShowCase: dims the activity's screen except the target view and shows a
 * bubble (with the close image) under the target, or above it when there is no room below. Taps
 * on the target, the close image, the bubble or the dimmed background go to the listener; dismiss
 * removes the overlay.
 */
public class BubbleShowCase {
    private final BubbleShowCaseBuilder builder;
    private Overlay overlay;

    BubbleShowCase(BubbleShowCaseBuilder builder) {
        this.builder = builder;
    }

    void show() {
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        overlay = new Overlay(builder.activity);
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The target may not be laid out yet (e.g. a list row being bound), so place it afterwards.
        overlay.post(overlay::placeTarget);
    }

    public void dismiss() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    private class Overlay extends FrameLayout {
        private final Paint dim = new Paint();
        private final RectF target = new RectF();
        private final LinearLayout bubble;

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            dim.setColor(0xB3000000);
            setOnClickListener(v -> {
                if (builder.listener != null) builder.listener.onBackgroundDimClick(BubbleShowCase.this);
            });
            bubble = new LinearLayout(context);
            bubble.setGravity(Gravity.END);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            bubble.setPadding(pad, pad, pad, pad);
            bubble.setBackgroundColor(builder.backgroundColor);
            bubble.setOnClickListener(v -> {
                if (builder.listener != null) builder.listener.onBubbleClick(BubbleShowCase.this);
            });
            // The bubble holds only the close image; the library's bubble also shows a title and
            // description, which this stub's builder does not accept.
            ImageView close = new ImageView(context);
            close.setImageDrawable(builder.closeActionImage);
            close.setOnClickListener(v -> {
                if (builder.listener != null) builder.listener.onCloseActionImageClick(BubbleShowCase.this);
            });
            bubble.addView(close, new LinearLayout.LayoutParams(pad * 3, pad * 3));
            addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        void placeTarget() {
            View view = builder.targetView;
            if (view == null) return;
            int[] at = new int[2];
            int[] own = new int[2];
            view.getLocationInWindow(at);
            getLocationInWindow(own);
            Rect r = new Rect(at[0] - own[0], at[1] - own[1], at[0] - own[0] + view.getWidth(), at[1] - own[1] + view.getHeight());
            target.set(r);
            LayoutParams lp = (LayoutParams) bubble.getLayoutParams();
            lp.leftMargin = Math.max(0, r.left);
            lp.topMargin = r.bottom + bubble.getMeasuredHeight() <= getHeight() || r.top < bubble.getMeasuredHeight()
                    ? r.bottom : r.top - bubble.getMeasuredHeight();
            bubble.setLayoutParams(lp);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            path.addRect(target, Path.Direction.CW);
            canvas.drawPath(path, dim);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (target.contains(event.getX(), event.getY())) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP && builder.listener != null) {
                    builder.listener.onTargetClick(BubbleShowCase.this);
                }
                return true;
            }
            return super.onTouchEvent(event);
        }
    }
}
