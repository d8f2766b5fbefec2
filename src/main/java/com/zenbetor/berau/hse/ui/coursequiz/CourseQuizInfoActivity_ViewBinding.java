/*
 * Connects the quiz information layout to the activity's fields. The constructor finds each
 * required view by id, casts it to the field's type and stores it. unbind nulls those fields and
 * the stored activity, and it may run only once.
 */
package com.zenbetor.berau.hse.ui.coursequiz;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CourseQuizInfoActivity_ViewBinding implements Unbinder {
  private CourseQuizInfoActivity target;

  @UiThread
  public CourseQuizInfoActivity_ViewBinding(CourseQuizInfoActivity target) {
    // Uses the window's decor view as the lookup root, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseQuizInfoActivity_ViewBinding(CourseQuizInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progressBar'", ProgressBar.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.mainLay, "field 'mainLay'", LinearLayout.class);
    target.btStartQuiz = Utils.findRequiredViewAsType(source, R.id.btStartQuiz, "field 'btStartQuiz'", Button.class);
    target.btHistoryQuiz = Utils.findRequiredViewAsType(source, R.id.btHistoryQuiz, "field 'btHistoryQuiz'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseQuizInfoActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity holding references to detached views.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.progressBar = null;
    target.mainLay = null;
    target.btStartQuiz = null;
    target.btHistoryQuiz = null;
  }
}
