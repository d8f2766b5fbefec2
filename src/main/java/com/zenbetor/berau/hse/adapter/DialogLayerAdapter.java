/*
 * Lists DataLookUpOAK layer entries in a searchable RecyclerView dialog, showing a one-based
 * number above the layer name. layerList holds everything given to the constructor, and
 * layerListFiltered, at first the same list, holds what is shown. The Filter from getFilter
 * rebuilds the shown list by name match, and publishResults swaps it in and refreshes the rows. A
 * row tap passes the bound item to OnItemSelected.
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
import com.zenbetor.berau.hse.data.entity.oak.DataLookUpOAK;

import java.util.ArrayList;
import java.util.List;

public class DialogLayerAdapter extends BaseAdapter<DialogLayerAdapter.Holder> implements Filterable {

    private Context context;
    private List<DataLookUpOAK> layerList;
    /**
     * Every bind and the item count read this list, so positions always refer to it.
     */
    private List<DataLookUpOAK> layerListFiltered;
    private OnItemSelected onItemSelected;

    public DialogLayerAdapter(Context context, List<DataLookUpOAK> layerList, OnItemSelected onItemSelected) {
        this.context = context;
        this.layerList = layerList;
        this.layerListFiltered = layerList;
        this.onItemSelected = onItemSelected;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, parent, false);
        return new Holder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final DataLookUpOAK dataLayerOAK = this.layerListFiltered.get(position);
        // layer number shown one-based
        holder.tvDialogHeader.setText(String.valueOf(dataLayerOAK.getId().intValue() + 1));
        holder.tvDialogBody.setText(dataLayerOAK.getName());
        // The callback receives the item captured at bind time, not the displayed number, so it
        // gets the unshifted id.
        holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(dataLayerOAK));
    }

    @Override
    public int getItemCount() {
        return layerListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<DataLookUpOAK> result;
                if (TextUtils.isEmpty(charString)) {
                    // An empty query gives back the original list, so every layer is visible
                    // again.
                    result = layerList;
                } else {
                    List<DataLookUpOAK> filteredList = new ArrayList<>();
                    for (DataLookUpOAK dataLayerOAK : layerList) {
                        // Only the name is searched; the one-based number in the header is not
                        // part of the match.
                        if (dataLayerOAK.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(dataLayerOAK);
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
                // Runs on the UI thread once filtering finishes; the full notify redraws every
                // visible row.
                layerListFiltered = (List<DataLookUpOAK>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Row holder; ButterKnife binds its header and body views when it is created.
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
     * Gets the selected layer entry, with its id as stored rather than the +1 value shown in the
     * row.
     */
    public interface OnItemSelected {
        void onSelected(DataLookUpOAK item);
    }
}
