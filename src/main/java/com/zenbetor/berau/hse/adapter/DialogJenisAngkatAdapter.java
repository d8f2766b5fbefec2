/*
 * Supplies a searchable dialog list of DataJenisAngkat items, with the name as the header and the
 * description as the body, and forwards a tapped item to OnItemSelected. The field list keeps the
 * items as given, and listFiltered holds what the rows show. The Filter from getFilter builds a
 * name match off the main thread, and publishResults installs it and redraws. getItemCount and
 * onBindViewHolder read listFiltered only.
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
import com.zenbetor.berau.hse.data.entity.oak.DataJenisAngkat;

import java.util.ArrayList;
import java.util.List;

public class DialogJenisAngkatAdapter extends BaseAdapter<DialogJenisAngkatAdapter.Holder> implements Filterable {
    /**
     * Source list; every filter pass starts from it.
     */
    private List<DataJenisAngkat> list;
    /**
     * Shown items; this is the same object as list until a filter result replaces it.
     */
    private List<DataJenisAngkat> listFiltered;
    private Context context;
    private OnItemSelected onItemSelected;

    public DialogJenisAngkatAdapter(Context context, List<DataJenisAngkat> list, OnItemSelected onItemSelected) {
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
        DataJenisAngkat jenisAngkat = listFiltered.get(position);
        holder.tvDialogHeader.setText(jenisAngkat.getName());
        holder.tvDialogBody.setText(jenisAngkat.getDescription());
        // A tap reports the item bound to this row.
        holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(jenisAngkat));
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
                List<DataJenisAngkat> result;
                // An empty keyword returns list itself, which restores all rows.
                if (TextUtils.isEmpty(keyword)) {
                    result = list;
                } else {
                    List<DataJenisAngkat> temp = new ArrayList<>();
                    for (DataJenisAngkat jenisAngkat : list) {
                        // Only the name is searched, ignoring case. With keyword "ab", names "Abc"
                        // and "xAB" stay, while an item whose description alone contains "ab" is
                        // dropped.
                        if (jenisAngkat.getName().toLowerCase().contains(keyword.toLowerCase())) {
                            temp.add(jenisAngkat);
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
                // On the main thread, swaps in the result; notifyDataSetChanged then rebinds the
                // rows from it.
                listFiltered = (List<DataJenisAngkat>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Callback for the tapped item.
     */
    public interface OnItemSelected {
        void onSelected(DataJenisAngkat JenisAngkat);
    }


    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dialog_header)
        TextView tvDialogHeader;
        @BindView(R.id.tv_dialog_body)
        TextView tvDialogBody;

        Holder(View itemView) {
            super(itemView);
            // Fills both annotated TextViews from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
