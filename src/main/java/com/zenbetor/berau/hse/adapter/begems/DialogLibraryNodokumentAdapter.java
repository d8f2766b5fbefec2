/*
 * Lists library documents in a dialog keyed by document number. Each row shows that number in both
 * its header and its body, and typing filters on it. The full list is kept untouched while a
 * filtered list, which starts as the same object, drives row count, binding and clicks. Each
 * published filter result replaces the filtered list and redraws. A tap sends the document at that
 * position to the selection callback.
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
import com.zenbetor.berau.hse.data.entity.begems.library.LibraryDocument;

import java.util.ArrayList;
import java.util.List;

public class DialogLibraryNodokumentAdapter extends BaseAdapter<DialogLibraryNodokumentAdapter.BegemsSosmanNameHolder>
        implements Filterable {
    private Context context;
    /**
     * All documents as supplied; each filter pass starts from here.
     */
    private List<LibraryDocument> itemList;

    private OnItemSelected onItemSelected;
    /**
     * The documents on screen; getItemCount and every position refer to this list.
     */
    private List<LibraryDocument> itemListFiltered;

    public DialogLibraryNodokumentAdapter(Context context, List<LibraryDocument> itemList, OnItemSelected onItemSelected) {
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
        LibraryDocument item = itemListFiltered.get(position);
        holder.tvDialogHeader.setText(String.valueOf(item.getDocumentNo()));
        // The body shows the document number as well, the same value as the header.
        holder.tvDialogBody.setText(item.getDocumentNo());
        holder.itemView.setOnClickListener(v -> {
            // Reads the document from the current filtered list by the position the row was bound
            // with.
            onItemSelected.onSelected(itemListFiltered.get(position));
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String query = charSequence.toString();
                List<LibraryDocument> result;
                // An empty query restores the full list object itself.
                if (TextUtils.isEmpty(query)) {
                    result = itemList;
                } else {
                    List<LibraryDocument> filterList = new ArrayList<>();
                    for (LibraryDocument item : itemList) {
                        // Keeps documents whose number contains the query in any case; the query
                        // "ab" keeps "HSE-AB-01" and drops "HSE-CD-02". Each document needs a
                        // non-null number.
                        if (item.getDocumentNo().toLowerCase().contains(query.toLowerCase())) {
                            filterList.add(item);
                        }
                    }
                    result = filterList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps in the new list and redraws all rows.
                itemListFiltered = (List<LibraryDocument>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return itemListFiltered.size();
    }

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

    /**
     * Implemented by the caller to receive the tapped document.
     */
    public interface OnItemSelected {
        void onSelected(LibraryDocument document);
    }
}
