/*
 * Connects the quiz screen's layout to the activity's fields. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the activity. unbind clears
 * the stored activity and each of those fields, and it may run only once per binding.
 */
package com.zenbetor.berau.hse.ui.coursequiz;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CourseQuizActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, and set to null there, so a second unbind can be detected.
   */
  private CourseQuizActivity target;

  @UiThread
  public CourseQuizActivity_ViewBinding(CourseQuizActivity target) {
    // With no source view given, the activity's window decor view is the root for every id lookup,
    // so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseQuizActivity_ViewBinding(CourseQuizActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type. A layout change therefore breaks binding at once rather than
    // leaving a field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progressBar'", ProgressBar.class);
    target.wvQuiz = Utils.findRequiredViewAsType(source, R.id.wvQuiz, "field 'wvQuiz'", WebView.class);
    target.btLay = Utils.findRequiredViewAsType(source, R.id.btLay, "field 'btLay'", RelativeLayout.class);
    target.btPrev = Utils.findRequiredViewAsType(source, R.id.btPrev, "field 'btPrev'", LinearLayout.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.btNext, "field 'btNext'", LinearLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.btEnd = Utils.findRequiredViewAsType(source, R.id.btEnd, "field 'btEnd'", TextView.class);
    target.btReload = Utils.findRequiredViewAsType(source, R.id.btReload, "field 'btReload'", TextView.class);
    target.rvNomer = Utils.findRequiredViewAsType(source, R.id.rvNomer, "field 'rvNomer'", RecyclerView.class);
    target.rvJwb = Utils.findRequiredViewAsType(source, R.id.rvJwb, "field 'rvJwb'", RecyclerView.class);
    target.btPrevAtm = Utils.findRequiredViewAsType(source, R.id.btPrevAtm, "field 'btPrevAtm'", TextView.class);
    target.btNextAtm = Utils.findRequiredViewAsType(source, R.id.btNextAtm, "field 'btNextAtm'", TextView.class);
    target.quizLay = Utils.findRequiredViewAsType(source, R.id.quizLay, "field 'quizLay'", RelativeLayout.class);
    target.attemtLay = Utils.findRequiredViewAsType(source, R.id.attemtLay, "field 'attemtLay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseQuizActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the activity holding on to views after unbinding.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.progressBar = null;
    target.wvQuiz = null;
    target.btLay = null;
    target.btPrev = null;
    target.btNext = null;
    target.tvNext = null;
    target.btEnd = null;
    target.btReload = null;
    target.rvNomer = null;
    target.rvJwb = null;
    target.btPrevAtm = null;
    target.btNextAtm = null;
    target.quizLay = null;
    target.attemtLay = null;
  }
}
