/*
 * Connects a KompetensiAdapter.ProfileHolder to its row layout. The constructor looks up five
 * TextViews by id in the row view and stores them in the holder, and unbind nulls them again.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class KompetensiAdapter$ProfileHolder_ViewBinding implements Unbinder {
  private KompetensiAdapter.ProfileHolder target;

  public KompetensiAdapter$ProfileHolder_ViewBinding(KompetensiAdapter.ProfileHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, and the error message
    // names the field.
    target.tvCompetenceCode = Utils.findRequiredViewAsType(source, R.id.tv_competence_code, "field 'tvCompetenceCode'", TextView.class);
    target.tvCompetenceDescription = Utils.findRequiredViewAsType(source, R.id.tv_competence_description, "field 'tvCompetenceDescription'", TextView.class);
    target.tvCompetenceExpired = Utils.findRequiredViewAsType(source, R.id.tv_competence_expired, "field 'tvCompetenceExpired'", TextView.class);
    target.tvCompetenceStatus = Utils.findRequiredViewAsType(source, R.id.tv_competence_status, "field 'tvCompetenceStatus'", TextView.class);
    target.tvCompetenceType = Utils.findRequiredViewAsType(source, R.id.tv_competence_type, "field 'tvCompetenceType'", TextView.class);
  }

  @Override
  public void unbind() {
    KompetensiAdapter.ProfileHolder target = this.target;
    // Fails on a second unbind, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means the fields below are reset only once.
    this.target = null;

    target.tvCompetenceCode = null;
    target.tvCompetenceDescription = null;
    target.tvCompetenceExpired = null;
    target.tvCompetenceStatus = null;
    target.tvCompetenceType = null;
  }
}
