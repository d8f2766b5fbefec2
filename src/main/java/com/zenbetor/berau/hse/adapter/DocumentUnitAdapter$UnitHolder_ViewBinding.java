/*
 * Looks up the three row views of a DocumentUnitAdapter.UnitHolder by resource id and stores them
 * in the holder's fields. unbind clears those fields again and may run only once per binding.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DocumentUnitAdapter$UnitHolder_ViewBinding implements Unbinder {
  private DocumentUnitAdapter.UnitHolder target;

  public DocumentUnitAdapter$UnitHolder_ViewBinding(DocumentUnitAdapter.UnitHolder target,
      View source) {
    this.target = target;

    // Each lookup casts the view found under the id to the given class and throws if the layout
    // lacks it. The quoted field name is used in that error.
    target.tvValuesLabel = Utils.findRequiredViewAsType(source, R.id.tv_values_label, "field 'tvValuesLabel'", TextView.class);
    target.tvValuesFill = Utils.findRequiredViewAsType(source, R.id.tv_values_fill, "field 'tvValuesFill'", TextView.class);
    target.ivValuesImage = Utils.findRequiredViewAsType(source, R.id.iv_values_image, "field 'ivValuesImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    DocumentUnitAdapter.UnitHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so any later unbind call fails at the guard above instead of
    // clearing the fields twice.
    this.target = null;

    target.tvValuesLabel = null;
    target.tvValuesFill = null;
    target.ivValuesImage = null;
  }
}
