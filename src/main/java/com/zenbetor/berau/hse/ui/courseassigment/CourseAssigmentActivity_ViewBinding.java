/*
 * Wires the view fields of a CourseAssigmentActivity to the views of its layout, and clears them
 * again. Binding happens in the constructor: each field is looked up by resource id under a source
 * view and cast to the field's declared type, so the layout must already be inflated when it runs.
 * unbind() reverses this by nulling the same thirty-two fields, so the activity drops its view
 * references. It may be called only once; a second call throws.
 */
package com.zenbetor.berau.hse.ui.courseassigment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CourseAssigmentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled. unbind() sets it to null, and that is how a
   * repeated unbind is detected.
   */
  private CourseAssigmentActivity target;

  @UiThread
  public CourseAssigmentActivity_ViewBinding(CourseAssigmentActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this runs or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets a caller pass any inflated view as the lookup root; every field below is searched for
   * under source.
   */
  @UiThread
  public CourseAssigmentActivity_ViewBinding(CourseAssigmentActivity target, View source) {
    this.target = target;

    // A lookup throws, with a message naming the quoted field, if the id is absent under source or
    // the view is not of the requested class. A missing view therefore stops binding instead of
    // leaving a null field, but fields assigned before the failure stay set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.mainLay, "field 'mainLay'", LinearLayout.class);
    // The field and id names differ here (progBar feeds progressBar), as with toolbar_text and
    // toolbarTitle. The quoted text names the field, not the id.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progressBar'", ProgressBar.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
    target.rvIntroFile = Utils.findRequiredViewAsType(source, R.id.rvIntroFile, "field 'rvIntroFile'", RecyclerView.class);
    target.tvAttempt = Utils.findRequiredViewAsType(source, R.id.tvAttempt, "field 'tvAttempt'", TextView.class);
    target.tvGranded = Utils.findRequiredViewAsType(source, R.id.tvGranded, "field 'tvGranded'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tvDueDate, "field 'tvDueDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvLastModif = Utils.findRequiredViewAsType(source, R.id.tvLastModif, "field 'tvLastModif'", TextView.class);
    target.rvSubsFile = Utils.findRequiredViewAsType(source, R.id.rvSubsFile, "field 'rvSubsFile'", RecyclerView.class);
    target.tvKomen = Utils.findRequiredViewAsType(source, R.id.tvKomen, "field 'tvKomen'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.btRemove = Utils.findRequiredViewAsType(source, R.id.btRemove, "field 'btRemove'", TextView.class);
    target.btCreate = Utils.findRequiredViewAsType(source, R.id.btCreate, "field 'btCreate'", TextView.class);
    target.feedbackLay = Utils.findRequiredViewAsType(source, R.id.feedbackLay, "field 'feedbackLay'", CardView.class);
    target.tvFeedGrade = Utils.findRequiredViewAsType(source, R.id.tvFeedGrade, "field 'tvFeedGrade'", TextView.class);
    target.tvFeedGradeOn = Utils.findRequiredViewAsType(source, R.id.tvFeedGradeOn, "field 'tvFeedGradeOn'", TextView.class);
    target.tvFeedGradeBy = Utils.findRequiredViewAsType(source, R.id.tvFeedGradeBy, "field 'tvFeedGradeBy'", TextView.class);
    target.rvFeedFile = Utils.findRequiredViewAsType(source, R.id.rvFeedFile, "field 'rvFeedFile'", RecyclerView.class);
    target.btSubLay = Utils.findRequiredViewAsType(source, R.id.btSubLay, "field 'btSubLay'", LinearLayout.class);
    target.subFileLay = Utils.findRequiredViewAsType(source, R.id.subFileLay, "field 'subFileLay'", LinearLayout.class);
    target.fedFileLay = Utils.findRequiredViewAsType(source, R.id.fedFileLay, "field 'fedFileLay'", LinearLayout.class);
    target.teksLay = Utils.findRequiredViewAsType(source, R.id.teksLay, "field 'teksLay'", LinearLayout.class);
    target.wvTeks = Utils.findRequiredViewAsType(source, R.id.wvTeks, "field 'wvTeks'", WebView.class);
    target.teksArrow = Utils.findRequiredViewAsType(source, R.id.teksArrow, "field 'teksArrow'", ImageView.class);
    target.rvSubsComment = Utils.findRequiredViewAsType(source, R.id.rvSubsComment, "field 'rvSubsComment'", RecyclerView.class);
    target.feedteksLay = Utils.findRequiredViewAsType(source, R.id.feedteksLay, "field 'feedteksLay'", LinearLayout.class);
    target.tvFeedTeks = Utils.findRequiredViewAsType(source, R.id.tvFeedTeks, "field 'tvFeedTeks'", TextView.class);
    target.feedArrow = Utils.findRequiredViewAsType(source, R.id.feedArrow, "field 'feedArrow'", ImageView.class);
    target.rvFeedComment = Utils.findRequiredViewAsType(source, R.id.rvFeedComment, "field 'rvFeedComment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local because this.target is cleared on the next line, while the
    // local is still needed to null the view fields.
    CourseAssigmentActivity target = this.target;
    // A second call finds target null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected while the activity object lives on. Any code
    // that touches these fields after unbind() sees null.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.mainLay = null;
    target.progressBar = null;
    target.tvIntro = null;
    target.rvIntroFile = null;
    target.tvAttempt = null;
    target.tvGranded = null;
    target.tvDueDate = null;
    target.tvTime = null;
    target.tvLastModif = null;
    target.rvSubsFile = null;
    target.tvKomen = null;
    target.tvInfo = null;
    target.btRemove = null;
    target.btCreate = null;
    target.feedbackLay = null;
    target.tvFeedGrade = null;
    target.tvFeedGradeOn = null;
    target.tvFeedGradeBy = null;
    target.rvFeedFile = null;
    target.btSubLay = null;
    target.subFileLay = null;
    target.fedFileLay = null;
    target.teksLay = null;
    target.wvTeks = null;
    target.teksArrow = null;
    target.rvSubsComment = null;
    target.feedteksLay = null;
    target.tvFeedTeks = null;
    target.feedArrow = null;
    target.rvFeedComment = null;
  }
}
