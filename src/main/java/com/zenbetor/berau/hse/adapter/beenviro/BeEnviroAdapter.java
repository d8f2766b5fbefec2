/*
 * Shows a menu of DataDummy entries, each row using the entry's drawable resource as its icon and
 * its name as the label. A tapped row's entry goes to the OnItemSelected listener. The list comes
 * in through the constructor and is kept by reference, so the caller owns it and any later change
 * to it needs its own notify call.
 */
package com.zenbetor.berau.hse.adapter.beenviro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.commissioning.DataDummy;

import java.util.List;

public class BeEnviroAdapter extends BaseAdapter<BeEnviroAdapter.Holder> {

    public interface OnItemSelected {
        void onSelected(DataDummy dataItem);
    }

    private Context context;
    private List<DataDummy> dummyList;
    private BeEnviroAdapter.OnItemSelected onItemSelected;

    public BeEnviroAdapter(Context context, List<DataDummy> dummyList, BeEnviroAdapter.OnItemSelected onItemSelected) {
        this.context = context;
        // The caller's list is kept as it is. A null list fails at the first getItemCount call.
        this.dummyList = dummyList;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public BeEnviroAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.row_menu_be_enviro, parent, false);
        BeEnviroAdapter.Holder viewHolder = new BeEnviroAdapter.Holder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final BeEnviroAdapter.Holder holder, int position) {
        final DataDummy dataDummy = dummyList.get(position);
        // getDrawable() must return a valid drawable resource id, because setImageResource
        // resolves it right away.
        holder.icSubMenu.setImageResource(dataDummy.getDrawable());
        holder.tvMenuName.setText(dataDummy.getName());
        // Each bind replaces the listener with one holding this row's entry, so a recycled row
        // always reports the entry it currently shows.
        holder.itemView.setOnClickListener(b -> onItemSelected.onSelected(dataDummy));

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

        Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
