/*
 * Keeps two lists: teamList holds every team member and teamListFiltered is what the rows draw.
 * Both start as the same list. The filter builds a list of matches on a worker thread, and
 * publishResults swaps it in and redraws all rows. getItemCount and onBindViewHolder read only the
 * filtered list, so between a filter call and its publish, the rows still show the previous
 * selection.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.oak.DataTeam;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the team of an OAK report read-only. The filter narrows rows by team type (OBSERVER,
 * PENGAWAS LANGSUNG, OBSERVEE), while teamList always keeps every entry.
 */
public class EmployeeDocumentAdapter extends BaseAdapter<EmployeeDocumentAdapter.Holder> implements Filterable {
    private Context context;
    private List<DataTeam> teamList;
    private List<DataTeam> teamListFiltered;

    public EmployeeDocumentAdapter(Context context, List<DataTeam> teamList) {
        this.context = context;
        this.teamList = teamList;
        // Both fields start pointing at the same list, so the unfiltered view shows every entry
        // without copying.
        this.teamListFiltered = teamList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_document_employee, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Positions index the filtered list, not teamList.
        DataTeam data = teamListFiltered.get(position);

        // A missing name, position, id number or company is shown as "-".
        String name = data.getEmployee().getName() == null ? "-" : data.getEmployee().getName();
        String nik = data.getEmployee().getEmployeeIdNumber() == null ? "-" : data.getEmployee().getEmployeeIdNumber();
        // Name and id number are joined on one line; a member with no id number shows the name
        // followed by " - -".
        holder.tvEmployeeName.setText(name + " - " + nik);

        // The functional position is hidden when absent rather than shown as a dash, so it takes
        // no space in the row.
        if (data.getEmployee().getFunctionalPosition() != null) {
            holder.tvEmployeePosition.setVisibility(View.VISIBLE);
            holder.tvEmployeePosition.setText(data.getEmployee().getFunctionalPosition().getName());
        } else {
            holder.tvEmployeePosition.setVisibility(View.GONE);
        }

        if (data.getCompany() != null && data.getCompany().getName() != null) {
            // The company name fills the view bound as tv_employee_nik, reusing the shared row
            // layout.
            holder.tvEmployeeNik.setText(data.getCompany().getName());
        } else {
            holder.tvEmployeeNik.setText("-");
        }

        // Rows are read-only, so the delete button is always hidden.
        holder.ibDelete.setVisibility(View.GONE);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // charSequence must be non-null, since toString is called on it before the empty
                // check.
                String charString = charSequence.toString();
                // An empty query restores the full list; otherwise the whole type must match,
                // ignoring case.
                List<DataTeam> result;
                if (TextUtils.isEmpty(charString)) {
                    // The full list itself is returned, not a copy.
                    result = teamList;
                } else {
                    List<DataTeam> filteredList = new ArrayList<>();
                    for (DataTeam data : teamList) {
                        // equalsIgnoreCase is called on the query, so a member with a null type
                        // simply fails to match; for example, "observer" matches the type
                        // OBSERVER.
                        if (charString.equalsIgnoreCase(data.getType())) {
                            filteredList.add(data);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast is unchecked, but values always holds a List<DataTeam> because
                // performFiltering builds it.
                teamListFiltered = (List<DataTeam>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return teamListFiltered.size();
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
