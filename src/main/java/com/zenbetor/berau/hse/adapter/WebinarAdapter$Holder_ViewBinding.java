/*
 * Binds the title text, circular image and card container of a webinar row into a
 * WebinarAdapter.Holder, looking each one up by id in the source view and casting it to its widget
 * type. unbind nulls those fields and the stored target.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.util.extension.CircleImageView;

public class WebinarAdapter$Holder_ViewBinding implements Unbinder {
  private WebinarAdapter.Holder target;

  @UiThread
  public WebinarAdapter$Holder_ViewBinding(WebinarAdapter.Holder target, View source) {
    this.target = target;

    // A missing id or a view of another type in the row layout makes this lookup throw when the
    // holder is built.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleWebinar, "field 'title'", TextView.class);
    target.icPic = Utils.findRequiredViewAsType(source, R.id.icWebinar, "field 'icPic'", CircleImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.cardWebinar, "field 'item'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebinarAdapter.Holder target = this.target;
    // A null target shows the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.icPic = null;
    target.item = null;
  }
}
