/*
 * Binds the activity's location-permission button from a layout view and clears it on unbind. The
 * one-argument constructor searches the window's decor view. Unbind nulls target first, so a
 * second call throws IllegalStateException.
 */
package com.zenbetor.berau.hse.ui.maps;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class MandatoryLocationActivity_ViewBinding implements Unbinder {
  private MandatoryLocationActivity target;

  public MandatoryLocationActivity_ViewBinding(MandatoryLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MandatoryLocationActivity_ViewBinding(MandatoryLocationActivity target, View source) {
    this.target = target;

    // Fails rather than returning null when the id is absent, and the quoted field name labels
    // that error.
    target.btnPermissionLocation = Utils.findRequiredViewAsType(source, R.id.btn_permission_location, "field 'btnPermissionLocation'", Button.class);
  }

  @Override
  public void unbind() {
    MandatoryLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPermissionLocation = null;
  }
}
