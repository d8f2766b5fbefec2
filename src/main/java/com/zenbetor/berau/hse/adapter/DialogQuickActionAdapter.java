/*
 * Lists quick actions as dialog rows, each showing the name as header and the description as body,
 * and reports a tapped row through OnItemSelected. Two lists are kept: the full list given to the
 * constructor, and the shown list that binding, counting and clicks all read. The Filter from
 * getFilter builds a subset of the full list by case-insensitive substring match on the name only.
 * Its publishResults makes that subset the shown list and redraws. An empty query puts the full
 * list object itself back.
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
import com.zenbetor.berau.hse.data.entity.DataQuickAction;

import java.util.ArrayList;
import java.util.List;

public class DialogQuickActionAdapter extends BaseAdapter<DialogQuickActionAdapter.LocationHolder>
    implements Filterable {
  private Context context;
  private List<DataQuickAction> quickActionList;
  /**
   * Begins as the same object as quickActionList and is replaced only in publishResults.
   */
  private List<DataQuickAction> quickActionListFiltered;
  private OnItemSelected onItemSelected;

  public DialogQuickActionAdapter(Context context, List<DataQuickAction> quickActionList,
      OnItemSelected onItemSelected) {
    this.context = context;
    this.quickActionList = quickActionList;
    this.quickActionListFiltered = quickActionList;
    this.onItemSelected = onItemSelected;
  }

  @Override public LocationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(context).inflate(R.layout.row_common_dialog,
        parent, false);
    return new LocationHolder(v);
  }

  @Override public void onBindViewHolder(LocationHolder holder, int position) {
    // position indexes the filtered list, not the full one, so it must stay below its size.
    final DataQuickAction quickAction = quickActionListFiltered.get(position);
    holder.tvDialogHeader.setText(quickAction.getName());
    holder.tvDialogBody.setText(quickAction.getDescription());
    // The lambda reads onItemSelected when the tap happens and hands over the item captured at
    // bind time, so a recycled row reports its current item.
    holder.itemView.setOnClickListener(v -> onItemSelected.onSelected(quickAction));
  }

  @Override public int getItemCount() {
    return quickActionListFiltered.size();
  }

  @Override public Filter getFilter() {
    return new Filter() {
      @Override protected FilterResults performFiltering(CharSequence charSequence) {
        // The query is dereferenced without a null check, so callers must pass a non-null query.
        String search = charSequence.toString();
        List<DataQuickAction> result;
        if (TextUtils.isEmpty(search)) {
          result = quickActionList;
        } else {
          List<DataQuickAction> filterList = new ArrayList<>();
          for (DataQuickAction quickAction : quickActionList) {
            // Descriptions are not searched: the query "restart" keeps an action only if its name
            // contains it, whatever the description says. Every name must be non-null.
            if (quickAction.getName().toLowerCase().contains(search.toLowerCase())) {
              filterList.add(quickAction);
            }
          }
          result = filterList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
      }

      @Override protected void publishResults(CharSequence charSequence, FilterResults results) {
        // Runs on the UI thread after filtering; later binds, counts and taps all use the new
        // list.
        quickActionListFiltered = (List<DataQuickAction>) results.values;
        notifyDataSetChanged();
      }
    };
  }

  public interface OnItemSelected {
    void onSelected(DataQuickAction quickAction);
  }

  /**
   * A static nested holder, so it keeps no reference to the adapter; ButterKnife.bind fills both
   * text fields from the row.
   */
  static class LocationHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_dialog_header) TextView tvDialogHeader;
    @BindView(R.id.tv_dialog_body) TextView tvDialogBody;

    LocationHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
