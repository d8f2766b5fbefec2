/*
 * Connects CourseQuizReviewActivity's @BindView fields to the views with matching ids under a root
 * view, and clears those fields again on unbind. Each field is resolved by id and checked against
 * the field's declared type; unbind may run only once.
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

public class CourseQuizReviewActivity_ViewBinding implements Unbinder {
  private CourseQuizReviewActivity target;

  public CourseQuizReviewActivity_ViewBinding(CourseQuizReviewActivity target) {
    // The window's decor view is used as the root, so any id inside the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CourseQuizReviewActivity_ViewBinding(CourseQuizReviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view has the wrong
    // type; the quoted string names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progressBar'", ProgressBar.class);
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.btFinish, "field 'btFinish'", Button.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.mainLay, "field 'mainLay'", LinearLayout.class);
    target.rvKunciJwban = Utils.findRequiredViewAsType(source, R.id.rvKunciJwban, "field 'rvKunciJwban'", RecyclerView.class);
    target.tvNameQuiz = Utils.findRequiredViewAsType(source, R.id.tvNameQuiz, "field 'tvNameQuiz'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", TextView.class);
    target.tvBenar = Utils.findRequiredViewAsType(source, R.id.tvBenar, "field 'tvBenar'", TextView.class);
    target.tvSalah = Utils.findRequiredViewAsType(source, R.id.tvSalah, "field 'tvSalah'", TextView.class);
    target.tvLewat = Utils.findRequiredViewAsType(source, R.id.tvLewat, "field 'tvLewat'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // btReload is looked up as a TextView, matching the type its field declares.
    target.btReload = Utils.findRequiredViewAsType(source, R.id.btReload, "field 'btReload'", TextView.class);
    target.tvGradeOf = Utils.findRequiredViewAsType(source, R.id.tvGradeOf, "field 'tvGradeOf'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseQuizReviewActivity target = this.target;
    // target is cleared before the views are released, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the view references; after this the activity's view fields are
    // null, and any code touching them would fail.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.progressBar = null;
    target.btFinish = null;
    target.mainLay = null;
    target.rvKunciJwban = null;
    target.tvNameQuiz = null;
    target.tvStart = null;
    target.tvFinish = null;
    target.tvGrade = null;
    target.tvBenar = null;
    target.tvSalah = null;
    target.tvLewat = null;
    target.tvTime = null;
    target.btReload = null;
    target.tvGradeOf = null;
  }
}
