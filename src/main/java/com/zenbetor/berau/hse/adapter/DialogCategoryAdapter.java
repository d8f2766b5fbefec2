/*
 * Lists categories in a dialog, narrows them by a case-insensitive name search and hands the
 * tapped one to an OnItemSelected callback. The constructor uses one list as both the source and
 * the shown list. The filter swaps the shown list while the source stays as given.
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
import com.zenbetor.berau.hse.data.entity.DataCategory;

import java.util.ArrayList;
import java.util.List;

public class DialogCategoryAdapter extends BaseAdapter<DialogCategoryAdapter.CategoryHolder>
    implements Filterable {
  private List<DataCategory> categoryList;
  /**
   * Read by bind and count; holds either categoryList or a list of matches from the last filter.
   */
  private List<DataCategory> categoryListFiltered;
  private Context context;
  private OnItemSelected onItemSelected;

  public DialogCategoryAdapter(
      Context context, List<DataCategory> categoryList, OnItemSelected onItemSelected) {
    this.context = context;
    this.categoryList = categoryList;
    this.categoryListFiltered = categoryList;
    this.onItemSelected = onItemSelected;
  }

  @Override
  public CategoryHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    View v = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, viewGroup, false);
    return new CategoryHolder(v);
  }

  @Override
  public void onBindViewHolder(CategoryHolder holder, int position) {
    final DataCategory category = categoryListFiltered.get(position);

    // The header shows the name, which the filter searches, and the body shows the description.
    holder.tvDialogHeader.setText(category.getName());

    holder.tvDialogBody.setText(category.getDescription());

    // The listener is set on each bind, so a recycled row reports the category it currently shows.
    holder.itemView.setOnClickListener(
        view1 -> {
          onItemSelected.onSelected(category);
        });
  }

  @Override
  public int getItemCount() {
    return categoryListFiltered.size();
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        List<DataCategory> matched;
        // An empty query restores the source list itself; this Filter method runs on a worker
        // thread.
        if (TextUtils.isEmpty(charString)) {
          matched = categoryList;
        } else {
          List<DataCategory> filteredList = new ArrayList<>();
          for (DataCategory category : categoryList) {
            // Example: query "Safe" keeps "safety talk" since both sides are lower-cased; a null
            // name would throw here.
            if (category
                .getName()
                .toLowerCase()
                .contains(charString.toLowerCase())) {
              filteredList.add(category);
            }
          }
          matched = filteredList;
        }

        FilterResults results = new FilterResults();
        results.values = matched;

        return results;
      }

      @Override
      protected void publishResults(CharSequence constraint, FilterResults results) {
        // Applied on the main thread, followed by a full redraw because row positions changed.
        categoryListFiltered = (List<DataCategory>) results.values;
        notifyDataSetChanged();
      }
    };
  }

  /**
   * Callback the caller supplies to receive the picked category.
   */
  public interface OnItemSelected {
    void onSelected(DataCategory data);
  }

  class CategoryHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_dialog_header)
    TextView tvDialogHeader;

    @BindView(R.id.tv_dialog_body)
    TextView tvDialogBody;

    CategoryHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
