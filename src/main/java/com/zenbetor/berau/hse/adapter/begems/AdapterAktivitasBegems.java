/*
 * Shows a filterable list of checkbox rows, one per BegemsKategoriItemSelectable, and tracks which
 * items are ticked. It holds two lists: aktivitasList, the full set whose items carry the selected
 * flag, and aktivitasListFiltered, the rows currently shown. getFilter's results replace
 * aktivitasListFiltered. Ticking a row updates the matching items' flags in aktivitasList and the
 * id strings in aktivitasSelectedList, which getAktivitasSelectedList returns. selectAll and
 * unselectall change every item at once.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.begems.kategori.BegemsKategoriItemSelectable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AdapterAktivitasBegems extends BaseAdapter<AdapterAktivitasBegems.AktivitasDokumen> implements Filterable {

    private Context context;
    private List<BegemsKategoriItemSelectable> aktivitasList;
    private List<BegemsKategoriItemSelectable> aktivitasListFiltered;
    /**
     * Ids of ticked items as strings; the getter returns this same list object, so callers see
     * later changes.
     */
    private List<String> aktivitasSelectedList = new ArrayList<>();
    private Boolean isSelectedAll;
    private SparseBooleanArray booleanArray = new SparseBooleanArray();

    public AdapterAktivitasBegems(Context context, List<BegemsKategoriItemSelectable> aktivitasList) {
        this.context = context;
        this.aktivitasList = aktivitasList;
        // Filtered rows are the same objects as in aktivitasList, so a selected flag set through
        // either list is seen by both.
        this.aktivitasListFiltered = aktivitasList;
    }

    public List<String> getAktivitasSelectedList() {
        return aktivitasSelectedList;
    }

    @Override
    public AktivitasDokumen onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_check_box_begems, parent, false);
        return new AktivitasDokumen(itemView);
    }

    /**
     * Marks every item, filtered or not, and puts every id in aktivitasSelectedList.
     */
    public void selectAll() {
        isSelectedAll = true;
        // Cleared first so a repeated selectAll, or one after single ticks, does not leave
        // duplicate ids.
        aktivitasSelectedList.clear();
        for (BegemsKategoriItemSelectable item : aktivitasList) {
            item.setSelected(true);
            aktivitasSelectedList.add(String.valueOf(item.getId()));
        }
        notifyDataSetChanged();
    }

    /**
     * Also drops the current filter, so the full list is shown again, and empties
     * aktivitasSelectedList.
     */
    public void unselectall() {
        isSelectedAll = false;
        aktivitasSelectedList.clear();
        for (BegemsKategoriItemSelectable item : aktivitasList) {
            item.setSelected(false);
        }
        aktivitasListFiltered = aktivitasList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AktivitasDokumen holder, int position) {
        // position indexes aktivitasListFiltered, the list on screen, not aktivitasList.
        holder.tvValue.setText(aktivitasListFiltered.get(position).getName());
        // A fresh listener is attached on every bind so it captures this row's current position.
        // The CheckBox has already toggled when onClick runs, so isChecked() gives the new state.
        holder.tvValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.tvValue.isChecked()) {
                    for (int i = 0; i < aktivitasList.size(); i++) {
                        // Items are matched across the two lists by name, not by index. For
                        // example, shown row "A" at filtered position 0 updates aktivitasList
                        // index 3 if that item is named "A".
                        if (aktivitasListFiltered.get(position).getName().equals(aktivitasList.get(i).getName())) {
                            Timber.d("Positif");
                            aktivitasSelectedList.add(String.valueOf(aktivitasListFiltered.get(position).getId()));
                            aktivitasList.get(i).setSelected(true);
                        }
                    }
                } else {
                    for (int i = 0; i < aktivitasList.size(); i++) {
                        if (aktivitasListFiltered.get(position).getName().equals(aktivitasList.get(i).getName())) {
                            Timber.d("Negatif");
                            // remove(Object) drops only the first equal id string.
                            aktivitasSelectedList.remove(String.valueOf(aktivitasListFiltered.get(position).getId()));
                            aktivitasList.get(i).setSelected(false);
                        }
                    }
                }
            }
        });

        // The box is set from the item's flag, not left as the view was, so a recycled row shows
        // the right state after scrolling or filtering.
        if (aktivitasListFiltered.get(position).isSelected()) {
            holder.tvValue.setChecked(true);
        } else {
            holder.tvValue.setChecked(false);
        }

    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter. Android runs performFiltering on a worker thread and
        // publishResults on the main thread, so the shown list is swapped only on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // constraint must be non-null because toString() is called on it.
                String query = constraint.toString();
                List<BegemsKategoriItemSelectable> resultList;
                // An empty query shows the full list itself, not a copy.
                if (TextUtils.isEmpty(query)) {
                    resultList = aktivitasList;
                } else {
                    List<BegemsKategoriItemSelectable> filteredValue = new ArrayList<>();
                    for (BegemsKategoriItemSelectable row : aktivitasList) {
                        // Case-insensitive substring match on the name: the query "pit" keeps "Pit
                        // A" and "OPEN PIT".
                        if (row.getName().toLowerCase().contains(query.toLowerCase())) {
                            filteredValue.add(row);
                        }
                    }
                    resultList = filteredValue;
                }
                FilterResults filterResult = new FilterResults();
                filterResult.values = resultList;
                return filterResult;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Unchecked cast; performFiltering above always stores a List of these items in
                // values.
                aktivitasListFiltered = (List<BegemsKategoriItemSelectable>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts shown rows, so the list length follows the current filter.
        return aktivitasListFiltered.size();
    }

    class AktivitasDokumen extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_value)
        CheckBox tvValue;


        public AktivitasDokumen(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
