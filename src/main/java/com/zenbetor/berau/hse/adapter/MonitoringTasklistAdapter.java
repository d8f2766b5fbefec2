/*
 * Shows a list of monitoring task items in a RecyclerView and can narrow that list by a status
 * label. Rows are inflated from row_document, and DocumentHolder gets its views bound through
 * ButterKnife. onBindViewHolder always reads from the filtered list, so positions and item count
 * refer to whatever the last filter pass published. Filtering runs through getFilter:
 * performFiltering builds a result from the full list, then publishResults swaps it in and redraws
 * every row. Clicking a row passes its item to the OnItemSelected callback and plays a scale
 * animation on the row.
 */
package com.zenbetor.berau.hse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.zenbetor.berau.hse.data.entity.DataMonitoring;
import com.zenbetor.berau.hse.util.AnimationUtil;

import java.util.ArrayList;
import java.util.List;

public class MonitoringTasklistAdapter extends BaseAdapter<MonitoringTasklistAdapter.DocumentHolder>  implements Filterable {

    /**
     * Used both to inflate rows and to load animations and status colours.
     */
    private Context context;
    private OnItemSelected onItemSelected;
    /**
     * Full, unfiltered data; every filter pass starts from this list.
     */
    private List<DataMonitoring> monitoringList;
    /**
     * List actually displayed; it starts as the same object as the full list and is replaced each
     * time a filter result is published.
     */
    private List<DataMonitoring> monitoringListFiltered;
    /**
     * Position of the last bound row, used to tell whether the list is being scrolled down or up.
     */
    private int lastPosition =0;

    public MonitoringTasklistAdapter(Context context, List<DataMonitoring> monitoringList, OnItemSelected onItemSelected){
        this.context = context;
        this.monitoringList = monitoringList;
        this.monitoringListFiltered = monitoringList;
        this.onItemSelected = onItemSelected;
    }

    @NonNull
    @Override
    public DocumentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_document, parent,false);
        return new DocumentHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull DocumentHolder holder, int position) {
        // Loaded on each bind and played on the clicked row view inside the click listener below.
        Animation animation = AnimationUtils.loadAnimation(context,
                R.anim.anim_scale_in);
        // The direction flag passed to AnimationUtil depends on the previous bind: binding
        // position 5 after 4 passes true, while binding 3 after 5 passes false.
        if(holder.getAdapterPosition() > lastPosition) {

            AnimationUtil.animate(holder, true);

        } else {

            AnimationUtil.animate(holder, false);
        }
        lastPosition = holder.getAdapterPosition();

        // Indexed into the filtered list, matching getItemCount.
        DataMonitoring data = monitoringListFiltered.get(position);
        holder.tvTasklistId.setText("# "+data.getId());
        holder.tvTasklistDate.setText(data.getDatePrettyTime());
        holder.tvTasklistReport.setText(data.getNamaSumberdata());
        holder.tvTasklistSite.setText(data.getSite());
        holder.tvTasklistDeskripsi.setText(data.getKeteranganDetail());
        holder.tvTasklistLabel.setText(data.getNamaDetailLokasi());
        holder.tvTasklistReporter.setText(data.getNamaPelapor());
        holder.tvPerusahaanLabel.setText(data.getNamaPerusahaanPelapor());
        holder.tvTasklistPic.setText(data.getNamaPic());
        holder.tvTasklistStatus.setText(data.getStatus());
        holder.tvTasklistStatus.setBackground(data.getTaskListColor(context));

        // Both branches set the container's visibility, because a recycled row could otherwise
        // keep the risk block from an item it showed earlier.
        if (data.getNilaiResiko() != null) {
            holder.tvTasklistActionStatus.setText(data.getNilaiResiko());
            holder.tvTasklistActionStatus.setBackground(data.getRiskColor(context));
            holder.llActionStatus.setVisibility(View.VISIBLE);
        } else {
            holder.llActionStatus.setVisibility(View.GONE);
        }

        // The PIC title is hidden only for items whose source name is exactly OBSERVASI; the else
        // branch restores it on recycled rows.
        if(data.getNamaSumberdata().equals("OBSERVASI")){
            holder.tvTitlePIC.setVisibility(View.GONE);
        }else{
            holder.tvTitlePIC.setVisibility(View.VISIBLE);
        }

        // The lambda captures the item bound at this moment, so a click reports that item even
        // though the holder is reused later.
        holder.itemView.setOnClickListener(v -> {
               onItemSelected.onSelected(data);
            v.startAnimation(animation);
        });
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so after filtering, rows outside the result are no longer
        // shown.
        return monitoringListFiltered.size();
    }

    /**
     * Implemented by the screen that receives the item the user tapped.
     */
    public interface OnItemSelected {
        void onSelected(DataMonitoring data);
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, using the view ids in the
     * annotations.
     */
    class DocumentHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_tasklist_id)
        TextView tvTasklistId;

        @BindView(R.id.tv_tasklist_date)
        TextView tvTasklistDate;

        @BindView(R.id.tv_tasklist_report)
        TextView tvTasklistReport;

        @BindView(R.id.tv_tasklist_site)
        TextView tvTasklistSite;

        @BindView(R.id.tv_perusahaan_label)
        TextView tvPerusahaanLabel;

        @BindView(R.id.tv_tasklist_deskripsi)
        TextView tvTasklistDeskripsi;

        @BindView(R.id.tv_tasklist_label)
        TextView tvTasklistLabel;

        @BindView(R.id.tv_tasklist_reporter)
        TextView tvTasklistReporter;

        @BindView(R.id.tv_tasklist_pic)
        TextView tvTasklistPic;

        @BindView(R.id.tv_tasklist_status)
        TextView tvTasklistStatus;

        @BindView(R.id.tv_tasklist_action_status)
        TextView tvTasklistActionStatus;

        @BindView(R.id.tv_title_pic)
        TextView tvTitlePIC;

        @BindView(R.id.ll_action_status)
        LinearLayout llActionStatus;

        DocumentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each call returns a new Filter that reads monitoringList and writes monitoringListFiltered
     * on this adapter.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                 // The constraint is a status label, not free text; it is matched against fixed
                 // labels without regard to case.
                 String statusObject = constraint.toString();
                 List<DataMonitoring> result;

                 // An empty label shows the full list object itself, with no copy.
                 if (TextUtils.isEmpty(statusObject)) {

                     result = monitoringList;

                 } else {

                     // Each status label matches one or more status id codes
                     List<DataMonitoring> filteredList = new ArrayList<>();
                     // A label that matches none of the branches adds nothing, so it yields an
                     // empty list; "All" yields a new list holding every item.
                     for (DataMonitoring obj : monitoringList) {
                         if(statusObject.equalsIgnoreCase("All")){
                             filteredList.add(obj);
                         }else if(statusObject.equalsIgnoreCase("Open")){
                             if (Integer.valueOf(obj.getIdStatus()) == 2100) filteredList.add(obj);
                         }else if(statusObject.equalsIgnoreCase("Progress")){
                             if (Integer.valueOf(obj.getIdStatus()) == 311) filteredList.add(obj);
                         }else if(statusObject.equalsIgnoreCase("Done")){
                             if (Integer.valueOf(obj.getIdStatus()) == 511) filteredList.add(obj);

                         }else if(statusObject.equalsIgnoreCase("Submitted")){
                             if (Integer.valueOf(obj.getIdStatus()) == 1000) filteredList.add(obj);
                         }else if(statusObject.equalsIgnoreCase("Rejected")){
                             // A label can cover several codes; for example "Rejected" keeps items
                             // with status 6000, 2001 or 6001. The codes in one branch are all
                             // different, so an item is added at most once.
                             if (Integer.valueOf(obj.getIdStatus()) == 6000) filteredList.add(obj);
                             if (Integer.valueOf(obj.getIdStatus()) == 2001) filteredList.add(obj);
                             if (Integer.valueOf(obj.getIdStatus()) == 6001) filteredList.add(obj);
                         }else if(statusObject.equalsIgnoreCase("Escalation")){
                             if (Integer.valueOf(obj.getIdStatus()) == 711) filteredList.add(obj);
                             if (Integer.valueOf(obj.getIdStatus()) == 710) filteredList.add(obj);
                             if (Integer.valueOf(obj.getIdStatus()) == 712) filteredList.add(obj);
                         }else if(statusObject.equalsIgnoreCase("Confirmed")){
                             if (Integer.valueOf(obj.getIdStatus()) == 3000) filteredList.add(obj);
                             if (Integer.valueOf(obj.getIdStatus()) == 3100) filteredList.add(obj);
                             if (Integer.valueOf(obj.getIdStatus()) == 3200) filteredList.add(obj);
                         }else if(statusObject.equalsIgnoreCase("Overdue")){
                             if (Integer.valueOf(obj.getIdStatus()) == 611) filteredList.add(obj);
                             if (Integer.valueOf(obj.getIdStatus()) == 612) filteredList.add(obj);
                             if (Integer.valueOf(obj.getIdStatus()) == 631) filteredList.add(obj);
                         }else if(statusObject.equalsIgnoreCase("Resubmitted")){
                             if (Integer.valueOf(obj.getIdStatus()) == 1001) filteredList.add(obj);

                         }


                     }

                     // Items keep the same order they have in the full list.
                     result = filteredList;
                 }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The published list replaces what the adapter shows, and the full redraw is
                // needed because rows can both appear and disappear.
                monitoringListFiltered = (List<DataMonitoring>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
