/*
 * Lists task history entries in a RecyclerView and reports taps back to the caller. The list and
 * the OnItemSelected callback both come in through the constructor. Each row from
 * row_history_tasklist gets a Holder whose fields ButterKnife fills, and onBindViewHolder copies
 * eight task values into it. A click on the row passes that row's DataTasklist to the callback.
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
import com.zenbetor.berau.hse.data.entity.commissioning.DataTasklist;

import java.util.List;

public class HistoryCommissioningTaskAdapter extends BaseAdapter<HistoryCommissioningTaskAdapter.Holder> {

    /**
     * Kept by reference, so any later changes the caller makes to this list are what the adapter
     * reads.
     */
    private List<DataTasklist> tasklists;
    private Context context;
    private OnItemSelected onItemSelected;

    public HistoryCommissioningTaskAdapter(Context context, List<DataTasklist> tasklists, OnItemSelected onItemSelected) {
        this.context = context;
        this.tasklists = tasklists;
        this.onItemSelected = onItemSelected;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_history_tasklist,parent,false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DataTasklist tasklist = tasklists.get(position);
        // The id is shown after a fixed "#Task : " prefix, so an id of 42 reads "#Task : 42".
        holder.tvIdTasklist.setText("#Task : "+ tasklist.getIdTasklist());
        holder.tvSidUnit.setText(tasklist.getSidUnit());
        holder.tvCompanyName.setText(tasklist.getCompanyName());
        holder.tvCategoryName.setText(tasklist.getCategoryName());
        holder.tvTypeName.setText(tasklist.getTypeName());
        holder.tvStatusTask.setText(tasklist.getStatusTask());
        holder.tvStatusCommissioning.setText(tasklist.getStatusCommissioning());
        holder.tvDateSubmission.setText(tasklist.getDateSubmission());
        // A new listener is set on every bind and captures this position's item, so a reused row
        // always reports the task it now shows.
        holder.itemView.setOnClickListener(v -> onItemSelected.onSelected(tasklist));
    }

    @Override
    public int getItemCount() {
        return tasklists.size();
    }

    /**
     * Declared as an inner, non-static class, so each Holder keeps a reference to its adapter.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_id_tasklist)
        TextView tvIdTasklist;
        @BindView(R.id.tv_sid_unit)
        TextView tvSidUnit;
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;
        @BindView(R.id.tv_type_detail_name)
        TextView tvTypeName;
        @BindView(R.id.tv_status_task)
        TextView tvStatusTask;
        @BindView(R.id.tv_status_comissioning)
        TextView tvStatusCommissioning;
        @BindView(R.id.tv_date_submission)
        TextView tvDateSubmission;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the caller to receive the tapped task.
     */
    public interface OnItemSelected {
        void onSelected(DataTasklist tasklist);
    }
}
