/*
 * Shows employees in a searchable dialog list. Each row displays the SID code, the name and the
 * structural position name, and a tap hands that employee to the caller's OnItemSelected. The
 * adapter keeps the full list and a filtered view of it: the Filter from getFilter narrows the
 * list by name, and publishResults swaps in the filtered list and refreshes the rows. Row counts
 * and bindings always read from the filtered list, so positions refer to the current search
 * result.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

import java.util.ArrayList;
import java.util.List;

public class DialogEmployeeOnlineAdapter extends BaseAdapter<DialogEmployeeOnlineAdapter.EmployeeHolder> implements Filterable {
    /**
     * Full source list, which is never changed here; every search starts from it.
     */
    private List<Employee> employeeList;
    /**
     * List currently shown. It starts as the same list object as employeeList and is replaced by
     * each published filter result.
     */
    private List<Employee> employeeListFiltered;
    private Context context;
    private OnItemSelected onItemSelected;

    public DialogEmployeeOnlineAdapter(Context context, List<Employee> employeeList, OnItemSelected onItemSelected) {
        this.context = context;
        this.employeeList = employeeList;
        this.employeeListFiltered = employeeList;
        this.onItemSelected = onItemSelected;
    }


    @Override
    public EmployeeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_employee_dialog, parent, false);
        return new EmployeeHolder(view);
    }

    @Override
    public void onBindViewHolder(EmployeeHolder holder, int position) {

        Employee employee = employeeListFiltered.get(position);

        holder.tvDialogHeader.setText(employee.getSidCode());
        holder.tvDialogBody.setText(employee.getName());
        // An employee may have no structural position; the row then shows "-" instead of calling
        // getName() on null.
        if (employee.getStructuralPosition() == null) {
            holder.tvDialogFoot.setText("-");
        } else {
            holder.tvDialogFoot.setText(employee.getStructuralPosition().getName());
        }
        // The lambda captures this row's employee, so a tap reports the employee bound to this
        // row.
        holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(employee));
    }

    @Override
    public int getItemCount() {
        return employeeListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String keyword = constraint.toString();
                List<Employee> result;
                // An empty keyword returns the full list itself, not a copy, which brings back
                // every row.
                if (TextUtils.isEmpty(keyword)) {
                    result = employeeList;
                } else {
                    List<Employee> temp = new ArrayList<>();
                    for (Employee employee : employeeList) {
                        // Case-insensitive substring match on the name only. For example, keyword
                        // "ab" keeps names "Abc" and "xAB", but it drops an employee whose SID
                        // code alone contains "ab".
                        if (employee.getName().toLowerCase().contains(keyword.toLowerCase())) {
                            temp.add(employee);
                        }
                    }
                    result = temp;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread after performFiltering. Replacing the shown list and
                // then calling notifyDataSetChanged makes getItemCount and onBindViewHolder use
                // the new result.
                employeeListFiltered = (List<Employee>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Callback through which the dialog's owner receives the tapped employee.
     */
    public interface OnItemSelected {
        void onSelected(Employee employee);
    }


    static class EmployeeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dialog_header)
        TextView tvDialogHeader;
        @BindView(R.id.tv_dialog_body)
        TextView tvDialogBody;
        @BindView(R.id.tv_dialog_foot)
        TextView tvDialogFoot;

        EmployeeHolder(View itemView) {
            super(itemView);
            // Fills the three annotated TextViews from the row view, so they are set before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
