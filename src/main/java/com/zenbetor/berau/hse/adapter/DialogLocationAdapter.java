/*
 * Supplies rows of DataLocation items, with the name above the abbreviation, to a RecyclerView in
 * a selection dialog that typed text can narrow. locationList keeps the constructor's list, and
 * locationListFiltered starts as that same list. A Filter built by getFilter produces a
 * name-matched subset, and publishResults installs it and redraws. Binding and the item count read
 * only the installed subset, and tapping a row sends that location to OnItemSelected.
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
import com.zenbetor.berau.hse.data.entity.DataLocation;

import java.util.ArrayList;
import java.util.List;

public class DialogLocationAdapter extends BaseAdapter<DialogLocationAdapter.LocationHolder> implements Filterable {
    private Context context;
    private List<DataLocation> locationList;
    /**
     * Replaced as a whole by publishResults and never mutated in place, so the full list stays
     * intact for later queries.
     */
    private List<DataLocation> locationListFiltered;
    private OnItemSelected onItemSelected;

    public DialogLocationAdapter(Context context, List<DataLocation> locationList, OnItemSelected onItemSelected) {
        this.context = context;
        this.locationList = locationList;
        this.locationListFiltered = locationList;
        this.onItemSelected = onItemSelected;
    }

    @NonNull
    @Override
    public LocationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated with the parent for sizing but not attached, because RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, parent, false);

        return new LocationHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationHolder holder, int position) {
        // position is an index into the filtered list, which is the same list getItemCount
        // measures, so it stays in range.
        final DataLocation location = this.locationListFiltered.get(position);
        holder.tvDialogHeader.setText(location.getName());
        holder.tvDialogBody.setText(location.getAbbreviation());
        // The click reports the location bound to this row, and each rebind replaces the listener,
        // so it stays correct as rows are recycled.
        holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(location));
    }

    @Override
    public int getItemCount() {
        return locationListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<DataLocation> resultList;
                // Empty text brings back the full list object, so all locations are shown.
                if (TextUtils.isEmpty(charString)) {
                    resultList = locationList;
                } else {
                    // The search uses the name only, not the abbreviation: for the query "pit", a
                    // location named "Main Pit" matches, but one with "PIT" only in its
                    // abbreviation does not.
                    List<DataLocation> filteredList = new ArrayList<>();
                    for (DataLocation dataLocation : locationList) {
                        // case-insensitive match on the name
                        if (dataLocation.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(dataLocation);
                        }
                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Called on the UI thread; assigning the new list and then notifying keeps the
                // count and the bound rows consistent.
                locationListFiltered = (List<DataLocation>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * An inner rather than static class, so it keeps a reference to the adapter; ButterKnife fills
     * its views when it is created.
     */
    class LocationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dialog_header)
        TextView tvDialogHeader;
        @BindView(R.id.tv_dialog_body)
        TextView tvDialogBody;

        LocationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the location picked by a row tap.
     */
    public interface OnItemSelected {
        void onSelected(DataLocation location);
    }
}
