/*
 * Shows the personnel of an observation report, one row each. A person with a linked employee
 * record shows name, SID code, employee id number and company in four views. A person without one
 * shows only the manual name and position views. Unlike ObservasiMemberAdapter, it reads
 * everything from the ObservationPersonnel objects and does no database lookup.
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
import com.zenbetor.berau.hse.data.entity.v2.report.ObservationPersonnel;

import java.util.List;

public class ObservasiPersonilAdapter extends BaseAdapter<ObservasiPersonilAdapter.ObjectDetailHolder> {

    private Context context;
    private List<ObservationPersonnel> listPersonil;

    public ObservasiPersonilAdapter(Context context, List<ObservationPersonnel> listPersonil) {
        this.context = context;
        this.listPersonil = listPersonil;
    }

    @NonNull
    @Override
    public ObjectDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row_observasi_member layout as ObservasiMemberAdapter, which must
        // therefore also contain the two manual views bound here.
        View convertView = LayoutInflater.from(context).inflate(R.layout.row_observasi_member, parent, false);
        return new ObjectDetailHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ObjectDetailHolder holder, int position) {
        int pos = holder.getAdapterPosition();
        ObservationPersonnel single = listPersonil.get(pos);

        // The employee check decides the whole row. Each branch sets the visibility of all six
        // views, because a recycled holder may come from the other branch and would otherwise show
        // stale views.
        if (single.getEmployee() != null){
            holder.namaTv.setText(single.getEmployee().getName());
            holder.sidCodeTv.setText(single.getEmployee().getSidCode());
            holder.jabatanTv.setText(single.getEmployee().getEmployeeIdNumber());

            if (single.getEmployee().getCompany() != null) {
                holder.perusahaanTv.setText(single.getEmployee().getCompany().getName());
            } else {
                // A missing company shows a dash, while ObservasiMemberAdapter shows N/A.
                holder.perusahaanTv.setText("-");
            }

            holder.namaManualTv.setVisibility(View.GONE);
            holder.jabatanManualTv.setVisibility(View.GONE);
            holder.namaTv.setVisibility(View.VISIBLE);
            holder.sidCodeTv.setVisibility(View.VISIBLE);
            holder.jabatanTv.setVisibility(View.VISIBLE);
            holder.perusahaanTv.setVisibility(View.VISIBLE);
        } else {
            // Only the two manual views stay visible; the employee views keep their previous text
            // but are hidden.
            holder.namaTv.setVisibility(View.GONE);
            holder.sidCodeTv.setVisibility(View.GONE);
            holder.jabatanTv.setVisibility(View.GONE);
            holder.perusahaanTv.setVisibility(View.GONE);

            holder.namaManualTv.setText(single.getEmployeeName());
            holder.jabatanManualTv.setText(single.getEmployeePosition());
            holder.namaManualTv.setVisibility(View.VISIBLE);
            holder.jabatanManualTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // One row per personnel entry; the list is kept by reference.
        return listPersonil.size();
    }

    /**
     * Holder for the six views of row_observasi_member, filled by ButterKnife.bind.
     */
    static class ObjectDetailHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.namaTv)
        TextView namaTv;
        @BindView(R.id.jabatanTv)
        TextView jabatanTv;
        @BindView(R.id.sidCodeTv)
        TextView sidCodeTv;
        @BindView(R.id.perusahaanTv)
        TextView perusahaanTv;
        @BindView(R.id.namaManualTv)
        TextView namaManualTv;
        @BindView(R.id.jabatanManualTv)
        TextView jabatanManualTv;

        ObjectDetailHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
