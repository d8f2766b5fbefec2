/*
 * Binds the activity's annotated view fields by looking up each id in a view tree, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one accepts any root view. Every lookup is required, so a layout that lacks one of
 * the ids fails at binding time instead of leaving a null field.
 */
package com.zenbetor.berau.hse.ui.courseurl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.smarteist.autoimageslider.SliderView;

public class CourseUrlActivity_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind, so null here means the bindings were already released.
     */
    private CourseUrlActivity target;

    public CourseUrlActivity_ViewBinding(CourseUrlActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourseUrlActivity_ViewBinding(CourseUrlActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
        target.mainLay = Utils.findRequiredViewAsType(source, R.id.mainLay, "field 'mainLay'", LinearLayout.class);
        target.sliderLay = Utils.findRequiredViewAsType(source, R.id.sliderLay, "field 'sliderLay'", CardView.class);
        target.imageSlider = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'imageSlider'", SliderView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
        target.tvEksLink = Utils.findRequiredViewAsType(source, R.id.tvEksLink, "field 'tvEksLink'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        CourseUrlActivity target = this.target;
        // A second unbind is treated as an error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from holding on to its views after unbinding.
        target.toolbar = null;
        target.toolbarTitle = null;
        target.mainLay = null;
        target.sliderLay = null;
        target.imageSlider = null;
        target.tvIntro = null;
        target.tvEksLink = null;
        target.progressBar = null;
    }
}
