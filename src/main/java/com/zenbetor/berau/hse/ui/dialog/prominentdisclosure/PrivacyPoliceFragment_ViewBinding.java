/*
 * Connects PrivacyPoliceFragment's four view fields to views found by id in a root view, and sets
 * all four back to null on unbind. Each lookup throws if its id is missing or holds a view of
 * another type.
 */
package com.zenbetor.berau.hse.ui.dialog.prominentdisclosure;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class PrivacyPoliceFragment_ViewBinding implements Unbinder {
  private PrivacyPoliceFragment target;

  @UiThread
  public PrivacyPoliceFragment_ViewBinding(PrivacyPoliceFragment target, View source) {
    this.target = target;

    target.btNext = Utils.findRequiredViewAsType(source, R.id.btNext, "field 'btNext'", TextView.class);
    // The checkbox field is bound to the id rbCheck, whose name differs from the field's name.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.rbCheck, "field 'checkBox'", CheckBox.class);
    target.btTerms = Utils.findRequiredViewAsType(source, R.id.btTerms, "field 'btTerms'", TextView.class);
    target.btPolicy = Utils.findRequiredViewAsType(source, R.id.btPolicy, "field 'btPolicy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyPoliceFragment target = this.target;
    // Fails on a repeated call, since target is cleared here before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNext = null;
    target.checkBox = null;
    target.btTerms = null;
    target.btPolicy = null;
  }
}
