/*
 * Displays DataTopic entries in a RecyclerView that can be filtered, and passes the tapped entry
 * to OnItemSelected. The full list and the shown list start as the same caller-supplied list.
 * onBindViewHolder and getItemCount use only the shown list. The Filter from getFilter narrows the
 * full list by name, and publishResults installs the result and redraws. The header text depends
 * on whether the topic has a name, and the body always shows the name.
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
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataTopic;

import java.util.ArrayList;
import java.util.List;

public class DialogTopicAdapter extends BaseAdapter<DialogTopicAdapter.TopicHolder> implements Filterable {

    private Context context;
    private List<DataTopic> topicList;
    /**
     * Either topicList itself or a new list from the last non-empty search.
     */
    private List<DataTopic> topicListFiltered;

    public interface OnItemSelected {
        void onSelected(DataTopic dataTopic);
    }

    /**
     * Public, so the callback can be replaced after construction. The click lambda reads this
     * field when the tap happens.
     */
    public DialogTopicAdapter.OnItemSelected onItemSelected;

    public DialogTopicAdapter(Context context, List<DataTopic> topicList, OnItemSelected onItemSelected) {
        this.context = context;
        this.topicList = topicList;
        this.topicListFiltered = topicList;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public DialogTopicAdapter.TopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's layout params but not attached. The RecyclerView adds the
        // row.
        View v = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, parent, false);
        return new DialogTopicAdapter.TopicHolder(v);
    }

    @Override
    public void onBindViewHolder(DialogTopicAdapter.TopicHolder holder, int position) {
        DataTopic dataTopic = topicListFiltered.get(position);
        // When the name is null the header shows "NOT FOUND". Otherwise the header shows the id.
        if (dataTopic.getName() == null) {
            holder.tvDialogHeader.setText("NOT FOUND");
        } else {
            holder.tvDialogHeader.setText(dataTopic.getId());
        }
        holder.tvDialogBody.setText(dataTopic.getName());
        // Re-set on each bind so that a recycled holder reports its current topic.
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
                // The constraint has to be non-null, because toString is called on it.
                String key = constraint.toString();

                List<DataTopic> filtered;
                if (TextUtils.isEmpty(key)) {
                    // An empty key shows the whole topicList again by reference.
                    filtered = topicList;
                } else {
                    List<DataTopic> tempList = new ArrayList<>();
                    for (DataTopic row : topicList) {
                        // Case-insensitive substring match on the name in list order, so "safe"
                        // keeps "Safety Talk". A topic without a name does not match a
                        // non-empty search.
                        if (row.getName() != null && row.getName().toLowerCase().contains(key.toLowerCase())) {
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
                // Runs on the main thread after performFiltering. The full redraw picks up the new
                // list's size.
                topicListFiltered = (List<DataTopic>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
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
