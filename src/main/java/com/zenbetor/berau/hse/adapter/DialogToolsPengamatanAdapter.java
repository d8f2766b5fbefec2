/*
 * Lists DataToolsPengamatan items in a RecyclerView, showing each item's id as the header and its
 * name as the body, and hands the tapped item to a callback. The constructor keeps the caller's
 * list as both the full list and the shown list. The Filter from getFilter narrows the full list
 * by name, and publishResults replaces the shown list and refreshes every row. getItemCount and
 * onBindViewHolder read only the shown list, so positions always refer to the current filter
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
import com.zenbetor.berau.hse.data.entity.DataToolsPengamatan;

import java.util.ArrayList;
import java.util.List;

public class DialogToolsPengamatanAdapter extends BaseAdapter<DialogToolsPengamatanAdapter.Holder> implements Filterable {

    private Context context;
    private List<DataToolsPengamatan> toolsPengamatanList;
    /**
     * Either toolsPengamatanList itself or a list made by the filter. Every bind and count reads
     * it.
     */
    private List<DataToolsPengamatan> toolsPengamatanListFiltered;
    private OnItemSelected onItemSelected;

    public DialogToolsPengamatanAdapter(Context context, List<DataToolsPengamatan> toolsPengamatanList, OnItemSelected onItemSelected) {
        this.context = context;
        this.toolsPengamatanList = toolsPengamatanList;
        this.toolsPengamatanListFiltered = toolsPengamatanList;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is shared with the other dialog adapters. It is inflated without
        // attaching, and the RecyclerView attaches it.
        View v = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DataToolsPengamatan dataToolsPengamatan = toolsPengamatanListFiltered.get(position);
        // String.valueOf turns the id into text, so an id of 12 shows as "12" in the header.
        holder.tvDialogHeader.setText(String.valueOf(dataToolsPengamatan.getId()));
        holder.tvDialogBody.setText(dataToolsPengamatan.getName());
        // Set on each bind so that a reused holder reports the item it currently shows.
        holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(dataToolsPengamatan));
    }

    @Override
    public int getItemCount() {
        return toolsPengamatanListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint would fail here, because toString is called on it.
                String key = constraint.toString();
                List<DataToolsPengamatan> filtered;

                if (TextUtils.isEmpty(key)) {
                    // For an empty key, the shown list becomes the full list again by reference.
                    filtered = toolsPengamatanList;
                } else {
                    List<DataToolsPengamatan> tempList = new ArrayList<>();
                    // Matches against the name in the body text, ignoring case and keeping list
                    // order, so "grin" keeps "Grinder". The id is not searched, and each row needs
                    // a non-null name.
                    for (DataToolsPengamatan row : toolsPengamatanList) {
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
                // Runs on the main thread once the background filtering is done. The full redraw
                // is what makes the new row count take effect.
                toolsPengamatanListFiltered = (List<DataToolsPengamatan>) results.values;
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
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemSelected {
        void onSelected(DataToolsPengamatan dataToolsPengamatan);
    }

}
