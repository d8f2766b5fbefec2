/*
 * Shows a menu of DataDummy entries, each row an icon and a name, and reports the tapped entry to
 * the OnItemSelected given at construction. onBindViewHolder reads the entry at the position, sets
 * the drawable and the text, and installs a click listener on the whole row.
 */
package com.zenbetor.berau.hse.adapter.bepja;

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

public class PjaMenuAdapter extends BaseAdapter<PjaMenuAdapter.Holder> {

    private Context context;
    private List<DataDummy> dummyList;
    private OnItemSelected onItemSelected;

    public PjaMenuAdapter(Context context, List<DataDummy> dummyList, OnItemSelected onItemSelected) {
        this.context = context;
        this.dummyList = dummyList;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_menu_be_enviro, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DataDummy data = dummyList.get(position);
        // getDrawable supplies the int resource id that setImageResource takes.
        holder.icSubMenu.setImageResource(data.getDrawable());
        holder.tvMenuName.setText(data.getName());
        // The listener captures this entry. Rebinding the holder to another position replaces it,
        // so a recycled row never reports its old entry.
        holder.itemView.setOnClickListener(v -> {
            onItemSelected.onSelected(data);
        });
    }

    @Override
    public int getItemCount() {
        return dummyList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_sub_menu)
        ImageView icSubMenu;
        @BindView(R.id.tv_menu_name)
        TextView tvMenuName;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the caller to react to a menu choice; it runs on the main thread from the
     * row's click listener.
     */
    public interface OnItemSelected {
        void onSelected(DataDummy item);
    }

}
