/*
 * Finds the answer radio button of a row by id, stores it in the holder, and nulls it on unbind. A
 * layout without that id, or with another view type there, fails when the binding is built.
 * Unbinding twice throws.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class ValueQuizSosmanAdapter$DocumentHolder_ViewBinding implements Unbinder {
  private ValueQuizSosmanAdapter.DocumentHolder target;

  public ValueQuizSosmanAdapter$DocumentHolder_ViewBinding(ValueQuizSosmanAdapter.DocumentHolder target, View source) {
    this.target = target;

    target.rbSosman = Utils.findRequiredViewAsType(source, R.id.rb_survey, "field 'rbSosman'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ValueQuizSosmanAdapter.DocumentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSosman = null;
  }
}
