/*
 * Presents DataCoachingTopic entries in a RecyclerView that can be filtered, showing each entry's
 * id in the header and its topic name in the body. Taps are passed to OnItemSelected. The
 * constructor makes the caller's list both the full list and the shown list. The Filter narrows
 * the full list by topic name, and publishResults puts that result in place and redraws. Counting
 * and binding use only the shown list, so each position refers to the latest filter result.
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
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingTopic;

import java.util.ArrayList;
import java.util.List;

public class DialogTopicPositionAdapter extends BaseAdapter<DialogTopicPositionAdapter.TopicHolder> implements Filterable {

    private Context context;
    private List<DataCoachingTopic> topicList;
    /**
     * Holds either topicList itself or a new list from the filter.
     */
    private List<DataCoachingTopic> topicListFiltered;

    public interface OnItemSelected {
        void onSelected(DataCoachingTopic dataTopic);
    }

    /**
     * Public, and read only when a row is tapped, so replacing it affects later taps.
     */
    public DialogTopicPositionAdapter.OnItemSelected onItemSelected;

    public DialogTopicPositionAdapter(Context context, List<DataCoachingTopic> topicList, OnItemSelected onItemSelected) {
        this.context = context;
        this.topicList = topicList;
        this.topicListFiltered = topicList;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public DialogTopicPositionAdapter.TopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, parent, false);
        return new DialogTopicPositionAdapter.TopicHolder(v);
    }

    @Override
    public void onBindViewHolder(DialogTopicPositionAdapter.TopicHolder holder, int position) {
        DataCoachingTopic dataTopic = topicListFiltered.get(position);
        // A null id shows "NOT FOUND". Otherwise String.valueOf gives text such as "7" for an id
        // of 7.
        if (dataTopic.getId() == null) {
            holder.tvDialogHeader.setText("NOT FOUND");
        } else {
            holder.tvDialogHeader.setText(String.valueOf(dataTopic.getId()));
        }
        holder.tvDialogBody.setText(dataTopic.getTopicName());
        // Rebound each time, so a reused holder reports the topic it now shows.
        holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(dataTopic));
    }

    @Override
    public int getItemCount() {
        return topicListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // toString is called on the constraint, so it must not be null.
                String key = constraint.toString();

                List<DataCoachingTopic> filtered;
                if (TextUtils.isEmpty(key)) {
                    // An empty key makes the shown list the full topicList again by reference.
                    filtered = topicList;
                } else {
                    List<DataCoachingTopic> tempList = new ArrayList<>();
                    for (DataCoachingTopic row : topicList) {
                        // Matches the topic name ignoring case, in list order, so "haul" keeps
                        // "Hauling Road". The id is not searched, and each entry needs a non-null
                        // topic name.
                        if (row.getTopicName().toLowerCase().contains(key.toLowerCase())) {
                            tempList.add(row);
                        }
                    }
                    filtered = tempList;
                }

                FilterResults results = new FilterResults();
                results.values = filtered;

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread after the background filtering. notifyDataSetChanged
                // redraws every row with the new count.
                topicListFiltered = (List<DataCoachingTopic>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Inner, not static, so each holder refers back to its adapter instance.
     */
    class TopicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dialog_header)
        TextView tvDialogHeader;
        @BindView(R.id.tv_dialog_body)
        TextView tvDialogBody;

        TopicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
