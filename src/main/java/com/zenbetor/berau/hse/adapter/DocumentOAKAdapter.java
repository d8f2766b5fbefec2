/*
 * Lists OAK documents in a RecyclerView, filling one row_oak_documents row per DocumentBodyOAK. A
 * tap hands the whole document to OnItemSelected. Each bind reads the document at the position and
 * builds the site text from three levels of its location. The observee name is taken from the team
 * entries, and the red flag is shown or hidden from the suitability value.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.oak.DocumentBodyOAK;
import com.zenbetor.berau.hse.data.entity.oak.DocumentDataTeam;

import java.util.List;

public class DocumentOAKAdapter extends BaseAdapter<DocumentOAKAdapter.DocumentHolder> {
    private List<DocumentBodyOAK> documentList;
    private DocumentOAKAdapter.OnItemSelected onItemSelected;
    private Context context;

    public DocumentOAKAdapter(Context context, List<DocumentBodyOAK> documentList, DocumentOAKAdapter.OnItemSelected onItemSelected) {
        this.context = context;
        this.documentList = documentList;
        this.onItemSelected = onItemSelected;

    }

    /**
     * Scratch value shared by all binds; it is reset to empty on every bind before the team
     * search.
     */
    private String observeeName = "";

    @Override
    public DocumentOAKAdapter.DocumentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_oak_documents, parent, false);
        DocumentOAKAdapter.DocumentHolder documentHolder = new DocumentOAKAdapter.DocumentHolder(view);
        return documentHolder;
    }

    @Override
    public void onBindViewHolder(DocumentOAKAdapter.DocumentHolder holder, int position) {
        DocumentBodyOAK docs = documentList.get(position);

        holder.tvOakId.setText("# " + docs.getId());
        holder.tvDate.setText(docs.getDatePrettyTime());
        holder.tvActivity.setText(docs.getActivity().getName());

        // Site text is built from grandparent, parent and site, in that order. For example, levels
        // A, B and C give "A, B, C".
        String site1 = docs.getSite().getParent().getParent().getName();
        String site2 = docs.getSite().getParent().getName();
        String site3 = docs.getSite().getName();

        holder.tvSite.setText(site1 + ", " + site2 + ", " + site3);
        observeeName = "";
        List<DocumentDataTeam> oakTeam = docs.getOakTeams();
        // If several team entries have type OBSERVEE, matched ignoring case, the last one wins.
        // With none, the row shows an empty name.
        for (DocumentDataTeam ot: oakTeam
             ) {
            if(ot.getType().equalsIgnoreCase("OBSERVEE")){
                observeeName = ot.getEmployee().getName();
            }
        }

        holder.tvObserveeName.setText(observeeName);
        holder.tvShiftName.setText(docs.getShift().getName());
        holder.tvConclusionName.setText(docs.getConclusion().getName());
        // The flag is shown only for documents marked not suitable, and is hidden explicitly
        // because rows are recycled.
        if(docs.getIsNotSuitable()) {
            holder.ivRedFlag.setVisibility(View.VISIBLE);
        } else {
            holder.ivRedFlag.setVisibility(View.GONE);
        }

        // The listener passes the bound document object itself rather than its id.
        holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(docs));
    }

    @Override
    public int getItemCount() {
        return documentList.size();
    }

    public interface OnItemSelected {
        void onSelected(DocumentBodyOAK documentBodyOAK);
    }

    static class DocumentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_red_flag)
        ImageView ivRedFlag;
        @BindView(R.id.tv_oak_id)
        TextView tvOakId;
        @BindView(R.id.tv_activity)
        TextView tvActivity;
        @BindView(R.id.tv_site)
        TextView tvSite;
        @BindView(R.id.tv_observee_name)
        TextView tvObserveeName;
        @BindView(R.id.tv_shift_name)
        TextView tvShiftName;
        @BindView(R.id.tv_conclusion_name)
        TextView tvConclusionName;

        DocumentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
