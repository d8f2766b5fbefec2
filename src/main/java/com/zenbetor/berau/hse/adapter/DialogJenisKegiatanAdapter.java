/*
 * Feeds a RecyclerView list of DataJenisKegiatan items for a picker dialog, with a text filter on
 * the name. The constructor stores the full list, and the shown list starts as that same object.
 * The Filter from getFilter builds a new shown list in performFiltering, and publishResults swaps
 * it in and redraws. onBindViewHolder and getItemCount read only the shown list, and a tap on a
 * row hands its item to the OnItemSelected callback.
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
import com.zenbetor.berau.hse.data.entity.DataJenisKegiatan;

import java.util.ArrayList;
import java.util.List;

public class DialogJenisKegiatanAdapter extends BaseAdapter<DialogJenisKegiatanAdapter.PJAHolder> implements Filterable {

    private Context context;
    private List<DataJenisKegiatan> jenisKegiatanList;
    /**
     * Rows currently on screen; each position passed to onBindViewHolder indexes this list, not
     * the full one, so it is replaced only together with a data-set-changed notification.
     */
    private List<DataJenisKegiatan> jenisKegiatanListFiltered;
    private DialogJenisKegiatanAdapter.OnItemSelected onItemSelected;

    public DialogJenisKegiatanAdapter(Context context, List<DataJenisKegiatan> jenisKegiatanList, DialogJenisKegiatanAdapter.OnItemSelected onItemSelected) {
        this.context = context;
        this.jenisKegiatanList = jenisKegiatanList;
        this.jenisKegiatanListFiltered = jenisKegiatanList;
        this.onItemSelected = onItemSelected;
    }

    @NonNull
    @Override
    public PJAHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the shared two-line layout; it is not attached to the parent because
        // RecyclerView adds rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, parent, false);
        return new PJAHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PJAHolder holder, int position) {
        final DataJenisKegiatan dataJenisKegiatan = this.jenisKegiatanListFiltered.get(position);
        // The header shows the id converted to text and the body shows the name.
        holder.tvDialogHeader.setText(dataJenisKegiatan.getId().toString());
        holder.tvDialogBody.setText(dataJenisKegiatan.getNama());
        // The listener captures this item rather than the position, so a tap reports the item that
        // was bound to this row.
        holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(dataJenisKegiatan));
    }

    @Override
    public int getItemCount() {
        return jenisKegiatanListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on a worker thread; an empty query returns the full list itself, which
                // brings every item back.
                String charString = charSequence.toString();
                List<DataJenisKegiatan> result;
                if (TextUtils.isEmpty(charString)) {
                    result = jenisKegiatanList;
                } else {
                    // Matching items keep their original order; for example, the query "ALI" keeps
                    // a name "Galian" because both sides are lower-cased before the contains
                    // check.
                    List<DataJenisKegiatan> filteredList = new ArrayList<>();
                    for (DataJenisKegiatan dataJenisKegiatan : jenisKegiatanList) {
                        // case-insensitive match on the name
                        if (dataJenisKegiatan.getNama().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(dataJenisKegiatan);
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
                // Runs on the UI thread; the whole list is redrawn because the new list has no
                // item-by-item relation to the old one.
                jenisKegiatanListFiltered = (List<DataJenisKegiatan>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    static class PJAHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dialog_header)
        TextView tvDialogHeader;
        @BindView(R.id.tv_dialog_body)
        TextView tvDialogBody;

        PJAHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the item of the tapped row; the adapter calls it from the row's click listener.
     */
    public interface OnItemSelected {
        void onSelected(DataJenisKegiatan dataJenisKegiatan);
    }
}
