/*
 * Connects the action screen's annotated view fields to the views in its layout, and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument one looks
 * up each id in source and casts it, and Utils.findRequiredViewAsType fails with an exception
 * naming the field when a view is missing or of another type. unbind clears the target reference
 * before the fields, so a second call throws IllegalStateException instead of running twice.
 */
package com.zenbetor.berau.hse.ui.pja.monitoringareapja.action;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class MonitoringAreaActionActivity_ViewBinding implements Unbinder {
  private MonitoringAreaActionActivity target;

  @UiThread
  public MonitoringAreaActionActivity_ViewBinding(MonitoringAreaActionActivity target) {
    // Using the decor view as the source lets the lookup reach every view in the activity's
    // window, including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitoringAreaActionActivity_ViewBinding(MonitoringAreaActionActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvActionType = Utils.findRequiredViewAsType(source, R.id.tv_action_type, "field 'tvActionType'", TextView.class);
    target.etIssue = Utils.findRequiredViewAsType(source, R.id.et_issue, "field 'etIssue'", EditText.class);
    target.etAction = Utils.findRequiredViewAsType(source, R.id.et_action, "field 'etAction'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llActionImage = Utils.findRequiredViewAsType(source, R.id.ll_action_image, "field 'llActionImage'", LinearLayout.class);
    target.tvHintImage = Utils.findRequiredViewAsType(source, R.id.tv_hint_image, "field 'tvHintImage'", TextView.class);
    target.ivActionImage = Utils.findRequiredViewAsType(source, R.id.iv_action_image, "field 'ivActionImage'", ImageView.class);
    target.etActionDesc = Utils.findRequiredViewAsType(source, R.id.et_action_desc, "field 'etActionDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitoringAreaActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvActionType = null;
    target.etIssue = null;
    target.etAction = null;
    target.tvDate = null;
    target.llActionImage = null;
    target.tvHintImage = null;
    target.ivActionImage = null;
    target.etActionDesc = null;
  }
}
