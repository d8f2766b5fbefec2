/*
 * Connects the six note fields of FormChecklistFragment to their EditText views in the inflated
 * layout and sets them back to null on unbind. ButterKnife.bind in onCreateView creates this
 * binding, and onDestroyView calls unbind.
 */
package com.zenbetor.berau.hse.ui.form.checklist;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class FormChecklistFragment_ViewBinding implements Unbinder {
  private FormChecklistFragment target;

  /**
   * Each lookup requires a view with that id that is an EditText. submitCatatan can read the notes
   * only after this constructor has run.
   */
  public FormChecklistFragment_ViewBinding(FormChecklistFragment target, View source) {
    this.target = target;

    target.etObservationNote1 = Utils.findRequiredViewAsType(source, R.id.et_observation_note_1, "field 'etObservationNote1'", EditText.class);
    target.etObservationNote2 = Utils.findRequiredViewAsType(source, R.id.et_observation_note_2, "field 'etObservationNote2'", EditText.class);
    target.etObservationNote3 = Utils.findRequiredViewAsType(source, R.id.et_observation_note_3, "field 'etObservationNote3'", EditText.class);
    target.etObservationNote4 = Utils.findRequiredViewAsType(source, R.id.et_observation_note_4, "field 'etObservationNote4'", EditText.class);
    target.etObservationNote5 = Utils.findRequiredViewAsType(source, R.id.et_observation_note_5, "field 'etObservationNote5'", EditText.class);
    target.etObservationNote6 = Utils.findRequiredViewAsType(source, R.id.et_observation_note_6, "field 'etObservationNote6'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormChecklistFragment target = this.target;
    // Clearing target before the fields means a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the note fields are null, so submitCatatan can only read them while the
    // fragment's view exists.
    target.etObservationNote1 = null;
    target.etObservationNote2 = null;
    target.etObservationNote3 = null;
    target.etObservationNote4 = null;
    target.etObservationNote5 = null;
    target.etObservationNote6 = null;
  }
}
