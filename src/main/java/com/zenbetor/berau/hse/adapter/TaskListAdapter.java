/*
 * Shows task-list entries in a RecyclerView and narrows them by a status label. The constructor
 * keeps the full list and starts the visible list as that same object. onCreateViewHolder inflates
 * row_tasklist, and onBindViewHolder fills a TaskListHolder from each entry's DataTaskListInfo and
 * DataPair. The Filter from getFilter builds a new visible list from the full list in
 * performFiltering and swaps it in with publishResults. From then on getItemCount and
 * onBindViewHolder read the swapped list. Tapping a row passes its entry to the OnItemSelected
 * callback.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.DataPair;
import com.zenbetor.berau.hse.data.entity.DataTaskList;
import com.zenbetor.berau.hse.data.entity.DataTaskListInfo;

import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter extends BaseAdapter<TaskListAdapter.TaskListHolder> implements Filterable {

    private Context context;
    /**
     * The full, unfiltered list and the source of every filter pass. It is held by reference, not
     * copied.
     */
    private List<DataTaskList> taskListList;
    /**
     * The list currently shown, used for both item count and position lookup. It starts as the
     * same object as taskListList and is only ever replaced by publishResults, never edited in
     * place.
     */
    private List<DataTaskList> taskListListFiltered;
    private OnItemSelected onItemSelected;

    public TaskListAdapter(Context context, List<DataTaskList> taskListList, OnItemSelected onItemSelected) {
        this.context = context;
        this.taskListList = taskListList;
        this.taskListListFiltered = taskListList;
        this.onItemSelected = onItemSelected;
    }

    @NonNull
    @Override
    public TaskListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_tasklist, parent, false);
        return new TaskListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskListHolder holder, int position) {
        // The position indexes the filtered list. After filtering to "Open", position 0 is the
        // first entry whose status id is 2100, not the first entry of the full list.
        DataTaskList dataTaskList = taskListListFiltered.get(position);
        DataTaskListInfo dataTaskListInfo = dataTaskList.getDataTaskListInfo();
        DataPair dataPair = dataTaskList.getDataPair();

        holder.tvTasklistId.setText("# " + dataTaskListInfo.getId());
        holder.tvTasklistDate.setText(dataTaskListInfo.getDatePrettyTime());
        holder.tvTasklistReport.setText(dataTaskListInfo.getSourceData());
        holder.tvTasklistSite.setText(dataTaskListInfo.getSite());
        holder.tvTasklistDeskripsi.setText(dataTaskListInfo.getDescription());
        holder.tvTasklistLabel.setText(dataTaskListInfo.getLocationDetail());
        holder.tvTasklistReporter.setText(dataTaskListInfo.getReporterName());
        holder.tvPerusahaanLabel.setText(dataTaskListInfo.getReporterCompany());
        holder.tvTasklistPic.setText(dataTaskListInfo.getPicName());
        holder.tvTasklistStatus.setText(dataTaskListInfo.getStatus());
        // The status text comes from DataTaskListInfo, while its background colour comes from
        // DataPair.
        holder.tvTasklistStatus.setBackground(dataPair.getTaskListColor(context));

        // Both branches set visibility because holders are recycled. Without the GONE branch, a
        // row reused from an entry that had a risk value would keep showing the old value and
        // colour.
        if (dataTaskListInfo.getNilaiResiko() != null){
            holder.tvTasklistActionStatus.setText(dataTaskListInfo.getNilaiResiko());
            holder.tvTasklistActionStatus.setBackground(dataTaskListInfo.getRiskColor(context));
            holder.llActionStatus.setVisibility(View.VISIBLE);
        } else {
            holder.llActionStatus.setVisibility(View.GONE);
        }

        // The listener is set on every bind so that a recycled holder reports the entry it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener(v -> {
            onItemSelected.onSelected(dataTaskList);
        });
    }

    @Override
    public int getItemCount() {
        return taskListListFiltered.size();
    }

    /**
     * Supplied by the owner of the adapter to learn which entry was tapped.
     */
    public interface OnItemSelected{
        void onSelected(DataTaskList dataTaskList);
    }

    /**
     * An inner holder whose view fields are filled by ButterKnife.bind through
     * TaskListAdapter$TaskListHolder_ViewBinding.
     */
    class TaskListHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_tasklist_id)
        TextView tvTasklistId;

        @BindView(R.id.tv_tasklist_date)
        TextView tvTasklistDate;

        @BindView(R.id.tv_tasklist_report)
        TextView tvTasklistReport;

        @BindView(R.id.tv_tasklist_site)
        TextView tvTasklistSite;

        @BindView(R.id.tv_tasklist_deskripsi)
        TextView tvTasklistDeskripsi;

        @BindView(R.id.tv_tasklist_label)
        TextView tvTasklistLabel;

        @BindView(R.id.tv_tasklist_reporter)
        TextView tvTasklistReporter;

        @BindView(R.id.tv_perusahaan_label)
        TextView tvPerusahaanLabel;

        @BindView(R.id.tv_tasklist_pic)
        TextView tvTasklistPic;

        @BindView(R.id.tv_tasklist_status)
        TextView tvTasklistStatus;

        @BindView(R.id.tv_tasklist_action_status)
        TextView tvTasklistActionStatus;

        @BindView(R.id.ll_action_status)
        LinearLayout llActionStatus;

        TaskListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public Filter getFilter() {
        // A new Filter is created on each call, but every instance reads taskListList and replaces
        // taskListListFiltered on the same adapter.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Android runs performFiltering on a worker thread. So this method only builds a
                // result list and leaves the field assignment to publishResults, which runs on the
                // UI thread.
                String charString = charSequence.toString();
                List<DataTaskList> resultList;

                // An empty label restores the full list object itself, the same state the
                // constructor sets up.
                if (TextUtils.isEmpty(charString)) {
                    resultList = taskListList;
                } else {
                    List<DataTaskList> filteredList  = new ArrayList<>();
                    // Each filter label matches one or more status ids
                    for (DataTaskList dataTaskList : taskListList) {
                        DataPair dataPair = dataTaskList.getDataPair();

                        // Labels are compared ignoring case, so "open" and "OPEN" both select
                        // status id 2100. "All" copies every entry into a new list: the same items
                        // as an empty label, but in a separate list. A label that matches none of
                        // these branches adds nothing and leaves an empty result.
                        if (charString.equalsIgnoreCase("All")) {
                            filteredList.add(dataTaskList);
                        } else if (charString.equalsIgnoreCase("Open")){
                            if (dataPair.getStatusId() == 2100) {
                                filteredList.add(dataTaskList);
                            }
                        } else if (charString.equalsIgnoreCase("Progress")){
                            if (dataPair.getStatusId() == 311) {
                                filteredList.add(dataTaskList);
                            }
                        } else if (charString.equalsIgnoreCase("Done")){
                            if (dataPair.getStatusId() == 511) {
                                filteredList.add(dataTaskList);
                            }
                        } else if (charString.equalsIgnoreCase("Submitted")){
                            if (dataPair.getStatusId() == 1000) {
                                filteredList.add(dataTaskList);
                            }
                        } else if (charString.equalsIgnoreCase("Rejected")){
                            // "Rejected" collects three ids: 6000, 2001 and 6001. An entry has one
                            // status id, so at most one of these checks adds it and no entry
                            // appears twice. The same holds for the Escalation, Confirmed and
                            // Overdue groups below.
                            if (dataPair.getStatusId() == 6000) {
                                filteredList.add(dataTaskList);
                            }
                            if (dataPair.getStatusId() == 2001) {
                                filteredList.add(dataTaskList);
                            }
                            if (dataPair.getStatusId() == 6001) {
                                filteredList.add(dataTaskList);
                            }
                        } else if (charString.equalsIgnoreCase("Escalation")){
                            if (dataPair.getStatusId() == 711) {
                                filteredList.add(dataTaskList);
                            }
                            if (dataPair.getStatusId() == 710) {
                                filteredList.add(dataTaskList);
                            }
                            if (dataPair.getStatusId() == 712) {
                                filteredList.add(dataTaskList);
                            }
                        } else if (charString.equalsIgnoreCase("Confirmed")){
                            if (dataPair.getStatusId() == 3000) {
                                filteredList.add(dataTaskList);
                            }
                            if (dataPair.getStatusId() == 3100) {
                                filteredList.add(dataTaskList);
                            }
                            if (dataPair.getStatusId() == 3200) {
                                filteredList.add(dataTaskList);
                            }
                        } else if (charString.equalsIgnoreCase("Overdue")){
                            if (dataPair.getStatusId() == 611) {
                                filteredList.add(dataTaskList);
                            }
                            if (dataPair.getStatusId() == 612) {
                                filteredList.add(dataTaskList);
                            }
                            if (dataPair.getStatusId() == 631) {
                                filteredList.add(dataTaskList);
                            }
                        } else if (charString.equalsIgnoreCase("Resubmitted")){
                            if (dataPair.getStatusId() == 1001) {
                                filteredList.add(dataTaskList);
                            }
                        }
                    }

                    // The result is kept local during filtering. publishResults then assigns it
                    // to the field and refreshes the view.
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast is unchecked because FilterResults.values is typed Object;
                // performFiltering always stores a List<DataTaskList> there. Because the whole
                // list is replaced, notifyDataSetChanged rebinds every visible row.
                taskListListFiltered = (List<DataTaskList>) filterResults.values;
                notifyDataSetChanged();
            }
        };

    }
}
