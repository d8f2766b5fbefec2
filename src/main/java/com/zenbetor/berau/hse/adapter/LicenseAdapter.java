/*
 * Shows licenses in a RecyclerView, one row per DataLicense, filling five text views from the
 * entry's code, type, description, expiry label and status. The constructor keeps the given list
 * by reference and reads it on each bind and count, so the row count follows its current size. A
 * code passed to setFocusCode makes the row whose code is the same request focus when it is bound.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.DataLicense;

import java.util.List;

public class LicenseAdapter extends BaseAdapter<LicenseAdapter.ProfileHolder> {
    /**
     * Null means no row asks for focus.
     */
    private String focusCode = null;
    private Context context;
    private List<DataLicense> licenseList;

    public LicenseAdapter(Context context, List<DataLicense> licenseList) {
        this.context = context;
        this.licenseList = licenseList;
    }

    /**
     * Only rows bound after this call see the new code; rows already on screen are not rebound by
     * this method.
     */
    public void setFocusCode(final String focusCode) {
        this.focusCode = focusCode;
    }

    @Override
    public ProfileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.row_license, parent, false);
        return new ProfileHolder(view);
    }

    @Override
    public void onBindViewHolder(ProfileHolder holder, int position) {
        DataLicense data = licenseList.get(position);

        holder.tvLicenseDescription.setText(data.getDeskripsi());
        holder.tvLicenseCode.setText(data.getKode());
        holder.tvLicenseType.setText(data.getJenis());
        holder.tvLicenseExpired.setText(data.getExpiredDateLabel());
        holder.tvLicenseStatus.setText(data.getStatus());

        // The match is exact and case-sensitive, and an entry with a null code never matches.
        if (focusCode != null && focusCode.equals(data.getKode())) {
            holder.itemView.requestFocus();
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return licenseList.size();
    }

    static class ProfileHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_license_description)
        TextView tvLicenseDescription;

        @BindView(R.id.tv_license_code)
        TextView tvLicenseCode;

        @BindView(R.id.tv_license_type)
        TextView tvLicenseType;

        @BindView(R.id.tv_license_expired)
        TextView tvLicenseExpired;

        @BindView(R.id.tv_license_status)
        TextView tvLicenseStatus;

        ProfileHolder(View view) {
            super(view);
            // Fills the five annotated fields through the matching binding class for this holder.
            ButterKnife.bind(this, view);
        }
    }
}
