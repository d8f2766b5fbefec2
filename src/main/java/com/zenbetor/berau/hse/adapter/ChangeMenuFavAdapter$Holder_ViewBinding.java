/*
 * Connects a ChangeMenuFavAdapter.Holder to the icon, title and card views inside one inflated
 * row, and later disconnects them. ButterKnife.bind in the Holder constructor finds this class by
 * its name and runs the constructor. unbind clears the same three fields.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class ChangeMenuFavAdapter$Holder_ViewBinding implements Unbinder {
  private ChangeMenuFavAdapter.Holder target;

  @UiThread
  public ChangeMenuFavAdapter$Holder_ViewBinding(ChangeMenuFavAdapter.Holder target, View source
  ) {
    this.target = target;

    // Each lookup throws if the row has no view with this id or the view has another type. The
    // quoted field name goes into that error message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.iconMenuHome, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleMenuHome, "field 'title'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardMenuHome, "field 'cardView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMenuFavAdapter.Holder target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.cardView = null;
  }
}
