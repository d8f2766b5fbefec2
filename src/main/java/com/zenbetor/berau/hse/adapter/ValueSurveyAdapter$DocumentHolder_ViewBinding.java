/*
 * Attaches the radio button and the checkbox of a survey value row to a
 * ValueSurveyAdapter.DocumentHolder by looking up both ids in the source view. unbind nulls the
 * two fields and throws if the binding was already cleared.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class ValueSurveyAdapter$DocumentHolder_ViewBinding implements Unbinder {
  private ValueSurveyAdapter.DocumentHolder target;

  public ValueSurveyAdapter$DocumentHolder_ViewBinding(ValueSurveyAdapter.DocumentHolder target,
      View source) {
    this.target = target;

    target.rbSurvey = Utils.findRequiredViewAsType(source, R.id.rb_survey, "field 'rbSurvey'", RadioButton.class);
    target.cbSurvey = Utils.findRequiredViewAsType(source, R.id.cb_survey, "field 'cbSurvey'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ValueSurveyAdapter.DocumentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSurvey = null;
    target.cbSurvey = null;
  }
}
