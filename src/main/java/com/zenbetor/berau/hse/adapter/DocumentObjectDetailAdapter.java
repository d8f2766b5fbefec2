/*
 * Shows object details as checkbox rows and keeps the ones the user ticks in checkedList, which
 * callers read through getCheckedList. Each bind restores the checkbox from whether checkedList
 * contains that item, and then attaches a listener that adds or removes the item. Ticking is
 * disabled entirely when the adapter is created with isEditable false.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;

import java.util.ArrayList;
import java.util.List;

public class DocumentObjectDetailAdapter extends BaseAdapter<DocumentObjectDetailAdapter.ObjectDetailHolder> {
    private Context context;
    private List<DataObjectDetail> detailList;
    /**
     * Items currently ticked; it starts empty, and only the checkbox listeners change it.
     */
    private List<DataObjectDetail> checkedList;
    private Boolean isEditable;

    public DocumentObjectDetailAdapter(Context context , List<DataObjectDetail> detailList, Boolean isEditable) {
        this.context = context;
        this.detailList = detailList;
        this.checkedList = new ArrayList<>();
        this.isEditable = isEditable;
    }

    @Override
    public ObjectDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_document_object_detail, parent, false);
        ObjectDetailHolder objectDetailHolder = new ObjectDetailHolder(view);
        return objectDetailHolder;
    }

    @Override
    public void onBindViewHolder(ObjectDetailHolder holder, int position) {
        // The item is looked up by the holder's adapter position rather than the position
        // argument.
        int adapterPosition = holder.getAdapterPosition();
        DataObjectDetail detailItem = detailList.get(adapterPosition);

        holder.cbObjectDetailItem.setEnabled(isEditable);

        holder.cbObjectDetailItem.setText(detailItem.getName());
        holder.detailObyekTv.setText(detailItem.getName());
        // The old listener, which may belong to another item, is removed first. Otherwise
        // restoring the checked state would add or remove that other item.
        holder.cbObjectDetailItem.setOnCheckedChangeListener(null);
        // Membership uses DataObjectDetail's equals, so equal items count as ticked.
        holder.cbObjectDetailItem.setChecked(checkedList.contains(detailItem));
        holder.cbObjectDetailItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                checkedList.add(detailItem);
            } else {
                checkedList.remove(detailItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return detailList.size();
    }

    public List<DataObjectDetail> getCheckedList() {
        // The live list is returned, so later ticks and unticks appear in the caller's reference.
        return checkedList;
    }

    class ObjectDetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_object_detail_item)
        CheckBox cbObjectDetailItem;
        @BindView(R.id.detailObyekTv)
        TextView detailObyekTv;

        ObjectDetailHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
