/*
 * Displays medical records in a RecyclerView, reading each item as a Gson LinkedTreeMap with keys
 * such as kode, tanggalKadaluarsa, deskripsi, mStatus, mJenisTipe and kondisi; the last three hold
 * nested maps whose nama value is shown. The list starts empty and is replaced as a whole by
 * setMedicalList or updateMedicalList, and neither calls a notify method, so the caller must
 * refresh the view. Each bind resets the scratch fields, fills them from the map, then writes the
 * six text views, showing "Not Found" for a missing expiry, description or condition.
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
import com.zenbetor.berau.hse.data.entity.profile.DataMedical.DataMedical;
import com.zenbetor.berau.hse.util.Helper;
import com.google.gson.internal.LinkedTreeMap;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MedicalAdapter extends BaseAdapter<MedicalAdapter.ProfileHolder> {
    /**
     * Null means no row requests focus.
     */
    private String focusCode;
    private List<DataMedical> medicalList;
    private Context context;
    /**
     * These are per-bind scratch values kept as fields. All are reset on each bind, so a row
     * without a key does not keep the previous row's value.
     */
    private String kode;
    private String exipryDate;
    private String deskripsi = "";
    private String statusName;
    private String jenisTipeName;
    private String kondisi;


    public MedicalAdapter(Context context) {
        this.context = context;
        // Starts empty so getItemCount returns zero before any list is set.
        medicalList = new ArrayList<>();
    }

    public void setFocusCode(final String code) {
        this.focusCode = code;
    }

    public void setMedicalList(List<DataMedical> medicalList) {
        // Keeps the caller's list by reference; later changes to it show on the next bind.
        this.medicalList = medicalList;
    }

    public void updateMedicalList(List<DataMedical> medicalList) {
        // Same effect as setMedicalList.
        setMedicalList(medicalList);
    }

    @Override
    public ProfileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_medical, parent, false);
        return new ProfileHolder(view);
    }

    @Override
    public void onBindViewHolder(ProfileHolder holder, int position) {
        // Items arrive as raw Gson maps rather than typed objects
        LinkedTreeMap<String, Object> data = (LinkedTreeMap<String, Object>) (Object) medicalList.get(position);

        // deskripsi resets to an empty string rather than null, so the check below treats a
        // missing key and an empty value alike.
        deskripsi = "";
        kondisi = null;
        kode = null;
        exipryDate = null;
        statusName = null;
        jenisTipeName = null;

        // Each key is copied as text only when present, so a missing key keeps the reset value.
        if (data.get("kode") != null) {
            kode = data.get("kode").toString();
        }

        if (data.get("tanggalKadaluarsa") != null) {
            exipryDate = data.get("tanggalKadaluarsa").toString();
        }

        if (data.get("deskripsi") != null) {
            deskripsi = data.get("deskripsi").toString();
        }

        if (data.get("mStatus") != null) {
            LinkedTreeMap<String, Object> status = (LinkedTreeMap<String, Object>) data.get("mStatus");
            // The nested map must contain nama, because its value is read with toString.
            if (status != null)
                statusName = status.get("nama").toString();
        }

        if (data.get("mJenisTipe") != null) {
            LinkedTreeMap<String, Object> jenis = (LinkedTreeMap<String, Object>) data.get("mJenisTipe");
            if (jenis != null)
                jenisTipeName = jenis.get("nama").toString();
        }

        if (data.get("kondisi") != null) {
            // This local kondisi shadows the field, which is why the assignment below writes
            // this.kondisi.
            LinkedTreeMap<String, Object> kondisi = (LinkedTreeMap<String, Object>) data.get("kondisi");
            if (kondisi != null)
                this.kondisi = kondisi.get("nama").toString();
        }

        // A null code or type leaves the view empty, since TextView shows null text as empty.
        holder.tvMedicalCode.setText(this.kode);
        holder.tvMedicalType.setText(this.jenisTipeName);
        // The date passes through BigDecimal because the parsed number's text may be in exponent
        // form. For example "1.6E12" becomes 1600000000000. A row without tanggalKadaluarsa
        // shows "Not Found".
        if (this.exipryDate != null) {
            holder.tvMedicalExpired.setText("EXPIRED : " + Helper.convertTimestampToMyPattern(new BigDecimal(this.exipryDate).longValue(), "dd MMMM yyyy"));
        } else {
            holder.tvMedicalExpired.setText("Not Found");
        }
        // A null status leaves the view empty.
        holder.tvMedicalStatus.setText(statusName);

        // The "Catatan : " prefix is added only to a non-empty description.
        if (deskripsi != null && !deskripsi.equals("")) {
            holder.tvMedicalDesc.setText("Catatan : " + this.deskripsi);
        } else {

            holder.tvMedicalDesc.setText("Not Found");
        }
        if (kondisi != null && !kondisi.equals("")) {
            holder.tvMedicalCondition.setText(this.kondisi);
        } else {
            holder.tvMedicalCondition.setText("Not Found");
        }

        // Compared with the kode read for this row.
        if (focusCode != null && focusCode.equals(this.kode)) {
            holder.itemView.requestFocus();
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows whichever list was last set.
        return medicalList.size();
    }

    static class ProfileHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_medical_code)
        TextView tvMedicalCode;

        @BindView(R.id.tv_medical_type)
        TextView tvMedicalType;

        @BindView(R.id.tv_medical_condition)
        TextView tvMedicalCondition;

        @BindView(R.id.tv_medical_expired)
        TextView tvMedicalExpired;

        @BindView(R.id.tv_medical_status)
        TextView tvMedicalStatus;

        @BindView(R.id.tv_medical_desc)
        TextView tvMedicalDesc;

        ProfileHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
