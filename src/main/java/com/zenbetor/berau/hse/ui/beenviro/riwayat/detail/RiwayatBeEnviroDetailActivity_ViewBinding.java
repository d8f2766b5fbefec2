/*
 * Connects each @BindView field of the detail activity to its view by looking up the view id under
 * a source view and casting it to the field's type. A missing view or a view of another type makes
 * the lookup throw, with a message that names the field. unbind sets every bound field back to
 * null and may be called once only.
 */
package com.zenbetor.berau.hse.ui.beenviro.riwayat.detail;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class RiwayatBeEnviroDetailActivity_ViewBinding implements Unbinder {
    private RiwayatBeEnviroDetailActivity target;

    @UiThread
    public RiwayatBeEnviroDetailActivity_ViewBinding(RiwayatBeEnviroDetailActivity target) {
        // Uses the window's decor view as the source, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RiwayatBeEnviroDetailActivity_ViewBinding(RiwayatBeEnviroDetailActivity target, View source) {
        this.target = target;

        // The quoted text only labels the field in the exception message raised when the view is
        // absent or has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_riwayat_beenviro_detail, "field 'scrollView'", ScrollView.class);
        target.tvtglPelaporan = Utils.findRequiredViewAsType(source, R.id.enviro_riwayat_detail_tv_tanggal_pelaporan, "field 'tvtglPelaporan'", TextView.class);
        target.tvstatusEnviro = Utils.findRequiredViewAsType(source, R.id.enviro_riwayat_detail_tv_status_field, "field 'tvstatusEnviro'", TextView.class);
        target.tvcategoryEnviro = Utils.findRequiredViewAsType(source, R.id.enviro_riwayat_detail_tv_category, "field 'tvcategoryEnviro'", TextView.class);
        target.tvitemEnviro = Utils.findRequiredViewAsType(source, R.id.enviro_riwayat_detail_tv_item, "field 'tvitemEnviro'", TextView.class);
        target.tvsiteEnviro = Utils.findRequiredViewAsType(source, R.id.enviro_riwayat_detail_tv_site, "field 'tvsiteEnviro'", TextView.class);
        target.tvmonitoringItemEnviro = Utils.findRequiredViewAsType(source, R.id.enviro_riwayat_detail_tv_item_monitoring, "field 'tvmonitoringItemEnviro'", TextView.class);
        target.tvperiodeEnviro = Utils.findRequiredViewAsType(source, R.id.enviro_riwayat_detail_tv_periode, "field 'tvperiodeEnviro'", TextView.class);
        target.tvcollectionDateEnviro = Utils.findRequiredViewAsType(source, R.id.enviro_riwayat_detail_tv_collection_date, "field 'tvcollectionDateEnviro'", TextView.class);
        target.rvEnviroInput = Utils.findRequiredViewAsType(source, R.id.rv_be_enviro_input_detail, "field 'rvEnviroInput'", RecyclerView.class);
        target.pbEnviroInput = Utils.findRequiredViewAsType(source, R.id.pb_enviro_input_detail, "field 'pbEnviroInput'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        RiwayatBeEnviroDetailActivity target = this.target;
        // The target is cleared before the fields are reset, so a second call throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references stops the activity from holding views once binding ends.
        target.toolbar = null;
        target.toolbarTitle = null;
        target.scrollView = null;
        target.tvtglPelaporan = null;
        target.tvstatusEnviro = null;
        target.tvcategoryEnviro = null;
        target.tvitemEnviro = null;
        target.tvsiteEnviro = null;
        target.tvmonitoringItemEnviro = null;
        target.tvperiodeEnviro = null;
        target.tvcollectionDateEnviro = null;
        target.rvEnviroInput = null;
        target.pbEnviroInput = null;
    }
}
