/*
 * Butter Knife view binding for a comment row. It fills the holder's avatar image and four
 * TextViews, including the delete control, from the inflated view, and unbind clears them all.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.util.extension.CircleImageView;

public class CommentAdapter$Holder_ViewBinding implements Unbinder {
  private CommentAdapter.Holder target;

  public CommentAdapter$Holder_ViewBinding(CommentAdapter.Holder target, View source) {
    this.target = target;

    // The avatar must be a CircleImageView. findRequiredViewAsType throws if picUser is missing or
    // is of another type.
    target.pic = Utils.findRequiredViewAsType(source, R.id.picUser, "field 'pic'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.nameUser, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.dateComment, "field 'date'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.btDelete, "field 'btDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentAdapter.Holder target = this.target;
    // After the first unbind, target is null, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.name = null;
    target.date = null;
    target.comment = null;
    target.btDelete = null;
  }
}
