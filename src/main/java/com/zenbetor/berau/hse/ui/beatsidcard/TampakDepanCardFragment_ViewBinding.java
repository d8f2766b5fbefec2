/*
 * Binds the front card fragment's five view fields to views found in the inflated layout, and
 * clears them on unbind. ButterKnife.bind in the fragment returns an Unbinder.
 */
package com.zenbetor.berau.hse.ui.beatsidcard;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.util.extension.CircleImageView;

public class TampakDepanCardFragment_ViewBinding implements Unbinder {
  private TampakDepanCardFragment target;

  public TampakDepanCardFragment_ViewBinding(TampakDepanCardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // expected class. The quoted field name appears in that error.
    target.btScan = Utils.findRequiredViewAsType(source, R.id.bt_scan, "field 'btScan'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'name'", TextView.class);
    target.site = Utils.findRequiredViewAsType(source, R.id.tv_employee_site, "field 'site'", TextView.class);
    target.cardId = Utils.findRequiredViewAsType(source, R.id.beatsCardId, "field 'cardId'", TextView.class);
    target.picUser = Utils.findRequiredViewAsType(source, R.id.iv_sid_image, "field 'picUser'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    TampakDepanCardFragment target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the fragment.
    this.target = null;

    // Nulling the fields releases the view hierarchy, so the fragment does not keep destroyed
    // views alive.
    target.btScan = null;
    target.name = null;
    target.site = null;
    target.cardId = null;
    target.picUser = null;
  }
}
