/*
 * Shows a searchable list of DataCompany items in a dialog and passes the tapped item to a
 * caller-supplied listener. Two list fields start as the same reference. The Filter from getFilter
 * swaps only the displayed one, and onBindViewHolder and getItemCount read only that displayed
 * list, so positions always index the current filter result. Each row puts the code name in the
 * header and the name in the body.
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
import com.zenbetor.berau.hse.data.entity.DataCompany;

import java.util.ArrayList;
import java.util.List;

public class DialogCompanyAdapter extends BaseAdapter<DialogCompanyAdapter.CompanyHolder> implements Filterable {

    private Context context;
    private List<DataCompany> companyList;
    /**
     * The list that row positions index into; it is the same object as companyList until a
     * non-empty query is published.
     */
    private List<DataCompany> companyListFiltered;
    private OnItemSelected onItemSelected;

    public interface OnItemSelected {
        void onSelected(DataCompany company);
    }

    public DialogCompanyAdapter(Context context, List<DataCompany> companyList, OnItemSelected onItemSelected) {
        this.context = context;
        this.companyList = companyList;
        // No copy is made, so both fields point at the caller's list and any later change to it
        // shows up here after a notify.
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
        DataCompany company = companyListFiltered.get(i);
        companyHolder.tvDialogHeader.setText(company.getCodeName());
        companyHolder.tvDialogBody.setText(company.getName());
        // The lambda keeps the company bound to this row, so a tap reports that item without
        // looking up the position again.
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
                // Filter calls this off the UI thread, so it only reads companyList and builds a
                // new list; the displayed list is left alone until publishResults.
                String query = constraint.toString();
                List<DataCompany> resultList;
                // An empty query hands back companyList itself rather than a copy, so the
                // displayed list points at the full list again.
                if (TextUtils.isEmpty(query)) {
                    resultList = companyList;
                } else {
                    List<DataCompany> filteredList = new ArrayList<>();
                    for (DataCompany company : companyList) {
                        // Matching is a case-insensitive substring test on the name only, keeping
                        // source order; for example, query "AB" keeps a name "Tabu" but drops
                        // "Trap", and the code name is never searched.
                        if (company.getName().toLowerCase().contains(query.toLowerCase())) {
                            filteredList.add(company);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // This runs on the UI thread, and every row is redrawn because no per-item change
                // is computed.
                companyListFiltered = (List<DataCompany>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    class CompanyHolder extends RecyclerView.ViewHolder {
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
