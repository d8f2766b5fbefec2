/*
 * Lists quizzes in a dialog with the quiz id as the header and the quiz name as the body,
 * narrowing them by name as the user types. The full list and a filtered list are kept apart. The
 * filtered list starts as the very same object and is replaced each time filtering publishes,
 * while count, binding and clicks all read it. A tap gives the quiz itself to the OnSelected
 * callback.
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

import java.util.ArrayList;
import java.util.List;

public class DialogTasklistBegemsSosmanNameAdapter extends BaseAdapter<DialogTasklistBegemsSosmanNameAdapter.BegemsSosmanNameHolder>
        implements Filterable {
    private Context context;
    /**
     * Every quiz as supplied; filtering searches this on each query, so earlier narrowing never
     * loses items.
     */
    private List<BegemsSelfSocializationQuiz> itemList;

    private OnSelected onItemSelected;
    /**
     * The quizzes currently displayed; positions in onBindViewHolder refer to this list.
     */
    private List<BegemsSelfSocializationQuiz> itemListFiltered;

    public DialogTasklistBegemsSosmanNameAdapter(Context context, List<BegemsSelfSocializationQuiz> itemList, OnSelected onItemSelected) {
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
        BegemsSelfSocializationQuiz item = itemListFiltered.get(position);
        holder.tvDialogHeader.setText(String.valueOf(item.getId()));
        holder.tvDialogBody.setText(item.getNameQuiz());
        holder.itemView.setOnClickListener(v -> {
            // Uses the quiz captured when the row was bound, so the callback gets exactly what the
            // row shows.
            onItemSelected.onSelectedItem(item);
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The constraint must be non-null because toString is called on it directly.
                String query = charSequence.toString();
                List<BegemsSelfSocializationQuiz> result;
                // An empty query hands back the full list itself rather than a copy.
                if (TextUtils.isEmpty(query)) {
                    result = itemList;
                } else {
                    List<BegemsSelfSocializationQuiz> filterList = new ArrayList<>();
                    for (BegemsSelfSocializationQuiz item : itemList) {
                        // Case-insensitive contains check on the quiz name, in list order; the
                        // query "fire" keeps "Fire Drill" and drops "First Aid". Each quiz needs a
                        // non-null name.
                        if (item.getNameQuiz().toLowerCase().contains(query.toLowerCase())) {
                            filterList.add(item);
                        }
                    }
                    result = filterList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Installs the new list and refreshes every row, with no item-level diff.
                itemListFiltered = (List<BegemsSelfSocializationQuiz>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return itemListFiltered.size();
    }

    /**
     * Holds a row's header and body TextViews, bound by ButterKnife from row_common_dialog in the
     * constructor.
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
     * Implemented by the owner of the dialog to receive the tapped quiz.
     */
    public interface OnSelected {
        void onSelectedItem(BegemsSelfSocializationQuiz quiz);
    }
}
