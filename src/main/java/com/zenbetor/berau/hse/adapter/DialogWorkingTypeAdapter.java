/*
 * Lists DataWorkingType entries in a RecyclerView, with the category name in the header and the
 * working type name in the body, and reports the tapped entry through OnItemSelected. The caller's
 * list serves as the full list and, at first, as the shown list. The Filter from getFilter builds
 * a subset of the full list by name, and publishResults swaps that subset in and redraws.
 * getItemCount and onBindViewHolder read only the shown list, so positions refer to the current
 * subset.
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
import com.zenbetor.berau.hse.data.entity.berecord.DataWorkingType;

import java.util.ArrayList;
import java.util.List;

public class DialogWorkingTypeAdapter extends BaseAdapter<DialogWorkingTypeAdapter.CompanyHolder> implements Filterable {

    private Context context;
    private List<DataWorkingType> workingTypeList;
    /**
     * Either workingTypeList itself or a new list from the last non-empty search.
     */
    private List<DataWorkingType> workingTypeListFiltered;
    private OnItemSelected onItemSelected;

    public DialogWorkingTypeAdapter(Context context, List<DataWorkingType> workingType, OnItemSelected onItemSelected) {
        this.context = context;
        this.workingTypeList = workingType;
        this.workingTypeListFiltered = workingType;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public CompanyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's layout params but left unattached, because the RecyclerView
        // attaches the row.
        View v = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, parent, false);
        return new CompanyHolder(v);
    }

    @Override
    public void onBindViewHolder(CompanyHolder holder, int position) {
        DataWorkingType dataWorkingType = workingTypeListFiltered.get(position);
        // Entries without a category show "-" in the header, so getName is never called on a null
        // category.
        if (dataWorkingType.getCategory() == null) {
            holder.tvDialogHeader.setText("-");
        } else {
            holder.tvDialogHeader.setText(dataWorkingType.getCategory().getName());
        }
        holder.tvDialogBody.setText(dataWorkingType.getName());
        // Re-set on every bind so that a recycled holder reports the entry it now shows.
        holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(dataWorkingType));
    }

    @Override
    public int getItemCount() {
        return workingTypeListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // toString is called on the constraint, so it must not be null.
                String key = constraint.toString();
                List<DataWorkingType> filtered;

                if (TextUtils.isEmpty(key)) {
                    // An empty key restores the whole workingTypeList by reference.
                    filtered = workingTypeList;
                } else {
                    List<DataWorkingType> tempList = new ArrayList<>();
                    for (DataWorkingType row : workingTypeList) {
                        // Only the working type name is searched, not the category, ignoring case
                        // and keeping list order. For example, "weld" keeps "Welding". Each entry
                        // needs a non-null name.
                        if (row.getName().toLowerCase().contains(key.toLowerCase())) {
                            tempList.add(row);
                        }
                    }
                    filtered = tempList;
                }

                FilterResults results = new FilterResults();
                results.values = filtered;

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread after performFiltering finishes. The full redraw makes
                // the new count and rows visible.
                workingTypeListFiltered = (List<DataWorkingType>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class CompanyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dialog_header)
        TextView tvDialogHeader;
        @BindView(R.id.tv_dialog_body)
        TextView tvDialogBody;

        CompanyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemSelected {
        void onSelected(DataWorkingType dataWorkingType);
    }

}
