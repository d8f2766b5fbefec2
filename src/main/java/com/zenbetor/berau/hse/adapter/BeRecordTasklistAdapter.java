/*
 * Shows a list of BeRecordTasklist records as RecyclerView rows and reports a tapped record to a
 * listener the caller supplies. onCreateViewHolder inflates row_berecord_tasklist, and
 * DocumentHolder binds its TextViews through ButterKnife. onBindViewHolder then copies one
 * record's id, start date, permit, description, verification and approval PIC names, task name,
 * type and employee into those views and sets the row's click handler. The list and listener come
 * only from the constructor, and getItemCount reads the same list, so the rows follow whatever
 * that list holds when binding happens.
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
import com.zenbetor.berau.hse.data.entity.berecord.BeRecordTasklist;
import com.zenbetor.berau.hse.util.Helper;

import java.util.List;

public class BeRecordTasklistAdapter extends BaseAdapter<BeRecordTasklistAdapter.DocumentHolder> {

    private Context context;
    /**
     * Kept by reference, not copied, so the caller's later changes to it are what the next bind
     * and count see.
     */
    private List<BeRecordTasklist> tasklistList;
    private OnItemSelected onItemSelected;

    public BeRecordTasklistAdapter(Context context, List<BeRecordTasklist> tasklistList, OnItemSelected onItemSelected) {
        this.context = context;
        this.tasklistList = tasklistList;
        this.onItemSelected=onItemSelected;
    }


    @NonNull
    @Override
    public DocumentHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.row_berecord_tasklist, viewGroup, false);
        return new DocumentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentHolder holder, int i) {
        BeRecordTasklist data = tasklistList.get(i);

        // Produces "#42" for an id of 42; a null id throws here.
        holder.tvRecordId.setText("#" + data.getId().toString());
        // The start date is expected in yyyy-MM-dd form and is shown as day, full month name and
        // year.
        holder.tvRecordDate.setText(Helper.convertStringToMyPattern(data.getStartDate(), "yyyy-MM-dd", "dd MMMM yyyy"));
        // The nested working-permit, PIC, type and employee objects must all be non-null, since
        // each is dereferenced without a check.
        holder.tvWorkPermitName.setText(data.getWorkingPermit().getName());
        holder.tvRecordDescription.setText(data.getDescription());
        holder.tvPicVerificationName.setText(data.getPicVerifikasi().getName());
        holder.tvPicApprovalName.setText(data.getPicApprove().getName());
        holder.tvTaskName.setText(data.getTaskName());
        holder.tvType.setText(data.getBeRecordType().getName());
        // The lambda captures this row's record, so a tap reports the item bound now; rebinding a
        // recycled holder replaces the listener.
        holder.itemView.setOnClickListener(v -> onItemSelected.onSelected(data));
        // Shows the employee as their SID code, then " - ", then their name.
        holder.tvEmployee.setText(data.getEmployee().getSidCode() + " - " + data.getEmployee().getName());
    }

    @Override
    public int getItemCount() {
        return tasklistList.size();
    }

    static class DocumentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_record_date)
        TextView tvRecordDate;
        @BindView(R.id.tv_record_id)
        TextView tvRecordId;
        @BindView(R.id.tv_work_permit_name)
        TextView tvWorkPermitName;
        @BindView(R.id.tv_record_description)
        TextView tvRecordDescription;
        @BindView(R.id.tv_pic_verification_name)
        TextView tvPicVerificationName;
        @BindView(R.id.tv_pic_approval_name)
        TextView tvPicApprovalName;
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_type_value)
        TextView tvType;
        @BindView(R.id.tv_employee)
        TextView tvEmployee;
        DocumentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the whole record of the tapped row.
     */
    public interface OnItemSelected {
        void onSelected(BeRecordTasklist data);
    }
}
