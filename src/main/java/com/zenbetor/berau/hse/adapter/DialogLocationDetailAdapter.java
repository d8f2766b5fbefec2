/*
 * Presents DataLocationDetail entries, with the name above the abbreviation, in a RecyclerView for
 * a pick-from-list dialog with text search. detailList is the full constructor list, and
 * detailListFiltered, at first the same object, is what getItemCount and onBindViewHolder use. The
 * Filter from getFilter matches names off the UI thread, and publishResults installs the matches
 * and triggers a redraw. The row tap handler forwards the bound entry to OnItemSelected.
 */
package com.zenbetor.berau.hse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.DataLocationDetail;

import java.util.ArrayList;
import java.util.List;

public class DialogLocationDetailAdapter extends BaseAdapter<DialogLocationDetailAdapter.LocationDetailHolder> implements Filterable {

    private Context context;
    private List<DataLocationDetail> detailList;
    /**
     * Only publishResults reassigns this after construction; filtering leaves the full list behind
     * it untouched.
     */
    private List<DataLocationDetail> detailListFiltered;
    private OnItemSelected onItemSelected;

    public DialogLocationDetailAdapter(Context context, List<DataLocationDetail> detailList, OnItemSelected onItemSelected) {
        this.context = context;
        this.detailList = detailList;
        this.detailListFiltered = detailList;
        this.onItemSelected = onItemSelected;
    }

    @NonNull
    @Override
    public LocationDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, parent, false);
        return new LocationDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationDetailHolder holder, int position) {
        // Reads from the filtered list, so after a search position 0 is the first match, not the
        // first entry overall.
        final DataLocationDetail dataLocationDetail = this.detailListFiltered.get(position);
        holder.tvDialogHeader.setText(dataLocationDetail.getName());
        holder.tvDialogBody.setText(dataLocationDetail.getAbbreviation());
        // The bound entry itself goes to the callback, so the selection does not depend on the
        // row's later position.
        holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(dataLocationDetail));
    }

    @Override
    public int getItemCount() {
        return detailListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String filter = charSequence.toString();
                List<DataLocationDetail> resultList;
                // An empty query restores the constructor's list as it is.
                if (TextUtils.isEmpty(filter)) {
                    resultList = detailList;
                } else {
                    // Each non-empty query starts from the full list, so both narrowing and
                    // widening work: typing "blok" and then "blo" rescans all entries rather than
                    // only the previous matches.
                    List<DataLocationDetail> filterList = new ArrayList<>();
                    for (DataLocationDetail dldetail : detailList) {
                       if (dldetail.getName().toLowerCase().contains(filter.toLowerCase())) {
                           filterList.add(dldetail);
                       }
                    }

                    resultList = filterList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;

                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This UI-thread step follows filtering: the new list replaces the shown one and
                // all rows rebind.
                detailListFiltered = (List<DataLocationDetail>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Inner class holding a row's two TextViews, which ButterKnife sets up in the constructor.
     */
    class LocationDetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dialog_header)
        TextView tvDialogHeader;
        @BindView(R.id.tv_dialog_body)
        TextView tvDialogBody;
        LocationDetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Delivers the tapped location detail to the caller.
     */
    public interface OnItemSelected {
        void onSelected(DataLocationDetail dataLocationDetail);
    }
}
