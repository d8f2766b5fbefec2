/*
 * Lists site assignments in a RecyclerView, one row per assignment showing the site name. It
 * starts with an empty list, and updateAssignmentsList swaps in a new list by reference. The
 * caller must notify the adapter, because nothing here does. Dedicated assignments get a suffix
 * and the row's original text colour, while others get half-transparent black.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.v2.DataAssignments;

import java.util.ArrayList;
import java.util.List;

public class AssignmentsSiteAdapter extends BaseAdapter<AssignmentsSiteAdapter.UnitHolder> {

    private Context context;
    private List<DataAssignments> assignmentsList;

    public AssignmentsSiteAdapter(Context context) {
        this.context = context;
        assignmentsList = new ArrayList<>();
    }

    private void setAssignmentsList(List<DataAssignments> assignmentsList) {
        this.assignmentsList = assignmentsList;
    }

    /**
     * Replaces the whole list rather than merging, and does not refresh the view.
     */
    public void updateAssignmentsList(List<DataAssignments> assignmentsList){
        setAssignmentsList(assignmentsList);
    }

    @Override
    public UnitHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.row_site_assignment, parent, false);

        return new UnitHolder(view);
    }

    @Override
    public void onBindViewHolder(UnitHolder holder, int position) {

        DataAssignments assignmentsItem = assignmentsList.get(position);

        // Both branches set the text colour, so a recycled row never keeps the previous item's
        // colour. For example, a dedicated assignment at site X shows "X - Dedikasi" in the
        // layout's own colour.
        if (assignmentsItem.isDedicated()) {
            holder.tvSiteName.setText(assignmentsItem.getSite().getName() + " - Dedikasi");
            holder.tvSiteName.setTextColor(holder.defaultTextColors);
        } else {
            holder.tvSiteName.setText(assignmentsItem.getSite().getName());
            holder.tvSiteName.setTextColor(context.getResources().getColor(R.color.blackTransparent50));
        }
    }

    @Override
    public int getItemCount() {
        return assignmentsList.size();
    }

    static class UnitHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_site_name)
        TextView tvSiteName;

        /**
         * Captured right after binding, before any onBindViewHolder call can change the colour, so
         * it holds the layout's original colours.
         */
        final ColorStateList defaultTextColors;

        UnitHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultTextColors = tvSiteName.getTextColors();
        }
    }
}
