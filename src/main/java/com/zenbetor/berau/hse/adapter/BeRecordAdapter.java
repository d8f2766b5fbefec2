/*
 * Shows a menu of DataDummy items in a RecyclerView, each row with an image resource and a name,
 * and passes the tapped item to the OnItemSelected callback. The list is kept by reference, and
 * item positions are never reported.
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

public class BeRecordAdapter extends BaseAdapter<BeRecordAdapter.Holder> {

    private Context context;
    private List<DataDummy> dummyList;
    private OnItemSelected onItemSelected;

    public interface OnItemSelected {
        void onSelected(DataDummy dataDummy);
    }

    public BeRecordAdapter(Context context, List<DataDummy> dummyList, OnItemSelected onItemSelected) {
        this.context = context;
        this.dummyList = dummyList;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.row_menu_be_record, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        DataDummy dataDummy = dummyList.get(position);
        // getDrawable must return a drawable resource id, because it is passed straight to
        // setImageResource.
        holder.icSubMenu.setImageResource(dataDummy.getDrawable());
        holder.tvMenuName.setText(dataDummy.getName());

        // The callback receives the item itself, so later list shifts don't change which item a
        // tap reports. The callback must be non-null by the time a row is tapped.
        holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(dataDummy));
    }

    @Override
    public int getItemCount() {
        return dummyList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_sub_menu)
        ImageView icSubMenu;
        @BindView(R.id.tv_menu_name)
        TextView tvMenuName;

        Holder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
