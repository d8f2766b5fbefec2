/*
 * Assigns the label, fill and image views of a MyUnitValuesAdapter.Holder from its row view, and
 * unbind nulls the same three fields after detaching from the holder.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class MyUnitValuesAdapter$Holder_ViewBinding implements Unbinder {
  private MyUnitValuesAdapter.Holder target;

  public MyUnitValuesAdapter$Holder_ViewBinding(MyUnitValuesAdapter.Holder target, View source) {
    this.target = target;

    // Any of the three ids missing, or of the wrong view type, makes the lookup throw with the
    // quoted field name in the error.
    target.tvValuesLabel = Utils.findRequiredViewAsType(source, R.id.tv_values_label, "field 'tvValuesLabel'", TextView.class);
    target.tvValuesFill = Utils.findRequiredViewAsType(source, R.id.tv_values_fill, "field 'tvValuesFill'", TextView.class);
    target.ivValuesImage = Utils.findRequiredViewAsType(source, R.id.iv_values_image, "field 'ivValuesImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyUnitValuesAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValuesLabel = null;
    target.tvValuesFill = null;
    target.ivValuesImage = null;
  }
}
