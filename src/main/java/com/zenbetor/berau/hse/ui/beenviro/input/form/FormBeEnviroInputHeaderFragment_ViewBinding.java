/*
 * Assigns the nine view fields of FormBeEnviroInputHeaderFragment (a scroll view, six text fields
 * and two progress bars) from the inflated layout, and sets them back to null on unbind. Each
 * lookup is required, so a missing or mistyped id throws in the constructor rather than leaving a
 * null field. The binding holds the target reference until unbind, which clears it first and
 * throws on a second call.
 */
package com.zenbetor.berau.hse.ui.beenviro.input.form;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class FormBeEnviroInputHeaderFragment_ViewBinding implements Unbinder {
    private FormBeEnviroInputHeaderFragment target;

    @UiThread
    public FormBeEnviroInputHeaderFragment_ViewBinding(FormBeEnviroInputHeaderFragment target, View source) {
        this.target = target;

        // Each lookup is by id against the given source view; the string only names the field in
        // the failure message.
        target.svInputHeader = Utils.findRequiredViewAsType(source, R.id.sv_enviro_input_header, "field 'svInputHeader'", ScrollView.class);
        target.etPeriod = Utils.findRequiredViewAsType(source, R.id.et_be_enviro_period, "field 'etPeriod'", EditText.class);
        target.etCollectionDate = Utils.findRequiredViewAsType(source, R.id.et_be_enviro_collection_date, "field 'etCollectionDate'", EditText.class);
        target.etCategory = Utils.findRequiredViewAsType(source, R.id.et_be_enviro_category, "field 'etCategory'", EditText.class);
        target.etSite = Utils.findRequiredViewAsType(source, R.id.et_be_enviro_site, "field 'etSite'", EditText.class);
        target.etItem = Utils.findRequiredViewAsType(source, R.id.et_be_enviro_item, "field 'etItem'", EditText.class);
        target.etItemMonitoring = Utils.findRequiredViewAsType(source, R.id.et_be_enviro_item_monitoring, "field 'etItemMonitoring'", EditText.class);
        target.pbCollectionDate = Utils.findRequiredViewAsType(source, R.id.pb_be_enviro_collection_date, "field 'pbCollectionDate'", ProgressBar.class);
        target.pbInputHeader = Utils.findRequiredViewAsType(source, R.id.pb_enviro_input_header, "field 'pbInputHeader'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FormBeEnviroInputHeaderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind fail at the check above
        // instead of running again.
        this.target = null;

        target.svInputHeader = null;
        target.etPeriod = null;
        target.etCollectionDate = null;
        target.etCategory = null;
        target.etSite = null;
        target.etItem = null;
        target.etItemMonitoring = null;
        target.pbCollectionDate = null;
        target.pbInputHeader = null;
    }
}
