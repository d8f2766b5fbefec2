/*
 * Looks up each of the activity's eight bound views by id in a root view and assigns it to the
 * matching field, then sets those fields back to null on unbind. The one-argument constructor uses
 * the window's decor view as the root.
 */
package com.zenbetor.berau.hse.ui.courseresource;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CourseResourceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private CourseResourceActivity target;

    public CourseResourceActivity_ViewBinding(CourseResourceActivity target) {
        // Uses the window's decor view as the root, so every bound id must be present in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public CourseResourceActivity_ViewBinding(CourseResourceActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type, so a layout that
        // drops one of these views fails at bind time rather than later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
        target.btPrev = Utils.findRequiredViewAsType(source, R.id.btPrev, "field 'btPrev'", LinearLayout.class);
        target.btNext = Utils.findRequiredViewAsType(source, R.id.btNext, "field 'btNext'", LinearLayout.class);
        target.tvPage = Utils.findRequiredViewAsType(source, R.id.tvPage, "field 'tvPage'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progressBar'", ProgressBar.class);
        target.btLay = Utils.findRequiredViewAsType(source, R.id.btLay, "field 'btLay'", RelativeLayout.class);
        target.pdfImage = Utils.findRequiredViewAsType(source, R.id.pdfImage, "field 'pdfImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        CourseResourceActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be freed with the layout. Any later use of the
        // fields in the activity sees null.
        target.toolbar = null;
        target.toolbarTitle = null;
        target.btPrev = null;
        target.btNext = null;
        target.tvPage = null;
        target.progressBar = null;
        target.btLay = null;
        target.pdfImage = null;
    }
}
