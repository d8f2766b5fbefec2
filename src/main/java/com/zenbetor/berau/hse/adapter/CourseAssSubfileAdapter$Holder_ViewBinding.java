/*
 * Resolves and later releases the views of CourseAssSubfileAdapter.Holder. The constructor looks
 * up four ids in the row and assigns the typed views to the holder's fields. unbind nulls them and
 * forgets the holder, so only the first unbind succeeds.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CourseAssSubfileAdapter$Holder_ViewBinding implements Unbinder {
  private CourseAssSubfileAdapter.Holder target;

  public CourseAssSubfileAdapter$Holder_ViewBinding(CourseAssSubfileAdapter.Holder target,
      View source) {
    this.target = target;

    // Fails with an error quoting this field if the row lacks the id, or holds a view of a
    // different class under it.
    target.tvNameFile = Utils.findRequiredViewAsType(source, R.id.tvNameFile, "field 'tvNameFile'", TextView.class);
    target.tvKetFile = Utils.findRequiredViewAsType(source, R.id.tvKetFile, "field 'tvKetFile'", TextView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.ivAction, "field 'ivAction'", ImageView.class);
    target.btAction = Utils.findRequiredViewAsType(source, R.id.btAction, "field 'btAction'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAssSubfileAdapter.Holder target = this.target;
    // Throws on a repeated unbind, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameFile = null;
    target.tvKetFile = null;
    target.ivAction = null;
    target.btAction = null;
  }
}
