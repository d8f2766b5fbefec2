/*
 * Looks up the four views of a news slider row by id and stores them in the holder's fields, then
 * clears them again in unbind. findRequiredViewAsType fails when an id is missing or the view is
 * of another type, and the quoted field name is used in that error.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class NewsSliderAdapter$SliderAdapterVH_ViewBinding implements Unbinder {
  private NewsSliderAdapter.SliderAdapterVH target;

  public NewsSliderAdapter$SliderAdapterVH_ViewBinding(NewsSliderAdapter.SliderAdapterVH target,
      View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.itemNews, "field 'item'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.picNews, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleNews, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.dateNews, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsSliderAdapter.SliderAdapterVH target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks this binding as spent, so the check above catches any repeat
    // call.
    this.target = null;

    target.item = null;
    target.img = null;
    target.title = null;
    target.date = null;
  }
}
