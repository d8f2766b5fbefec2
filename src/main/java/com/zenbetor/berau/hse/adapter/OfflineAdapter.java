/*
 * Shows offline records as rows with each record's type, label and created date, and reports a
 * tapped row through OnItemSelected. The adapter keeps the caller's list reference rather than
 * building its own, so clearData empties that same list and getItemCount reads its live size. Rows
 * are inflated from row_tasklist_offline, and the holder constructor fills the view fields through
 * ButterKnife.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.DataOffline;

import java.util.List;

public class OfflineAdapter extends BaseAdapter<OfflineAdapter.OfflineHolder> {

    private Context context;
    private List<DataOffline> offlineList;

    private OfflineAdapter.OnItemSelected onItemSelected;

    public OfflineAdapter(Context context, List<DataOffline> offlineList, OfflineAdapter.OnItemSelected onItemSelected) {
        this.context = context;
        this.offlineList = offlineList;
        this.onItemSelected = onItemSelected;
    }

    @NonNull
    @Override
    public OfflineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.row_tasklist_offline, parent, false);
        return new OfflineHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OfflineHolder holder, int position) {
        DataOffline data = offlineList.get(position);
        holder.tvTasklistId.setText(data.getType());
        holder.tvTasklistLabel.setText(data.getLabel());
        holder.tvTasklistDate.setText(data.getCreatedDate());
        // The click handler captures this row's DataOffline object, not its position, so a tap
        // reports the record the row showed when it was last bound.
        holder.rlOffline.setOnClickListener(view -> {
            onItemSelected.onSelected(data);
        });
    }

    @Override
    public int getItemCount() {
        return offlineList.size();
    }

    static class OfflineHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_offline)
        RelativeLayout rlOffline;

        @BindView(R.id.tv_tasklist_id)
        TextView tvTasklistId;

        @BindView(R.id.tv_tasklist_label)
        TextView tvTasklistLabel;

        @BindView(R.id.tv_tasklist_date)
        TextView tvTasklistDate;

        OfflineHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void clearData() {
        int size = this.offlineList.size();
        if (size > 0) {
            // Clearing a subList that spans the whole list removes every element from the backing
            // list in place. size is read before the removal so the notice covers the rows that
            // were there: 5 items gives notifyItemRangeRemoved(0, 5).
            this.offlineList.subList(0, size).clear();
        }
        notifyItemRangeRemoved(0, size);
    }

    public interface OnItemSelected {
        void onSelected(DataOffline offline);
    }
}
