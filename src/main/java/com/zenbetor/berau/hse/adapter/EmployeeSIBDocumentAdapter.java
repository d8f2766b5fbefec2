/*
 * Lists SIB team members, one per row, and can narrow the list by member type through getFilter.
 * teamList is the full list, and teamListFiltered is what rows and the item count read. The filter
 * builds a new result list, publishResults swaps it in and refreshes every row. When an employee's
 * company carries no name, the row looks the company up in a local repository by id.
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
import com.zenbetor.berau.hse.data.entity.DataCompany;
import com.zenbetor.berau.hse.data.entity.sib.DataSIBTeams;
import com.zenbetor.berau.hse.data.repository.CompanyRepository;
import com.zenbetor.berau.hse.data.repository.CompanyRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

public class EmployeeSIBDocumentAdapter extends BaseAdapter<EmployeeSIBDocumentAdapter.Holder> implements Filterable {
    private Context context;
    private List<DataSIBTeams> teamList;
    private List<DataSIBTeams> teamListFiltered;
    private CompanyRepository repository;

    public EmployeeSIBDocumentAdapter(Context context, List<DataSIBTeams> teamList) {
        this.context = context;
        this.teamList = teamList;
        // Both fields start as the same list, so every member shows until a filter runs.
        this.teamListFiltered = teamList;
        // getDbHelper is not defined in this class, so it comes from the superclass. The
        // repository is used only for the company fallback in onBindViewHolder.
        this.repository = new CompanyRepositoryImpl(getDbHelper(context));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_document_employee, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Positions refer to the current filter result, not to the full list.
        DataSIBTeams data = teamListFiltered.get(position);

        // Missing values become "-". For example, a null name with id number "123" shows as "- -
        // 123".
        String name = data.getEmployee().getName() == null ? "-" : data.getEmployee().getName();
        String position_name = data.getEmployee().getFunctionalPosition() == null ? "-" : data.getEmployee().getFunctionalPosition().getName();
        String nik = data.getEmployee().getEmployeeIdNumber() == null ? "-" : data.getEmployee().getEmployeeIdNumber();

        holder.tvEmployeeName.setText(name + " - " + nik);

        // Visibility is set in both branches because a recycled holder may keep a state from an
        // earlier row.
        if (data.getEmployee().getFunctionalPosition() != null) {
            holder.tvEmployeePosition.setVisibility(View.VISIBLE);
            holder.tvEmployeePosition.setText(position_name);
        } else {
            holder.tvEmployeePosition.setVisibility(View.GONE);
        }

        //check if company name not null, otherwise look the company up locally
        if (data.getEmployee().getCompany().getName() != null) {
            holder.tvEmployeeNik.setText(data.getEmployee().getCompany().getName());
        } else {
            // Needs a non-null company id, which is narrowed to an int for the lookup. The query
            // runs on every bind that reaches this branch.
            DataCompany company = repository.findById(data.getEmployee().getCompany().getId().intValue());
            if (company != null) {
                holder.tvEmployeeNik.setText(company.getName());
            } else {
                holder.tvEmployeeNik.setText("-");
            }
        }
        // Hidden on every bind, so this list never offers deletion.
        holder.ibDelete.setVisibility(View.GONE);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The constraint is read through toString, so a null constraint would throw here.
                String charString = charSequence.toString();
                List<DataSIBTeams> resultList;
                if (TextUtils.isEmpty(charString)) {
                    // An empty query returns the full list itself, not a copy, which restores
                    // every row.
                    resultList = teamList;
                } else {
                    List<DataSIBTeams> filteredList = new ArrayList<>();
                    for (DataSIBTeams data : teamList) {
                        // Matching is whole-string and case-insensitive, not substring. For
                        // example, "leader" matches a type of "LEADER" but not "team leader".
                        // getType() must not be null for any member.
                        if (data.getType().toLowerCase().equalsIgnoreCase(charString.toLowerCase())) {
                            filteredList.add(data);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast is unchecked, but values only ever holds the list stored by
                // performFiltering.
                teamListFiltered = (List<DataSIBTeams>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, matching the list onBindViewHolder reads, so positions never
        // run past it.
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
