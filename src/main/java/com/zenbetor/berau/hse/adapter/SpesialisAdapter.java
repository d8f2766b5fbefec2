/*
 * Lists specialisation records, each row showing a code, description, expiry, status name and type
 * name. The list starts empty and is replaced as a whole through setSpesialisList or
 * updateSpesialisList, which only swap the reference the adapter reads from. Binding treats each
 * element as a Gson LinkedTreeMap and pulls values out by key. Five adapter fields serve as
 * scratch space, and every bind resets them before filling them.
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
import com.zenbetor.berau.hse.data.entity.profile.DataSpesialis.DataSpesialis;
import com.zenbetor.berau.hse.util.Helper;
import com.google.gson.internal.LinkedTreeMap;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SpesialisAdapter extends BaseAdapter<SpesialisAdapter.ProfileHolder> {

    private Context context;
    private List<DataSpesialis> spesialisList;

    /**
     * These hold values for the row currently being bound and carry no state from one bind to the
     * next.
     */
    private String kode, deskripsi, exipryDate, statusName;
    private String jenisTipeName = "";

    public SpesialisAdapter(Context context) {
        this.context = context;
        this.spesialisList = new ArrayList<>();
    }

    public List<DataSpesialis> getSpesialisList() {
        return spesialisList;
    }

    public void setSpesialisList(List<DataSpesialis> spesialisList) {
        this.spesialisList = spesialisList;
    }

    /**
     * Same as setSpesialisList; nothing here asks the RecyclerView to redraw.
     */
    public void updateSpesialisList(List<DataSpesialis> spesialisList) {
        setSpesialisList(spesialisList);
    }

    @Override
    public ProfileHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_spesialis, viewGroup, false);
        return new ProfileHolder(view);
    }

    @Override
    public void onBindViewHolder(ProfileHolder holder, int position) {
        // The cast through Object makes the compiler accept reading a DataSpesialis element as a
        // LinkedTreeMap. An element of any other runtime type throws ClassCastException here.
        LinkedTreeMap spesialis = (LinkedTreeMap) (Object) spesialisList.get(position);

        // These are reset before reading, otherwise a key missing from this row would show the
        // value left by the previously bound row.
        kode = null;
        deskripsi = null;
        exipryDate = null;
        statusName = null;
        jenisTipeName = "";

        if (spesialis.get("kode") != null) {
            kode = spesialis.get("kode").toString();
        }
        if (spesialis.get("deskripsi") != null) {
            deskripsi = spesialis.get("deskripsi").toString();
        }
        if (spesialis.get("tanggalKadaluarsa") != null) {
            exipryDate = spesialis.get("tanggalKadaluarsa").toString();
        }

        // Status and type are nested maps, and only their nama entry is shown. A missing type
        // leaves an empty string rather than null.
        if (spesialis.get("mStatus") != null) {
            LinkedTreeMap statusType = (LinkedTreeMap) spesialis.get("mStatus");
            if (statusType != null) {
                statusName = statusType.get("nama").toString();
            }
        }

        if (spesialis.get("mJenisTipe") != null) {
            LinkedTreeMap mJenisTipe = (LinkedTreeMap) spesialis.get("mJenisTipe");
            if (mJenisTipe != null) {
                jenisTipeName = mJenisTipe.get("nama").toString();
            }
        }

        holder.tvSpesialisCode.setText(kode);
        holder.tvSpesialisDescription.setText(deskripsi);
        // The expiry is a number held as text, so BigDecimal parses it before it is truncated to a
        // long timestamp; a value printed as 1.6E12 becomes 1600000000000. With no expiry, the row
        // shows only the EXPIRED prefix.
        holder.tvSpesialisExpired.setText("EXPIRED : " + (exipryDate != null ?
                Helper.convertTimestampToMyPattern(new BigDecimal(exipryDate).longValue(), "dd MMMM yyyy") : ""));
        holder.tvSpesialisStatus.setText(statusName);
        holder.tvSpesialisType.setText(jenisTipeName);
    }

    @Override
    public int getItemCount() {
        return spesialisList.size();
    }

    static class ProfileHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_spesialis_code) TextView tvSpesialisCode;
        @BindView(R.id.tv_spesialis_description) TextView tvSpesialisDescription;
        @BindView(R.id.tv_spesialis_expired) TextView tvSpesialisExpired;
        @BindView(R.id.tv_spesialis_status) TextView tvSpesialisStatus;
        @BindView(R.id.tv_spesialis_type) TextView tvSpesialisType;

        ProfileHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
