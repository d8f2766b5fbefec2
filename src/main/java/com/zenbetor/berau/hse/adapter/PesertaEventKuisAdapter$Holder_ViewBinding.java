/*
 * Binds a quiz row's name label and delete button into a PesertaEventKuisAdapter.Holder and nulls
 * both fields on unbind. A second unbind throws IllegalStateException because target is already
 * cleared.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class PesertaEventKuisAdapter$Holder_ViewBinding implements Unbinder {
  private PesertaEventKuisAdapter.Holder target;

  public PesertaEventKuisAdapter$Holder_ViewBinding(PesertaEventKuisAdapter.Holder target,
      View source) {
    this.target = target;

    // nama comes from nameKuis and btDel from btDeleteKuis; the quoted names label the failure if
    // either view is missing or of another type.
    target.nama = Utils.findRequiredViewAsType(source, R.id.nameKuis, "field 'nama'", TextView.class);
    target.btDel = Utils.findRequiredViewAsType(source, R.id.btDeleteKuis, "field 'btDel'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PesertaEventKuisAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nama = null;
    target.btDel = null;
  }
}
