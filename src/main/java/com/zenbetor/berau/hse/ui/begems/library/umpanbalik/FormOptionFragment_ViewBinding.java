/*
 * Connects FormOptionFragment to its inflated layout. The constructor looks up each view by its
 * resource id and stores it in the matching fragment field, and unbind sets all of those fields
 * back to null. Each lookup names its field so that a missing view, or one of the wrong type,
 * fails with a message naming that field.
 */
package com.zenbetor.berau.hse.ui.begems.library.umpanbalik;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class FormOptionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, which marks the binding as released.
   */
  private FormOptionFragment target;

  /**
   * Runs from ButterKnife.bind in the fragment's onCreateView. Each findRequiredViewAsType call
   * throws if the id is absent from the layout or the view is not of the requested class, so
   * layout and field types must stay in step.
   */
  public FormOptionFragment_ViewBinding(FormOptionFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompany'", TextView.class);
    target.tvJabatan = Utils.findRequiredViewAsType(source, R.id.tv_jabatan_struktural, "field 'tvJabatan'", TextView.class);
    target.tvSid = Utils.findRequiredViewAsType(source, R.id.tv_sid_code, "field 'tvSid'", TextView.class);
    target.cbInformasi = Utils.findRequiredViewAsType(source, R.id.cb_informasi, "field 'cbInformasi'", CheckBox.class);
    target.cbMasukan = Utils.findRequiredViewAsType(source, R.id.cb_masukan, "field 'cbMasukan'", CheckBox.class);
    target.cbPenjelasan = Utils.findRequiredViewAsType(source, R.id.cb_permintaan_penjelasan, "field 'cbPenjelasan'", CheckBox.class);
    target.cbKomplain = Utils.findRequiredViewAsType(source, R.id.cb_komplain, "field 'cbKomplain'", CheckBox.class);
    target.cbJenisLainnya = Utils.findRequiredViewAsType(source, R.id.cb_lainnya, "field 'cbJenisLainnya'", CheckBox.class);
    target.etJenisLainnya = Utils.findRequiredViewAsType(source, R.id.et_jenis_lainnya, "field 'etJenisLainnya'", EditText.class);
    target.cbLingkungan = Utils.findRequiredViewAsType(source, R.id.cb_lingkungan, "field 'cbLingkungan'", CheckBox.class);
    target.cbKeselamatanKerja = Utils.findRequiredViewAsType(source, R.id.cb_k2, "field 'cbKeselamatanKerja'", CheckBox.class);
    target.cbKesehatanKerja = Utils.findRequiredViewAsType(source, R.id.cb_k1, "field 'cbKesehatanKerja'", CheckBox.class);
    target.cbSdm = Utils.findRequiredViewAsType(source, R.id.cb_sdm, "field 'cbSdm'", CheckBox.class);
    target.cbEnergi = Utils.findRequiredViewAsType(source, R.id.cb_energi, "field 'cbEnergi'", CheckBox.class);
    target.cbTopikLainnya = Utils.findRequiredViewAsType(source, R.id.cb_topik_lainnya, "field 'cbTopikLainnya'", CheckBox.class);
    target.etTopikLainnya = Utils.findRequiredViewAsType(source, R.id.et_topik_lainnya, "field 'etTopikLainnya'", EditText.class);
  }

  @Override
  public void unbind() {
    FormOptionFragment target = this.target;
    // A second unbind is rejected with an exception instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so any later call takes the rejection path above.
    this.target = null;

    // Every field assigned in the constructor is cleared here. A view added to one list must be
    // added to the other.
    target.tvName = null;
    target.tvCompany = null;
    target.tvJabatan = null;
    target.tvSid = null;
    target.cbInformasi = null;
    target.cbMasukan = null;
    target.cbPenjelasan = null;
    target.cbKomplain = null;
    target.cbJenisLainnya = null;
    target.etJenisLainnya = null;
    target.cbLingkungan = null;
    target.cbKeselamatanKerja = null;
    target.cbKesehatanKerja = null;
    target.cbSdm = null;
    target.cbEnergi = null;
    target.cbTopikLainnya = null;
    target.etTopikLainnya = null;
  }
}
