/*
 * Lists sites as dialog rows, showing the name as header and the abbreviation as body, and reports
 * a tapped row through OnItemSelected. The full list and a filtered list are kept; bind, count and
 * click all read the filtered one. The Filter from getFilter keeps sites whose lowercased name
 * contains the lowercased query, then publishes that subset and redraws. An empty query restores
 * the full list object.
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
import com.zenbetor.berau.hse.data.entity.DataSite;

import java.util.ArrayList;
import java.util.List;

public class DialogSiteAdapter extends BaseAdapter<DialogSiteAdapter.SiteHolder> implements Filterable {
  private Context context;
  private List<DataSite> siteList;
  private List<DataSite> siteListFiltered;
  private OnItemSelected onItemSelected;

  public DialogSiteAdapter(Context context, List<DataSite> siteList, OnItemSelected onItemSelected) {
    this.context = context;
    this.siteList = siteList;
    // Shares the object with siteList until a non-empty query is published.
    this.siteListFiltered = siteList;
    this.onItemSelected = onItemSelected;
  }

  @Override
  public SiteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, parent, false);
    return new SiteHolder(v);
  }

  @Override
  public void onBindViewHolder(SiteHolder holder, int position) {
    // position indexes the filtered list, so it must stay below getItemCount.
    final DataSite data = siteListFiltered.get(position);

    holder.tvDialogHeader.setText(data.getName());
    holder.tvDialogBody.setText(data.getAbbreviation());

    // Set on every bind so a recycled row reports the site it now shows.
    holder.itemView.setOnClickListener(v -> {
      onItemSelected.onSelected(data);
    });
  }

  public interface OnItemSelected {
    public void onSelected(DataSite data);
  }

  @Override
  public int getItemCount() {
    return siteListFiltered.size();
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence charSequence) {
        // The query must be non-null, since it is dereferenced at once.
        String s = charSequence.toString();
        List<DataSite> filtered;
        if (TextUtils.isEmpty(s)) {
          filtered = siteList;
        } else {
          List<DataSite> filterList = new ArrayList<>();

          for (DataSite data : siteList) {
            // Only names are searched: a site matching the query in its abbreviation but not its
            // name is dropped. Names must be non-null.
            if (data.getName().toLowerCase().contains(s.toLowerCase())) {
              filterList.add(data);
            }
          }
          filtered = filterList;
        }

        FilterResults results = new FilterResults();
        results.values = filtered;
        return results;
      }

      @Override
      protected void publishResults(CharSequence charSequence, FilterResults results) {
        // Runs on the UI thread; every row is redrawn from the new list.
        siteListFiltered = (List<DataSite>) results.values;
        notifyDataSetChanged();
      }
    };
  }

  class SiteHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_dialog_header)
    TextView tvDialogHeader;
    @BindView(R.id.tv_dialog_body)
    TextView tvDialogBody;

    SiteHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
