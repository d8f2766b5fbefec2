/*
 * Lists sub-categories as numbered rows and reports the tapped item to a listener. Each row's text
 * is built from its position and the item's name. The adapter keeps a reference to the given list,
 * and the list's size is the row count.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.begems.kategori.BegemsKategoriItem;

import java.util.List;

public class SubKategoriLibraryAdapter extends BaseAdapter<SubKategoriLibraryAdapter.Holder> {

    private Context context;
    private List<BegemsKategoriItem> subItem;

    private OnClickKategori subKategoriSelect;

    public SubKategoriLibraryAdapter(Context context, List<BegemsKategoriItem> begemsKategoriItems, OnClickKategori subKategoriSelect) {
        this.context = context;
        this.subItem = begemsKategoriItems;
        this.subKategoriSelect = subKategoriSelect;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_sub_kategori_library, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Numbering is one-based and has a leading space, so position 0 with the name "A" shows "
        // 1. A". A null name shows "null" through string concatenation.
        String positionString = String.valueOf(position + 1);
        holder.tvSubKategori.setText(" " + positionString + ". " + subItem.get(position).getName());
        // The click reads the list at the bound position when tapped, so it reports whatever item
        // is at that index then.
        holder.itemView.setOnClickListener(v -> subKategoriSelect.onSubKategori(subItem.get(position)));
    }

    @Override
    public int getItemCount() {
        return subItem.size();
    }

    /**
     * Callback that receives the tapped sub-category item.
     */
    public interface OnClickKategori {
        void onSubKategori(BegemsKategoriItem kategori);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSubKategori)
        TextView tvSubKategori;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
