/*
 * Looks up the twenty views of a participant row by id and stores them in the matching fields of a
 * PesertaEventAdapter.Holder, then nulls those same fields on unbind. All binding happens in the
 * constructor, with the row's root view as source. unbind clears target first, so a second call
 * throws IllegalStateException instead of running again. The fields set here pair with the
 * @BindView declarations in the holder, because both name the same ids.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PesertaEventAdapter$Holder_ViewBinding implements Unbinder {
  private PesertaEventAdapter.Holder target;

  public PesertaEventAdapter$Holder_ViewBinding(PesertaEventAdapter.Holder target, View source) {
    this.target = target;

    // Each call finds the view under source by id and casts it to the given class; the quoted
    // field name only labels the failure if the view is missing or of another type.
    target.nameUser = Utils.findRequiredViewAsType(source, R.id.nameUser, "field 'nameUser'", TextView.class);
    target.btOption = Utils.findRequiredViewAsType(source, R.id.btOption, "field 'btOption'", ImageButton.class);
    // Here the field names and the ids differ: rvFile takes rvFileUser, expandableLayout takes
    // layFile and arrow takes labelArrow. A rename on either side has to keep these pairings.
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rvFileUser, "field 'rvFile'", RecyclerView.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.layFile, "field 'expandableLayout'", ExpandableLayout.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.labelArrow, "field 'arrow'", ImageView.class);
    target.tvPerusahaan = Utils.findRequiredViewAsType(source, R.id.tvPerusahaan, "field 'tvPerusahaan'", TextView.class);
    target.tvDivisi = Utils.findRequiredViewAsType(source, R.id.tvDivisi, "field 'tvDivisi'", TextView.class);
    target.tvDepartmen = Utils.findRequiredViewAsType(source, R.id.tvDepartmen, "field 'tvDepartmen'", TextView.class);
    target.tvJabatan = Utils.findRequiredViewAsType(source, R.id.tvJabatan, "field 'tvJabatan'", TextView.class);
    // etGolongan is the only EditText here. The adapter writes the grade into it and treats a tap
    // on it as an add-grade request.
    target.etGolongan = Utils.findRequiredViewAsType(source, R.id.etGolongan, "field 'etGolongan'", EditText.class);
    target.btTambahFile = Utils.findRequiredViewAsType(source, R.id.btTambahFile, "field 'btTambahFile'", TextView.class);
    target.tvLabelGolongan = Utils.findRequiredViewAsType(source, R.id.tvLabelGolongan, "field 'tvLabelGolongan'", TextView.class);
    target.tvQuizHarus = Utils.findRequiredViewAsType(source, R.id.tvQuizHarus, "field 'tvQuizHarus'", TextView.class);
    target.tvGolonganHarus = Utils.findRequiredViewAsType(source, R.id.tvGolonganHarus, "field 'tvGolonganHarus'", TextView.class);
    target.tvLabelKuis = Utils.findRequiredViewAsType(source, R.id.tvLabelKuis, "field 'tvLabelKuis'", TextView.class);
    target.btTambahKuis = Utils.findRequiredViewAsType(source, R.id.btTambahKuis, "field 'btTambahKuis'", TextView.class);
    target.rvKuis = Utils.findRequiredViewAsType(source, R.id.rvKuis, "field 'rvKuis'", RecyclerView.class);
    target.cardKuis = Utils.findRequiredViewAsType(source, R.id.cardKuis, "field 'cardKuis'", CardView.class);
    target.cardGolongan = Utils.findRequiredViewAsType(source, R.id.cardGolongan, "field 'cardGolongan'", CardView.class);
    target.cardHeader = Utils.findRequiredViewAsType(source, R.id.cardHeader, "field 'cardHeader'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PesertaEventAdapter.Holder target = this.target;
    // A null target marks this binding as already spent, so a repeated unbind fails with an
    // exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views.
    target.nameUser = null;
    target.btOption = null;
    target.rvFile = null;
    target.expandableLayout = null;
    target.arrow = null;
    target.tvPerusahaan = null;
    target.tvDivisi = null;
    target.tvDepartmen = null;
    target.tvJabatan = null;
    target.etGolongan = null;
    target.btTambahFile = null;
    target.tvLabelGolongan = null;
    target.tvQuizHarus = null;
    target.tvGolonganHarus = null;
    target.tvLabelKuis = null;
    target.btTambahKuis = null;
    target.rvKuis = null;
    target.cardKuis = null;
    target.cardGolongan = null;
    target.cardHeader = null;
  }
}
