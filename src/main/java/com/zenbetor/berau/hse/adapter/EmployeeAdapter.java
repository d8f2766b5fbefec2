/*
 * Displays and edits a list it shares with its creator. add and remove change the passed list
 * itself and send fine-grained insert or remove notices, so the creator's reference matches what
 * is shown. A row's delete tap removes nothing; it passes the employee and its current adapter
 * position to the listener, leaving removal to the listener.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.DataEmployee;

import java.util.List;

/**
 * Lists the employees picked for one OAK team role. Each row has a delete button that hands the
 * employee back to the listener. remove() only acts when the employee is in this list, so one
 * listener can call it on every role's adapter.
 */
public class EmployeeAdapter extends BaseAdapter<EmployeeAdapter.Holder> {

    public interface OnItemSelected {
        void onItemRemove(DataEmployee item, Integer position);
    }

    private Context context;
    private List<DataEmployee> employeeList;
    private OnItemSelected onItemSelected;

    public EmployeeAdapter(Context context, List<DataEmployee> employeeList, OnItemSelected onItemSelected) {
        this.context = context;
        // The list is kept, not copied, so changes made through add and remove are visible to
        // whoever passed it in.
        this.employeeList = employeeList;
        this.onItemSelected = onItemSelected;
    }

    public List<DataEmployee> getEmployeeList() {
        return employeeList;
    }

    public void add(DataEmployee employee) {
        employeeList.add(employee);
        // The new item sits at the last index; for example, a size of 3 after adding means index 2
        // is announced.
        notifyItemInserted(employeeList.size() - 1);
    }

    public void remove(DataEmployee employee, Integer position) {
        // List.remove(Object) drops the first equal element and returns false when there is none,
        // so an absent employee sends no notice.
        if (employeeList.remove(employee)) {
            // The notified position comes from the caller, so it must be the item's index before
            // removal for the rows to update correctly.
            notifyItemRemoved(position);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_document_employee, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DataEmployee employee = employeeList.get(position);

        holder.tvEmployeeName.setText(employee.getName());
        // A missing position or NIK shows "-" instead of blank.
        holder.tvEmployeePosition.setText(employee.getStructuralPosition() == null ? "-" : employee.getStructuralPosition());
        holder.tvEmployeeNik.setText(employee.getNik() == null ? "-" : employee.getNik());

        holder.ibDelete.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete));
        holder.ibDelete.setVisibility(View.VISIBLE);
        // getAdapterPosition is read at tap time rather than captured at bind, so the index stays
        // current after earlier removals shift the rows.
        holder.ibDelete.setOnClickListener(v -> onItemSelected.onItemRemove(employee, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return employeeList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_employee_name) TextView tvEmployeeName;
        @BindView(R.id.tv_employee_position) TextView tvEmployeePosition;
        @BindView(R.id.tv_employee_nik) TextView tvEmployeeNik;
        @BindView(R.id.ib_delete) ImageButton ibDelete;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
