/*
 * Lists BegemsDepartemenItem entries in a dialog, each row showing the code as header and the name
 * as body, with a filter over name and code. itemList is the full list, while itemListFiltered is
 * what the rows show and what clicks read from. A tapped row's entry goes to the OnItemSelected
 * callback.
 */
package com.zenbetor.berau.hse.adapter.begems;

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
import com.zenbetor.berau.hse.data.entity.begems.departemen.BegemsDepartemenItem;

import java.util.ArrayList;
import java.util.List;

public class DialogBegemsDepartemenAdapter extends BaseAdapter<DialogBegemsDepartemenAdapter.BegemsSosmanNameHolder> implements Filterable {
    private Context context;
    private List<BegemsDepartemenItem> itemList;
    /**
     * Starts as the same object as itemList; publishResults replaces it.
     */
    private List<BegemsDepartemenItem> itemListFiltered;
    private OnItemSelected onItemSelected;

    public DialogBegemsDepartemenAdapter(Context context, List<BegemsDepartemenItem> itemList, OnItemSelected onItemSelected) {
        this.context = context;
        this.itemList = itemList;
        this.itemListFiltered = itemList;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public BegemsSosmanNameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, parent, false);
        return new BegemsSosmanNameHolder(view);
    }

    @Override
    public void onBindViewHolder(BegemsSosmanNameHolder holder, int position) {
        BegemsDepartemenItem data = itemListFiltered.get(position);
        holder.tvDialogHeader.setText(String.valueOf(data.getCode()));
        holder.tvDialogBody.setText(data.getName());
        // The lambda reads itemListFiltered when the click happens, with the position fixed at
        // bind time, so it passes whatever that index holds in the list current at click time.
        holder.itemView.setOnClickListener(v -> onItemSelected.onSelected(itemListFiltered.get(position)));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String query = charSequence.toString();
                List<BegemsDepartemenItem> result;
                // Empty text yields itemList itself, not a copy.
                if (TextUtils.isEmpty(query)) {
                    result = itemList;
                } else {
                    List<BegemsDepartemenItem> filteredList = new ArrayList<>();
                    for (BegemsDepartemenItem row : itemList) {
                        // Keeps a row when the query is a case-insensitive substring of its name
                        // or of its code: query "ab" keeps code "AB01" even if the name lacks
                        // "ab".
                        if (row.getName().toLowerCase().contains(query.toLowerCase()) || row.getCode().toLowerCase().contains(query.toLowerCase())) {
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
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread; the cast holds because performFiltering only stores a
                // List<BegemsDepartemenItem>.
                itemListFiltered = (List<BegemsDepartemenItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return itemListFiltered.size();
    }

    /**
     * Gets the entry of a tapped row, taken from the filtered list.
     */
    public interface OnItemSelected {
        void onSelected(BegemsDepartemenItem item);
    }

    /**
     * ButterKnife.bind fills both TextViews from the row's tv_dialog_header and tv_dialog_body
     * ids.
     */
    class BegemsSosmanNameHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dialog_header)
        TextView tvDialogHeader;
        @BindView(R.id.tv_dialog_body)
        TextView tvDialogBody;

        public BegemsSosmanNameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
