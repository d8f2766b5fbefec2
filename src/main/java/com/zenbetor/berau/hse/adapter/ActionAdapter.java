/*
 * Shows a list of task actions in a RecyclerView, one row per action with its label, issue and
 * status text. The caller supplies the list, a status id and a callback. Tapping a row reports
 * onSelected, while the row's image button either opens or removes the action, depending on the
 * status id. The list is kept by reference, so changes made through getActionList appear once the
 * adapter is notified.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.DataTaskListAction;

import java.util.List;

public class ActionAdapter extends BaseAdapter<ActionAdapter.ActionHolder> {

    private Context context;
    /**
     * Must not be null, because the comparisons in onBindViewHolder unbox it.
     */
    private Integer statusId;
    private List<DataTaskListAction> actionList;
    private OnItemSelected onItemSelected;

    public interface OnItemSelected {
        void onRemove(DataTaskListAction action, int position);

        void onSelected(DataTaskListAction action, int position);
    }

    public ActionAdapter(Context context, Integer statusId, List<DataTaskListAction> actionList, OnItemSelected onItemSelected) {
        this.context = context;
        this.statusId = statusId;
        this.actionList = actionList;
        this.onItemSelected = onItemSelected;
    }

    public List<DataTaskListAction> getActionList() {
        return actionList;
    }

    @Override
    public ActionHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.row_action, parent, false);

        return new ActionHolder(view);
    }

    @Override
    public void onBindViewHolder(ActionHolder holder, int position) {

        DataTaskListAction action = actionList.get(position);
        holder.tvActionLabel.setText(action.getAction());
        holder.tvActionRoot.setText(action.getIssue());
        holder.tvActionStatus.setText(action.getStatus());
        // The lambda captures the position from this bind, not a live adapter position.
        holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(action, position));

        // Statuses 612 and 611 hide the button, but its listener and icon are still set by the
        // branches below.
        if(statusId == 612
                || statusId == 611){
            holder.ibDelete.setVisibility(View.GONE);
        }

        // In these statuses actions can only be opened, not removed
        if (statusId == 2100
                || statusId == 311
                || statusId == 511
                || statusId == 6001
                || statusId == 2001
                || statusId == 710
                || statusId == 711
                || statusId == 712
                || statusId == 3100
                || statusId == 3200) {
            holder.ibDelete.setOnClickListener(view -> onItemSelected.onSelected(action, position));
            holder.ibDelete.setImageDrawable(ContextCompat.getDrawable(context,  R.drawable.ic_chevron_right));
        }
        else {
            // Any status not listed above, including 612 and 611, wires the button to onRemove and
            // shows a delete icon.
            holder.ibDelete.setOnClickListener(view -> onItemSelected.onRemove(action, position));
            holder.ibDelete.setImageDrawable(ContextCompat.getDrawable(context,  R.drawable.ic_delete));
        }
    }

    @Override
    public int getItemCount() {
        return actionList.size();
    }

    /**
     * A non-static inner class whose four views ButterKnife fills from the row layout in the
     * constructor.
     */
    class ActionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_action_label)
        TextView tvActionLabel;
        @BindView(R.id.tv_action_root)
        TextView tvActionRoot;
        @BindView(R.id.tv_action_status)
        TextView tvActionStatus;
        @BindView(R.id.ib_delete)
        ImageButton ibDelete;

        ActionHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
