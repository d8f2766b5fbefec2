/*
 * Lists SIB register entries as dialog rows, taking the header and body from each entry's master
 * record: its SIB code and its job name. A tapped row is reported through OnItemSelected. The full
 * list and a filtered list are kept, and binding, counting and clicks use only the filtered one.
 * The Filter matches the query against either the code or the job name, case-insensitively, then
 * publishes the subset and redraws. An empty query puts back the full list object.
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
import com.zenbetor.berau.hse.data.entity.sib.DataSIBRegister;

import java.util.ArrayList;
import java.util.List;

public class DialogSibRegisterAdapter extends BaseAdapter<DialogSibRegisterAdapter.SibRegisterItemHolder>
    implements Filterable {
  private Context context;
  private List<DataSIBRegister> itemList;
  private List<DataSIBRegister> itemListFiltered;
  private OnItemSelected onItemSelected;

  public DialogSibRegisterAdapter(Context context, List<DataSIBRegister> itemList,
      OnItemSelected onItemSelected) {
    this.context = context;
    this.itemList = itemList;
    // Same object as itemList until a non-empty query's result is published.
    this.itemListFiltered = itemList;
    this.onItemSelected = onItemSelected;
  }

  @Override public SibRegisterItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.row_common_dialog,
        parent, false);
    return new SibRegisterItemHolder(view);
  }

  @Override public void onBindViewHolder(SibRegisterItemHolder holder, int position) {
    // position indexes the filtered list and must stay below its size; getSibMaster must return
    // non-null here and in the filter.
    final DataSIBRegister item = itemListFiltered.get(position);
    // String.valueOf turns the code into text, so a null code shows as "null" rather than failing.
    holder.tvDialogHeader.setText(String.valueOf(item.getSibMaster().getCodeSib()));
    holder.tvDialogBody.setText(item.getSibMaster().getJobName());
    // Set on every bind so a recycled row reports its current entry.
    holder.itemView.setOnClickListener(v -> {
      onItemSelected.onSelected(item);
    });
  }

  @Override public int getItemCount() {
    return itemListFiltered.size();
  }

  @Override public Filter getFilter() {
    return new Filter() {
      @Override protected FilterResults performFiltering(CharSequence charSequence) {
        // The query must be non-null, since it is dereferenced at once.
        String search = charSequence.toString();
        List<DataSIBRegister> result;
        if (TextUtils.isEmpty(search)) {
          result = itemList;
        } else {
          List<DataSIBRegister> filter = new ArrayList<>();
          for (DataSIBRegister sibRegister : itemList) {
            // The else-if adds each entry at most once. With the query "drill", code "DRILL-1" and
            // job "Drill check" both match, but only the first branch runs. Code and job name must
            // be non-null here.
            if (sibRegister.getSibMaster().getCodeSib().toLowerCase().contains(search.toLowerCase())) {
              filter.add(sibRegister);
            } else if (sibRegister.getSibMaster().getJobName().toLowerCase().contains(search.toLowerCase())) {
              filter.add(sibRegister);
            }
          }
          result = filter;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
      }

      @Override protected void publishResults(CharSequence charSequence, FilterResults results) {
        // Runs on the UI thread; later binds and taps read this new list.
        itemListFiltered = (List<DataSIBRegister>) results.values;
        notifyDataSetChanged();
      }
    };
  }

  public interface OnItemSelected {
    public void onSelected(DataSIBRegister item);
  }

  /**
   * Static, so it holds no adapter reference; ButterKnife.bind fills the two text fields from the
   * row.
   */
  static class SibRegisterItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_dialog_header) TextView tvDialogHeader;
    @BindView(R.id.tv_dialog_body) TextView tvDialogBody;

    public SibRegisterItemHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
