/*
 * Looks up the object-detail checkbox and the answer spinner of an ObservationObjectDetailAdapter
 * row by id and stores them on the holder; unbind clears both fields again and refuses to run
 * twice.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class ObservationObjectDetailAdapter$DocumentHolder_ViewBinding implements Unbinder {
  private ObservationObjectDetailAdapter.DocumentHolder target;

  @UiThread
  public ObservationObjectDetailAdapter$DocumentHolder_ViewBinding(ObservationObjectDetailAdapter.DocumentHolder target,
      View source) {
    this.target = target;

    // Throws when the id is missing, or when the view is not a CheckBox here or not a Spinner on
    // the next line.
    target.cbObjectDetail = Utils.findRequiredViewAsType(source, R.id.cb_object_detail, "field 'cbObjectDetail'", CheckBox.class);
    target.spObjectNote = Utils.findRequiredViewAsType(source, R.id.sp_object_note, "field 'spObjectNote'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObservationObjectDetailAdapter.DocumentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbObjectDetail = null;
    target.spObjectNote = null;
  }
}
