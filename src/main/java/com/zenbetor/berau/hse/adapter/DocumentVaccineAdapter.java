/*
 * Lists DataVaccine records, one per row, each showing the employee's id code, name and company,
 * the status and type of the record's first vaccine item, and the vaccine date. Tapping a row
 * passes the whole DataVaccine to the OnItemSelected callback. Rows read the list by position, and
 * getItemCount reports the size of that same list.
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
import com.zenbetor.berau.hse.data.entity.vaccine.DataVaccine;

import java.util.List;

public class DocumentVaccineAdapter extends BaseAdapter<DocumentVaccineAdapter.Holder> {
    private Context context;
    private OnItemSelected onItemSelected;
    private List<DataVaccine> list;

    public DocumentVaccineAdapter(Context context, List<DataVaccine> list, OnItemSelected onItemSelected) {
        this.context = context;
        // Held by reference, so items the caller adds appear after the adapter is notified.
        this.list = list;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_document_vaccine, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DataVaccine item = list.get(position);
        // Each row needs a non-null employee, and the company line below also needs a non-null
        // company, or the call chain throws.
        holder.tvSidCode.setText(item.getEmployee().getSidCode());
        holder.tvEmployeeName.setText(item.getEmployee().getName());
        holder.tvCompanyName.setText(item.getEmployee().getCompany().getName());
        // Only the first vaccine item is shown. The item list must hold at least one entry, or
        // get(0) throws.
        holder.tvStatusName.setText(item.getBeVaccineItems().get(0).getStatusVaccine().getName());
        holder.tvVaccineType.setText(item.getBeVaccineItems().get(0).getTypeVaccine().getName());
        // The date string is shown as stored, with no formatting.
        holder.tvVaccineDate.setText(item.getVaccineDate());
        // Set on every bind so a recycled row reports the item it now shows rather than an earlier
        // one.
        holder.itemView.setOnClickListener(view -> {
            onItemSelected.onSelected(item);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemSelected {
        /**
         * Receives the record itself, not its position, so the caller needs no lookup after a tap.
         */
        void onSelected(DataVaccine item);
    }


    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sid_code) TextView tvSidCode;
        @BindView(R.id.tv_employee_name) TextView tvEmployeeName;
        @BindView(R.id.tv_company_name) TextView tvCompanyName;
        @BindView(R.id.tv_status_name) TextView tvStatusName;
        @BindView(R.id.tv_vaccine_type) TextView tvVaccineType;
        @BindView(R.id.tv_vaccine_date) TextView tvVaccineDate;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
