/*
 * Shows observation members in a RecyclerView from one of two lists, chosen by the index field: 0
 * reads teamList and 1 reads lookUpList. Callers swap a list and the mode together through
 * updateTeamList or updateLookUpList. Both getItemCount and onBindViewHolder read index, so the
 * row count and the bound rows come from the same list. Every row inflates the same member layout
 * and hides the jabatan and manual-entry text views.
 */
package com.zenbetor.berau.hse.adapter;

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
import com.zenbetor.berau.hse.data.entity.DataObservationLookUp;
import com.zenbetor.berau.hse.data.entity.DataObservationTeam;

import java.util.ArrayList;
import java.util.List;

public class ObservasiPersonilOfflineAdapter extends BaseAdapter<ObservasiPersonilOfflineAdapter.ObjectDetailHolder> {

    private Context context;
    private List<DataObservationTeam> teamList;
    private List<DataObservationLookUp> lookUpList;
    /**
     * Mode switch: 0 binds teamList and 1 binds lookUpList. For any other value onBindViewHolder
     * sets nothing, while getItemCount still counts lookUpList.
     */
    private Integer index;

    public ObservasiPersonilOfflineAdapter(Context context, Integer index) {
        this.context = context;
        this.teamList = new ArrayList<>();
        this.lookUpList = new ArrayList<>();
        this.index = index;
    }

    public void setTeamList(List<DataObservationTeam> observationDetailMappingList) {
        // Keeps the caller's list itself, with no copy and no change notification, so the caller
        // must notify the adapter after swapping.
        this.teamList = observationDetailMappingList;
    }

    /**
     * Pairs a new team list with the mode; pass 0 so that rows are read from this list.
     */
    public void updateTeamList(List<DataObservationTeam> teamList, Integer index) {
        setTeamList(teamList);
        this.index = index;
    }

    public List<DataObservationTeam> getTeamList() {
        return teamList;
    }

    public void setLookUpList(List<DataObservationLookUp> observationDetailMappingList) {
        this.lookUpList = observationDetailMappingList;
    }

    public void updateLookUpList(List<DataObservationLookUp> lookUpList, Integer index) {
        setLookUpList(lookUpList);
        this.index = index;
    }

    public List<DataObservationLookUp> getLookUpList() {
        return lookUpList;
    }

    @Override
    public ObjectDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.row_observasi_member, parent, false);
        return new ObjectDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ObjectDetailHolder holder, int position) {

        if(index == 0){
            // Team entries always show the id, so getEmployeeId must not return null here; the
            // position text is shown in perusahaanTv.
            DataObservationTeam dataObservationTeam = teamList.get(holder.getAdapterPosition());
            holder.sidCodeTv.setVisibility(View.VISIBLE);
            holder.sidCodeTv.setText(dataObservationTeam.getEmployeeId().toString());
            holder.namaTv.setText(dataObservationTeam.getEmployeeName());
            holder.perusahaanTv.setText(dataObservationTeam.getEmployeePosition());
            holder.jabatanTv.setVisibility(View.GONE);

            // Each branch sets the visibility of every view itself, because a recycled holder
            // keeps whatever the previous row left.
            holder.namaManualTv.setVisibility(View.GONE);
            holder.jabatanManualTv.setVisibility(View.GONE);
        }

        if(index == 1){
            DataObservationLookUp dataObservationLookUp = lookUpList.get(holder.getAdapterPosition());
            // Lookup entries may lack an employee id; in that case the id view is hidden instead
            // of calling toString on null.
            if(dataObservationLookUp.getEmployeeId() == null) {
                holder.sidCodeTv.setVisibility(View.GONE);
            } else {
                holder.sidCodeTv.setVisibility(View.VISIBLE);
                holder.sidCodeTv.setText(dataObservationLookUp.getEmployeeId().toString());
            }

            holder.namaTv.setText(dataObservationLookUp.getEmployeeName());
            holder.perusahaanTv.setText(dataObservationLookUp.getEmployeePosition());

            holder.jabatanTv.setVisibility(View.GONE);

            holder.namaManualTv.setVisibility(View.GONE);
            holder.jabatanManualTv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Example: with 3 team members and 5 lookups, index 0 gives 3 rows and index 1 gives 5.
        if (index == 0) {
            return teamList.size();
        } else {
            return  lookUpList.size();
        }

    }


    static class ObjectDetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.namaTv)
        TextView namaTv;
        @BindView(R.id.jabatanTv)
        TextView jabatanTv;
        @BindView(R.id.sidCodeTv)
        TextView sidCodeTv;
        @BindView(R.id.perusahaanTv)
        TextView perusahaanTv;
        @BindView(R.id.namaManualTv)
        TextView namaManualTv;
        @BindView(R.id.jabatanManualTv)
        TextView jabatanManualTv;

        ObjectDetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
