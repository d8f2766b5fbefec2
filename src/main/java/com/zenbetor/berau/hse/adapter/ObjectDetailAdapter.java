/*
 * Shows object details as a list of check boxes and records the ones the user ticks in
 * checkedList, which callers read back through getCheckedList. Ticked state lives in the adapter,
 * not in the views, so a reused row is re-checked from checkedList on every bind. isEditable
 * enables or disables every box at once.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;

import java.util.ArrayList;
import java.util.List;

public class ObjectDetailAdapter extends BaseAdapter<ObjectDetailAdapter.ObjectDetailHolder> {

    private Context context;
    private List<DataObjectDetail> detailList;
    /**
     * Starts empty and only ever holds objects taken from detailList by the check listener.
     */
    private List<DataObjectDetail> checkedList;
    private Boolean isEditable;

    public ObjectDetailAdapter(Context context, List<DataObjectDetail> detailList, Boolean isEditable) {
        this.context = context;
        this.detailList = detailList;
        this.checkedList = new ArrayList<>();
        this.isEditable = isEditable;
    }

    @NonNull
    @Override
    public ObjectDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_object_detail, parent, false);
        return new ObjectDetailHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ObjectDetailHolder holder, int i) {
        // Takes the position from the holder rather than from the i argument.
        final int position = holder.getAdapterPosition();
        final DataObjectDetail detail = detailList.get(position);

        holder.cbObjectDetailItem.setEnabled(isEditable);
        holder.cbObjectDetailItem.setText(detail.getName());
        // The old listener is removed before setChecked, so restoring a reused box does not add or
        // remove the detail of the row it showed before.
        holder.cbObjectDetailItem.setOnCheckedChangeListener(null);
        // Membership is decided by DataObjectDetail's equals.
        holder.cbObjectDetailItem.setChecked(checkedList.contains(detail));

        // The listener fires only when the state changes. Ticking adds the detail and unticking
        // removes one matching entry.
        holder.cbObjectDetailItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                checkedList.add(detail);
            } else {
                checkedList.remove(detail);
            }
        });
    }

    @Override
    public int getItemCount() {
        return detailList.size();
    }

    /**
     * Returns the live list. Changing it changes which rows show as ticked on their next bind.
     */
    public List<DataObjectDetail> getCheckedList(){
        return checkedList;
    }

    class ObjectDetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_object_detail_item)
        CheckBox cbObjectDetailItem;
        ObjectDetailHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
