/*
 * Fills the five view fields of a PopUpAdapter.PopHolder from its inflated row and clears them
 * again. The constructor finds each view by id and checks its type, failing if a view is missing.
 * unbind sets them all to null, and it can only be called once.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class PopUpAdapter$PopHolder_ViewBinding implements Unbinder {
  private PopUpAdapter.PopHolder target;

  public PopUpAdapter$PopHolder_ViewBinding(PopUpAdapter.PopHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, naming the field in
    // the message.
    target.img = Utils.findRequiredViewAsType(source, R.id.imgFlash, "field 'img'", ImageView.class);
    target.btDetail = Utils.findRequiredViewAsType(source, R.id.btDetailFlash, "field 'btDetail'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnDetail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btnDetail'", Button.class);
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PopUpAdapter.PopHolder target = this.target;
    // A second unbind throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.btDetail = null;
    target.tvTitle = null;
    target.btnDetail = null;
    target.rlClose = null;
  }
}
