/*
 * Shows warning entries in a RecyclerView. Each row gives the entry's high-risk name, hazard
 * condition and direct action, plus a delete button. The list starts empty and can be swapped with
 * setWarningList. A delete tap does not change the list; it only hands the entry and its current
 * position to the listener. remove is the separate step that takes the entry out and tells the
 * view which row went away. When the adapter is not editable, every row hides its delete button.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.oak.DataWarning;

import java.util.ArrayList;
import java.util.List;

public class WarningAdapter extends BaseAdapter<WarningAdapter.Holder> {

    public interface OnItemSelected {
        void onRemove(DataWarning dataItem, int position);
    }

    private Context context;
    private List<DataWarning> warningList;
    private WarningAdapter.OnItemSelected onItemSelected;
    /**
     * Boxed value that is unboxed in onBindViewHolder, so a null passed to the constructor throws
     * on the first bind.
     */
    private Boolean isEditable;

    public WarningAdapter(Context context,WarningAdapter.OnItemSelected onItemSelected,Boolean isEditable) {
        this.context = context;
        this.warningList = new ArrayList<>();
        this.onItemSelected = onItemSelected;
        this.isEditable = isEditable;
    }

    public List<DataWarning> getWarningList() {
        return warningList;
    }

    /**
     * Only swaps the reference and sends no notify, so the caller must refresh the view. Later
     * remove calls change this passed-in list.
     */
    public void setWarningList(List<DataWarning> warningList) {
        this.warningList = warningList;
    }

    @Override
    public WarningAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.row_warning, parent, false);
        WarningAdapter.Holder viewHolder = new WarningAdapter.Holder(v);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull final WarningAdapter.Holder holder, int position) {
        final DataWarning dataWarning = warningList.get(position);

        // getHighRisk() must be non-null for every entry, or binding throws. The label prefix is
        // fixed text.
        holder.tvRisk.setText("Risiko Tinggi : "+dataWarning.getHighRisk().getName());
        holder.tvHazardCondition.setText(dataWarning.getHazardCondition());
        holder.tvDirectAction.setText(dataWarning.getDirectAction());

        holder.ibDelete.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_delete));
        // The listener gets the item and its current adapter position at click time.
        holder.ibDelete.setOnClickListener(b -> {
            // The position is read at click time rather than kept from bind time, because earlier
            // removals shift rows. NO_POSITION means the row is not currently laid out, so the tap
            // is ignored.
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                onItemSelected.onRemove(dataWarning, current);
            }
        });

        // This only hides the button and nothing sets it back to visible. That holds up because
        // isEditable has no setter and keeps its constructor value.
        if (!isEditable){
            holder.ibDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return warningList.size();
    }

    public void remove(DataWarning data, Integer position) {
        // Removes by equality, not by index, so position only drives the animation. For example,
        // removing the entry shown at row 2 of five leaves four entries and tells the view that
        // row 2 was removed.
        warningList.remove(data);
        notifyItemRemoved(position);
    }

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_risk) TextView tvRisk;
        @BindView(R.id.tv_hazard_condition) TextView tvHazardCondition;
        @BindView(R.id.tv_direct_action) TextView tvDirectAction;
        @BindView(R.id.ib_delete) ImageButton ibDelete;

        Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
