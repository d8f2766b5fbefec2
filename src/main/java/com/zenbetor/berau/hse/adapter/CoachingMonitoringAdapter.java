/*
 * Shows coachees in a list, one row_common_monitoring row each, with name, employee id number, SID
 * code, structural position name and first-day date label. Tapping a row hands that row's
 * DataEmployeeCoaching to the OnItemSelected callback supplied in the constructor. The adapter
 * reads the caller's list by reference, and the item count tracks its size.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.coaching.DataEmployeeCoaching;

import java.util.List;

public class CoachingMonitoringAdapter extends BaseAdapter<CoachingMonitoringAdapter.DocumentHolder> {
    private Context context;
    private List<DataEmployeeCoaching> coacheeList;
    /**
     * Called on every row tap without a null check, so a non-null callback must be passed in.
     */
    private OnItemSelected onItemSelected;

    public CoachingMonitoringAdapter(Context context, List<DataEmployeeCoaching> coacheeList, OnItemSelected onItemSelected) {
        this.context = context;
        this.coacheeList = coacheeList;
        this.onItemSelected = onItemSelected;
    }

    @NonNull
    @Override
    public CoachingMonitoringAdapter.DocumentHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_common_monitoring, viewGroup, false);
        return new DocumentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CoachingMonitoringAdapter.DocumentHolder holder, int position) {
        // Uses the position argument directly to pick the coachee.
        DataEmployeeCoaching coachee = coacheeList.get(position);
        holder.tvCoacheeName.setText(coachee.getName());
        holder.tvCoacheeNik.setText(coachee.getEmployeeIdNumber());
        holder.tvCoacheeSid.setText(coachee.getSidCode());
        // The structural position is dereferenced without a check, so each coachee needs one for
        // the row to bind.
        holder.tvCoacheePosition.setText(coachee.getStructuralPosition().getName());
        holder.tvCoacheeJoinDate.setText(coachee.getFirstDayLabelDate());

        // The lambda captures this row's coachee. A rebind replaces the listener, so a recycled
        // row reports its current item, not an earlier one.
        holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(coachee));
    }

    @Override
    public int getItemCount() {
        return coacheeList.size();
    }

    /**
     * Receives the coachee whose row was tapped.
     */
    public interface OnItemSelected {
        void onSelected(DataEmployeeCoaching coachee);
    }

    /**
     * Non-static inner class, so each holder keeps an implicit reference to its adapter.
     */
    class DocumentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_coachee)
        ImageView ivCoachee;
        @BindView(R.id.tv_coachee_name)
        TextView tvCoacheeName;
        @BindView(R.id.tv_coachee_nik)
        TextView tvCoacheeNik;
        @BindView(R.id.tv_coachee_sid)
        TextView tvCoacheeSid;
        @BindView(R.id.tv_coachee_position)
        TextView tvCoacheePosition;
        @BindView(R.id.tv_coachee_join_date)
        TextView tvCoacheeJoinDate;
        DocumentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
