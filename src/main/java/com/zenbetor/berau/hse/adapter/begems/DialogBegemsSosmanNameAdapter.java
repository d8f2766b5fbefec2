/*
 * Shows quiz results in a dialog list, one row per result, with the quiz id as header and the quiz
 * name as body, and lets typing narrow the list by quiz name. A full list and a filtered list are
 * kept side by side. Row count, binding and clicks all read the filtered list. That list starts as
 * the very list object passed in and is replaced each time a filter result is published. A tap
 * hands the result's quiz, not the result itself, to the selection callback.
 */
package com.zenbetor.berau.hse.adapter.begems;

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
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuiz;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuizResult;

import java.util.ArrayList;
import java.util.List;

public class DialogBegemsSosmanNameAdapter extends BaseAdapter<DialogBegemsSosmanNameAdapter.BegemsSosmanNameHolder>
        implements Filterable {
    private Context context;
    /**
     * The full list as given; every filter pass searches this, so shortening the query brings
     * dropped items back.
     */
    private List<BegemsSelfSocializationQuizResult> itemList;

    private OnItemSelected onItemSelected;
    /**
     * What the dialog currently shows; positions in onBindViewHolder and the count from
     * getItemCount refer to this list.
     */
    private List<BegemsSelfSocializationQuizResult> itemListFiltered;

    public DialogBegemsSosmanNameAdapter(Context context, List<BegemsSelfSocializationQuizResult> itemList, OnItemSelected onItemSelected) {
        this.context = context;
        this.itemList = itemList;
        this.itemListFiltered = itemList;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public BegemsSosmanNameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, parent, false);
        return new BegemsSosmanNameHolder(view);
    }

    @Override
    public void onBindViewHolder(BegemsSosmanNameHolder holder, int position) {
        BegemsSelfSocializationQuizResult item = itemListFiltered.get(position);
        holder.tvDialogHeader.setText(String.valueOf(item.getQuiz().getId()));
        holder.tvDialogBody.setText(item.getQuiz().getNameQuiz());
        // The item is captured when the row is bound, so the click reports the quiz shown in that
        // row.
        holder.itemView.setOnClickListener(v -> {
            onItemSelected.onSelected(item.getQuiz());
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The constraint must not be null here, since toString is called on it directly.
                String query = charSequence.toString();
                List<BegemsSelfSocializationQuizResult> filtered;
                // An empty query reuses the full list object itself, not a copy.
                if (TextUtils.isEmpty(query)) {
                    filtered = itemList;
                } else {
                    List<BegemsSelfSocializationQuizResult> filterList = new ArrayList<>();
                    for (BegemsSelfSocializationQuizResult item : itemList) {
                        // Case-insensitive substring test on the quiz name, keeping the original
                        // order; for example the query "ind" keeps "Safety Induction". Each result
                        // needs a quiz with a non-null name.
                        if (item.getQuiz().getNameQuiz().toLowerCase().contains(query.toLowerCase())) {
                            filterList.add(item);
                        }
                    }
                    filtered = filterList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps in the new list and redraws every row, since no per-item change is
                // computed.
                itemListFiltered = (List<BegemsSelfSocializationQuizResult>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return itemListFiltered.size();
    }

    /**
     * Holds one row's header and body views, filled by ButterKnife in the constructor from
     * row_common_dialog.
     */
    class BegemsSosmanNameHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dialog_header)
        TextView tvDialogHeader;
        @BindView(R.id.tv_dialog_body)
        TextView tvDialogBody;

        public BegemsSosmanNameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the dialog's owner to receive the quiz behind a tapped row.
     */
    public interface OnItemSelected {
        void onSelected(BegemsSelfSocializationQuiz quiz);
    }
}
