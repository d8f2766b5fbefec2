/*
 * Shows each permit result as a collapsible working type row. The row shows a message when the
 * result has no problems and otherwise a nested list of problem groups. onBindViewHolder derives
 * the distinct groups from the item's problems and hands them, with the full problem list, to a
 * new ProblemGroupAdapter. That adapter nests a document list for each group, giving three levels
 * of lists. setResultPermits and updateResultPermits replace the results by reference, and neither
 * of them notifies.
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

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.rfid.DataGroup;
import com.zenbetor.berau.hse.data.entity.workingpermit.DataResultPermit;

import java.util.ArrayList;
import java.util.List;

public class ProblemWorkingAdapter extends RecyclerView.Adapter<ProblemWorkingAdapter.ViewHolder> {

    private Context context;
    private List<DataResultPermit> resultPermits;
    private List<DataGroup> groupList;

    /**
     * One pool shared by the nested group lists of every row; each ProblemGroupAdapter keeps a
     * separate pool of its own for the level below.
     */
    private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

    public ProblemWorkingAdapter(Context cnt) {
        context = cnt;
        resultPermits = new ArrayList<>();
        groupList = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy, so changes made through it show up after the adapter is
     * notified.
     */
    public List<DataResultPermit> getResultPermits() {
        return resultPermits;
    }

    public void setResultPermits(List<DataResultPermit> resultPermits) {
        this.resultPermits = resultPermits;
    }

    public void updateResultPermits(List<DataResultPermit> data) {
        setResultPermits(data);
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
        final DataResultPermit item = resultPermits.get(position);

        holder.tvWorkingTypeName.setText(item.getWorkingType().getName());
        // A result with no problems shows its message with "Pesan : " in front. The nested list is
        // still set up below, with zero groups.
        if (item.getProblems().size() == 0) {
            holder.tvMessage.setVisibility(View.VISIBLE);
            holder.tvMessage.setText("Pesan : " + item.getMessage());
        } else {
            holder.tvMessage.setVisibility(View.GONE);
        }

        // Filter group
        groupList = Stream.of(item.getProblems())
                .map(problem -> problem.getDocumentType().getGroup())
                .distinctBy(DataGroup::getId)
                .collect(Collectors.toList());

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                holder.rvGroup.getContext(),
                RecyclerView.VERTICAL,
                false);
        // groupList above holds the group of each problem's document type, keeping only the first
        // group seen for each id. Groups with ids 3, 5 and 3 give the list 3, 5, so prefetch is
        // sized 2.
        layoutManager.setInitialPrefetchItemCount(groupList.size());

        // Create sub item view adapter
        ProblemGroupAdapter subItemAdapter = new ProblemGroupAdapter(context);

        holder.rvGroup.setLayoutManager(layoutManager);
        holder.rvGroup.setAdapter(subItemAdapter);
        holder.rvGroup.setRecycledViewPool(viewPool);

        // Both lists are set before notifyDataSetChanged, so the first bind of a group row sees
        // its problems. The next bind assigns a new list to the groupList field instead of
        // changing this one in place, so this child keeps its own groups.
        subItemAdapter.updateGroupList(groupList);
        subItemAdapter.updateProblemList(item.getProblems());
        subItemAdapter.notifyDataSetChanged();

        holder.ivIconGroup.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_person_hand_right_up));

        // Works like the group adapter's toggle: the open or closed state is held only in the
        // nested list's visibility, with the chevron kept in step.
        holder.rlWorkingType.setOnClickListener(v -> {
            if (holder.rvGroup.getVisibility() == View.GONE) {
                holder.rvGroup.setVisibility(View.VISIBLE);
                holder.ivChevron.setImageDrawable(context.getDrawable(R.drawable.chevron_up));
            } else {
                holder.rvGroup.setVisibility(View.GONE);
                holder.ivChevron.setImageDrawable(context.getDrawable(R.drawable.chevron_down));
            }
        });
    }

    @Override
    public int getItemCount() {
        return resultPermits.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_group)            RelativeLayout rlWorkingType;
        @BindView(R.id.iv_icon_group)       ImageView ivIconGroup;
        @BindView(R.id.tv_group_name)       TextView tvWorkingTypeName;
        @BindView(R.id.iv_chevron)          ImageView ivChevron;
        @BindView(R.id.rv_sub_group)        RecyclerView rvGroup;
        @BindView(R.id.tv_message)          TextView tvMessage;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
