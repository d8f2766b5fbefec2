/*
 * Shows commissioning task results as RecyclerView rows and reports a tapped result to an
 * EventCalListener. The adapter keeps its own list: setList copies the given items into it, and
 * updateList copies them and then refreshes every row. Binding reads nested objects from each
 * result (submitter company, unit type and brand, status). It also converts the submit date and
 * the optional scheduled date into readable text.
 */
package com.zenbetor.berau.hse.adapter;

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
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningResult;
import com.zenbetor.berau.hse.util.Helper;

import java.util.ArrayList;
import java.util.List;

public class ExecutionCalendarAdapter extends RecyclerView.Adapter<ExecutionCalendarAdapter.Holder> {
    /**
     * Created once in the constructor and only cleared and refilled afterwards. Later changes to a
     * list passed to setList do not reach this adapter.
     */
    private List<DataCommissioningResult> results;
    private EventCalListener listener;
    public interface EventCalListener{
        void onEventCalClick(DataCommissioningResult result);
    }

    public ExecutionCalendarAdapter(EventCalListener listener) {
        this.listener = listener;
        results = new ArrayList<>();
    }

    public List<DataCommissioningResult> getList() {
        return results;

    }

    /**
     * Replaces the current items with the given ones.
     */
    public void setList(List<DataCommissioningResult> list) {
        // Clearing before addAll makes the call a full replacement. A null list throws from addAll
        // after the old items are already gone.
        this.results.clear();
        this.results.addAll(list);

    }

    public void updateList(List<DataCommissioningResult> list) {
        setList(list);
        // A full refresh is used because the copied list may differ anywhere from the old one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_execution_tasklist, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        final DataCommissioningResult result = results.get(i);
        String id = "#Task : "+result.getId();
        holder.tvIdTasklist.setText(id);
        // Every nested getter in this chain must return a non-null object, or binding throws for
        // that row.
        holder.tvCompanyName.setText(result.getSubmitBy().getCompany().getName());
        holder.tvHullNumber.setText(result.getUnit().getHullNumber());
        holder.tvTypeName.setText(result.getUnit().getTypeDetail().getBrand().getType().getName());
        holder.tvTypeDetailName.setText(result.getUnit().getTypeDetail().getName());
        holder.tvStatusTask.setText(result.getStatus().getName());
        holder.tvStatusCommissioning.setText(result.getType());
        holder.tvDateSubmission.setText(Helper.convertStringToReadableString(result.getSubmitDate()));

        // The execution block is hidden when no date is scheduled. Otherwise a value in the
        // "yyyy-MM-dd" pattern is shown in the "dd MMMM yyyy" pattern. Both branches set
        // visibility because rows are recycled.
        if (result.getScheduledCommissioningDate() != null){
            holder.rlDateExecution.setVisibility(View.VISIBLE);
            holder.tvDateExecution.setText(Helper.convertStringToMyPattern(result.getScheduledCommissioningDate(),"yyyy-MM-dd","dd MMMM yyyy"));
        }else {
            holder.rlDateExecution.setVisibility(View.GONE);
        }

        // Unlike the event adapter, taps are not rate-limited here; every tap reaches the
        // listener.
        holder.itemView.setOnClickListener(v -> {
            listener.onEventCalClick(result);
        });

    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {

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

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
