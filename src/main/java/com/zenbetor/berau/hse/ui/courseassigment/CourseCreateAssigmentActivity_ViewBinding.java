/*
 * Connects each annotated view field of CourseCreateAssigmentActivity to the view with its id, and
 * sets those fields back to null on unbind. The activity is held until unbind, and a view that is
 * missing or of the wrong type stops binding at once.
 */
package com.zenbetor.berau.hse.ui.courseassigment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CourseCreateAssigmentActivity_ViewBinding implements Unbinder {
  private CourseCreateAssigmentActivity target;

  public CourseCreateAssigmentActivity_ViewBinding(CourseCreateAssigmentActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CourseCreateAssigmentActivity_ViewBinding(CourseCreateAssigmentActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing or the view is not of
    // the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.mainLay, "field 'mainLay'", RelativeLayout.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rvFile, "field 'rvFile'", RecyclerView.class);
    target.btBatal = Utils.findRequiredViewAsType(source, R.id.btBatal, "field 'btBatal'", TextView.class);
    target.btSave = Utils.findRequiredViewAsType(source, R.id.btSave, "field 'btSave'", TextView.class);
    target.btFile = Utils.findRequiredViewAsType(source, R.id.btFile, "field 'btFile'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progressBar'", ProgressBar.class);
    target.etTeks = Utils.findRequiredViewAsType(source, R.id.etTeks, "field 'etTeks'", EditText.class);
    target.teksDaringLay = Utils.findRequiredViewAsType(source, R.id.teksDaringLay, "field 'teksDaringLay'", LinearLayout.class);
    target.tvInfoFile = Utils.findRequiredViewAsType(source, R.id.tvInfoFile, "field 'tvInfoFile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCreateAssigmentActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no references to views from its layout.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.mainLay = null;
    target.tvIntro = null;
    target.rvFile = null;
    target.btBatal = null;
    target.btSave = null;
    target.btFile = null;
    target.progressBar = null;
    target.etTeks = null;
    target.teksDaringLay = null;
    target.tvInfoFile = null;
  }
}
