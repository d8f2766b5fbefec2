/*
 * Links FormTeamOAKFragment's fifteen view fields to the views with the matching ids inside an
 * inflated layout, and clears them again on unbind. The constructor fails as soon as any required
 * view is missing or has the wrong type, so the fragment never runs with a partly bound layout.
 */
package com.zenbetor.berau.hse.ui.form.team_oak;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class FormTeamOAKFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private FormTeamOAKFragment target;

  public FormTeamOAKFragment_ViewBinding(FormTeamOAKFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not the given class; the
    // quoted field name goes into that error message.
    target.etReporterName = Utils.findRequiredViewAsType(source, R.id.et_reporter_name, "field 'etReporterName'", EditText.class);
    target.etLayerReporter = Utils.findRequiredViewAsType(source, R.id.et_layer_reporter, "field 'etLayerReporter'", EditText.class);
    target.etObserverCompany = Utils.findRequiredViewAsType(source, R.id.et_observer_company, "field 'etObserverCompany'", EditText.class);
    target.etLayerObserver = Utils.findRequiredViewAsType(source, R.id.et_layer_observer, "field 'etLayerObserver'", EditText.class);
    target.tvObserverCount = Utils.findRequiredViewAsType(source, R.id.tv_observer_count, "field 'tvObserverCount'", TextView.class);
    target.btObserverAdd = Utils.findRequiredViewAsType(source, R.id.bt_observer_add, "field 'btObserverAdd'", Button.class);
    target.rvObserver = Utils.findRequiredViewAsType(source, R.id.rv_observer, "field 'rvObserver'", RecyclerView.class);
    target.etSupervisorCompany = Utils.findRequiredViewAsType(source, R.id.et_supervisor_company, "field 'etSupervisorCompany'", EditText.class);
    target.tvSupervisorCount = Utils.findRequiredViewAsType(source, R.id.tv_supervisor_count, "field 'tvSupervisorCount'", TextView.class);
    target.btSupervisorAdd = Utils.findRequiredViewAsType(source, R.id.bt_supervisor_add, "field 'btSupervisorAdd'", Button.class);
    target.rvSupervisor = Utils.findRequiredViewAsType(source, R.id.rv_supervisor, "field 'rvSupervisor'", RecyclerView.class);
    target.etObserveeCompany = Utils.findRequiredViewAsType(source, R.id.et_observee_company, "field 'etObserveeCompany'", EditText.class);
    target.tvObserveeCount = Utils.findRequiredViewAsType(source, R.id.tv_observee_count, "field 'tvObserveeCount'", TextView.class);
    target.btObserveeAdd = Utils.findRequiredViewAsType(source, R.id.bt_observee_add, "field 'btObserveeAdd'", Button.class);
    target.rvObservee = Utils.findRequiredViewAsType(source, R.id.rv_observee, "field 'rvObservee'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FormTeamOAKFragment target = this.target;
    // A second call to unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the destroyed view hierarchy be garbage collected while the
    // fragment instance is kept.
    target.etReporterName = null;
    target.etLayerReporter = null;
    target.etObserverCompany = null;
    target.etLayerObserver = null;
    target.tvObserverCount = null;
    target.btObserverAdd = null;
    target.rvObserver = null;
    target.etSupervisorCompany = null;
    target.tvSupervisorCount = null;
    target.btSupervisorAdd = null;
    target.rvSupervisor = null;
    target.etObserveeCompany = null;
    target.tvObserveeCount = null;
    target.btObserveeAdd = null;
    target.rvObservee = null;
  }
}
