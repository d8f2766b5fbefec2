/*
 * Shows a history of commissioning registers in a RecyclerView. The list starts empty and is
 * replaced as a whole through updateRegisterList. Each row, inflated from
 * row_history_commissioning, gets a UnitHolder whose TextViews ButterKnife fills. onBindViewHolder
 * then copies one register's type, active state, status color and two dates into it.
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
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningRegister;
import com.zenbetor.berau.hse.util.Helper;

import java.util.ArrayList;
import java.util.List;

public class HistoryCommissioningAdapter extends BaseAdapter<HistoryCommissioningAdapter.UnitHolder> {

    private Context context;
    /**
     * Held by reference and not copied, so later changes to the passed list show up on the next
     * bind.
     */
    private List<DataCommissioningRegister> registerList;

    public HistoryCommissioningAdapter(Context context) {
        this.context = context;
        this.registerList = new ArrayList<>();
    }

    public List<DataCommissioningRegister> getRegisterList() {
        return registerList;
    }

    private void setRegisterList(List<DataCommissioningRegister> registerList) {
        this.registerList = registerList;
    }

    /**
     * Only swaps the list reference and sends no change notification from here, so the caller has
     * to refresh the view itself.
     */
    public void updateRegisterList(List<DataCommissioningRegister> registerList){
        this.setRegisterList(registerList);
    }

    @NonNull
    @Override
    public UnitHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_history_commissioning, parent, false);
        return new UnitHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UnitHolder holder, int position) {
        DataCommissioningRegister dataCommissioningRegister = registerList.get(position);
        holder.tvUnitTask.setText(dataCommissioningRegister.getType());
        // The background color comes from the register, while the label depends only on
        // getIsCurrent: true shows label_active and false shows label_unactive.
        holder.tvUnitStatus.setBackground(dataCommissioningRegister.getStatusColor(context));
        if(dataCommissioningRegister.getIsCurrent()){
            holder.tvUnitStatus.setText(R.string.label_active);
        } else {
            holder.tvUnitStatus.setText(R.string.label_unactive);
        }
        // Dates are stored as yyyy-MM-dd text and shown as day, full month name and year. A
        // missing date shows a dash and never reaches the converter.
        if(dataCommissioningRegister.getPermitPublishDate()==null){
            holder.tvUnitSubmissionDate.setText("-");
        } else {
            holder.tvUnitSubmissionDate.setText(Helper.convertStringToMyPattern(dataCommissioningRegister.getPermitPublishDate(), "yyyy-MM-dd", "dd MMMM yyyy"));
        }
        if(dataCommissioningRegister.getPermitExpiryDate()==null){
            holder.tvUnitExpiredDate.setText("-");
        } else {
            holder.tvUnitExpiredDate.setText(Helper.convertStringToMyPattern(dataCommissioningRegister.getPermitExpiryDate(), "yyyy-MM-dd", "dd MMMM yyyy"));
        }

    }

    @Override
    public int getItemCount() {
        return registerList.size();
    }

    static class UnitHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_unit_task)
        TextView tvUnitTask;
        @BindView(R.id.tv_unit_status)
        TextView tvUnitStatus;
        @BindView(R.id.tv_unit_submission_date)
        TextView tvUnitSubmissionDate;
        @BindView(R.id.tv_unit_expired_date)
        TextView tvUnitExpiredDate;

        UnitHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields above through the matching _ViewBinding
            // class, and those fields stay null until this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
