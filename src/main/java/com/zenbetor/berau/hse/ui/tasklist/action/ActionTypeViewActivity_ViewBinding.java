/*
 * Binds the activity's view fields by id and clears them again. The one-argument constructor
 * searches the window's decor view. findRequiredViewAsType fails if a view is missing or of
 * another type. unbind nulls the target and every bound field, so calling it a second time throws.
 */
package com.zenbetor.berau.hse.ui.tasklist.action;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class ActionTypeViewActivity_ViewBinding implements Unbinder {
  private ActionTypeViewActivity target;

  public ActionTypeViewActivity_ViewBinding(ActionTypeViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActionTypeViewActivity_ViewBinding(ActionTypeViewActivity target, View source) {
    this.target = target;

    // Each id must exist in the layout already set by setContentView, which is why the activity
    // binds only after that call.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_action_type, "field 'typeTv'", TextView.class);
    target.issueTv = Utils.findRequiredViewAsType(source, R.id.tv_action_issue, "field 'issueTv'", TextView.class);
    target.actionTv = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'actionTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_action_date, "field 'dateTv'", TextView.class);
    target.ketTv = Utils.findRequiredViewAsType(source, R.id.tv_action_ket, "field 'ketTv'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img_action, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActionTypeViewActivity target = this.target;
    // The target reference serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.typeTv = null;
    target.issueTv = null;
    target.actionTv = null;
    target.dateTv = null;
    target.ketTv = null;
    target.img = null;
  }
}
