/*
 * Connects the fragment's view fields to views found by id in the inflated layout, and clears them
 * again on unbind. The constructor looks up each id through findRequiredViewAsType, which throws
 * when a view is missing or has another type, so every field is set once construction succeeds.
 * unbind nulls every field, and the fragment's null checks rely on that to drop results that
 * arrive after its view is destroyed.
 */
package com.zenbetor.berau.hse.ui.document.observasidetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.google.android.material.tabs.TabLayout;

public class ObservasiDetailFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null on unbind, which marks the bindings as cleared.
     */
    private ObservasiDetailFragment target;

    public ObservasiDetailFragment_ViewBinding(ObservasiDetailFragment target, View source) {
        this.target = target;

        // The quoted field name is used in the error message when the lookup fails.
        target.sumberDataTv = Utils.findRequiredViewAsType(source, R.id.sumberdataTv, "field 'sumberDataTv'", TextView.class);
        target.tanggalTv = Utils.findRequiredViewAsType(source, R.id.tanggalTv, "field 'tanggalTv'", TextView.class);
        target.tvToolsPengamatan = Utils.findRequiredViewAsType(source, R.id.tv_tools_pengamatan, "field 'tvToolsPengamatan'", TextView.class);

        target.companyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'companyName'", TextView.class);
        target.siteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'siteName'", TextView.class);
        target.locationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'locationName'", TextView.class);
        target.subLocationName = Utils.findRequiredViewAsType(source, R.id.tv_sub_location_name, "field 'subLocationName'", TextView.class);
        target.locationInfo = Utils.findRequiredViewAsType(source, R.id.tv_location_info, "field 'locationInfo'", TextView.class);
        target.jenisKegiatantv = Utils.findRequiredViewAsType(source, R.id.tv_jenis_kegiatan, "field 'jenisKegiatantv'", TextView.class);

        target.lHeader = Utils.findRequiredViewAsType(source, R.id.lHeader, "field 'lHeader'", LinearLayout.class);
        target.lBody = Utils.findRequiredViewAsType(source, R.id.lBody, "field 'lBody'", LinearLayout.class);
        target.cvHeader = Utils.findRequiredViewAsType(source, R.id.cvHeader, "field 'cvHeader'", CardView.class);
        target.chevron1 = Utils.findRequiredViewAsType(source, R.id.chevron1, "field 'chevron1'", ImageView.class);

        target.temuanRv = Utils.findRequiredViewAsType(source, R.id.temuanRv, "field 'temuanRv'", RecyclerView.class);

        target.memberTl = Utils.findRequiredViewAsType(source, R.id.memberTl, "field 'memberTl'", TabLayout.class);
        target.memberRv = Utils.findRequiredViewAsType(source, R.id.memberRv, "field 'memberRv'", RecyclerView.class);

        target.deskripsiTl = Utils.findRequiredViewAsType(source, R.id.deskripsiTl, "field 'deskripsiTl'", TabLayout.class);
        target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.descriptionTv, "field 'descriptionTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ObservasiDetailFragment target = this.target;
        // A second unbind call throws instead of failing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The stored target is cleared before the fields, so a repeat call is caught even if
        // clearing the fields fails.
        this.target = null;

        // These nulls are what the fragment's checks on sumberDataTv and memberTl detect.
        target.sumberDataTv = null;
        target.tanggalTv = null;
        target.tvToolsPengamatan = null;

        target.companyName = null;
        target.siteName = null;
        target.locationName = null;
        target.subLocationName = null;
        target.locationInfo = null;
        target.jenisKegiatantv = null;

        target.lHeader = null;
        target.lBody = null;
        target.cvHeader = null;
        target.chevron1 = null;

        target.temuanRv = null;

        target.memberTl = null;
        target.memberRv = null;

        target.deskripsiTl = null;
        target.descriptionTv = null;
    }
}
