/*
 * Shows DataMonitoring records as RecyclerView rows and narrows them by a status keyword. It keeps
 * two lists: monitoringPjaList holds every record given to the constructor, and
 * monitoringPjaListFiltered holds what is shown. Both start as the same list object. The Filter
 * from getFilter rebuilds the shown list from the full one, then calls notifyDataSetChanged.
 * onBindViewHolder fills each row from the shown list, animates it by scroll direction, and hands
 * a tapped record to the OnItemSelected callback.
 */
package com.zenbetor.berau.hse.adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.DataMonitoring;
import com.zenbetor.berau.hse.util.AnimationUtil;

import java.util.ArrayList;
import java.util.List;

public class MonitoringAreaPjaAdapter extends BaseAdapter<MonitoringAreaPjaAdapter.DocumentHolder> implements Filterable {
    private Context context;
    /**
     * Full source list. Filtering always reads from here, so successive filters replace each other
     * instead of stacking.
     */
    private List<DataMonitoring> monitoringPjaList;
    /**
     * List the rows are drawn from. publishResults replaces it whole, and it may be the very same
     * object as monitoringPjaList.
     */
    private List<DataMonitoring> monitoringPjaListFiltered;
    private OnItemSelected onItemSelected;
    /**
     * Adapter position of the last row bound, compared on the next bind to tell scrolling down
     * from scrolling up.
     */
    private int lastPosition = 0;

    public MonitoringAreaPjaAdapter(Context context, List<DataMonitoring> monitoringPjaList, OnItemSelected onItemSelected) {
        this.context = context;
        this.monitoringPjaList = monitoringPjaList;
        // Starts unfiltered by sharing the caller's list, so changes to that list show until a
        // filter runs.
        this.monitoringPjaListFiltered = monitoringPjaList;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public MonitoringAreaPjaAdapter.DocumentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_document_monitoring, parent, false);
        return new MonitoringAreaPjaAdapter.DocumentHolder(view);
    }

    @Override
    public void onBindViewHolder(MonitoringAreaPjaAdapter.DocumentHolder holder, int position) {
        // Loaded on each bind and captured by the click listener below, which plays it on the
        // tapped row.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_scale_in);
        // A position above the last bound one means the list is moving forward. For example, with
        // lastPosition 4, binding 5 passes true, and binding 3 afterwards passes false.
        if (holder.getAdapterPosition() > lastPosition) {
            AnimationUtil.animate(holder, true);
        } else {
            AnimationUtil.animate(holder, false);
        }
        // Store this row's position for the next bind's comparison.
        lastPosition = holder.getAdapterPosition();

        // Read from the shown list so that position agrees with getItemCount.
        final DataMonitoring dataMonitoring = monitoringPjaListFiltered.get(position);

        holder.tvTasklistId.setText("# " + dataMonitoring.getId());
        holder.tvTasklistDate.setText(dataMonitoring.getDatePrettyTime());
        holder.tvTasklistReport.setText(dataMonitoring.getNamaStatus());
        holder.tvTasklistSite.setText(dataMonitoring.getSite());
        holder.tvTasklistDeskripsi.setText(dataMonitoring.getKeteranganDetail());
        holder.tvTasklistLabel.setText(dataMonitoring.getNamaDetailLokasi());
        holder.tvTasklistReporter.setText(dataMonitoring.getNamaPelapor());
        holder.tvPerusahaanLabel.setText(dataMonitoring.getNamaPerusahaanPelapor());
        holder.tvTasklistPic.setText(dataMonitoring.getNamaPic());
        holder.tvTasklistStatus.setText(dataMonitoring.getStatus());
        holder.tvTasklistStatus.setBackground(dataMonitoring.getTaskListColor(context));

        // Rows are recycled, so both branches set visibility. Without the else branch, a record
        // with no risk value would keep the block shown for an earlier record.
        if (dataMonitoring.getNilaiResiko() != null) {
            holder.tvTasklistActionStatus.setText(dataMonitoring.getNilaiResiko());
            holder.tvTasklistActionStatus.setBackground(dataMonitoring.getRiskColor(context));
            holder.llActionStatus.setVisibility(View.VISIBLE);
        } else {
            holder.llActionStatus.setVisibility(View.GONE);
        }

        // getNamaSumberdata must not return null, because equals is called on it. The PIC title is
        // hidden only for the exact, case-sensitive value OBSERVASI.
        if (dataMonitoring.getNamaSumberdata().equals("OBSERVASI")) {
            holder.tvTitlePIC.setVisibility(View.GONE);
        } else {
            holder.tvTitlePIC.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on each bind and closes over this row's record, so a tap
        // reports the record that was bound to the row.
        holder.itemView.setOnClickListener(view -> {
            onItemSelected.onSelected(dataMonitoring);
            view.startAnimation(animation);
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shown rows, not the full list.
        return monitoringPjaListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // constraint must not be null, since toString is called on it.
                String charString = constraint.toString();
                List<DataMonitoring> resultList;
                // An empty keyword returns the full list object itself, not a copy.
                if (TextUtils.isEmpty(charString)) {
                    resultList = monitoringPjaList;
                } else {
                    List<DataMonitoring> filteredList = new ArrayList<>();
                    // For each record, getIdStatus is parsed with Integer.valueOf and compared
                    // against the fixed codes for the keyword. A non-numeric status throws
                    // NumberFormatException. Keywords ignore case, so open keeps records with code
                    // 2100.
                    for (DataMonitoring data : monitoringPjaList) {
                        // All copies every record into a new list. A keyword that matches no
                        // branch leaves filteredList empty, so no rows are shown.
                        if (charString.equalsIgnoreCase("All")) {
                            filteredList.add(data);
                        } else if (charString.equalsIgnoreCase("Open")) {
                            // Comparing the Integer with an int literal unboxes it, so this is a
                            // numeric comparison.
                            if (Integer.valueOf(data.getIdStatus()) == 2100) {
                                filteredList.add(data);
                            }
                        } else if (charString.equalsIgnoreCase("Progress")) {
                            if (Integer.valueOf(data.getIdStatus()) == 311) {
                                filteredList.add(data);
                            }
                        } else if (charString.equalsIgnoreCase("Done")) {
                            if (Integer.valueOf(data.getIdStatus()) == 511) {
                                filteredList.add(data);
                            }
                        } else if (charString.equalsIgnoreCase("Submitted")) {
                            if (Integer.valueOf(data.getIdStatus()) == 1000) {
                                filteredList.add(data);
                            }
                        } else if (charString.equalsIgnoreCase("Rejected")) {
                            // Rejected, Escalation and Confirmed each accept three codes. The
                            // codes are distinct, so a record is added at most once.
                            if (Integer.valueOf(data.getIdStatus()) == 6000) {
                                filteredList.add(data);
                            }
                            if (Integer.valueOf(data.getIdStatus()) == 2001) {
                                filteredList.add(data);
                            }
                            if (Integer.valueOf(data.getIdStatus()) == 6001) {
                                filteredList.add(data);
                            }
                        } else if (charString.equalsIgnoreCase("Escalation")) {
                            if (Integer.valueOf(data.getIdStatus()) == 711) {
                                filteredList.add(data);
                            }
                            if (Integer.valueOf(data.getIdStatus()) == 710) {
                                filteredList.add(data);
                            }
                            if (Integer.valueOf(data.getIdStatus()) == 712) {
                                filteredList.add(data);
                            }
                        } else if (charString.equalsIgnoreCase("Confirmed")) {
                            if (Integer.valueOf(data.getIdStatus()) == 3000) {
                                filteredList.add(data);
                            }
                            if (Integer.valueOf(data.getIdStatus()) == 3100) {
                                filteredList.add(data);
                            }
                            if (Integer.valueOf(data.getIdStatus()) == 3200) {
                                filteredList.add(data);
                            }
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            // performFiltering runs off the UI thread and this method runs on it. The shown list
            // is therefore only swapped here, followed by a full redraw.
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                monitoringPjaListFiltered = (List<DataMonitoring>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Row holder whose annotated fields ButterKnife fills from the row layout in the constructor.
     */
    class DocumentHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_title_pic)
        TextView tvTitlePIC;
        @BindView(R.id.tv_tasklist_pic)
        TextView tvTasklistPic;
        @BindView(R.id.tv_tasklist_status)
        TextView tvTasklistStatus;
        @BindView(R.id.tv_tasklist_action_status)
        TextView tvTasklistActionStatus;
        @BindView(R.id.ll_action_status)
        LinearLayout llActionStatus;

        DocumentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the record of a tapped row.
     */
    public interface OnItemSelected {
        void onSelected(DataMonitoring dataMonitoring);
    }
}
