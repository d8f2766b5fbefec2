/*
 * Lists library documents in a dialog, with the document number as each row's header and the
 * document name as its body, and filters them by name as the user types. Rows and count come from
 * a filtered list, which begins as the very list passed in and is replaced whenever filtering
 * publishes. The full list is kept so that each new query searches everything again. A tap passes
 * the document to the selection callback.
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

public class DialogLibraryNameAdapter extends BaseAdapter<DialogLibraryNameAdapter.BegemsSosmanNameHolder>
        implements Filterable {
    private Context context;
    /**
     * The complete set of documents; filtering always reads from here and never changes it.
     */
    private List<LibraryDocument> itemList;

    private OnItemSelected onItemSelected;
    /**
     * The documents on screen; the bound position and the click handler both index into this list.
     */
    private List<LibraryDocument> itemListFiltered;

    public DialogLibraryNameAdapter(Context context, List<LibraryDocument> itemList, OnItemSelected onItemSelected) {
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
        holder.tvDialogBody.setText(item.getName());
        holder.itemView.setOnClickListener(v -> {
            // The document is looked up again by the bound position at click time, from whichever
            // filtered list is current then.
            onItemSelected.onSelected(itemListFiltered.get(position));
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query must not be null, as toString is called on it directly.
                String query = charSequence.toString();
                List<LibraryDocument> result;
                // An empty query shows the full list again as the same object, with no copy.
                if (TextUtils.isEmpty(query)) {
                    result = itemList;
                } else {
                    List<LibraryDocument> filterList = new ArrayList<>();
                    for (LibraryDocument item : itemList) {
                        // Case-insensitive substring test on the document name, in itemList order;
                        // the query "per" keeps "Work Permit" and drops "Audit".
                        if (item.getName().toLowerCase().contains(query.toLowerCase())) {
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
                // Replaces the shown list and refreshes all rows at once.
                itemListFiltered = (List<LibraryDocument>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return itemListFiltered.size();
    }

    /**
     * Row holder whose header and body views ButterKnife fills in the constructor.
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

    public interface OnItemSelected {
        void onSelected(LibraryDocument document);
    }
}
