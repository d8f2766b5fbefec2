/*
 * Shows coaching results in a RecyclerView, one row_coaching_topic row for each
 * DataResultCoaching. onCreateViewHolder inflates a row, and DocumentHolder binds its TextViews
 * through ButterKnife. onBindViewHolder then copies the result at that position into those views.
 * The constructor keeps the given list by reference, so getItemCount always reports that list's
 * current size.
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
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataResultCoaching;

import java.util.List;

public class CoachingTopicDetailAdapter extends BaseAdapter<CoachingTopicDetailAdapter.DocumentHolder> {

    private Context context;
    private List<DataResultCoaching> resultList;

    public CoachingTopicDetailAdapter(Context context, List<DataResultCoaching> resultList) {
        this.context = context;
        this.resultList = resultList;
    }

    class DocumentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_topic_id)
        TextView tvTopicId;

        @BindView(R.id.tv_score_topic)
        TextView tvScoreTopic;

        @BindView(R.id.tv_date_name)
        TextView tvDateName;

        @BindView(R.id.tv_notes_name)
        TextView tvNotesName;

        @BindView(R.id.tv_predicate_name)
        TextView tvPredicateName;

        DocumentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public CoachingTopicDetailAdapter.DocumentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, while the RecyclerView itself attaches the row.
        v = LayoutInflater.from(context).inflate(R.layout.row_coaching_topic, parent, false);
        return new DocumentHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentHolder holder, final int position) {
        DataResultCoaching coaching = resultList.get(position);
        // For an entry with id 12 and a score whose toString is 85, the row shows "#12 COACHING"
        // and "85%".
        holder.tvTopicId.setText("#" + coaching.getId() + " COACHING");
        // getScore() must be non-null here, because toString is called on it directly.
        holder.tvScoreTopic.setText(coaching.getScore().toString() + "%");
        holder.tvDateName.setText(coaching.getDateLabel());
        holder.tvNotesName.setText(coaching.getNote());
        holder.tvPredicateName.setText(coaching.getPredicate());
    }

    @Override
    public int getItemCount() {
        return resultList.size();
    }
}
