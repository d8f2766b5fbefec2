/*
 * Lists shift lookup entries as dialog rows, with a one-based number as header and the name as
 * body, and reports a tapped row through OnItemSelected. The full list and a filtered list are
 * kept; bind, count and click read only the filtered one. getFilter returns a Filter that keeps
 * entries whose lowercased name contains the lowercased query. It then publishes that subset and
 * redraws. An empty query restores the full list object.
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
import com.zenbetor.berau.hse.data.entity.oak.DataLookUpOAK;

import java.util.ArrayList;
import java.util.List;

public class DialogShiftAdapter extends BaseAdapter<DialogShiftAdapter.Holder> implements Filterable {
  private Context context;
  private List<DataLookUpOAK> shiftList;
  private List<DataLookUpOAK> shiftListFiltered;
  private OnItemSelected onItemSelected;

  public DialogShiftAdapter(Context context, List<DataLookUpOAK> shiftList, OnItemSelected onItemSelected) {
    this.context = context;
    this.shiftList = shiftList;
    // Shares the object with shiftList until a non-empty query is published.
    this.shiftListFiltered = shiftList;
    this.onItemSelected = onItemSelected;
  }

  @Override
  public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, parent, false);
    return new Holder(v);
  }

  @Override
  public void onBindViewHolder(Holder holder, int position) {
    // position indexes the filtered list, so it must stay below getItemCount.
    final DataLookUpOAK data = shiftListFiltered.get(position);

    // Shows the id plus one, so id 0 reads "1" and id 4 reads "5"; getId must be non-null for
    // intValue.
    holder.tvDialogHeader.setText(String.valueOf(data.getId().intValue() + 1));
    holder.tvDialogBody.setText(data.getName());

    // Set on every bind so a recycled row reports the item it now shows.
    holder.itemView.setOnClickListener(v -> {
      onItemSelected.onSelected(data);
    });
  }

  public interface OnItemSelected {
    public void onSelected(DataLookUpOAK data);
  }

  @Override
  public int getItemCount() {
    return shiftListFiltered.size();
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence charSequence) {
        // The query must be non-null, since it is dereferenced at once.
        String s = charSequence.toString();
        List<DataLookUpOAK> resultList;
        if (TextUtils.isEmpty(s)) {
          resultList = shiftList;
        } else {
          List<DataLookUpOAK> filterList = new ArrayList<>();

          for (DataLookUpOAK data : shiftList) {
            // Case-insensitive substring match: query "NIG" keeps a name "Night". Names must be
            // non-null.
            if (data.getName().toLowerCase().contains(s.toLowerCase())) {
              filterList.add(data);
            }
          }
          resultList = filterList;
        }

        FilterResults results = new FilterResults();
        results.values = resultList;
        return results;
      }

      @Override
      protected void publishResults(CharSequence charSequence, FilterResults results) {
        // Runs on the UI thread; all rows are redrawn from the new list.
        shiftListFiltered = (List<DataLookUpOAK>) results.values;
        notifyDataSetChanged();
      }
    };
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
