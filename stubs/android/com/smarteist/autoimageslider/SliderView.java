package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for autoimageslider's SliderView: shows the pages of a SliderViewAdapter in an androidx
 * ViewPager, with a dot indicator that follows the shown page and a page listener.
 */
public class SliderView extends FrameLayout {

    /** Told the position of each newly shown page. */
    public interface OnSliderPageListener {
        void onSliderPageChanged(int position);
    }

    private final ViewPager pager;
    private final LinearLayout indicator;
    private SliderViewAdapter<?> adapter;
    private OnSliderPageListener pageListener;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildDots();
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
                if (pageListener != null) pageListener.onSliderPageChanged(position);
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        if (adapter != null) adapter.unregisterDataSetObserver(observer);
        adapter = sliderAdapter;
        adapter.registerDataSetObserver(observer);
        pager.setAdapter(adapter);
        buildDots();
    }

    public void setCurrentPageListener(OnSliderPageListener listener) {
        this.pageListener = listener;
    }

    /** WORM, the only value, is what the indicator does already: the filled dot moves to the shown page. */
    public void setIndicatorAnimation(IndicatorAnimations animation) {
    }

    /** SIMPLETRANSFORMATION, the only value, is the pager's own side-by-side slide. */
    public void setSliderTransformAnimation(SliderAnimations animation) {
        // The argument is ignored and any page transformer is cleared, whereas the library applies
        // the transformer that matches the chosen animation.
        pager.setPageTransformer(false, null);
    }

    private void buildDots() {
        indicator.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.setMargins(dp(3), 0, dp(3), 0);
            indicator.addView(dot, lp);
        }
        markDot(pager.getCurrentItem());
    }

    private void markDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            circle.setStroke(1, Color.GRAY);
            indicator.getChildAt(i).setBackground(circle);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
