/*
 * Lists coaching positions as dialog rows, each showing the id as header and the name as body, and
 * reports a tapped row through OnItemSelected. The adapter keeps two lists: the full list passed
 * in, and the shown list that every bind, count and click reads. getFilter returns a Filter. Its
 * performFiltering builds a new subset by case-insensitive substring match on the name, and its
 * publishResults swaps that subset in and redraws. An empty query hands back the full list object
 * itself, not a copy.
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
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingPosition;

import java.util.ArrayList;
import java.util.List;

public class DialogPositionAdapter extends BaseAdapter<DialogPositionAdapter.PositionHolder> implements Filterable {
  private Context context;
  private List<DataCoachingPosition> positionList;
  /**
   * Starts as the same object as positionList, so the two stay one list until a non-empty query is
   * published.
   */
  private List<DataCoachingPosition> positionListFiltered;
  /**
   * Public, so callers may replace it after construction, and the click lambda reads this field
   * when the tap happens.
   */
  public OnItemSelected onItemSelected;

  public DialogPositionAdapter(Context context, List<DataCoachingPosition> positionList,
      OnItemSelected onItemSelected) {
    this.context = context;
    this.positionList = positionList;
    this.positionListFiltered = positionList;
    this.onItemSelected = onItemSelected;
  }

  @Override
  public PositionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, parent, false);
    return new PositionHolder(view);
  }

  @Override
  public void onBindViewHolder(PositionHolder holder, int position) {
    // position indexes the filtered list, so it must stay below getItemCount, which is that list's
    // size.
    final DataCoachingPosition data = positionListFiltered.get(position);

    // String.valueOf makes the id into text for setText; an id of 7 shows as "7".
    holder.tvDialogHeader.setText(String.valueOf(data.getId()));
    holder.tvDialogBody.setText(data.getName());

    // The listener is set again on every bind because recycled rows get new data; it captures this
    // row's item, not its position.
    holder.itemView.setOnClickListener(view -> {
      onItemSelected.onSelected(data);
    });
  }

  public interface OnItemSelected {
    public void onSelected(DataCoachingPosition data);
  }

  @Override
  public int getItemCount() {
    return positionListFiltered.size();
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence charSequence) {
        // The query is dereferenced without a null check, so callers must pass a non-null query.
        String search = charSequence.toString();
        List<DataCoachingPosition> result;
        // Only a zero-length query counts as empty; a query of spaces still runs the match loop.
        if (TextUtils.isEmpty(search)) {
          result = positionList;
        } else {
          List<DataCoachingPosition> filter = new ArrayList<>();

          for (DataCoachingPosition data : positionList) {
            // Both sides are lowercased, so "eng" matches "Site Engineer"; every name must be
            // non-null.
            if (data.getName().toLowerCase().contains(search.toLowerCase())) {
              filter.add(data);
            }
          }
          result = filter;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
      }

      @Override
      protected void publishResults(CharSequence charSequence, FilterResults results) {
        // Runs on the UI thread after filtering; from here on, binds and taps read the new list,
        // and every row is redrawn.
        positionListFiltered = (List<DataCoachingPosition>) results.values;
        notifyDataSetChanged();
      }
    };
  }

  class PositionHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_dialog_header)
    TextView tvDialogHeader;
    @BindView(R.id.tv_dialog_body)
    TextView tvDialogBody;

    PositionHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
