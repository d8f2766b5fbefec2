/*
 * Lists problem documents, showing for each its document type name, its reason and its text label.
 * Two list references are kept, the full list and the shown list. Both start as the same list, and
 * the filter replaces only the shown one. An empty query restores the full list. Any other query
 * is read as a group id, and only documents whose type belongs to that group are kept.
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
import com.zenbetor.berau.hse.data.entity.rfid.DataProblems;

import java.util.ArrayList;
import java.util.List;

public class ProblemDocumentAdapter extends RecyclerView.Adapter<ProblemDocumentAdapter.ViewHolder> implements Filterable {

    private List<DataProblems> problemsList;
    private List<DataProblems> problemsListFiltered;
    private Context context;

    public ProblemDocumentAdapter(Context context, List<DataProblems> problemsList) {
        this.context = context;
        this.problemsList = problemsList;
        // The shown list begins as the same list object, so the full set is displayed until a
        // filter runs.
        this.problemsListFiltered = problemsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_document_problem, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        DataProblems dataDocument = problemsListFiltered.get(i);

        // The row shows the document type name, the problem reason and the text label, in that
        // order.
        viewHolder.tvDocumentName.setText(dataDocument.getDocumentType().getName());
        viewHolder.tvDocumentStatus.setText(dataDocument.getReason());
        viewHolder.tvDocumentDate.setText(dataDocument.getTextLabel());

    }

    @Override
    public int getItemCount() {
        return problemsListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<DataProblems> resultList;
                // An empty or null-length query shows the full list again without copying it.
                if (TextUtils.isEmpty(charString)) {
                    resultList = problemsList;
                } else {
                    // The query must be an integer; any other text makes Integer.valueOf throw
                    // NumberFormatException.
                    Integer groupId = Integer.valueOf(charString);
                    List<DataProblems> filteredList = new ArrayList<>();
                    for (DataProblems masterData : problemsList) {
                        // Group ids are compared with equals, so the query "3" keeps only
                        // documents whose type's group id is 3.
                        if (masterData.getDocumentType().getGroup().getId().equals(groupId)) {
                            filteredList.add(masterData);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Only the displayed list is replaced, so problemsList stays intact for later
                // queries.
                problemsListFiltered = (List<DataProblems>) filterResults.values;
                notifyDataSetChanged();
            }

        };
    }

    /**
     * ButterKnife binds its fields through ProblemDocumentAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_document_name)
        TextView tvDocumentName;
        @BindView(R.id.tv_document_status)
        TextView tvDocumentStatus;
        @BindView(R.id.tv_document_date)
        TextView tvDocumentDate;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
