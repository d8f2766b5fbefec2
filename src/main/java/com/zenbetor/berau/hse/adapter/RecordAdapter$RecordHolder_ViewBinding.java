/*
 * Attaches the five text views of a track record row to the fields of RecordAdapter.RecordHolder
 * and clears them on unbind. Each required lookup fails, naming the quoted field, if its id is
 * missing or is not a TextView. unbind throws if called twice, because the first call nulls the
 * stored holder before clearing the fields.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class RecordAdapter$RecordHolder_ViewBinding implements Unbinder {
  private RecordAdapter.RecordHolder target;

  @UiThread
  public RecordAdapter$RecordHolder_ViewBinding(RecordAdapter.RecordHolder target, View source) {
    // The holder is kept so that unbind can later clear the same fields assigned here.
    this.target = target;

    target.tvRecordTypeKind = Utils.findRequiredViewAsType(source, R.id.tv_record_type_kind, "field 'tvRecordTypeKind'", TextView.class);
    target.tvRecordRemark = Utils.findRequiredViewAsType(source, R.id.tv_record_remark, "field 'tvRecordRemark'", TextView.class);
    target.tvRecordDescription = Utils.findRequiredViewAsType(source, R.id.tv_record_description, "field 'tvRecordDescription'", TextView.class);
    target.tvRecordRisk = Utils.findRequiredViewAsType(source, R.id.tv_record_risk, "field 'tvRecordRisk'", TextView.class);
    target.tvRecordDate = Utils.findRequiredViewAsType(source, R.id.tv_record_date, "field 'tvRecordDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordAdapter.RecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecordTypeKind = null;
    target.tvRecordRemark = null;
    target.tvRecordDescription = null;
    target.tvRecordRisk = null;
    target.tvRecordDate = null;
  }
}
