/*
 * Binds each DataSIBRegister in a caller-owned list to one row_monitoring_sib row and reports row
 * taps through OnItemSelected. Each bind reads the list by position, and getItemCount returns its
 * size. Because of that, the rows follow whatever the caller puts into the list once it notifies
 * the adapter.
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
import com.zenbetor.berau.hse.data.entity.sib.DataSIBRegister;
import com.zenbetor.berau.hse.util.Helper;

import java.util.List;

/**
 * Lists SIB registers: SIB code, job name, subcontractor, register type, status and submit date.
 * A tap hands the register to the listener.
 */
public class MonitoringSIBAdapter extends BaseAdapter<MonitoringSIBAdapter.Holder> {

    /**
     * Callback for a tapped row; it receives the register object bound to that row, not its
     * position.
     */
    public interface OnItemSelected {
        void onSelected(DataSIBRegister sib);
    }

    private Context context;
    private List<DataSIBRegister> sibList;
    private OnItemSelected onItemSelected;

    /**
     * Keeps the passed list itself, so the caller refills it and notifies the adapter.
     */
    public MonitoringSIBAdapter(Context context, List<DataSIBRegister> sibList, OnItemSelected onItemSelected) {
        this.context = context;
        this.sibList = sibList;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached (false), because RecyclerView attaches the
        // row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_monitoring_sib, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Final so that the click lambda below captures this row's register.
        final DataSIBRegister sib = sibList.get(position);
        // sibMaster with its subcontractor, and status, come with each register through the
        // monitoring request's includes.
        holder.tvCodeSib.setText(sib.getSibMaster().getCodeSib());
        holder.tvJobName.setText(sib.getSibMaster().getJobName());
        holder.tvCompanySib.setText(sib.getSibMaster().getCompanySubCon().getName());
        holder.tvSibType.setText(sib.getSibRegisterType());
        holder.tvStatus.setText(sib.getStatus().getName());
        // Asks Helper to turn a timestamp in the first pattern (year-month-day, a literal T, then
        // hour:minute:second) into the second pattern: a two-digit day, the full month name and
        // the year.
        holder.tvTanggalPelaporan.setText(Helper.convertStringToMyPattern(sib.getSubmitDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy"));
        // The listener is set again on every bind, replacing the one left from the register this
        // recycled row showed before.
        holder.itemView.setOnClickListener(v -> onItemSelected.onSelected(sib));
    }

    @Override
    public int getItemCount() {
        // Size of the caller's list at the moment RecyclerView asks; additions show only after the
        // caller notifies the adapter.
        return sibList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_code_sib)
        TextView tvCodeSib;
        @BindView(R.id.tv_job_name)
        TextView tvJobName;
        @BindView(R.id.tv_company_sib)
        TextView tvCompanySib;
        @BindView(R.id.tv_sib_type)
        TextView tvSibType;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_tanggal_pelaporan)
        TextView tvTanggalPelaporan;

        Holder(View itemView) {
            super(itemView);
            // Fills the six @BindView fields from itemView; this must happen before any bind reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
