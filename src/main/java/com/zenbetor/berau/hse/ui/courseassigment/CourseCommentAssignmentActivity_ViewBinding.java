/*
 * Binds the seven view fields of CourseCommentAssignmentActivity to their layout ids and clears
 * them again on unbind(). Each lookup checks both that the view exists and that it has the right
 * class. unbind() may run only once.
 */
package com.zenbetor.berau.hse.ui.courseassigment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CourseCommentAssignmentActivity_ViewBinding implements Unbinder {
  private CourseCommentAssignmentActivity target;

  @UiThread
  public CourseCommentAssignmentActivity_ViewBinding(CourseCommentAssignmentActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCommentAssignmentActivity_ViewBinding(CourseCommentAssignmentActivity target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, aborts binding with an exception naming the quoted
    // field. For example, btSend must be a RelativeLayout, so a Button there fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.etKomentar = Utils.findRequiredViewAsType(source, R.id.etKomentar, "field 'etKomentar'", EditText.class);
    target.btSend = Utils.findRequiredViewAsType(source, R.id.btSend, "field 'btSend'", RelativeLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progressBar'", ProgressBar.class);
    target.komenLay = Utils.findRequiredViewAsType(source, R.id.komenLay, "field 'komenLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseCommentAssignmentActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the field references; the views themselves are left untouched.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.etKomentar = null;
    target.btSend = null;
    target.rvComment = null;
    target.progressBar = null;
    target.komenLay = null;
  }
}
