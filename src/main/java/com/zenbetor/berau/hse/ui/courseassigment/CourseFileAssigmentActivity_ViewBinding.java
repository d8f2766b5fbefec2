/*
 * Connects each annotated view field of CourseFileAssigmentActivity to its view in the layout, and
 * clears the fields again on unbind. The one-argument constructor looks views up in the activity
 * window's decor view, while the two-argument one searches any root view it is given. Each lookup
 * checks that the id exists and that the view has the expected type, and names the field in its
 * error. unbind may run only once: it drops the target first, so a second call throws
 * IllegalStateException.
 */
package com.zenbetor.berau.hse.ui.courseassigment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CourseFileAssigmentActivity_ViewBinding implements Unbinder {
  private CourseFileAssigmentActivity target;

  @UiThread
  public CourseFileAssigmentActivity_ViewBinding(CourseFileAssigmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseFileAssigmentActivity_ViewBinding(CourseFileAssigmentActivity target,
      View source) {
    this.target = target;

    // A missing or wrongly typed view makes this lookup throw, so a layout change must keep these
    // ids and types.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.etSaveas = Utils.findRequiredViewAsType(source, R.id.etSaveas, "field 'etSaveas'", EditText.class);
    target.etAuthor = Utils.findRequiredViewAsType(source, R.id.etAuthor, "field 'etAuthor'", EditText.class);
    target.btFile = Utils.findRequiredViewAsType(source, R.id.btFile, "field 'btFile'", TextView.class);
    target.btBatal = Utils.findRequiredViewAsType(source, R.id.btBatal, "field 'btBatal'", TextView.class);
    target.btSave = Utils.findRequiredViewAsType(source, R.id.btSave, "field 'btSave'", TextView.class);
    target.tvNameFile = Utils.findRequiredViewAsType(source, R.id.tvNameFile, "field 'tvNameFile'", TextView.class);
    target.tvInfoFile = Utils.findRequiredViewAsType(source, R.id.tvInfoFile, "field 'tvInfoFile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFileAssigmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so it is the first thing that marks the bindings as
    // gone.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.etSaveas = null;
    target.etAuthor = null;
    target.btFile = null;
    target.btBatal = null;
    target.btSave = null;
    target.tvNameFile = null;
    target.tvInfoFile = null;
  }
}
