/*
 * Supplies rows for a searchable list of lookup entries, each row showing an entry's code above
 * its name. Two list references are kept: lookUpList holds every entry and lookUpListFiltered
 * holds what is shown, and both begin as the list passed in. getFilter's worker computes the
 * subset that matches the typed text, publishResults swaps that subset in and redraws, and a tap
 * on a row hands that row's entry to the OnItemSelected callback.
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
import com.zenbetor.berau.hse.data.entity.DataLookUp;

import java.util.ArrayList;
import java.util.List;

public class DialogLookupListAdapter extends BaseAdapter<DialogLookupListAdapter.LookupHolder> implements Filterable {

  private OnItemSelected onItemSelected;
  private List<DataLookUp> lookUpList;
  /**
   * Backs getItemCount and onBindViewHolder, so positions always index into this list, not
   * lookUpList.
   */
  private List<DataLookUp> lookUpListFiltered;
  private Context context;

  public DialogLookupListAdapter(Context context, List<DataLookUp> lookUpList,
                                 OnItemSelected onItemSelected) {
    this.context = context;
    this.lookUpList = lookUpList;
    this.lookUpListFiltered = lookUpList;
    this.onItemSelected = onItemSelected;
  }

  @Override
  public LookupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, parent, false);

    return new LookupHolder(view);
  }

  @Override
  public void onBindViewHolder(LookupHolder holder, int position) {
    DataLookUp data = lookUpListFiltered.get(position);

    holder.tvDialogHeader.setText(data.getCode());
    holder.tvDialogBody.setText(data.getName());

    // The lambda captures this row's entry at bind time, and a recycled view gets a new listener
    // on its next bind.
    holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(data));
  }

  @Override
  public int getItemCount() {
    return lookUpListFiltered.size();
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();

        List<DataLookUp> result;
        // An empty query restores the full list itself rather than a copy.
        if (TextUtils.isEmpty(charString)) {
          result = lookUpList;
        } else {
          List<DataLookUp> filteredList = new ArrayList<>();
          for (DataLookUp row : lookUpList) {

            // Matching is a case-insensitive substring test on the name only, and the code is not
            // searched. For example, the query "ab" keeps a name "Cable" because "cable" contains
            // "ab".
            if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
              filteredList.add(row);
            }
          }

          result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
      }

      @Override
      protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Runs on the UI thread, so replacing the list and calling notifyDataSetChanged here keeps
        // the count and the rows in step.
        lookUpListFiltered = (List<DataLookUp>) filterResults.values;
        notifyDataSetChanged();
      }
    };
  }

  class LookupHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_dialog_header)
    TextView tvDialogHeader;

    @BindView(R.id.tv_dialog_body)
    TextView tvDialogBody;

    LookupHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
    }
  }

  public interface OnItemSelected {
    void onSelected(DataLookUp lookUp);
  }
}
