/*
 * Connects the fragment's eleven EditText fields to views in an inflated layout and releases them
 * again. The constructor looks up each view by id and assigns it straight into the fragment's
 * fields, and unbind reverses this. The fragment calls ButterKnife.bind in onCreateView and unbind
 * in onDestroyView.
 */
package com.zenbetor.berau.hse.ui.form.locationarea;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class FormLocationAreaFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the bindings as released.
   */
  private FormLocationAreaFragment target;

  public FormLocationAreaFragment_ViewBinding(FormLocationAreaFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from the layout
    // or the view is another type. So a layout missing any one of these views stops binding.
    target.etToolsPengamatanName = Utils.findRequiredViewAsType(source, R.id.et_tools_pengamatan_name, "field 'etToolsPengamatanName'", EditText.class);
    target.etActivityName = Utils.findRequiredViewAsType(source, R.id.et_activity_name, "field 'etActivityName'", EditText.class);
    target.etSubActivityName = Utils.findRequiredViewAsType(source, R.id.et_sub_activity_name, "field 'etSubActivityName'", EditText.class);
    target.etMaterialName = Utils.findRequiredViewAsType(source, R.id.et_material_name, "field 'etMaterialName'", EditText.class);
    target.etToolsTypeName = Utils.findRequiredViewAsType(source, R.id.et_tools_type_name, "field 'etToolsTypeName'", EditText.class);
    target.etAngkutTypeName = Utils.findRequiredViewAsType(source, R.id.et_angkut_type_name, "field 'etAngkutTypeName'", EditText.class);
    target.etAngkatTypeName = Utils.findRequiredViewAsType(source, R.id.et_angkat_type_name, "field 'etAngkatTypeName'", EditText.class);
    target.etSiteName = Utils.findRequiredViewAsType(source, R.id.et_site_name, "field 'etSiteName'", EditText.class);
    target.etLocationName = Utils.findRequiredViewAsType(source, R.id.et_location_name, "field 'etLocationName'", EditText.class);
    target.etLocationDetailName = Utils.findRequiredViewAsType(source, R.id.et_location_detail_name, "field 'etLocationDetailName'", EditText.class);
    target.etLocationInfo = Utils.findRequiredViewAsType(source, R.id.et_location_info, "field 'etLocationInfo'", EditText.class);
  }

  @Override
  public void unbind() {
    FormLocationAreaFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding keeps no hold on the fragment
    // once it is released.
    this.target = null;

    target.etToolsPengamatanName = null;
    target.etActivityName = null;
    target.etSubActivityName = null;
    target.etMaterialName = null;
    target.etToolsTypeName = null;
    target.etAngkutTypeName = null;
    target.etAngkatTypeName = null;
    target.etSiteName = null;
    target.etLocationName = null;
    target.etLocationDetailName = null;
    target.etLocationInfo = null;
  }
}
