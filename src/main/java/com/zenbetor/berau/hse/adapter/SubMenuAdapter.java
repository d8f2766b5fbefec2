/*
 * Shows a list of menu entries, each an icon and a name, and reports a tapped entry to the
 * OnItemSelected callback given at construction. The list passed in is used directly, so its
 * length sets the row count.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.commissioning.DataDummy;

import java.util.List;

public class SubMenuAdapter extends BaseAdapter<SubMenuAdapter.Holder> {

    private Context context;
    private List<DataDummy> dummyList;
    private OnItemSelected onItemSelected;

    public SubMenuAdapter(Context context, List<DataDummy> dummyList, OnItemSelected onItemSelected) {
        this.context = context;
        this.dummyList = dummyList;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_sub_menu, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DataDummy dummy = dummyList.get(position);
        // getDrawable is passed as a drawable resource id, so it must name an existing drawable.
        holder.icSubMenu.setImageResource(dummy.getDrawable());
        holder.tvMenuName.setText(dummy.getName());

        // The listener captures the item from this bind, and each rebind of a reused holder
        // replaces it, so a tap reports the item now shown in that row.
        holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(dummy));
    }

    @Override
    public int getItemCount() {
        return dummyList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_sub_menu) ImageView icSubMenu;
        @BindView(R.id.tv_menu_name) TextView tvMenuName;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the entry behind a tapped row; the adapter calls it from the row's click listener
     * on the main thread.
     */
    public interface OnItemSelected {
        void onSelected(DataDummy item);
    }
}
