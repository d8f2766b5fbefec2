/*
 * Lists monitoring topics by name and lets the list be narrowed by a case-insensitive substring
 * search. A tapped row's topic goes to the OnItemSelected callback. topicList holds the full set.
 * topicListFiltered is what onBindViewHolder and getItemCount read. The Filter from getFilter
 * builds a matching subset on a background thread, and publishResults installs it on the UI thread
 * and redraws. Both fields start as the same list, so every topic shows until a filter runs.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.coaching.DataMonitoringTopic;

import java.util.ArrayList;
import java.util.List;

public class CoachingMonitoringDetailAdapter extends BaseAdapter<CoachingMonitoringDetailAdapter.DocumentHolder> implements Filterable {
    private Context context;
    /**
     * Full set every search scans; filtering never changes it.
     */
    private List<DataMonitoringTopic> topicList;
    /**
     * The list currently displayed. It is the very same object as topicList whenever no keyword is
     * active.
     */
    private List<DataMonitoringTopic> topicListFiltered;
    private OnItemSelected onItemSelected;

    public CoachingMonitoringDetailAdapter(Context context, List<DataMonitoringTopic> topicList, OnItemSelected onItemSelected) {
        this.context = context;
        this.topicList = topicList;
        this.topicListFiltered = topicList;
        this.onItemSelected = onItemSelected;


    }

    @Override
    public DocumentHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_monitoring_coaching_detail, viewGroup, false);
        return new DocumentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DocumentHolder holder, int position) {
        // position indexes the filtered list, so after a search position 0 is the first match, not
        // the first topic overall.
        DataMonitoringTopic topic = topicListFiltered.get(position);
        holder.tvCommonName.setText(topic.getName());

        // The callback gets the topic bound to this row, which after filtering may differ from
        // topicList at the same position.
        holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(topic));
    }

    @Override
    public int getItemCount() {
        return topicListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        // A fresh Filter is built on each call; it keeps no state of its own and reads topicList
        // from the adapter.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String keyword = charSequence.toString();
                List<DataMonitoringTopic> shown;

                // An empty keyword returns the full list itself instead of a copy that matches
                // everything.
                if (TextUtils.isEmpty(keyword)) {
                    shown = topicList;
                }else {
                    List<DataMonitoringTopic> filtered = new ArrayList<>();
                    for (DataMonitoringTopic topic : topicList) {
                        // Both sides are lowercased, so the keyword "saf" matches a topic named
                        // "Safety Talk". Each topic's name must be non-null.
                        if (topic.getName().toLowerCase().contains(keyword.toLowerCase())) {
                            filtered.add(topic);

                        }
                    }
                    // The shown list is assigned only in publishResults, where the redraw
                    // happens.
                    shown = filtered;
                }

                FilterResults results = new FilterResults();
                results.values = shown;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The unchecked cast relies on performFiltering always storing a List of topics in
                // values.
                topicListFiltered = (List<DataMonitoringTopic>)filterResults.values;
                // A full refresh is used because the new list can differ from the old one in both
                // size and content.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Inner holder whose name field the matching view binding assigns.
     */
    class DocumentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_common_name)
        TextView tvCommonName;

        DocumentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives the topic whose row was tapped.
     */
    public interface OnItemSelected {

        void onSelected(DataMonitoringTopic topic);
    }
}
