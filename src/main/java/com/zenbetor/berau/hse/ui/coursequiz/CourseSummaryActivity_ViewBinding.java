/*
 * Copies the course summary screen's views into the activity's fields and later clears them, in
 * the Butter Knife binding style. The two-argument constructor looks up each view by resource id
 * under a root view, and the one-argument form uses the activity window's decor view as that root.
 * unbind() sets every bound field back to null and can succeed only once per binding.
 */
package com.zenbetor.berau.hse.ui.coursequiz;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CourseSummaryActivity_ViewBinding implements Unbinder {
  private CourseSummaryActivity target;

  public CourseSummaryActivity_ViewBinding(CourseSummaryActivity target) {
    // The decor view is the window's top view, so every id in the activity's inflated layout can
    // be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  public CourseSummaryActivity_ViewBinding(CourseSummaryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent or has another type; the quoted
    // field name is used only in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progressBar'", ProgressBar.class);
    // The field btReAttempt is filled from the view with id btFinish, so renaming either side
    // alone breaks this lookup.
    target.btReAttempt = Utils.findRequiredViewAsType(source, R.id.btFinish, "field 'btReAttempt'", Button.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.mainLay, "field 'mainLay'", LinearLayout.class);
    target.rvSummary = Utils.findRequiredViewAsType(source, R.id.rvSummary, "field 'rvSummary'", RecyclerView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvGradeMethod = Utils.findRequiredViewAsType(source, R.id.tvGradeMethod, "field 'tvGradeMethod'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", TextView.class);
    // Both btReload and btEnd are declared as TextView; a Button layout element still fits,
    // because Button extends TextView.
    target.btReload = Utils.findRequiredViewAsType(source, R.id.btReload, "field 'btReload'", TextView.class);
    target.btEnd = Utils.findRequiredViewAsType(source, R.id.btEnd, "field 'btEnd'", TextView.class);
    target.tvMarkHeader = Utils.findRequiredViewAsType(source, R.id.tvMarkHeader, "field 'tvMarkHeader'", TextView.class);
    target.tvGradeHeader = Utils.findRequiredViewAsType(source, R.id.tvGradeHeader, "field 'tvGradeHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseSummaryActivity target = this.target;
    // Clearing the stored target before nulling the fields makes a second unbind() call throw here
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views after unbinding.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.progressBar = null;
    target.btReAttempt = null;
    target.mainLay = null;
    target.rvSummary = null;
    target.tvIntro = null;
    target.tvTime = null;
    target.tvGradeMethod = null;
    target.tvGrade = null;
    target.btReload = null;
    target.btEnd = null;
    target.tvMarkHeader = null;
    target.tvGradeHeader = null;
  }
}
