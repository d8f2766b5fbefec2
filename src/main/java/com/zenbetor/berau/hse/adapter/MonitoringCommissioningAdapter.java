/*
 * Shows DataCommissioningResult records as RecyclerView rows and passes a tapped record to
 * OnItemSelected. The list starts empty and is replaced whole by setResults or updateResults.
 * Neither method calls a notify method here. Binding reads nested getters of each record and
 * restyles the status view for certain status codes. For other codes it restores the text size and
 * padding that the Holder captured from the layout when it was created.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningResult;
import com.zenbetor.berau.hse.util.Helper;

import java.util.ArrayList;
import java.util.List;

public class MonitoringCommissioningAdapter extends BaseAdapter<MonitoringCommissioningAdapter.Holder> {

    private Context mContext;
    private List<DataCommissioningResult> results;
    private OnItemSelected onItemSelected;

    public interface OnItemSelected {
        void onSelected(DataCommissioningResult dataCommissioningResult);
    }

    public MonitoringCommissioningAdapter(Context mContext, OnItemSelected onItemSelected) {
        this.mContext = mContext;
        // Starts empty, so getItemCount is 0 before any results are set.
        this.results = new ArrayList<>();
        this.onItemSelected = onItemSelected;
    }

    public List<DataCommissioningResult> getResults() {
        return results;
    }

    public void setResults(List<DataCommissioningResult> results) {
        // Stores the given list itself, not a copy, so later edits to it show in the rows.
        this.results = results;
    }

    public void updateResults(List<DataCommissioningResult> results) {
        setResults(results);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.row_monitoring_commissioning, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final DataCommissioningResult dataCommissioningResult = results.get(position);
        holder.tvIdTasklist.setText("#Task : " + dataCommissioningResult.getId());
        // Chained getters: the submitter and its company, the unit, its type detail, brand and
        // type must all be present, or binding throws NullPointerException.
        holder.tvCompanyName.setText(dataCommissioningResult.getSubmitBy().getCompany().getName());
        holder.tvHullNumber.setText(dataCommissioningResult.getUnit().getHullNumber());
        holder.tvTypeName.setText(dataCommissioningResult.getUnit().getTypeDetail().getBrand().getType().getName());
        holder.tvTypeDetailName.setText(dataCommissioningResult.getUnit().getTypeDetail().getName());

        holder.tvStatusTask.setText(dataCommissioningResult.getStatus().getName());
        // Status ids 4111, 4112 and 4113 get 10sp text and padding of 12 by 6 pixels. Any other id
        // restores the values captured in the Holder, so a recycled row does not keep the small
        // style.
        if (dataCommissioningResult.getStatus().getId() == 4111 || dataCommissioningResult.getStatus().getId() == 4112 || dataCommissioningResult.getStatus().getId() == 4113) {
            holder.tvStatusTask.setTextSize(10);
            holder.tvStatusTask.setPadding(12, 6, 12, 6);
        } else {
            // The captured size came from getTextSize, which is in pixels, so the unit must be
            // COMPLEX_UNIT_PX. The default sp unit would scale it a second time.
            holder.tvStatusTask.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.statusTaskTextSize);
            holder.tvStatusTask.setPadding(holder.statusTaskPaddingLeft, holder.statusTaskPaddingTop, holder.statusTaskPaddingRight, holder.statusTaskPaddingBottom);
        }
        holder.tvStatusCommissioning.setText(dataCommissioningResult.getType());
        holder.tvStatusCommissioning.setBackground(dataCommissioningResult.getStatusColor(mContext));
        // Padding is set on every bind.
        holder.tvStatusCommissioning.setPadding(12, 6, 12, 6);
        holder.tvDateSubmission.setText(Helper.convertStringToReadableString(dataCommissioningResult.getSubmitDate()));
        // Both branches set visibility because rows are recycled.
        if (dataCommissioningResult.getScheduledCommissioningDate() != null) {
            holder.rlDateExecution.setVisibility(View.VISIBLE);
            // Parses the date with pattern yyyy-MM-dd and shows it as dd MMMM yyyy, meaning day,
            // full month name and year.
            holder.tvDateExecution.setText(Helper.convertStringToMyPattern(dataCommissioningResult.getScheduledCommissioningDate(), "yyyy-MM-dd", "dd MMMM yyyy"));
        } else {
            holder.rlDateExecution.setVisibility(View.GONE);
        }

        // Runs after the null check so that status 4101 hides the execution date even when one is
        // scheduled. Moving it above that check would let the VISIBLE branch undo it.
        if(dataCommissioningResult.getStatus().getId().equals(4101)){
            holder.rlDateExecution.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> onItemSelected.onSelected(dataCommissioningResult));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_id_tasklist)
        TextView tvIdTasklist;
        @BindView(R.id.tv_date_submission)
        TextView tvDateSubmission;
        @BindView(R.id.rl_date_execution)
        RelativeLayout rlDateExecution;
        @BindView(R.id.tv_date_execution)
        TextView tvDateExecution;
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_hull_number)
        TextView tvHullNumber;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.tv_type_detail_name)
        TextView tvTypeDetailName;
        @BindView(R.id.tv_status_task)
        TextView tvStatusTask;
        @BindView(R.id.tv_status_comissioning)
        TextView tvStatusCommissioning;

        /**
         * Original text size in pixels and padding of the status view, read once in the
         * constructor before any bind changes them.
         */
        float statusTaskTextSize;
        int statusTaskPaddingLeft;
        int statusTaskPaddingTop;
        int statusTaskPaddingRight;
        int statusTaskPaddingBottom;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured right after binding, while the view still carries its layout values.
            statusTaskTextSize = tvStatusTask.getTextSize();
            statusTaskPaddingLeft = tvStatusTask.getPaddingLeft();
            statusTaskPaddingTop = tvStatusTask.getPaddingTop();
            statusTaskPaddingRight = tvStatusTask.getPaddingRight();
            statusTaskPaddingBottom = tvStatusTask.getPaddingBottom();
        }
    }
}
