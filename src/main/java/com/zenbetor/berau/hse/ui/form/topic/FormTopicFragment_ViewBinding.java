/*
 * Connects FormTopicFragment's EditText fields to views in an inflated layout and disconnects them
 * again. The constructor looks up each id in the source view, failing if a view is absent or is
 * not an EditText. unbind nulls every field so the fragment stops referencing the old views, and
 * it may run only once per instance.
 */
package com.zenbetor.berau.hse.ui.form.topic;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class FormTopicFragment_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private FormTopicFragment target;

    public FormTopicFragment_ViewBinding(FormTopicFragment target, View source) {
        this.target = target;

        // The quoted field name goes into the error raised when a view is missing or of the wrong
        // type.
        target.etToolsPengamatanName = Utils.findRequiredViewAsType(source, R.id.et_tools_pengamatan_name, "field 'etToolsPengamatanName'", EditText.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.etSiteName = Utils.findRequiredViewAsType(source, R.id.et_site_name, "field 'etSiteName'", EditText.class);
        target.etLocationName = Utils.findRequiredViewAsType(source, R.id.et_location_name, "field 'etLocationName'", EditText.class);
        target.etSubLocationName = Utils.findRequiredViewAsType(source, R.id.et_sub_location_name, "field 'etSubLocationName'", EditText.class);
        target.etLocationInfo = Utils.findRequiredViewAsType(source, R.id.et_location_info, "field 'etLocationInfo'", EditText.class);
        target.etCoacheeName = Utils.findRequiredViewAsType(source, R.id.et_coachee_name, "field 'etCoacheeName'", EditText.class);
        target.etPositionName = Utils.findRequiredViewAsType(source, R.id.et_position_name, "field 'etPositionName'", EditText.class);
        target.etTopicName = Utils.findRequiredViewAsType(source, R.id.et_topic_name, "field 'etTopicName'", EditText.class);
        target.etPjaBcName = Utils.findRequiredViewAsType(source, R.id.et_pja_bc_name, "field 'etPjaBcName'", EditText.class);
        target.etPjaWorkPartnerName = Utils.findRequiredViewAsType(source, R.id.et_pja_work_partner_name, "field 'etPjaWorkPartnerName'", EditText.class);

    }

    @Override
    public void unbind() {
        FormTopicFragment target = this.target;
        // Guards against a second unbind on the same binding, for example if onDestroyView ran
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so any later call trips the guard above.
        this.target = null;
        target.etToolsPengamatanName = null;
        target.etCompanyName = null;
        target.etSiteName = null;
        target.etLocationName = null;
        target.etSubLocationName = null;
        target.etLocationInfo = null;
        target.etCoacheeName = null;
        target.etPositionName = null;
        target.etTopicName = null;
        target.etPjaBcName = null;
        target.etPjaWorkPartnerName = null;
    }
}
