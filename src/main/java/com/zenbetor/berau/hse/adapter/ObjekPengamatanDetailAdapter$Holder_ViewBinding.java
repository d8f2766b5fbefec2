/*
 * Fills the nine view fields of a checklist detail row holder from the row view, and nulls them on
 * unbind; the holder's note watcher field is left alone.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class ObjekPengamatanDetailAdapter$Holder_ViewBinding implements Unbinder {
  private ObjekPengamatanDetailAdapter.Holder target;

  @UiThread
  public ObjekPengamatanDetailAdapter$Holder_ViewBinding(ObjekPengamatanDetailAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has a different type,
    // so the layout must keep all nine ids.
    target.cvCommonChecklist = Utils.findRequiredViewAsType(source, R.id.cv_common_checklist, "field 'cvCommonChecklist'", CardView.class);
    target.rlOakDetail = Utils.findRequiredViewAsType(source, R.id.rl_oak_detail, "field 'rlOakDetail'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivRedFlag = Utils.findRequiredViewAsType(source, R.id.iv_red_flag, "field 'ivRedFlag'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvDirectAction = Utils.findRequiredViewAsType(source, R.id.tv_direct_action, "field 'tvDirectAction'", TextView.class);
    target.spinnerCommon = Utils.findRequiredViewAsType(source, R.id.spinner_common, "field 'spinnerCommon'", Spinner.class);
    // etCommon is the note field whose text the detail adapter copies into the answers.
    target.etCommon = Utils.findRequiredViewAsType(source, R.id.et_common, "field 'etCommon'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObjekPengamatanDetailAdapter.Holder target = this.target;
    // Unbinding twice throws, since the first call clears target before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.cvCommonChecklist = null;
    target.rlOakDetail = null;
    target.tvName = null;
    target.ivRedFlag = null;
    target.ivPhoto = null;
    target.tvDescription = null;
    target.tvDirectAction = null;
    target.spinnerCommon = null;
    target.etCommon = null;
  }
}
