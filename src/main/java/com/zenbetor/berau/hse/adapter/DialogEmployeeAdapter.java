/*
 * Shows DataEmployee items in a searchable dialog, three lines per row: code, name and structural
 * position. A tap passes the row's employee to OnItemSelected. employeeList keeps the full data
 * and employeeListFiltered holds what is displayed. The Filter replaces only the displayed list,
 * and binding and item count read only that list, so positions follow the latest published result.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.DataEmployee;

import java.util.ArrayList;
import java.util.List;

public class DialogEmployeeAdapter extends BaseAdapter<DialogEmployeeAdapter.EmployeeHolder> implements Filterable {

    private Context context;
    private List<DataEmployee> employeeList;
    /**
     * This list is indexed by row positions, and it is the same object as employeeList until a
     * non-empty query is published.
     */
    private List<DataEmployee> employeeListFiltered;
    private OnItemSelected onItemSelected;

    public interface OnItemSelected {
        void onSelected(DataEmployee employee);
    }

    public DialogEmployeeAdapter(Context context, List<DataEmployee> employeeList, OnItemSelected onItemSelected) {
        this.context = context;
        this.employeeList = employeeList;
        // The caller's list is stored by reference, so nothing is copied and both fields begin as
        // one object.
        this.employeeListFiltered = employeeList;
        this.onItemSelected = onItemSelected;
    }

    @NonNull
    @Override
    public EmployeeHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.row_employee_dialog, viewGroup, false);
        return new EmployeeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull EmployeeHolder employeeHolder, int i) {
        DataEmployee employee = employeeListFiltered.get(i);
        employeeHolder.tvDialogHeader.setText(employee.getCode());
        employeeHolder.tvDialogBody.setText(employee.getName());
        employeeHolder.tvDialogFoot.setText(employee.getStructuralPosition());
        // The lambda holds the employee bound to this row, so taps report that item even though
        // the position is not checked again.
        employeeHolder.itemView.setOnClickListener(v -> {
            onItemSelected.onSelected(employee);
        });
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
                // Filter calls this on a worker thread; it reads employeeList and returns a new
                // list without changing the shown one.
                String query = constraint.toString();
                List<DataEmployee> matched;
                // An empty query returns employeeList itself, so the shown list points back at the
                // full list.
                if (TextUtils.isEmpty(query)) {
                    matched = employeeList;
                } else {
                    List<DataEmployee> filteredList = new ArrayList<>();
                    for (DataEmployee employee : employeeList) {
                        // The name alone is matched, as a case-insensitive substring, in original
                        // order; query "an" keeps "Dana" and "ANTON" but never searches code or
                        // position.
                        if (employee.getName().toLowerCase().contains(query.toLowerCase())) {
                            filteredList.add(employee);
                        }
                    }
                    matched = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = matched;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Called on the UI thread; the full data-set change rebinds all visible rows
                // against the new list.
                employeeListFiltered = (List<DataEmployee>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    class EmployeeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dialog_header)
        TextView tvDialogHeader;
        @BindView(R.id.tv_dialog_body)
        TextView tvDialogBody;
        @BindView(R.id.tv_dialog_foot)
        TextView tvDialogFoot;

        EmployeeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
