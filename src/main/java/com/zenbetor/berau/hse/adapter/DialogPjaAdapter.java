/*
 * Backs a filterable dialog list of DataPJA items, each row showing the item's id above its name.
 * pjaList is the full data and pjaListFiltered the visible rows, and both are the caller's list at
 * first. The Filter from getFilter builds a subset matched by name off the UI thread, and
 * publishResults swaps it in and redraws. A tap on a row sends that item to OnItemSelected.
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
import com.zenbetor.berau.hse.data.entity.DataPJA;

import java.util.ArrayList;
import java.util.List;

public class DialogPjaAdapter extends BaseAdapter<DialogPjaAdapter.PJAHolder> implements Filterable {

  private OnItemSelected onItemSelected;
  private List<DataPJA> pjaList;
  private List<DataPJA> pjaListFiltered;
  private Context context;

  public DialogPjaAdapter(Context context, List<DataPJA> pjaList,
                          OnItemSelected onItemSelected) {
    this.context = context;
    this.pjaList = pjaList;
    this.pjaListFiltered = pjaList;
    this.onItemSelected = onItemSelected;
  }

  @Override
  public PJAHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, parent, false);

    return new PJAHolder(view);
  }

  @Override
  public void onBindViewHolder(PJAHolder holder, int position) {
    DataPJA data = pjaListFiltered.get(position);

    // The header text comes from the id's own toString, while searching looks at names only.
    holder.tvDialogHeader.setText(data.getId().toString());
    holder.tvDialogBody.setText(data.getName());

    // The listener captures data for this bind, and rebinding a recycled view replaces it with one
    // for the new item.
    holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(data));
  }

  @Override
  public int getItemCount() {
    return pjaListFiltered.size();
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();

        List<DataPJA> result;
        // An empty query reinstates the full list by reference.
        if (TextUtils.isEmpty(charString)) {
          result = pjaList;
        } else {
          List<DataPJA> filteredList = new ArrayList<>();
          for (DataPJA row : pjaList) {

            // This is a case-insensitive substring match on the name: the query "ins" keeps
            // "Inspection" since "inspection" contains "ins".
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
        // Called on the UI thread after filtering, so swapping the list and notifying together
        // keeps the row count and the contents consistent.
        pjaListFiltered = (List<DataPJA>) filterResults.values;
        notifyDataSetChanged();
      }
    };
  }

  class PJAHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_dialog_header)
    TextView tvDialogHeader;

    @BindView(R.id.tv_dialog_body)
    TextView tvDialogBody;

    PJAHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
    }
  }

  public interface OnItemSelected {
    void onSelected(DataPJA pja);
  }
}
