/*
 * Binds each SIB master from a caller-owned list to a row and returns the tapped master through
 * OnItemSelected. The list is not copied, so getItemCount and onBindViewHolder always read the
 * caller's current contents.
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
import com.zenbetor.berau.hse.data.entity.sib.DataListSIBMaster;

import java.util.List;

/**
 * Lists SIB masters: code, job name, subcontractor, category and status. A tap hands the master
 * to the listener.
 */
public class ListSIBAdapter extends BaseAdapter<ListSIBAdapter.Holder> {

    public interface OnItemSelected {
        void onSelected(DataListSIBMaster sib);
    }

    private Context context;
    private List<DataListSIBMaster> sibList;
    /**
     * Called on every row tap, so it must not be null.
     */
    private OnItemSelected onItemSelected;

    /**
     * Keeps the passed list itself, so the caller refills it and notifies the adapter.
     */
    public ListSIBAdapter(Context context, List<DataListSIBMaster> sibList, OnItemSelected onItemSelected) {
        this.context = context;
        this.sibList = sibList;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's context; the parent supplies only layout parameters and the
        // row is not attached here.
        View view = LayoutInflater.from(context).inflate(R.layout.row_list_sib, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // companySubCon, sibCategory and status come with each master through the list request's
        // includes.
        final DataListSIBMaster sib = sibList.get(position);
        holder.tvCodeSib.setText(sib.getCodeSib());
        holder.tvJobName.setText(sib.getJobName());
        // Each master must carry companySubCon, sibCategory and status, since their names are read
        // without null checks.
        holder.tvCompanySib.setText(sib.getCompanySubCon().getName());
        holder.tvCategorySib.setText(sib.getSibCategory().getName());
        holder.tvStatus.setText(sib.getStatus().getName());
        // The final local sib is captured, so each row's listener reports the master bound to it
        // on this bind, even after the holder is reused.
        holder.itemView.setOnClickListener(v -> onItemSelected.onSelected(sib));
    }

    @Override
    public int getItemCount() {
        return sibList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_code_sib)
        TextView tvCodeSib;
        @BindView(R.id.tv_job_name)
        TextView tvJobName;
        @BindView(R.id.tv_company_sib)
        TextView tvCompanySib;
        @BindView(R.id.tv_category_sib)
        TextView tvCategorySib;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
