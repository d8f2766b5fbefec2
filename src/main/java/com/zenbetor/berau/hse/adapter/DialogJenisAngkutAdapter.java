/*
 * Supplies a searchable dialog list of DataJenisAngkut items, showing the name as the header and
 * the description as the body, and hands a tapped item to OnItemSelected. The field list holds the
 * items as given, and listFiltered holds the ones on screen. The Filter from getFilter computes a
 * name match off the main thread, and publishResults stores it and refreshes. getItemCount and
 * onBindViewHolder read only listFiltered, so they stay in step.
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
import com.zenbetor.berau.hse.data.entity.oak.DataJenisAngkut;

import java.util.ArrayList;
import java.util.List;

public class DialogJenisAngkutAdapter extends BaseAdapter<DialogJenisAngkutAdapter.Holder> implements Filterable {
    /**
     * Unfiltered items; every search starts from this list.
     */
    private List<DataJenisAngkut> list;
    /**
     * Items on screen. This is the same object as list until a published filter result replaces
     * it.
     */
    private List<DataJenisAngkut> listFiltered;
    private Context context;
    private OnItemSelected onItemSelected;

    public DialogJenisAngkutAdapter(Context context, List<DataJenisAngkut> list, OnItemSelected onItemSelected) {
        this.context = context;
        this.list = list;
        this.listFiltered = list;
        this.onItemSelected = onItemSelected;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DataJenisAngkut jenisAngkut = listFiltered.get(position);
        holder.tvDialogHeader.setText(jenisAngkut.getName());
        holder.tvDialogBody.setText(jenisAngkut.getDescription());
        // The listener captures this row's item, so the callback receives what was bound here.
        holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(jenisAngkut));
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
                String keyword = constraint.toString();
                List<DataJenisAngkut> result;
                if (TextUtils.isEmpty(keyword)) {
                    // An empty keyword hands back list itself, so every item shows again.
                    result = list;
                } else {
                    List<DataJenisAngkut> temp = new ArrayList<>();
                    for (DataJenisAngkut jenisAngkut : list) {
                        // Case-insensitive match on the name alone. Keyword "ab" keeps names "Abc"
                        // and "xAB", but not an item that has "ab" only in its description.
                        if (jenisAngkut.getName().toLowerCase().contains(keyword.toLowerCase())) {
                            temp.add(jenisAngkut);
                        }
                    }
                    result = temp;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread after filtering; notifyDataSetChanged then redraws the
                // rows from the new list.
                listFiltered = (List<DataJenisAngkut>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Callback through which the caller gets the tapped item.
     */
    public interface OnItemSelected {
        void onSelected(DataJenisAngkut JenisAngkut);
    }


    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dialog_header)
        TextView tvDialogHeader;
        @BindView(R.id.tv_dialog_body)
        TextView tvDialogBody;

        Holder(View itemView) {
            super(itemView);
            // Fills both annotated TextViews from the row view before any binding happens.
            ButterKnife.bind(this, itemView);
        }
    }
}
