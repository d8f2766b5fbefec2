/*
 * Shows a list of report entries in a RecyclerView, one row_document row each, and reports taps
 * through OnItemSelected with the entry's id and data-source name. Two list references share the
 * work: documentList is the full set the filter reads, and documentListFiltered is what the
 * adapter counts and binds. Both start as the same list, and publishResults later swaps in a
 * subset. Each bind chooses its layout from the entry's data-source id. Id 200 is shown as a plain
 * Car with PIC and action status hidden; any other entry is cast to HazardAndInspection and shows
 * those parts.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.v2.report.Car;
import com.zenbetor.berau.hse.data.entity.v2.report.HazardAndInspection;
import com.zenbetor.berau.hse.util.AnimationUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class DocumentAdapter extends BaseAdapter<DocumentAdapter.DocumentHolder>
        implements Filterable {
    /**
     * Unfiltered source; the filter reads it and the adapter never changes its contents.
     */
    private List<? extends Car> documentList;
    /**
     * List the rows come from; it starts as the same reference as documentList until a filter
     * result replaces it.
     */
    private List<? extends Car> documentListFiltered;
    private OnItemSelected onItemSelected;
    private Context context;

    /**
     * Adapter position of the row bound last, used to choose the animation direction for the next
     * bind.
     */
    private int lastPosition = 0;

    public DocumentAdapter(Context context, List<? extends Car> documentList, OnItemSelected onItemSelected) {
        this.context = context;
        this.documentList = documentList;
        this.documentListFiltered = documentList;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public DocumentAdapter.DocumentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_document, parent, false);
        return new DocumentAdapter.DocumentHolder(view);
    }

    @Override
    public void onBindViewHolder(DocumentAdapter.DocumentHolder holder, int position) {
        // Binding a position above the last one passes true, otherwise false. For example, with
        // lastPosition 4, binding 5 passes true and binding 3 passes false.
        if (holder.getAdapterPosition() > lastPosition) {
            AnimationUtil.animate(holder, true);
        } else {
            AnimationUtil.animate(holder, false);
        }
        lastPosition = holder.getAdapterPosition();

        // Data-source id 200 selects the Car branch. Every other entry must be a
        // HazardAndInspection, or the cast in the else branch throws.
        if(((List<Car>)documentListFiltered).get(position).getDataSource().getId().intValue() == 200) {
            Car car = ((List<Car>)documentListFiltered).get(position);
            //new report CAR
            holder.tvTasklistId.setText("# " + car.getId());
            holder.tvTasklistDate.setText(car.getDatePrettyTime());
            holder.tvTasklistReport.setText(car.getDataSource().getName());
            // Site is the name two levels above the location detail, while the detail's own name
            // goes to the label below; both parents must be present.
            holder.tvTasklistSite.setText(car.getLocationDetail().getParent().getParent().getName());
            holder.tvTasklistDeskripsi.setText(car.getDescription());
            holder.tvTasklistLabel.setText(car.getLocationDetail().getName());
            holder.tvTasklistReporter.setText(car.getReporter().getName());
            holder.tvPerusahaanLabel.setText(car.getCompany().getName());

            holder.tvTasklistStatus.setText(car.getStatus().getName());
            //set color status
            holder.tvTasklistStatus.setBackground(car.getStatus().getTaskListColor(context));

            //INVISIBLING
            holder.tvTasklistPic.setVisibility(View.GONE);
            holder.llActionStatus.setVisibility(View.GONE);
            holder.tvTitlePIC.setVisibility(View.GONE);


            // A new listener is set on every bind so a recycled row reports this entry's id, not
            // the id of the entry it showed before.
            holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(car.getId().intValue(), car.getDataSource().getName()));

        } else {
            HazardAndInspection hazardAndInspection = (HazardAndInspection) documentListFiltered.get(position);
            holder.tvTasklistId.setText("# " + hazardAndInspection.getId());
            holder.tvTasklistDate.setText(hazardAndInspection.getDatePrettyTime());
            holder.tvTasklistReport.setText(hazardAndInspection.getDataSource().getName());
            holder.tvTasklistSite.setText(hazardAndInspection.getLocationDetail().getParent().getParent().getName());
            holder.tvTasklistDeskripsi.setText(hazardAndInspection.getDescription());
            holder.tvTasklistLabel.setText(hazardAndInspection.getLocationDetail().getName());
            holder.tvTasklistReporter.setText(hazardAndInspection.getReporter().getName());
            holder.tvPerusahaanLabel.setText(hazardAndInspection.getCompany().getName());

            holder.tvTasklistStatus.setText(hazardAndInspection.getStatus().getName());
            holder.tvTasklistStatus.setBackground(hazardAndInspection.getStatus().getTaskListColor(context));

            // Made visible again because this row may have last shown a Car entry, where it was
            // hidden.
            holder.tvTasklistPic.setVisibility(View.VISIBLE);
            if (hazardAndInspection.getPic() != null) {
                holder.tvTasklistPic.setText(hazardAndInspection.getPic().getName());
            } else {
                // Cleared when there is no PIC so text from a previously bound entry does not
                // remain.
                holder.tvTasklistPic.setText("");
            }

            // The action-status block appears only when a risk value exists; its text and
            // background both come from the entry.
            if (hazardAndInspection.getRiskValue() != null) {
                holder.tvTasklistActionStatus.setText(hazardAndInspection.getRiskValue());
                holder.tvTasklistActionStatus.setBackground(hazardAndInspection.getRiskColor(context));
                holder.llActionStatus.setVisibility(View.VISIBLE);
            } else {
                holder.llActionStatus.setVisibility(View.GONE);
            }

            // For the OBSERVASI source, matched in any letter case, only the PIC title is hidden;
            // the PIC text view set above stays visible.
            if (hazardAndInspection.getDataSource().getName().equalsIgnoreCase("OBSERVASI")) {
                holder.tvTitlePIC.setVisibility(View.GONE);
            } else {
                holder.tvTitlePIC.setVisibility(View.VISIBLE);
            }

            holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(hazardAndInspection.getId().intValue(), hazardAndInspection.getDataSource().getName()));
        }
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so after filtering only the matching entries are laid out.
        return documentListFiltered.size();
    }

    public interface OnItemSelected {
        void onSelected(Integer id, String name);
    }

    static class DocumentHolder extends RecyclerView.ViewHolder {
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


        DocumentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; Android runs performFiltering off the main thread
        // and publishResults on it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String keyword = charSequence.toString();
                List<? extends Car> result;
                // An empty keyword restores the full list by reference, without copying it.
                if(TextUtils.isEmpty(keyword)) {
                    result = documentList;
                } else {
                    List<Car> filtered = new ArrayList<>();
                    // The keyword is matched ignoring case. "All" keeps every entry, "Close" keeps
                    // status id 5000 and "Bukan Temuan" keeps status id 8000. Any other non-empty
                    // keyword keeps nothing, so the list shows empty.
                    for(Car document : (List<Car>)documentList) {
                        if(keyword.equalsIgnoreCase("All")) {
                            filtered.add(document);
                        } else if(keyword.equalsIgnoreCase("Close")) {
                            // BigInteger.equals compares numeric value, so a status id of 5000
                            // matches whatever object holds it.
                            if(document.getStatus().getId().equals(BigInteger.valueOf(Long.parseLong(String.valueOf(5000))))) {
                                filtered.add(document);
                            }
                        } else if(keyword.equalsIgnoreCase("Bukan Temuan")) {
                            if(document.getStatus().getId().equals(BigInteger.valueOf(Long.parseLong(String.valueOf(8000))))) {
                                filtered.add(document);
                            }
                        }
                    }
                    result = filtered;
                }

                FilterResults results = new FilterResults();
                results.values = result;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swapping the reference and then calling notifyDataSetChanged makes getItemCount
                // and every rebind use the new subset.
                documentListFiltered = (List<Car>)filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
