/*
 * Lists commissioning results in a RecyclerView built from row_submission_tasklist rows. The
 * result list starts empty and grows through setResults or updateResults, both of which append.
 * Neither of them tells the RecyclerView about the change, so the caller has to notify it after
 * adding. onBindViewHolder fills each Holder from a DataCommissioningResult and hands tapped rows
 * to OnItemSelected.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningResult;
import com.zenbetor.berau.hse.util.Helper;

import java.util.ArrayList;
import java.util.List;

public class TasklistCommissioningAdapter extends BaseAdapter<TasklistCommissioningAdapter.Holder> {


    /**
     * Created empty in the constructor and owned by the adapter. getResults returns this live
     * list, so changes made through it change what is shown.
     */
    private List<DataCommissioningResult> results;
    private Context context;
    private OnItemSelected onItemSelected;

    public TasklistCommissioningAdapter(Context context, OnItemSelected onItemSelected) {
        this.context = context;
        this.results = new ArrayList<>();
        this.onItemSelected = onItemSelected;
    }


    public List<DataCommissioningResult> getResults() {
        return results;
    }

    public void setResults(List<DataCommissioningResult> results) {
        // Appends rather than replaces. Passing 5 results while 10 are held leaves 15 rows, with
        // the old 10 still first.
        this.results.addAll(results);
    }

    /**
     * Behaves exactly like setResults, so it also appends.
     */
    public void updateResults(List<DataCommissioningResult> results) {
        setResults(results);
    }               

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        
        View view = LayoutInflater.from(context).inflate(R.layout.row_submission_tasklist, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        // Several getter chains follow, such as getUnit().getTypeDetail().getBrand().getType().
        // Every step must be non-null for the row to bind.
        DataCommissioningResult result = results.get(position);
        holder.tvIdTasklist.setText("#Task : "+result.getId());
        holder.tvHullNumber.setText(result.getUnit().getHullNumber());
        holder.tvCompanyName.setText(result.getSubmitBy().getCompany().getName());
        holder.tvTypeName.setText(result.getUnit().getTypeDetail().getBrand().getType().getName());
        holder.tvTypeDetailName.setText(result.getUnit().getTypeDetail().getName());
        holder.tvStatusTask.setText(result.getStatus().getName());
        holder.tvStatusCommissioning.setText(result.getType());
        holder.tvStatusCommissioning.setBackground(result.getStatusColor(context));
        // The padding is given in pixels and set after the background, so the background drawable
        // cannot override it.
        holder.tvStatusCommissioning.setPadding(12,6,12,6);
        holder.tvDateSubmission.setText(Helper.convertStringToReadableString(result.getSubmitDate()));
        // Both branches set visibility because holders are recycled. A reused row would otherwise
        // keep the date section from its earlier entry.
        if (result.getScheduledCommissioningDate() != null){
            holder.rlDateExecution.setVisibility(View.VISIBLE);
            // The stored date is parsed with the pattern yyyy-MM-dd and shown with dd MMMM yyyy.
            holder.tvDateExecution.setText(Helper.convertStringToMyPattern(result.getScheduledCommissioningDate(), "yyyy-MM-dd", "dd MMMM yyyy"));
        }else{
            holder.rlDateExecution.setVisibility(View.GONE);
        }

        // A status id of 4101 hides the execution date even when a scheduled date exists. This
        // check must stay after the null check so that it overrides the VISIBLE set there.
        if (result.getStatus().getId().equals(4101)){
            holder.rlDateExecution.setVisibility(View.GONE);
        }

        // Set on every bind so that a recycled holder reports the result it currently shows.
        holder.itemView.setOnClickListener(v -> onItemSelected.onSelected(result));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public interface OnItemSelected{
        void onSelected( DataCommissioningResult result);
    }

    /**
     * A static nested holder whose fields are filled by ButterKnife.bind through
     * TasklistCommissioningAdapter$Holder_ViewBinding.
     */
    static class Holder extends RecyclerView.ViewHolder{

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


        Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
