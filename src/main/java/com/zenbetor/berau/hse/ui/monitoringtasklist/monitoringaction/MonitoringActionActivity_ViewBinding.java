/*
 * Looks up each view field of MonitoringActionActivity by its resource id and assigns it, then
 * clears those fields again on unbind. The two-argument constructor does the lookups against a
 * given root view, and the one-argument form uses the activity's decor view.
 */
package com.zenbetor.berau.hse.ui.monitoringtasklist.monitoringaction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class MonitoringActionActivity_ViewBinding implements Unbinder {
  private MonitoringActionActivity target;

  public MonitoringActionActivity_ViewBinding(MonitoringActionActivity target) {
    // Binding against the decor view finds any view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public MonitoringActionActivity_ViewBinding(MonitoringActionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has a different type.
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
  public void unbind() {
    MonitoringActionActivity target = this.target;
    // A second unbind call is rejected, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding views after unbinding.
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
