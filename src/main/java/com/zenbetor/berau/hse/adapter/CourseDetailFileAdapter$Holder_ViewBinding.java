/*
 * Links the six view fields of a CourseDetailFileAdapter row holder to views looked up by id in
 * the row, and clears them on unbind. The constructor does every lookup at once, so each id must
 * exist in the inflated row layout with the matching widget type or ButterKnife throws. unbind may
 * run only once for a binding: it drops the target first, so a second call throws.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CourseDetailFileAdapter$Holder_ViewBinding implements Unbinder {
  private CourseDetailFileAdapter.Holder target;

  @UiThread
  public CourseDetailFileAdapter$Holder_ViewBinding(CourseDetailFileAdapter.Holder target,
      View source) {
    this.target = target;

    target.typeFile = Utils.findRequiredViewAsType(source, R.id.typeFile, "field 'typeFile'", ImageView.class);
    target.statusFile = Utils.findRequiredViewAsType(source, R.id.statusFile, "field 'statusFile'", CheckBox.class);
    target.nameFile = Utils.findRequiredViewAsType(source, R.id.nameFile, "field 'nameFile'", TextView.class);
    target.availInfo = Utils.findRequiredViewAsType(source, R.id.availInfo, "field 'availInfo'", TextView.class);
    // The item field is bound to the itemActivity id, so the row container that takes taps comes
    // from that view.
    target.item = Utils.findRequiredViewAsType(source, R.id.itemActivity, "field 'item'", LinearLayout.class);
    target.bgItem = Utils.findRequiredViewAsType(source, R.id.bgItem, "field 'bgItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseDetailFileAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeFile = null;
    target.statusFile = null;
    target.nameFile = null;
    target.availInfo = null;
    target.item = null;
    target.bgItem = null;
  }
}
