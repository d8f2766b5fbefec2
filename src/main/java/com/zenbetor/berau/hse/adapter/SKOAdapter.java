/*
 * Shows a list of commissioning registers in a RecyclerView, one row per register, with the permit
 * number, an active or inactive status label and a formatted expiry date. The adapter keeps the
 * caller's list itself, so that list's size and order decide the rows. Each row holder gets its
 * views through ButterKnife when it is created, and it is filled again on every bind.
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
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningRegister;
import com.zenbetor.berau.hse.util.Helper;

import java.util.List;

public class SKOAdapter extends BaseAdapter<SKOAdapter.UnitHolder> {

    private Context context;
    private List<DataCommissioningRegister> registerList;

    public SKOAdapter(Context context, List<DataCommissioningRegister> registerList) {
        this.context = context;
        this.registerList = registerList;
    }

    @Override
    public UnitHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_unit_sko, viewGroup, false);
        return new UnitHolder(view);
    }

    @Override
    public void onBindViewHolder(UnitHolder holder, int position) {
        // position comes from RecyclerView and must lie within registerList, whose size
        // getItemCount reports.
        DataCommissioningRegister register = registerList.get(position);
        holder.tvNumberSko.setText(register.getPermitNumber());
        // The status background comes from the register and depends on the context, while the
        // label text below is chosen only by getIsCurrent.
        holder.tvUnitStatus.setBackground(register.getStatusColor(context));
        if (register.getIsCurrent()) {
            holder.tvUnitStatus.setText(R.string.label_active);
        } else {
            holder.tvUnitStatus.setText(R.string.label_unactive);
        }
        // A missing expiry date shows a dash. Otherwise the date string is read as year-month-day
        // and rewritten as day, full month name and year.
        if (register.getPermitExpiryDate() == null) {
            holder.tvUnitExpiredDate.setText("-");
        } else {
            holder.tvUnitExpiredDate.setText(Helper.convertStringToMyPattern(register.getPermitExpiryDate(),
                    "yyyy-MM-dd",
                    "dd MMMM yyyy"));
        }
    }

    @Override
    public int getItemCount() {
        return registerList.size();
    }

    static class UnitHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number_sko) TextView tvNumberSko;
        @BindView(R.id.tv_unit_status) TextView tvUnitStatus;
        @BindView(R.id.tv_unit_expired_date) TextView tvUnitExpiredDate;

        UnitHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
