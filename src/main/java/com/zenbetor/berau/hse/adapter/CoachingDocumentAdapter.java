/*
 * Shows coaching results as rows of text and hands the tapped result back to the caller. Each bind
 * reads one DataResultCoaching and writes its id, date, related names, score and predicate into
 * the holder's text views. It also installs a click listener that passes that same object to
 * OnItemSelected. The list and the listener come in through the constructor, and no method
 * replaces them.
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
import com.zenbetor.berau.hse.util.JsonApiExclusionStrategy;
import com.google.gson.GsonBuilder;

import java.util.List;

import timber.log.Timber;

public class CoachingDocumentAdapter extends BaseAdapter<CoachingDocumentAdapter.DocumentHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so getItemCount always follows the current size of the
     * caller's list.
     */
    private List<DataResultCoaching> dataResultCoachings;
    private OnItemSelected onItemSelected;

    public CoachingDocumentAdapter(Context context, List<DataResultCoaching> dataResultCoachings,
                                   OnItemSelected onItemSelected) {
        this.context = context;
        this.dataResultCoachings = dataResultCoachings;
        this.onItemSelected = onItemSelected;
    }

    @NonNull
    @Override
    public DocumentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_coaching_documents, parent, false);
        return new DocumentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentHolder holder, int position) {
        DataResultCoaching data = dataResultCoachings.get(position);

        Timber.d("DEVELOPER 1 : %s",
                new GsonBuilder()
                        .setExclusionStrategies(new JsonApiExclusionStrategy())
                        .create().toJson(data));

        // The id is shown with a "# " prefix, so id 12 reads "# 12".
        holder.tvCoachingId.setText("# " + data.getId());
        holder.tvCoachingDate.setText(data.getDatePrettyTime());
        // Location, topic, coacher and coachee are nested objects read through getName, so each
        // one must be present on the result being bound.
        holder.tvCoachingSite.setText(data.getLocation().getName());
        holder.tvCoachingTopic.setText(data.getTopic().getName());
        holder.tvCoacherName.setText(data.getCoacher().getName());
        holder.tvCoacheeName.setText(data.getCoachee().getName());
        // The score is written using its own toString form, so it must be non-null.
        holder.tvScoreLabel.setText(data.getScore().toString());
        holder.tvPredicateName.setText(data.getPredicate());

        // Each bind replaces the listener, and the lambda captures this row's data. A tap
        // therefore reports the item most recently bound to this holder, even after recycling.
        holder.itemView.setOnClickListener(view ->
                onItemSelected.onSelected(data));
    }

    @Override
    public int getItemCount() {
        return dataResultCoachings.size();
    }

    class DocumentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_coaching_id)
        TextView tvCoachingId;

        @BindView(R.id.tv_coaching_date)
        TextView tvCoachingDate;

        @BindView(R.id.tv_coaching_site)
        TextView tvCoachingSite;

        @BindView(R.id.tv_coaching_topic)
        TextView tvCoachingTopic;

        @BindView(R.id.tv_coacher_name)
        TextView tvCoacherName;

        @BindView(R.id.tv_coachee_name)
        TextView tvCoacheeName;

        @BindView(R.id.tv_score_label)
        TextView tvScoreLabel;

        @BindView(R.id.tv_predicate_name)
        TextView tvPredicateName;

        DocumentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for a tapped row. It receives the same DataResultCoaching object that sits in the
     * adapter's list.
     */
    public interface OnItemSelected {
        void onSelected(DataResultCoaching data);
    }
}
