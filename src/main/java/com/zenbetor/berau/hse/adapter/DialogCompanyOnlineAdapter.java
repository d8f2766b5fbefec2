/*
 * Lists Company items from the v2 sid entities in a searchable dialog and reports the tapped item
 * through OnItemSelected. companyList keeps the full data and companyListFiltered holds what is
 * shown. The Filter replaces only the shown list, and binding and item count read that list alone.
 * The header shows the company code and the body shows the name.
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
import com.zenbetor.berau.hse.data.entity.v2.sid.Company;

import java.util.ArrayList;
import java.util.List;

public class DialogCompanyOnlineAdapter extends BaseAdapter<DialogCompanyOnlineAdapter.CompanyHolder> implements Filterable {

    private Context context;
    /**
     * The second list is what positions and the count refer to; it starts as the same object as
     * the first.
     */
    private List<Company> companyList, companyListFiltered;
    private OnItemSelected onItemSelected;

    public interface OnItemSelected {
        void onSelected(Company company);
    }

    public DialogCompanyOnlineAdapter(Context context, List<Company> companyList, OnItemSelected onItemSelected) {
        this.context = context;
        this.companyList = companyList;
        // Both fields hold the caller's list by reference, so the adapter shows the same items
        // until a filter result is published.
        this.companyListFiltered = companyList;
        this.onItemSelected = onItemSelected;
    }

    @NonNull
    @Override
    public CompanyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.row_common_dialog, viewGroup, false);
        return new CompanyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyHolder companyHolder, int i) {
        Company company = companyListFiltered.get(i);
        companyHolder.tvDialogHeader.setText(company.getCompanyCode());
        companyHolder.tvDialogBody.setText(company.getName());
        // The click reports the company captured at bind time, which is the right item because the
        // row is rebound after each published filter.
        companyHolder.itemView.setOnClickListener(v -> {
            onItemSelected.onSelected(company);
        });
    }

    @Override
    public int getItemCount() {
        return companyListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // This runs on a worker thread and reads only companyList, so the list being
                // displayed never changes in the middle of a pass.
                String query = constraint.toString();
                List<Company> result;
                // For an empty query the full list itself is returned, making both fields the same
                // object again.
                if (TextUtils.isEmpty(query)) {
                    result = companyList;
                } else {
                    List<Company> filteredList = new ArrayList<>();
                    for (Company company : companyList) {
                        // Only the name is compared, case-insensitively and as a substring, and
                        // the original order is kept; query "co" matches "Deco" but not the code
                        // shown in the header.
                        if (company.getName().toLowerCase().contains(query.toLowerCase())) {
                            filteredList.add(company);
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
                // This is called back on the UI thread, and the full refresh rebinds every visible
                // row against the new list.
                companyListFiltered = (List<Company>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class CompanyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dialog_header)
        TextView tvDialogHeader;
        @BindView(R.id.tv_dialog_body)
        TextView tvDialogBody;
        CompanyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
