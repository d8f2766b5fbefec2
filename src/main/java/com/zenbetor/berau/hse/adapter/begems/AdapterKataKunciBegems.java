/*
 * Shows entries as check boxes in a RecyclerView with a name filter. kataKunciList is the full
 * list and carries each entry's selected flag. kataKunciListFiltered is what the rows show, either
 * that same list or a subset from the filter. Row clicks, selectAll and unselectall update the
 * flags and kataKunciSelectedList together, and callers read the names through
 * getKataKunciSelectedList.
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
import com.zenbetor.berau.hse.data.entity.begems.kategori.DummyPojo;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AdapterKataKunciBegems extends BaseAdapter<AdapterKataKunciBegems.KataKunciDokumenBegems> implements Filterable {
    private Context context;
    private List<DummyPojo> kataKunciList;
    /**
     * Starts as the same object as kataKunciList; the filter swaps in a new subset list and
     * unselectall points it back at the full list.
     */
    private List<DummyPojo> kataKunciListFiltered;
    /**
     * Names of checked entries, in the order they were checked; the getter returns this same list,
     * not a copy.
     */
    private List<String> kataKunciSelectedList = new ArrayList<>();
    private String query;
    private Boolean isSelectedAll;
    private android.util.SparseBooleanArray booleanArray = new SparseBooleanArray();

    public AdapterKataKunciBegems(Context context, List<DummyPojo> kataKunciList) {
        this.context = context;
        this.kataKunciList = kataKunciList;
        this.kataKunciListFiltered = kataKunciList;
    }

    public List<String> getKataKunciSelectedList(){
        return kataKunciSelectedList;
    }

    @Override
    public KataKunciDokumenBegems onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_check_box_begems, parent, false);
        return new KataKunciDokumenBegems(view);
    }

    public void selectAll(){
        isSelectedAll = true;
        // Clearing first leaves exactly one name per entry of kataKunciList, in list order,
        // however many were checked before.
        kataKunciSelectedList.clear();
        for (DummyPojo data : kataKunciList){
            data.setSelected(true);
            kataKunciSelectedList.add(data.getName());
        }
        notifyDataSetChanged();
    }

    public void unselectall() {
        isSelectedAll = false;
        kataKunciSelectedList.clear();
        for (DummyPojo data : kataKunciList){
            data.setSelected(false);
        }
        // Points the shown rows back at the full list, so rows hidden by a filter appear again.
        kataKunciListFiltered = kataKunciList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final KataKunciDokumenBegems holder, final int position) {
        holder.tvValue.setText(kataKunciListFiltered.get(position).getName());
        holder.tvValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled when onClick runs, so isChecked reports the new
                // state: checked adds the name and sets matching flags, unchecked removes it and
                // clears them.
                if (holder.tvValue.isChecked()) {
                    // Every full-list entry whose name equals the clicked one is updated, and the
                    // name is added once per such entry.
                    for (int i = 0; i < kataKunciList.size(); i++) {
                        if (kataKunciListFiltered.get(position).getName().equals(kataKunciList.get(i).getName())) {
                            kataKunciSelectedList.add(kataKunciListFiltered.get(position).getName());
                            Timber.d("Positif");
                            kataKunciList.get(i).setSelected(true);
                        }
                    }
                } else {
                    for (int i = 0; i < kataKunciList.size(); i++) {
                        if (kataKunciListFiltered.get(position).getName().equals(kataKunciList.get(i).getName())) {
                            Timber.d("Negatif");
                            kataKunciSelectedList.remove(kataKunciListFiltered.get(position).getName());
                            kataKunciList.get(i).setSelected(false);
                        }
                    }
                }
            }
        });
        // This is set on every bind because holders are reused, so a recycled row never keeps the
        // previous entry's tick; setChecked does not fire the click listener.
        if (kataKunciListFiltered.get(position).isSelected()) {
            holder.tvValue.setChecked(true);
        } else {
            holder.tvValue.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        return kataKunciListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                query = charSequence.toString();
                List<DummyPojo> result;
                // Empty text yields kataKunciList itself, not a copy.
                if (TextUtils.isEmpty(query)) {
                    result = kataKunciList;
                } else {
                    List<DummyPojo> filteredList = new ArrayList<>();
                    for (DummyPojo row : kataKunciList) {
                        // Case-insensitive substring test on the name: query "ab" keeps "xABy" and
                        // drops "ba".
                        if (row.getName().toLowerCase().contains(query.toLowerCase())) {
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
                // Runs on the main thread; swaps in the new list, then redraws all rows.
                kataKunciListFiltered = (List<DummyPojo>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    class KataKunciDokumenBegems extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_value)
        CheckBox tvValue;

        public KataKunciDokumenBegems(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
