/*
 * Looks up the seven views of a notification row and assigns them to the holder: the container,
 * date, icon, title, content, picture and the picture's progress bar. Each lookup fails with the
 * quoted field name if the id is missing or the view has another type. unbind nulls all seven and
 * refuses a second call.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class NotifAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotifAllAdapter.ViewHolder target;

  public NotifAllAdapter$ViewHolder_ViewBinding(NotifAllAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rlNotification = Utils.findRequiredViewAsType(source, R.id.rl_notification, "field 'rlNotification'", RelativeLayout.class);
    target.tvDateNotification = Utils.findRequiredViewAsType(source, R.id.tv_date_notification, "field 'tvDateNotification'", TextView.class);
    target.ivIconNotification = Utils.findRequiredViewAsType(source, R.id.iv_icon_notification, "field 'ivIconNotification'", ImageView.class);
    target.tvTitleNotification = Utils.findRequiredViewAsType(source, R.id.tv_title_notification, "field 'tvTitleNotification'", TextView.class);
    target.tvContentNotification = Utils.findRequiredViewAsType(source, R.id.tv_content_notification, "field 'tvContentNotification'", TextView.class);
    target.ivPictureNotification = Utils.findRequiredViewAsType(source, R.id.iv_picture_notification, "field 'ivPictureNotification'", ImageView.class);
    // The progress bar is bound like the other views, so the row layout must contain it even when
    // a notification has no picture.
    target.pbPictureNotification = Utils.findRequiredViewAsType(source, R.id.pb_picture_notification, "field 'pbPictureNotification'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NotifAllAdapter.ViewHolder target = this.target;
    // Throws on a repeat unbind, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, which is what makes the guard above work.
    this.target = null;

    target.rlNotification = null;
    target.tvDateNotification = null;
    target.ivIconNotification = null;
    target.tvTitleNotification = null;
    target.tvContentNotification = null;
    target.ivPictureNotification = null;
    target.pbPictureNotification = null;
  }
}
