/*
 * Connects each view field of VerificationDetailActivity to the view with the matching id in its
 * layout, and sets those fields back to null on unbind. The one-argument constructor searches from
 * the window's decor view. For each field, the two-argument constructor looks up the id with
 * Utils.findRequiredViewAsType, which casts the view to the field's type and passes the quoted
 * field name for error messages. unbind releases the activity and the views, and it can run only
 * once.
 */
package com.zenbetor.berau.hse.ui.beenviro.tasklist.detail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

/**
 * ButterKnife.bind in onCreate creates this object, so the lookups run right after setContentView.
 */
public class VerificationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private VerificationDetailActivity target;

  public VerificationDetailActivity_ViewBinding(VerificationDetailActivity target) {
    // The decor view is the root of the whole window, so every id set by setContentView can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationDetailActivity_ViewBinding(VerificationDetailActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the message raised when a view is missing or has the wrong
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_riwayat_beenviro_detail, "field 'scrollView'", ScrollView.class);
    target.tvtglPelaporan = Utils.findRequiredViewAsType(source, R.id.enviro_riwayat_detail_tv_tanggal_pelaporan, "field 'tvtglPelaporan'", TextView.class);
    target.tvstatusEnviro = Utils.findRequiredViewAsType(source, R.id.enviro_riwayat_detail_tv_status_field, "field 'tvstatusEnviro'", TextView.class);
    target.tvcategoryEnviro = Utils.findRequiredViewAsType(source, R.id.enviro_riwayat_detail_tv_category, "field 'tvcategoryEnviro'", TextView.class);
    target.tvitemEnviro = Utils.findRequiredViewAsType(source, R.id.enviro_riwayat_detail_tv_item, "field 'tvitemEnviro'", TextView.class);
    target.tvsiteEnviro = Utils.findRequiredViewAsType(source, R.id.enviro_riwayat_detail_tv_site, "field 'tvsiteEnviro'", TextView.class);
    target.tvmonitoringItemEnviro = Utils.findRequiredViewAsType(source, R.id.enviro_riwayat_detail_tv_item_monitoring, "field 'tvmonitoringItemEnviro'", TextView.class);
    target.tvperiodeEnviro = Utils.findRequiredViewAsType(source, R.id.enviro_riwayat_detail_tv_periode, "field 'tvperiodeEnviro'", TextView.class);
    target.tvcollectionDateEnviro = Utils.findRequiredViewAsType(source, R.id.enviro_riwayat_detail_tv_collection_date, "field 'tvcollectionDateEnviro'", TextView.class);
    target.statusDecision = Utils.findRequiredViewAsType(source, R.id.tv_last_decision, "field 'statusDecision'", TextView.class);
    target.picDecision = Utils.findRequiredViewAsType(source, R.id.tv_pic_decision, "field 'picDecision'", TextView.class);
    target.groupDecision = Utils.findRequiredViewAsType(source, R.id.tv_group_decision, "field 'groupDecision'", TextView.class);
    target.dateDecision = Utils.findRequiredViewAsType(source, R.id.tv_date_decision, "field 'dateDecision'", TextView.class);
    target.descReject = Utils.findRequiredViewAsType(source, R.id.tv_desc_decision, "field 'descReject'", TextView.class);
    target.rbPositive = Utils.findRequiredViewAsType(source, R.id.rb_positive, "field 'rbPositive'", RadioButton.class);
    target.rbNegative = Utils.findRequiredViewAsType(source, R.id.rb_negative, "field 'rbNegative'", RadioButton.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_note_reject, "field 'etComment'", EditText.class);
    target.btKirim = Utils.findRequiredViewAsType(source, R.id.btn_send_unit, "field 'btKirim'", Button.class);
    target.cardUnit1 = Utils.findRequiredViewAsType(source, R.id.cardDet1, "field 'cardUnit1'", CardView.class);
    target.cardUnit2 = Utils.findRequiredViewAsType(source, R.id.cardDet2, "field 'cardUnit2'", CardView.class);
    target.cardUnit3 = Utils.findRequiredViewAsType(source, R.id.cardDet3, "field 'cardUnit3'", CardView.class);
    target.rvEnviroInput = Utils.findRequiredViewAsType(source, R.id.rv_be_enviro_input_detail, "field 'rvEnviroInput'", RecyclerView.class);
    target.pbEnviroInput = Utils.findRequiredViewAsType(source, R.id.pb_enviro_input_detail, "field 'pbEnviroInput'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VerificationDetailActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are cleared, so the state is marked as unbound even
    // if a later step fails.
    this.target = null;

    // Every field set in the constructor is set to null here, so the activity no longer holds its
    // views; a field added to one list must be added to the other.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.scrollView = null;
    target.tvtglPelaporan = null;
    target.tvstatusEnviro = null;
    target.tvcategoryEnviro = null;
    target.tvitemEnviro = null;
    target.tvsiteEnviro = null;
    target.tvmonitoringItemEnviro = null;
    target.tvperiodeEnviro = null;
    target.tvcollectionDateEnviro = null;
    target.statusDecision = null;
    target.picDecision = null;
    target.groupDecision = null;
    target.dateDecision = null;
    target.descReject = null;
    target.rbPositive = null;
    target.rbNegative = null;
    target.etComment = null;
    target.btKirim = null;
    target.cardUnit1 = null;
    target.cardUnit2 = null;
    target.cardUnit3 = null;
    target.rvEnviroInput = null;
    target.pbEnviroInput = null;
  }
}
