/*
 * Lists DataItemMonitoring entries for a picker dialog, with each item's id as the header and its
 * name as the body, and lets a text filter narrow them by name. The full list from the constructor
 * stays untouched. The view reads only the filtered reference, which starts as that same list and
 * is replaced each time a filter result is published. A tap on a row passes that row's item to the
 * listener.
 */
package com.zenbetor.berau.hse.adapter.beenviro;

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
import com.zenbetor.berau.hse.data.entity.DataItemMonitoring;

import java.util.ArrayList;
import java.util.List;

public class DialogEnviroItemMonitoringAdapter extends BaseAdapter<DialogEnviroItemMonitoringAdapter.EnviroItemMonitoringHolder> implements Filterable {

    public interface OnItemSelected {
        void onSelected(DataItemMonitoring dataItemMonitoring);
    }

    private Context context;
    private List<DataItemMonitoring> itemMonitoringList;
    /**
     * The list that onBindViewHolder and getItemCount read. It is changed only in publishResults,
     * either to the full list or to a newly built subset.
     */
    private List<DataItemMonitoring> itemMonitoringListFiltered;
    private DialogEnviroItemMonitoringAdapter.OnItemSelected onItemSelected;

    public DialogEnviroItemMonitoringAdapter(Context context, List<DataItemMonitoring> itemMonitoringList, DialogEnviroItemMonitoringAdapter.OnItemSelected onItemSelected) {
        this.context = context;
        this.itemMonitoringList = itemMonitoringList;
        this.itemMonitoringListFiltered = itemMonitoringList;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public EnviroItemMonitoringHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, parent, false);
        EnviroItemMonitoringHolder viewHolder = new EnviroItemMonitoringHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull EnviroItemMonitoringHolder holder, int position) {
        // Position indexes the filtered list, so the same row number can mean a different item
        // after each filter run.
        final DataItemMonitoring item = itemMonitoringListFiltered.get(position);
        holder.tvDialogHeader.setText(String.valueOf(item.getId()));
        holder.tvDialogBody.setText(item.getName());
        // A new listener per bind holds this row's item, so recycled rows report what they
        // currently show.
        holder.itemView.setOnClickListener(b -> onItemSelected.onSelected(item));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Called by Filter off the UI thread. A null constraint throws here, and an empty
                // one returns the full list object itself rather than a copy.
                String charString = constraint.toString();
                List<DataItemMonitoring> result;
                if (TextUtils.isEmpty(charString)) {
                    result = itemMonitoringList;
                } else {
                    List<DataItemMonitoring> filteredList = new ArrayList<>();
                    for (DataItemMonitoring row : itemMonitoringList) {
                        // name match condition
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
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
                // The unchecked cast holds because performFiltering only ever stores a List of
                // DataItemMonitoring in values. The full redraw follows because any rows may have
                // changed.
                itemMonitoringListFiltered = (List<DataItemMonitoring>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the filtered rows, so an empty filter result shows an empty list without touching
        // the full list.
        return itemMonitoringListFiltered.size();
    }

    class EnviroItemMonitoringHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_dialog_header) TextView tvDialogHeader;
        @BindView(R.id.tv_dialog_body) TextView tvDialogBody;

        public EnviroItemMonitoringHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
