/*
 * Drives a searchable dialog list of objects, each row showing an object's id above its name.
 * objectList keeps the complete data and objectListFiltered the rows currently shown, and both
 * start as the caller's list. The Filter from getFilter computes a subset off the UI thread, and
 * publishResults installs it and refreshes the view. Selecting a row reports its DataObject
 * through OnItemSelected.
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
import com.zenbetor.berau.hse.data.entity.DataObject;

import java.util.ArrayList;
import java.util.List;

public class DialogObjectAdapter extends BaseAdapter<DialogObjectAdapter.ObjectHolder> implements Filterable {

  private OnItemSelected onItemSelected;
  private List<DataObject> objectList;
  private List<DataObject> objectListFiltered;
  private Context context;

  public DialogObjectAdapter(Context context, List<DataObject> objectList,
                             OnItemSelected onItemSelected) {
    this.context = context;
    this.objectList = objectList;
    // Starting with the same reference means the unfiltered view needs no copy.
    this.objectListFiltered = objectList;
    this.onItemSelected = onItemSelected;
  }

  @Override
  public ObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, parent, false);

    return new ObjectHolder(view);
  }

  @Override
  public void onBindViewHolder(ObjectHolder holder, int position) {
    DataObject data = objectListFiltered.get(position);

    // The header shows the id as text, but the filter below checks names only, so a row cannot be
    // found by its id.
    holder.tvDialogHeader.setText(String.valueOf(data.getId()));
    holder.tvDialogBody.setText(data.getName());

    holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(data));
  }

  @Override
  public int getItemCount() {
    return objectListFiltered.size();
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        List<DataObject> result;

        // An empty query shows every object again by reusing objectList directly.
        if (TextUtils.isEmpty(charString)) {
          result = objectList;
        } else {
          List<DataObject> filteredList = new ArrayList<>();
          for (DataObject row : objectList) {

            // For example, the query "pum" keeps a name "Water Pump", since the lowercase "water
            // pump" contains "pum".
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
        // Replacing the list and calling notifyDataSetChanged together makes getItemCount and
        // binding see the new subset at the same time.
        objectListFiltered = (List<DataObject>) filterResults.values;
        notifyDataSetChanged();
      }
    };
  }

  class ObjectHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_dialog_header)
    TextView tvDialogHeader;

    @BindView(R.id.tv_dialog_body)
    TextView tvDialogBody;

    ObjectHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
    }
  }

  public interface OnItemSelected {
    void onSelected(DataObject object);
  }
}
