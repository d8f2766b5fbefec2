/*
 * Binds each annotated view field of the activity to its view by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and unbind nulls the
 * stored target first, so a second call throws.
 */
package com.zenbetor.berau.hse.ui.tasklist.action;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class ActionTypeActivity_ViewBinding implements Unbinder {
  private ActionTypeActivity target;

  @UiThread
  public ActionTypeActivity_ViewBinding(ActionTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionTypeActivity_ViewBinding(ActionTypeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so the layout must contain all twelve ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spActionType = Utils.findRequiredViewAsType(source, R.id.sp_action_type, "field 'spActionType'", Spinner.class);
    target.etIssue = Utils.findRequiredViewAsType(source, R.id.et_issue, "field 'etIssue'", EditText.class);
    target.etAction = Utils.findRequiredViewAsType(source, R.id.et_action, "field 'etAction'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ibDate = Utils.findRequiredViewAsType(source, R.id.ib_date, "field 'ibDate'", ImageButton.class);
    target.llActionImage = Utils.findRequiredViewAsType(source, R.id.ll_action_image, "field 'llActionImage'", LinearLayout.class);
    target.tvHintImage = Utils.findRequiredViewAsType(source, R.id.tv_hint_image, "field 'tvHintImage'", TextView.class);
    target.ivActionImage = Utils.findRequiredViewAsType(source, R.id.iv_action_image, "field 'ivActionImage'", ImageView.class);
    target.tvActionDesc = Utils.findRequiredViewAsType(source, R.id.tv_action_desc, "field 'tvActionDesc'", TextView.class);
    // etActionDesc is bound as TextView, matching its declared field type.
    target.etActionDesc = Utils.findRequiredViewAsType(source, R.id.et_action_desc, "field 'etActionDesc'", TextView.class);
    target.btDone = Utils.findRequiredViewAsType(source, R.id.bt_done, "field 'btDone'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references once unbinding has run.
    target.toolbar = null;
    target.spActionType = null;
    target.etIssue = null;
    target.etAction = null;
    target.tvDate = null;
    target.ibDate = null;
    target.llActionImage = null;
    target.tvHintImage = null;
    target.ivActionImage = null;
    target.tvActionDesc = null;
    target.etActionDesc = null;
    target.btDone = null;
  }
}
