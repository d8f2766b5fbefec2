/*
 * Links the three view fields of a CourseDetailGeneralAdapter row holder to the row's typeModule,
 * statusModule and nameModule views when constructed; a missing or mistyped view makes ButterKnife
 * throw. unbind nulls the fields once and throws on any later call.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CourseDetailGeneralAdapter$Holder_ViewBinding implements Unbinder {
  private CourseDetailGeneralAdapter.Holder target;

  @UiThread
  public CourseDetailGeneralAdapter$Holder_ViewBinding(CourseDetailGeneralAdapter.Holder target,
      View source) {
    this.target = target;

    target.typeFile = Utils.findRequiredViewAsType(source, R.id.typeModule, "field 'typeFile'", ImageView.class);
    target.statusFile = Utils.findRequiredViewAsType(source, R.id.statusModule, "field 'statusFile'", CheckBox.class);
    target.nameFile = Utils.findRequiredViewAsType(source, R.id.nameModule, "field 'nameFile'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseDetailGeneralAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeFile = null;
    target.statusFile = null;
    target.nameFile = null;
  }
}
