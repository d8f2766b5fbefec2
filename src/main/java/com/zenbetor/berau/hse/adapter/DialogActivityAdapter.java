/*
 * Lists activities in a dialog, filters them by name as the user types and reports a tapped row
 * through the OnItemSelected callback. The full list and the shown list start as the same object.
 * The filter replaces only the shown list, and every bind and count reads that one.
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
import com.zenbetor.berau.hse.data.entity.oak.DataActivity;

import java.util.ArrayList;
import java.util.List;

public class DialogActivityAdapter extends BaseAdapter<DialogActivityAdapter.Holder>
    implements Filterable {
  private List<DataActivity> activityList;
  /**
   * Starts as the same list as activityList; after filtering it is either that list or a new one
   * holding the matches.
   */
  private List<DataActivity> activityListFiltered;
  private Context context;
  private OnItemSelected onItemSelected;

  public DialogActivityAdapter(
      Context context, List<DataActivity> activityList, OnItemSelected onItemSelected) {

    this.context = context;
    this.activityList = activityList;
    this.activityListFiltered = activityList;
    this.onItemSelected = onItemSelected;
  }

  @Override
  public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    View v = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, viewGroup, false);
    return new Holder(v);
  }

  @Override
  public void onBindViewHolder(Holder holder, int position) {

    final DataActivity activity = activityListFiltered.get(position);
    // The header shows the name the filter matches on, and the body the description.
    holder.tvDialogHeader.setText(activity.getName());
    holder.tvDialogBody.setText(activity.getDescription());

    // Each bind replaces the listener, so a tap reports the activity last bound to the row.
    holder.itemView.setOnClickListener(
        view1 -> {
          onItemSelected.onSelected(activity);
        });
  }

  @Override
  public int getItemCount() {
    return activityListFiltered.size();
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence charSequence) {

        // Android's Filter runs this off the main thread; an empty query returns the full list
        // itself, not a copy.
        String charString = charSequence.toString();
        List<DataActivity> resultList;

        if (TextUtils.isEmpty(charString)) {
          resultList = activityList;
        } else {
          List<DataActivity> filteredList = new ArrayList<>();
          for (DataActivity activity : activityList) {
            // Case-insensitive substring match on the name, so "dig" matches "Digging"; each name
            // must be non-null.
            if (activity
                .getName()
                .toLowerCase()
                .contains(charString.toLowerCase())) {
              filteredList.add(activity);
            }
          }
          resultList = filteredList;
        }

        FilterResults results = new FilterResults();
        results.values = resultList;

        return results;
      }

      @Override
      protected void publishResults(CharSequence constraint, FilterResults results) {
        // Runs on the main thread, then redraws all rows since positions no longer match.
        activityListFiltered = (List<DataActivity>) results.values;
        notifyDataSetChanged();
      }
    };
  }

  /**
   * Implemented by the caller to receive the tapped activity.
   */
  public interface OnItemSelected {
    void onSelected(DataActivity data);
  }

  static class Holder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_dialog_header)
    TextView tvDialogHeader;

    @BindView(R.id.tv_dialog_body)
    TextView tvDialogBody;

    Holder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
