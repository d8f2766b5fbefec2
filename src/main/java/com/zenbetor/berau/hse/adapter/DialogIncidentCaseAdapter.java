/*
 * Backs a searchable dialog list of incident cases. Each row shows the case's code name above its
 * name, and tapping a row passes that case to OnItemSelected. The adapter keeps the given list
 * untouched and a separate filtered reference for display. The Filter from getFilter matches names
 * in performFiltering, and publishResults installs the match and refreshes the list. Count and
 * binding read only the filtered reference, so they change together.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.berecord.DataIncidentCase;

import java.util.ArrayList;
import java.util.List;

public class DialogIncidentCaseAdapter extends BaseAdapter<DialogIncidentCaseAdapter.CompanyHolder> implements Filterable {
    /**
     * Unfiltered source for every search.
     */
    private List<DataIncidentCase> incidentCaseList;
    /**
     * Displayed cases. This starts as the same list as incidentCaseList and is replaced by each
     * published filter result.
     */
    private List<DataIncidentCase> incidentCaseListFiltered;
    private Context context;
    private OnItemSelected onItemSelected;

    public DialogIncidentCaseAdapter(Context context, List<DataIncidentCase> incidentCaseList, OnItemSelected onItemSelected) {
        this.context = context;
        this.incidentCaseList = incidentCaseList;
        this.incidentCaseListFiltered = incidentCaseList;
        this.onItemSelected = onItemSelected;
    }


    @Override
    public CompanyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same two-line row layout as the other dialog adapters here; its ids match
        // CompanyHolder's fields.
        View view = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, parent, false);
        return new CompanyHolder(view);
    }

    @Override
    public void onBindViewHolder(CompanyHolder holder, int position) {
        DataIncidentCase dic = incidentCaseListFiltered.get(position);
        holder.tvDialogHeader.setText(dic.getCodeName());
        holder.tvDialogBody.setText(dic.getName());
        // The click listener captures this row's case, so the callback receives the item bound
        // here.
        holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(dic));
    }

    @Override
    public int getItemCount() {
        return incidentCaseListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String keyword = constraint.toString();
                List<DataIncidentCase> filtered;
                // An empty keyword returns the full list itself, showing every case again.
                if (TextUtils.isEmpty(keyword)) {
                    filtered = incidentCaseList;
                } else {
                    List<DataIncidentCase> temp = new ArrayList<>();
                    for (DataIncidentCase dic : incidentCaseList) {
                        // Case-insensitive substring test on the name only. For keyword "fall", a
                        // case named "Fall From Height" matches, while a case whose code name
                        // alone holds the word does not.
                        if (dic.getName().toLowerCase().contains(keyword.toLowerCase())) {
                            temp.add(dic);
                        }
                    }
                    filtered = temp;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread after filtering. After the swap, notifyDataSetChanged
                // rebinds the rows from the new list.
                incidentCaseListFiltered = (List<DataIncidentCase>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Callback that receives the selected incident case.
     */
    public interface OnItemSelected {
        void onSelected(DataIncidentCase incidentCase);
    }


    static class CompanyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dialog_header)
        TextView tvDialogHeader;
        @BindView(R.id.tv_dialog_body)
        TextView tvDialogBody;

        CompanyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
