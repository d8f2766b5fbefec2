/*
 * Connects a BeCameraActivity's camera report widgets to its fields as a ButterKnife Unbinder, and
 * later clears them. One constructor searches the activity window's decor view and the other
 * searches any root view it is given. Each lookup must find a view of the stated type, or
 * ButterKnife throws an exception whose message names the field. unbind can succeed only once for
 * each binding.
 */
package com.zenbetor.berau.hse.ui.becamera;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class BeCameraActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the same activity; set to null on unbind, which marks this binding
     * as cleared.
     */
    private BeCameraActivity target;

    public BeCameraActivity_ViewBinding(BeCameraActivity target) {
        // Searches the whole window, so the activity's content view must already be set before
        // this constructor runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public BeCameraActivity_ViewBinding(BeCameraActivity target, View source) {
        this.target = target;

        // Each id must exist under source with the given type; the quoted field name is used only
        // in the failure message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
        target.pbLoading1 = Utils.findRequiredViewAsType(source, R.id.pb_loading_be_camera_1, "field 'pbLoading1'", ProgressBar.class);
        target.pbLoading2 = Utils.findRequiredViewAsType(source, R.id.pb_loading_be_camera_2, "field 'pbLoading2'", ProgressBar.class);
        target.pbLoading3 = Utils.findRequiredViewAsType(source, R.id.pb_loading_be_camera_3, "field 'pbLoading3'", ProgressBar.class);
        target.etDate = Utils.findRequiredViewAsType(source, R.id.et_be_camera_date, "field 'etDate'", EditText.class);
        target.etLonglat = Utils.findRequiredViewAsType(source, R.id.et_be_camera_longlat, "field 'etLonglat'", EditText.class);
        target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_be_camera_site, "field 'tvSite'", TextView.class);
        target.etToolsPengamatanName = Utils.findRequiredViewAsType(source, R.id.et_tools_pengamatan_name, "field 'etToolsPengamatanName'", EditText.class);
        target.etObjectDescription = Utils.findRequiredViewAsType(source, R.id.et_object_description, "field 'etObjectDescription'", EditText.class);
        target.ivObjectImage = Utils.findRequiredViewAsType(source, R.id.iv_object_image, "field 'ivObjectImage'", ImageView.class);
        target.spReportType = Utils.findRequiredViewAsType(source, R.id.sp_be_camera_report_type, "field 'spReportType'", Spinner.class);
        target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save_be_camera, "field 'btSave'", Button.class);
    }

    @Override
    public void unbind() {
        BeCameraActivity target = this.target;
        // A second call throws instead of doing nothing, so each binding can be unbound at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the views, so they are not held
        // after unbinding.
        target.toolbar = null;
        target.toolbarTitle = null;
        target.pbLoading1 = null;
        target.pbLoading2 = null;
        target.pbLoading3 = null;
        target.etDate = null;
        target.etLonglat = null;
        target.tvSite = null;
        target.etToolsPengamatanName = null;
        target.etObjectDescription = null;
        target.ivObjectImage = null;
        target.spReportType = null;
        target.btSave = null;
    }
}
