/*
 * Presents DataDepartment items in a dialog list that can be narrowed by name, and sends the
 * tapped department to OnItemSelected. The full list and the shown list start as one reference;
 * the Filter from getFilter sets only the shown list, which onBindViewHolder and getItemCount use.
 * Each row shows the department id in the header and the name in the body.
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
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataDepartment;

import java.util.ArrayList;
import java.util.List;

public class DialogDepartmentAdapter extends BaseAdapter<DialogDepartmentAdapter.DepartmentHolder> implements Filterable {

    private Context context;
    private List<DataDepartment> departmentList;
    /**
     * Positions and the count come from this list; it holds the same object as departmentList
     * until a non-empty query is published.
     */
    private List<DataDepartment> departmentListFiltered;
    /**
     * The field is public, so callers can replace the listener after construction. The click
     * lambda reads this field when the tap happens, so a replacement also applies to rows that are
     * already bound.
     */
    public OnItemSelected onItemSelected;

    public interface OnItemSelected {
        void onSelected(DataDepartment department);
    }

    public DialogDepartmentAdapter(Context context, List<DataDepartment> departmentList, OnItemSelected onItemSelected) {
        this.context = context;
        this.departmentList = departmentList;
        // The caller's list is shared, not copied, so its later contents are what the adapter
        // shows when notified.
        this.departmentListFiltered = departmentList;
        this.onItemSelected = onItemSelected;
    }

    @NonNull
    @Override
    public DepartmentHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.row_common_dialog, viewGroup, false);
        return new DepartmentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DepartmentHolder departmentHolder, int i) {
        DataDepartment department = departmentListFiltered.get(i);
        departmentHolder.tvDialogHeader.setText(department.getId());
        departmentHolder.tvDialogBody.setText(department.getName());
        // The department bound to this row is captured, so the tap reports it without looking up
        // the position.
        departmentHolder.itemView.setOnClickListener(v -> {
            onItemSelected.onSelected(department);
        });
    }

    @Override
    public int getItemCount() {
        return departmentListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Filter runs this on a background thread; it builds a fresh list from
                // departmentList and leaves the displayed list untouched.
                String query = constraint.toString();
                List<DataDepartment> result;
                // An empty query gives back departmentList itself, so the whole list shows again
                // without a copy.
                if (TextUtils.isEmpty(query)) {
                    result = departmentList;
                } else {
                    List<DataDepartment> filteredList = new ArrayList<>();
                    for (DataDepartment department : departmentList) {
                        // The match is a lower-cased substring test on the name alone, keeping
                        // list order; query "ops" keeps "Field Ops" but does not search the id
                        // shown in the header.
                        if (department.getName().toLowerCase().contains(query.toLowerCase())) {
                            filteredList.add(department);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // This is published on the UI thread, and every row is redrawn since no finer
                // change notice is given.
                departmentListFiltered = (List<DataDepartment>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    class DepartmentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dialog_header)
        TextView tvDialogHeader;
        @BindView(R.id.tv_dialog_body)
        TextView tvDialogBody;

        DepartmentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
