/*
 * Shows a person's competence records in a RecyclerView and can bring one record into focus. The
 * list is replaced through updateKompetensiList, and setFocusCode names a code to look for. On
 * each bind, the row's entry is read as a Gson map and its code, description, expiry timestamp,
 * status name and type name are pulled out into fields. Those values are written to the row's
 * TextViews, and the row requests focus when its code equals the focus code.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.profile.DataKompetensi.DataKompetensi;
import com.zenbetor.berau.hse.util.Helper;
import com.google.gson.internal.LinkedTreeMap;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KompetensiAdapter extends BaseAdapter<KompetensiAdapter.ProfileHolder> {

    private List<DataKompetensi> kompetensiList;
    /**
     * Scratch values for the row being bound. They are shared across binds, which is why
     * onBindViewHolder resets them at the start of each call.
     */
    private String kode, deskripsi, exipryDate, jenisTipeName = "", statusName;
    private Context context;
    /**
     * When null, no row requests focus.
     */
    private String focusCode;

    public KompetensiAdapter(Context context) {
        this.context = context;
        this.kompetensiList = new ArrayList<>();
    }

    public void setFocusCode(final String focusCode) {
        this.focusCode = focusCode;
    }

    public List<DataKompetensi> getKompetensiList() {
        return kompetensiList;
    }

    public void setKompetensiList(List<DataKompetensi> kompetensiList) {
        this.kompetensiList = kompetensiList;
    }

    /**
     * Only swaps the list reference and sends no change notification from here.
     */
    public void updateKompetensiList(List<DataKompetensi> kompetensiList) {
        this.setKompetensiList(kompetensiList);
    }

    @NonNull
    @Override
    public ProfileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_competence, parent, false);
        return new ProfileHolder(v);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull ProfileHolder holder, int position) {
        // Items are deserialized by Gson as raw maps rather than typed objects
        Object object = kompetensiList.get(position);
        Map<String,Object> kompetensi = (LinkedTreeMap) object;
        // Resetting first stops a key that is absent from this entry from showing the previous
        // row's value. The type name falls back to an empty string rather than null.
        kode = null; deskripsi = null; exipryDate = null; statusName = null; jenisTipeName = "";
        if(kompetensi.get("kode")!=null){
            kode = kompetensi.get("kode").toString();
        }
        if(kompetensi.get("deskripsi")!=null){
            deskripsi = kompetensi.get("deskripsi").toString();
        }
        if(kompetensi.get("tanggalKadaluarsa")!=null){
            exipryDate = kompetensi.get("tanggalKadaluarsa").toString();
        }
        if(kompetensi.get("mStatus")!=null){
            // Status and type are nested maps, and only their nama entry is displayed.
            LinkedTreeMap r = (LinkedTreeMap) kompetensi.get("mStatus");
            if(r!=null) statusName = r.get("nama").toString();
        }
        if(kompetensi.get("mJenisTipe")!=null){
            LinkedTreeMap r = (LinkedTreeMap) kompetensi.get("mJenisTipe");
            if(r!=null) jenisTipeName = r.get("nama").toString();
        }

        holder.tvCompetenceCode.setText(kode);
        holder.tvCompetenceDescription.setText(deskripsi);
        // Gson reads JSON numbers in a raw map as Double, whose text can use exponent form such as
        // 1.5E3. BigDecimal parses that form and longValue gives 1500, which the Helper then
        // formats as a date. A missing expiry leaves just the EXPIRED prefix.
        holder.tvCompetenceExpired.setText("EXPIRED : "+(exipryDate != null ? Helper.convertTimestampToMyPattern(new BigDecimal(exipryDate).longValue(),"dd MMMM yyyy") : ""));
        holder.tvCompetenceStatus.setText(statusName);
        holder.tvCompetenceType.setText(jenisTipeName);
        // Only this row's code is compared, so if codes repeat, each matching row requests focus
        // as it is bound.
        if (focusCode != null && focusCode.equals(kode)) {
            holder.itemView.requestFocus();
        }
    }

    @Override
    public int getItemCount() {
        return kompetensiList.size();
    }

    static class ProfileHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_competence_code)
        TextView tvCompetenceCode;
        @BindView(R.id.tv_competence_description)
        TextView tvCompetenceDescription;
        @BindView(R.id.tv_competence_expired)
        TextView tvCompetenceExpired;
        @BindView(R.id.tv_competence_status)
        TextView tvCompetenceStatus;
        @BindView(R.id.tv_competence_type)
        TextView tvCompetenceType;

        ProfileHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
