/*
 * Assigns the holder's header and body TextView fields from views found by id in a row, and nulls
 * them on unbind. The constructor needs a row that contains both ids, since each lookup is
 * required. Unbind must not be called twice.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogTasklistBegemsSosmanNameAdapter$BegemsSosmanNameHolder_ViewBinding implements Unbinder {
  private DialogTasklistBegemsSosmanNameAdapter.BegemsSosmanNameHolder target;

  public DialogTasklistBegemsSosmanNameAdapter$BegemsSosmanNameHolder_ViewBinding(
      DialogTasklistBegemsSosmanNameAdapter.BegemsSosmanNameHolder target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view is not a TextView, so a mismatched
    // layout fails right away.
    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogTasklistBegemsSosmanNameAdapter.BegemsSosmanNameHolder target = this.target;
    // A null target shows the bindings were already cleared, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
