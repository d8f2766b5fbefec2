/*
 * Shows a list of stored multi-inspection entries in a RecyclerView, one row_tasklist_offline row
 * each. Each row displays the entry's type, label and creation date, and a click passes that entry
 * to the OnItemSelected callback. ViewHolder gets its three text views through ButterKnife.
 */
package com.zenbetor.berau.hse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.DataMultiInspectionRealm;

import java.util.List;

public class MultiInspectionAdapter extends BaseAdapter<MultiInspectionAdapter.ViewHolder> {

    private Context context;
    private OnItemSelected onItemSelected;
    /**
     * Stored as the given reference and read directly by getItemCount and onBindViewHolder, so
     * changes the caller makes to this list appear once the adapter is notified.
     */
    private List<DataMultiInspectionRealm> multiInspectionList;

    public MultiInspectionAdapter(Context context, List<DataMultiInspectionRealm> multiInspectionList, OnItemSelected onItemSelected){
        this.context = context;
        this.multiInspectionList = multiInspectionList;
        this.onItemSelected = onItemSelected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_tasklist_offline, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DataMultiInspectionRealm data = multiInspectionList.get(position);
        // The view with the id tv_tasklist_id shows the entry's type here.
        holder.tvTasklistId.setText(data.getType());
        holder.tvTasklistLabel.setText(data.getLabel());
        holder.tvTasklistDate.setText(data.getCreatedDate());

        // The listener captures the entry bound now, so a reused row reports the item it currently
        // shows.
        holder.itemView.setOnClickListener(v -> onItemSelected.onSelected(data));

    }

    @Override
    public int getItemCount() {
        return multiInspectionList.size();
    }

    public interface OnItemSelected {
        void onSelected(DataMultiInspectionRealm data);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_tasklist_id)
        TextView tvTasklistId;

        @BindView(R.id.tv_tasklist_date)
        TextView tvTasklistDate;

        @BindView(R.id.tv_tasklist_label)
        TextView tvTasklistLabel;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
