/*
 * Feeds a filterable dialog list of materials, each row showing a material's name as the header
 * and its description as the body. The full list and the displayed list start as the same
 * reference. getFilter produces a worker that builds a subset matched by name and a publish step
 * that swaps it into listFiltered and redraws. Tapping a row passes its material to the
 * OnItemSelected callback given at construction.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.oak.DataMaterial;

import java.util.ArrayList;
import java.util.List;

public class DialogMaterialAdapter extends BaseAdapter<DialogMaterialAdapter.Holder>
        implements Filterable {

    private Context context;
    private OnItemSelected onItemSelected;
    private List<DataMaterial> list;
    /**
     * Holds the current visible subset, and every position used by binding and counting refers to
     * this list.
     */
    private List<DataMaterial> listFiltered;

    public DialogMaterialAdapter(
            Context context,
            List<DataMaterial> list,
            OnItemSelected onItemSelected) {

        this.context = context;
        this.list = list;
        this.listFiltered = list;
        this.onItemSelected = onItemSelected;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the parent
        // still supplies the layout params.
        View rowView = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, viewGroup, false);
        return new Holder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DataMaterial element = listFiltered.get(position);

        holder.tvDialogHeader.setText(element.getName());
        holder.tvDialogBody.setText(element.getDescription());

        // Each bind installs a fresh listener holding this position's material, replacing the one
        // left by the view's previous use.
        holder.itemView.setOnClickListener(view -> {
            onItemSelected.onSelected(element);
        });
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
                // Runs on a background thread and builds a fresh list, leaving listFiltered
                // untouched until publishResults.
                String search = constraint.toString();

                List<DataMaterial> result;
                if (TextUtils.isEmpty(search)) {
                    result = list;
                } else {
                    List<DataMaterial> filteredList = new ArrayList<>();
                    for (DataMaterial element : list) {
                        // The search text and the names are both lowercased, so "BOLT" and "bolt"
                        // both match a name "Anchor Bolt". Descriptions are not searched.
                        if (element.getName().toLowerCase().contains(search.toLowerCase())) {
                            filteredList.add(element);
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
                // The cast holds because performFiltering only ever stores a List<DataMaterial> in
                // values.
                listFiltered = (List<DataMaterial>) results.values;
                notifyDataSetChanged();
            }

        };
    }

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_dialog_header)
        TextView tvDialogHeader;

        @BindView(R.id.tv_dialog_body)
        TextView tvDialogBody;

        Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemSelected {
        void onSelected(DataMaterial element);
    }
}
