/*
 * Shows DataObservationTeam members in the employee-document row layout, with the NIK line hidden
 * and a delete button on each row. The list belongs to the caller and is changed in place by add
 * and remove, which also send the matching insert or remove notification. The delete button only
 * calls onItemRemove; a member is removed only when the listener calls remove.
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
import com.zenbetor.berau.hse.data.entity.DataObservationTeam;

import java.util.List;

/**
 * Lists the observation team picked in the team step. Each row has a delete button that hands the
 * member back to the listener, which decides whether to remove it.
 */
public class TeamAdapter extends BaseAdapter<TeamAdapter.Holder> {

    public interface OnItemSelected {
        void onItemRemove(DataObservationTeam data, Integer position);
    }

    private Context context;
    private List<DataObservationTeam> teamList;
    private OnItemSelected onItemSelected;

    public TeamAdapter(Context context, List<DataObservationTeam> teamList, OnItemSelected onItemSelected) {
        this.context = context;
        this.teamList = teamList;
        this.onItemSelected = onItemSelected;
    }

    public List<DataObservationTeam> getTeamList() {
        // Returns the live list that add and remove change.
        return teamList;
    }

    public void add(DataObservationTeam data) {
        teamList.add(data);
        // The new member is appended, so its position is the last index; a fourth member is
        // inserted at position 3.
        notifyItemInserted(teamList.size() - 1);
    }

    public void remove(DataObservationTeam data, Integer position) {
        // Removes the first element equal to data and notifies only if one was found. The position
        // comes from the caller and should be the index data held, so the shown rows stay in line
        // with the list.
        if (teamList.remove(data)) {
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
        DataObservationTeam data = teamList.get(position);

        holder.tvEmployeeName.setText(data.getEmployeeName());
        // The team step stores the employee's NIK in the position field.
        holder.tvEmployeePosition.setText(data.getEmployeePosition());
        // The shared layout's NIK line is hidden in this list.
        holder.tvEmployeeNik.setVisibility(View.GONE);

        // The shared row layout's delete button gets the delete icon and is made visible here.
        holder.ibDelete.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete));
        holder.ibDelete.setVisibility(View.VISIBLE);
        // The position is read at click time, so it stays correct after earlier rows are removed.
        // getAdapterPosition returns NO_POSITION (-1) for a row that is no longer in the adapter.
        holder.ibDelete.setOnClickListener(v -> onItemSelected.onItemRemove(data, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return teamList.size();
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
