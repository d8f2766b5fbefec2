/*
 * Lists golden rules in a searchable dialog list, showing each rule's id as the header and its
 * name as the body, and passes a tapped rule to the caller's OnItemSelected. The full list stays
 * as given, while ruleListFiltered holds what is shown. The Filter from getFilter builds a name
 * match in performFiltering, and publishResults swaps it in and redraws. Item count and binding
 * both read ruleListFiltered, so they always agree with the latest search.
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
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.DataGoldenRule;

import java.util.ArrayList;
import java.util.List;

public class DialogGoldenRuleAdapter extends BaseAdapter<DialogGoldenRuleAdapter.GoldenRuleHolder> implements Filterable {
    /**
     * Every search filters this full list.
     */
    private List<DataGoldenRule> ruleList;
    /**
     * Shown list; it is the same object as ruleList until a filter result replaces it.
     */
    private List<DataGoldenRule> ruleListFiltered;
    private Context context;
    private OnItemSelected onItemSelected;

    public DialogGoldenRuleAdapter(Context context, List<DataGoldenRule> ruleList, OnItemSelected onItemSelected) {
        this.context = context;
        this.ruleList = ruleList;
        this.ruleListFiltered = ruleList;
        this.onItemSelected = onItemSelected;
    }


    @Override
    public GoldenRuleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, parent, false);
        return new GoldenRuleHolder(view);
    }

    @Override
    public void onBindViewHolder(GoldenRuleHolder holder, int position) {
        DataGoldenRule dgr = ruleListFiltered.get(position);
        // String.valueOf turns the numeric id into text, so id 7 shows as "7". Passing a plain int
        // straight to setText would be read as a string resource id instead.
        holder.tvDialogHeader.setText(String.valueOf(dgr.getId()));
        holder.tvDialogBody.setText(dgr.getName());
        // A tap reports the rule bound to this row.
        holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(dgr));
    }

    @Override
    public int getItemCount() {
        return ruleListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String keyword = constraint.toString();
                List<DataGoldenRule> result;
                // An empty keyword brings back the whole ruleList object.
                if (TextUtils.isEmpty(keyword)) {
                    result = ruleList;
                } else {
                    List<DataGoldenRule> temp = new ArrayList<>();
                    for (DataGoldenRule dgr : ruleList) {
                        // Matches the keyword anywhere in the name, ignoring case. The id is not
                        // searched, so typing "7" only finds rules whose names contain 7.
                        if (dgr.getName().toLowerCase().contains(keyword.toLowerCase())) {
                            temp.add(dgr);
                        }
                    }
                    result = temp;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Called on the main thread with performFiltering's result. The new list takes
                // effect for getItemCount and binding once notifyDataSetChanged redraws the rows.
                ruleListFiltered = (List<DataGoldenRule>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Receiver for the rule the user taps.
     */
    public interface OnItemSelected {
        void onSelected(DataGoldenRule rule);
    }


    static class GoldenRuleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dialog_header)
        TextView tvDialogHeader;
        @BindView(R.id.tv_dialog_body)
        TextView tvDialogBody;

        GoldenRuleHolder(View itemView) {
            super(itemView);
            // Fills the two annotated TextViews from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
