/*
 * Backs a searchable RecyclerView picker of DataJenisTools items, showing each tool's name above
 * its description. Both list fields start as the same list. The Filter from getFilter computes
 * name matches off the UI thread, and publishResults replaces listFiltered before notifying, so
 * binding and the item count follow the last published filter. Tapping a row passes its item to
 * OnItemSelected.
 */
package com.zenbetor.berau.hse.adapter;

import android.annotation.SuppressLint;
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
import com.zenbetor.berau.hse.data.entity.oak.DataJenisTools;

import java.util.ArrayList;
import java.util.List;

public class DialogJenisToolsAdapter extends BaseAdapter<DialogJenisToolsAdapter.Holder> implements Filterable {
    private Context context;
    /**
     * list is the full set and is never reassigned or changed here; listFiltered is the list that
     * rows are bound from.
     */
    private List<DataJenisTools> list, listFiltered;
    private OnItemSelected onItemSelected;

    public DialogJenisToolsAdapter(Context context, List<DataJenisTools> list, OnItemSelected onItemSelected) {
        this.context = context;
        this.list = list;
        this.listFiltered = list;
        this.onItemSelected = onItemSelected;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final DataJenisTools dataJenisTools = this.listFiltered.get(position);
        // The name goes in the header line and the description in the body line.
        holder.tvDialogHeader.setText(dataJenisTools.getName());
        holder.tvDialogBody.setText(dataJenisTools.getDescription());
        // Clicks report the item bound here, so the callback gets the tool shown in that row.
        holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(dataJenisTools));
    }

    @Override
    public int getItemCount() {
        return listFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<DataJenisTools> result;
                // No query text means no filtering: the full list is returned as it is.
                if (TextUtils.isEmpty(charString)) {
                    result = list;
                } else {
                    // A fresh list is built for each non-empty query, so earlier results are never
                    // edited; for the query "DRI", a tool named "Drill" matches because both sides
                    // are lower-cased.
                    List<DataJenisTools> filteredList = new ArrayList<>();

                    for (DataJenisTools dataJenisTools : list) {
                        if (dataJenisTools.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(dataJenisTools);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Invoked on the UI thread after filtering, so the swap and the redraw happen
                // before the next bind reads listFiltered.
                listFiltered = (List<DataJenisTools>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * ViewHolder whose two TextViews ButterKnife fills from the row when it is constructed.
     */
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

    /**
     * Callback for a chosen tool; the adapter calls it directly from the row's click listener.
     */
    public interface OnItemSelected {
        void onSelected(DataJenisTools dataJenisTools);
    }
}
