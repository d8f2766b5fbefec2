/*
 * Shows DataSubActivity rows in a RecyclerView that can be filtered, and reports the row the user
 * taps. The constructor keeps the caller's list and a shown list that starts as that same list.
 * getItemCount and onBindViewHolder read only the shown list. The Filter from getFilter builds a
 * subset from the full list, then publishResults swaps it in and redraws. After that, positions
 * refer to the new subset. A tap passes the bound item to the OnItemSelected callback.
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
import com.zenbetor.berau.hse.data.entity.oak.DataSubActivity;

import java.util.ArrayList;
import java.util.List;

public class DialogSubActivityAdapter extends BaseAdapter<DialogSubActivityAdapter.Holder> implements Filterable {

    private Context context;
    /**
     * Full, unfiltered list that every search starts from. The constructor stores the caller's
     * reference as it is.
     */
    private List<DataSubActivity> list;
    /**
     * Rows currently shown. This is either list itself or a new list built by the last filter run.
     */
    private List<DataSubActivity> listFiltered;
    private DialogSubActivityAdapter.OnItemSelected onItemSelected;

    public DialogSubActivityAdapter(Context context, List<DataSubActivity> subActivities, OnItemSelected onItemSelected) {
        this.context = context;
        this.list = subActivities;
        this.listFiltered = subActivities;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but the row is not attached here, because the
        // RecyclerView adds the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // position indexes the filtered list, so it matches the count from getItemCount.
        DataSubActivity dataSubActivity = listFiltered.get(position);
        holder.tvDialogHeader.setText(dataSubActivity.getName());
        holder.tvDialogBody.setText(dataSubActivity.getDescription());
        // The listener is set again on every bind, so a recycled holder reports the item it now
        // shows rather than an earlier one.
        holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(dataSubActivity));
    }

    @Override
    public int getItemCount() {
        return listFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The constraint must not be null, because toString is called on it.
                String key = constraint.toString();
                List<DataSubActivity> filtered;

                // An empty key brings back the full list by reference, so every row shows again.
                if (TextUtils.isEmpty(key)) {
                    filtered = list;
                } else {
                    List<DataSubActivity> tempList = new ArrayList<>();
                    for (DataSubActivity row : list) {
                        // Matches on the name shown in the row, not on the description. The match
                        // is a case-insensitive substring test that keeps the original order, so
                        // "dri" keeps "Drilling". Every row needs a non-null name.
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
                // This runs on the main thread after performFiltering has finished in the
                // background. The swap and redraw therefore happen on the thread that owns the
                // views.
                listFiltered = (List<DataSubActivity>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dialog_header)
        TextView tvDialogHeader;
        @BindView(R.id.tv_dialog_body)
        TextView tvDialogBody;

        Holder(View itemView) {
            super(itemView);
            // Fills the two annotated fields from itemView through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the tapped row's DataSubActivity.
     */
    public interface OnItemSelected {
        void onSelected(DataSubActivity dataSubActivity);
    }

}
