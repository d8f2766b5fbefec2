/*
 * Lists problem groups, each as a collapsible row whose nested list shows that group's problems.
 * The owner supplies the groups and the full problem list through the two update methods and then
 * notifies the adapter. Each bind creates a fresh nested ProblemDocumentAdapter over all the
 * problems and asks its filter to narrow them to the bound group's id. All nested lists of this
 * adapter share one recycled view pool, and tapping a row's header shows or hides its nested list.
 */
package com.zenbetor.berau.hse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.rfid.DataGroup;
import com.zenbetor.berau.hse.data.entity.rfid.DataProblems;

import java.util.ArrayList;
import java.util.List;

public class ProblemGroupAdapter extends RecyclerView.Adapter<ProblemGroupAdapter.ViewHolder> {

    private Context context;
    private List<DataGroup> groupList;
    private List<DataProblems> problemsList;

    /**
     * Shared by the nested RecyclerViews of all group rows, so item views can be reused across
     * groups instead of each list keeping its own pool.
     */
    private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

    public ProblemGroupAdapter(Context cnt) {
        context = cnt;
        groupList = new ArrayList<>();
        problemsList = new ArrayList<>();
    }

    private void setGroupList(List<DataGroup> groupList) {
        this.groupList = groupList;
    }

    /**
     * Replaces the group list by reference without notifying. ProblemWorkingAdapter, for example,
     * calls notifyDataSetChanged itself after setting both lists.
     */
    public void updateGroupList(List<DataGroup> groups) {
        setGroupList(groups);
    }

    private void setProblemsList(List<DataProblems> problemsList) {
        this.problemsList = problemsList;
    }

    public void updateProblemList(List<DataProblems> problems) {
        setProblemsList(problems);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_group, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DataGroup group = groupList.get(position);
        holder.tvGroupName.setText(group.getName());

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                holder.rvSubGroup.getContext(),
                RecyclerView.VERTICAL,
                false);
        // Prefetch is sized from the whole problem list, not the filtered count. The filter is
        // started only below, and Android Filter results arrive asynchronously.
        layoutManager.setInitialPrefetchItemCount(problemsList.size());

        // Create sub item view adapter
        ProblemDocumentAdapter subItemAdapter = new ProblemDocumentAdapter(context, problemsList);

        holder.rvSubGroup.setLayoutManager(layoutManager);
        holder.rvSubGroup.setAdapter(subItemAdapter);
        holder.rvSubGroup.setRecycledViewPool(viewPool);

        // The nested adapter receives every problem. This call passes the group id to its filter
        // as text, so an id of 7 becomes "7".
        subItemAdapter.getFilter().filter(String.valueOf(group.getId()));

        // The expanded or collapsed state lives only in the nested list's visibility. The chevron
        // is swapped to match: up when the list is shown and down when it is hidden.
        holder.rlGroup.setOnClickListener(v -> {
            if (holder.rvSubGroup.getVisibility() == View.GONE) {
                holder.rvSubGroup.setVisibility(View.VISIBLE);
                holder.ivChevron.setImageDrawable(context.getDrawable(R.drawable.chevron_up));
            } else {
                holder.rvSubGroup.setVisibility(View.GONE);
                holder.ivChevron.setImageDrawable(context.getDrawable(R.drawable.chevron_down));
            }
        });
    }

    @Override
    public int getItemCount() {
        return groupList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_group)        RelativeLayout rlGroup;
        @BindView(R.id.tv_group_name)   TextView tvGroupName;
        @BindView(R.id.iv_chevron)      ImageView ivChevron;
        @BindView(R.id.rv_sub_group)    RecyclerView rvSubGroup;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
