/*
 * Shares its list with the creator. add appends and announces the new last row. remove drops an
 * entry only when it is present and announces the position the caller gives. Rows never remove
 * themselves; the delete button passes the entry and its live adapter position to the listener.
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
import com.zenbetor.berau.hse.data.entity.DataObservationLookUp;

import java.util.List;

/**
 * Lists the look-up employees picked in the team step, including ones entered by hand. Each row
 * has a delete button that hands the entry back to the listener, which decides whether to remove it.
 */
public class LookUpAdapter extends BaseAdapter<LookUpAdapter.Holder> {

    public interface OnItemSelected {
        void onItemRemove(DataObservationLookUp data, Integer position);
    }

    private Context context;
    private List<DataObservationLookUp> lookUpList;
    private OnItemSelected onItemSelected;

    public LookUpAdapter(Context context, List<DataObservationLookUp> lookUpList, OnItemSelected onItemSelected) {
        this.context = context;
        // Kept by reference, so getLookUpList returns the same list the adapter edits.
        this.lookUpList = lookUpList;
        this.onItemSelected = onItemSelected;
    }

    public List<DataObservationLookUp> getLookUpList() {
        return lookUpList;
    }

    public void add(DataObservationLookUp data) {
        lookUpList.add(data);
        // Announces index size minus one; for example, the fourth entry is announced at 3.
        notifyItemInserted(lookUpList.size() - 1);
    }

    public void remove(DataObservationLookUp data, Integer position) {
        // remove(Object) uses equals and drops only the first match; when the entry is absent
        // nothing is notified, so a stale tap is ignored.
        if (lookUpList.remove(data)) {
            // The caller must pass the entry's index from before removal, because it is not
            // recomputed here.
            notifyItemRemoved(position);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_document_employee, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DataObservationLookUp data = lookUpList.get(position);

        holder.tvEmployeeName.setText(data.getEmployeeName());
        // Picked employees carry their NIK here, manual entries the position typed in.
        holder.tvEmployeePosition.setText(data.getEmployeePosition());
        // The third line is hidden, so each row shows only the name and the second text.
        holder.tvEmployeeNik.setVisibility(View.GONE);

        holder.ibDelete.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete));
        holder.ibDelete.setVisibility(View.VISIBLE);
        // The position is read when tapped, so it accounts for rows removed since this holder was
        // bound.
        holder.ibDelete.setOnClickListener(v -> onItemSelected.onItemRemove(data, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return lookUpList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_employee_name) TextView tvEmployeeName;
        @BindView(R.id.tv_employee_position) TextView tvEmployeePosition;
        @BindView(R.id.tv_employee_nik) TextView tvEmployeeNik;
        @BindView(R.id.ib_delete) ImageButton ibDelete;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
