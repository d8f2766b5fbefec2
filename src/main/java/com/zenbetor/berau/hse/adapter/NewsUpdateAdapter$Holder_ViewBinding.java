/*
 * Looks up the four views of a news list row by id and assigns them to the holder, failing with
 * the quoted field name when an id is missing or the view has another type. unbind nulls the same
 * four fields.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class NewsUpdateAdapter$Holder_ViewBinding implements Unbinder {
  private NewsUpdateAdapter.Holder target;

  public NewsUpdateAdapter$Holder_ViewBinding(NewsUpdateAdapter.Holder target, View source) {
    this.target = target;

    target.itemNews = Utils.findRequiredViewAsType(source, R.id.itemNews, "field 'itemNews'", LinearLayout.class);
    target.picNews = Utils.findRequiredViewAsType(source, R.id.picNews, "field 'picNews'", ImageView.class);
    target.titleNews = Utils.findRequiredViewAsType(source, R.id.titleNews, "field 'titleNews'", TextView.class);
    target.dateNews = Utils.findRequiredViewAsType(source, R.id.dateNews, "field 'dateNews'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsUpdateAdapter.Holder target = this.target;
    // Calling unbind twice throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above fires on any repeat call.
    this.target = null;

    target.itemNews = null;
    target.picNews = null;
    target.titleNews = null;
    target.dateNews = null;
  }
}
