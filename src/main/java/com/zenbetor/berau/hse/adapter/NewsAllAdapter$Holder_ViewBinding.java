/*
 * Fills the item layout, picture, title and date views of a NewsAllAdapter.Holder from its row
 * view, and unbind sets those four fields back to null.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class NewsAllAdapter$Holder_ViewBinding implements Unbinder {
  private NewsAllAdapter.Holder target;

  public NewsAllAdapter$Holder_ViewBinding(NewsAllAdapter.Holder target, View source) {
    this.target = target;

    // Each call throws when the id is absent or the view has another type, quoting the field name,
    // so the row layout has to keep all four ids.
    target.itemNews = Utils.findRequiredViewAsType(source, R.id.itemNews, "field 'itemNews'", LinearLayout.class);
    target.picNews = Utils.findRequiredViewAsType(source, R.id.picNews, "field 'picNews'", ImageView.class);
    target.titleNews = Utils.findRequiredViewAsType(source, R.id.titleNews, "field 'titleNews'", TextView.class);
    target.dateNews = Utils.findRequiredViewAsType(source, R.id.dateNews, "field 'dateNews'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAllAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNews = null;
    target.picNews = null;
    target.titleNews = null;
    target.dateNews = null;
  }
}
