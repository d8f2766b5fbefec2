/*
 * Lists category records in a dialog, filters them by name and reports a tapped record through
 * OnItemSelected. A flag chosen at construction decides the row text: id over name, or name over
 * description. The source and shown lists start as the same object. The filter only replaces the
 * shown one, which bind and count read.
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
import com.zenbetor.berau.hse.data.entity.berecord.DataCategoryRecord;

import java.util.ArrayList;
import java.util.List;

public class DialogCategoryRecordAdapter extends BaseAdapter<DialogCategoryRecordAdapter.CompanyHolder> implements Filterable {
    private List<DataCategoryRecord> categoryRecordList;
    private List<DataCategoryRecord> categoryRecordListFiltered;
    private Context context;
    private OnItemSelected onItemSelected;
    /**
     * Boxed flag fixed at construction; it must be non-null because onBindViewHolder unboxes it in
     * an if.
     */
    private Boolean isCategory;


    public DialogCategoryRecordAdapter(Context context, List<DataCategoryRecord> categoryRecordList, OnItemSelected onItemSelected, Boolean isCategory) {
        this.context = context;
        this.categoryRecordList = categoryRecordList;
        // Same object as the source list until the first filter result is published.
        this.categoryRecordListFiltered = categoryRecordList;
        this.onItemSelected = onItemSelected;
        this.isCategory = isCategory;
    }

    @Override
    public CompanyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, viewGroup, false);
        return new CompanyHolder(v);
    }

    @Override
    public void onBindViewHolder(CompanyHolder holder, int position) {
        final DataCategoryRecord categoryRecord = categoryRecordListFiltered.get(position);

        // With the flag true, a record with id 7 and name "Fire" shows "7" over "Fire"; with it
        // false, the name sits over the description. getId() must not be null for toString.
        if (isCategory) {
            holder.tvDialogHeader.setText(categoryRecord.getId().toString());
            holder.tvDialogBody.setText(categoryRecord.getName());
        } else {
            holder.tvDialogHeader.setText(categoryRecord.getName());
            holder.tvDialogBody.setText(categoryRecord.getDescription());
        }
        // Reset on every bind so a recycled row reports the record it now shows.
        holder.itemView.setOnClickListener(view1 -> {
            onItemSelected.onSelected(categoryRecord);
        });
    }

    @Override
    public int getItemCount() {
        return categoryRecordListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<DataCategoryRecord> resultList;
                // Runs off the main thread; an empty query gives back the source list itself.
                if (TextUtils.isEmpty(charString)) {
                    resultList = categoryRecordList;
                } else {
                    List<DataCategoryRecord> filteredList = new ArrayList<>();
                    for (DataCategoryRecord categoryRecord : categoryRecordList) {
                        // The filter matches on the name in both modes, even when the header shows
                        // the id, so query "fi" keeps "Fire".
                        if (categoryRecord.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(categoryRecord);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults results = new FilterResults();
                results.values = resultList;

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swapped on the main thread, then every row is rebound.
                categoryRecordListFiltered = (List<DataCategoryRecord>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Supplied by the caller to receive the tapped record.
     */
    public interface OnItemSelected {
        void onSelected(DataCategoryRecord data);
    }


    static class CompanyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dialog_header)
        TextView tvDialogHeader;
        @BindView(R.id.tv_dialog_body)
        TextView tvDialogBody;

        CompanyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
