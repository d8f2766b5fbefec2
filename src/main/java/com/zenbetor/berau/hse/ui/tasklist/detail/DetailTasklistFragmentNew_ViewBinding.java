/*
 * Binds each view of the task-list detail layout to the matching field of the target fragment, and
 * clears those fields again. The constructor looks up every view by its layout id inside the given
 * root view, checks its type and writes it into the fragment field. unbind sets the same fields
 * back to null and drops the target. Binding has to happen first, and each binding can be unbound
 * only once, because a second call throws.
 */
package com.zenbetor.berau.hse.ui.tasklist.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

/**
 * Implements Unbinder, so the fragment can keep this one object and release all of its views with
 * a single unbind call, without knowing the field list.
 */
public class DetailTasklistFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set from construction until the first unbind; a null here is what marks the binding as already
   * cleared.
   */
  private DetailTasklistFragmentNew target;

  /**
   * source is the root view searched for every id, so each id below must exist somewhere under it.
   * Lookups run in field order, and the first missing or mistyped view stops the constructor with
   * an exception, leaving only the earlier fields set.
   */
  public DetailTasklistFragmentNew_ViewBinding(DetailTasklistFragmentNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view is not of the given class. A layout change that drops or retypes a view
    // therefore fails here rather than later with a null field.
    target.svTaskListDetail = Utils.findRequiredViewAsType(source, R.id.sv_tasklist_detail, "field 'svTaskListDetail'", ScrollView.class);
    target.card1 = Utils.findRequiredViewAsType(source, R.id.cardDet1, "field 'card1'", CardView.class);
    target.tvTanggalPelaporan = Utils.findRequiredViewAsType(source, R.id.tv_tanggal_pelaporan, "field 'tvTanggalPelaporan'", TextView.class);
    target.tvStatusField = Utils.findRequiredViewAsType(source, R.id.tv_status_field, "field 'tvStatusField'", TextView.class);
    target.tvToolsPengamatan = Utils.findRequiredViewAsType(source, R.id.tv_tools_pengamatan, "field 'tvToolsPengamatan'", TextView.class);
    target.tvPicName = Utils.findRequiredViewAsType(source, R.id.tv_pic_name, "field 'tvPicName'", TextView.class);
    target.tvPelaporName = Utils.findRequiredViewAsType(source, R.id.tv_pelapor_name, "field 'tvPelaporName'", TextView.class);
    target.tvPjaParentName = Utils.findRequiredViewAsType(source, R.id.tv_pja_parent_name, "field 'tvPjaParentName'", TextView.class);
    target.tvPjaChildName = Utils.findRequiredViewAsType(source, R.id.tv_pja_child_name, "field 'tvPjaChildName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    target.tvSubLocationName = Utils.findRequiredViewAsType(source, R.id.tv_sub_location_name, "field 'tvSubLocationName'", TextView.class);
    // The et_ ids are bound as TextView, the common base class, so the field accepts an EditText
    // as well as a plain TextView in the layout.
    target.etLocationInfo = Utils.findRequiredViewAsType(source, R.id.et_location_info, "field 'etLocationInfo'", TextView.class);
    target.card2 = Utils.findRequiredViewAsType(source, R.id.cardDet2, "field 'card2'", CardView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvGoldenRuleLabel = Utils.findRequiredViewAsType(source, R.id.tv_golden_rule_label, "field 'tvGoldenRuleLabel'", TextView.class);
    target.tvGoldenRule = Utils.findRequiredViewAsType(source, R.id.tv_golden_rule_name, "field 'tvGoldenRule'", TextView.class);
    target.tvObjectName = Utils.findRequiredViewAsType(source, R.id.tv_object_name, "field 'tvObjectName'", TextView.class);
    target.tvSubObjectName = Utils.findRequiredViewAsType(source, R.id.tv_sub_object_name, "field 'tvSubObjectName'", TextView.class);
    target.tvQuickActionLabel = Utils.findRequiredViewAsType(source, R.id.tv_quick_action_label, "field 'tvQuickActionLabel'", TextView.class);
    target.tvQuickActionName = Utils.findRequiredViewAsType(source, R.id.tv_quick_action_name, "field 'tvQuickActionName'", TextView.class);
    target.tvIdOakRegister = Utils.findRequiredViewAsType(source, R.id.tv_id_oak_register, "field 'tvIdOakRegister'", TextView.class);
    target.etObjectDescription = Utils.findRequiredViewAsType(source, R.id.et_object_description, "field 'etObjectDescription'", TextView.class);
    target.ivObjectImage = Utils.findRequiredViewAsType(source, R.id.iv_object_image, "field 'ivObjectImage'", ImageView.class);
    target.card3 = Utils.findRequiredViewAsType(source, R.id.cardDet3, "field 'card3'", CardView.class);
    target.tvCountAction = Utils.findRequiredViewAsType(source, R.id.tv_count_action, "field 'tvCountAction'", TextView.class);
    target.btActionAdd = Utils.findRequiredViewAsType(source, R.id.bt_action_add, "field 'btActionAdd'", Button.class);
    target.rvAction = Utils.findRequiredViewAsType(source, R.id.rv_action, "field 'rvAction'", RecyclerView.class);
    target.tvCommentLabel = Utils.findRequiredViewAsType(source, R.id.tv_comment_label, "field 'tvCommentLabel'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.card4 = Utils.findRequiredViewAsType(source, R.id.cardDet4, "field 'card4'", CardView.class);
    // The group and its two buttons are bound as separate fields, so the fragment can read the
    // checked state from either the group or each button.
    target.rgControl = Utils.findRequiredViewAsType(source, R.id.rg_control, "field 'rgControl'", RadioGroup.class);
    target.rbPositive = Utils.findRequiredViewAsType(source, R.id.rb_positive, "field 'rbPositive'", RadioButton.class);
    target.rbNegative = Utils.findRequiredViewAsType(source, R.id.rb_negative, "field 'rbNegative'", RadioButton.class);
    target.card5 = Utils.findRequiredViewAsType(source, R.id.cardDet5, "field 'card5'", CardView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", TextView.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be cleared before the views are released through the
    // local.
    DetailTasklistFragmentNew target = this.target;
    // A second unbind finds the target already null and throws, so callers must unbind exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding no longer keeps the fragment reachable.
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment holds no views of the
    // destroyed layout. Any code that reads these fields after unbind gets null.
    target.svTaskListDetail = null;
    target.card1 = null;
    target.tvTanggalPelaporan = null;
    target.tvStatusField = null;
    target.tvToolsPengamatan = null;
    target.tvPicName = null;
    target.tvPelaporName = null;
    target.tvPjaParentName = null;
    target.tvPjaChildName = null;
    target.tvCompanyName = null;
    target.tvSiteName = null;
    target.tvLocationName = null;
    target.tvSubLocationName = null;
    target.etLocationInfo = null;
    target.card2 = null;
    target.tvCategoryName = null;
    target.tvGoldenRuleLabel = null;
    target.tvGoldenRule = null;
    target.tvObjectName = null;
    target.tvSubObjectName = null;
    target.tvQuickActionLabel = null;
    target.tvQuickActionName = null;
    target.tvIdOakRegister = null;
    target.etObjectDescription = null;
    target.ivObjectImage = null;
    target.card3 = null;
    target.tvCountAction = null;
    target.btActionAdd = null;
    target.rvAction = null;
    target.tvCommentLabel = null;
    target.tvComment = null;
    target.card4 = null;
    target.rgControl = null;
    target.rbPositive = null;
    target.rbNegative = null;
    target.card5 = null;
    target.etComment = null;
    target.btConfirm = null;
  }
}
