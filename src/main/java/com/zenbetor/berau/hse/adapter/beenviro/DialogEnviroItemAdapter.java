/*
 * Lists DataItem entries for a picker dialog, showing each item's id as the header and its name as
 * the body. A text filter narrows the rows by name. The adapter keeps two list references: the
 * full list given to the constructor, and the filtered list that binding and counting read.
 * Filtering builds a new list from the full one, and publishing swaps it in and redraws every row.
 * A tap reports the tapped item to the listener.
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
import com.zenbetor.berau.hse.data.entity.DataItem;

import java.util.ArrayList;
import java.util.List;

public class DialogEnviroItemAdapter extends BaseAdapter<DialogEnviroItemAdapter.EnviroItemHolder> implements Filterable {

    public interface OnItemSelected {
        void onSelected(DataItem dataItem);
    }

    private Context context;
    private List<DataItem> itemList;
    /**
     * Starts as the same object as itemList, and only publishResults changes it.
     */
    private List<DataItem> itemListFiltered;
    private DialogEnviroItemAdapter.OnItemSelected onItemSelected;

    public DialogEnviroItemAdapter(Context context, List<DataItem> itemList,DialogEnviroItemAdapter.OnItemSelected onItemSelected) {
        this.context = context;
        this.itemList = itemList;
        this.itemListFiltered = itemList;
        this.onItemSelected = onItemSelected;
    }


    @Override
    public EnviroItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, parent, false);
        EnviroItemHolder viewHolder = new EnviroItemHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final EnviroItemHolder holder, int position) {
        // Reads from the filtered list, so after filtering, position 0 is the first matching item
        // rather than the first item overall.
        final DataItem item = itemListFiltered.get(position);
        holder.tvDialogHeader.setText(String.valueOf(item.getId()));
        holder.tvDialogBody.setText(item.getName());
        holder.itemView.setOnClickListener(b -> onItemSelected.onSelected(item));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Filter runs this off the UI thread, reading itemList without changing it. The
                // constraint must be non-null, and an empty one restores the full list.
                String charString = constraint.toString();
                List<DataItem> result;
                if (TextUtils.isEmpty(charString)) {
                    result = itemList;
                } else {
                    List<DataItem> filteredList = new ArrayList<>();
                    for (DataItem row : itemList) {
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
                // Runs on the UI thread. A full notifyDataSetChanged is used because any number of
                // rows may differ from before.
                itemListFiltered = (List<DataItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return itemListFiltered.size();
    }

    class EnviroItemHolder extends RecyclerView.ViewHolder{

        public EnviroItemHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @BindView(R.id.tv_dialog_header) TextView tvDialogHeader;
        @BindView(R.id.tv_dialog_body) TextView tvDialogBody;
    }
}
