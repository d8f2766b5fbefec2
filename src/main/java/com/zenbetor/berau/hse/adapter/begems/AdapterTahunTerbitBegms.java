/*
 * Shows entries as check boxes in a RecyclerView with a name filter and keeps the checked names in
 * yearsSelect. tahunTerbit is the full list and carries each entry's selected flag.
 * tahunTerbitFiltered is what the rows show, either that same list or a filter subset. Row clicks,
 * selectAll and unselectall change the flags and yearsSelect together, and both getters return
 * their live lists rather than copies.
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

public class AdapterTahunTerbitBegms extends BaseAdapter<AdapterTahunTerbitBegms.TahunTerbitHolder> implements Filterable {
    private Context context;
    private List<DummyPojo> tahunTerbit;
    /**
     * Starts as the same object as tahunTerbit; the filter replaces it with a new subset and
     * unselectall restores the full list.
     */
    private List<DummyPojo> tahunTerbitFiltered;
    private List<DummyPojo> tahunSelected = new ArrayList<>();
    private Boolean isSelectedAll;
    private android.util.SparseBooleanArray booleanArray = new SparseBooleanArray();
    /**
     * Checked names, in the order added; selectAll adds only missing names, while row clicks add
     * and remove directly.
     */
    private List<String> yearsSelect = new ArrayList<>();

    public AdapterTahunTerbitBegms(Context context, List<DummyPojo> tahunTerbit) {
        this.context = context;
        this.tahunTerbit = tahunTerbit;
        this.tahunTerbitFiltered = tahunTerbit;
    }

    public List<DummyPojo> getTahunSelected(){
        return tahunSelected;
    }

    public List<String> getYearsSelect(){
        return yearsSelect;
    }

    @Override
    public TahunTerbitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_check_box_begems, parent, false);
        return new TahunTerbitHolder(view);
    }

    /**
     * Appends every name that yearsSelect does not already hold.
     */
    public void selectAll(){
        isSelectedAll = true;
        // Flags are set on the full list, so entries hidden by the current filter become selected
        // too; the shown list is not reset.
        for (DummyPojo data : tahunTerbit){
            data.setSelected(true);
            if (!yearsSelect.contains(data.getName())) {
                yearsSelect.add(data.getName());
            }
        }
        notifyDataSetChanged();
    }

    public void unselectall() {
        isSelectedAll = false;
        for (DummyPojo data : tahunTerbit){
            data.setSelected(false);
        }
        // Shows the full list again and then empties yearsSelect, so afterwards no entry is
        // flagged and no name is held.
        tahunTerbitFiltered = tahunTerbit;
        yearsSelect.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final TahunTerbitHolder holder, final int position) {
        holder.tvValue.setText(tahunTerbitFiltered.get(position).getName());
        holder.tvValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has toggled before onClick runs, so isChecked is the new state:
                // checked adds the name and sets matching flags, unchecked removes it and clears
                // them.
                if (holder.tvValue.isChecked()) {
                    // There is one add per full-list entry whose name matches, so two entries with
                    // the same name add that name twice.
                    for (int i = 0; i < tahunTerbit.size(); i++) {
                        if (tahunTerbitFiltered.get(position).getName().equals(tahunTerbit.get(i).getName())) {
                            Timber.d("Positif");
                            yearsSelect.add(tahunTerbitFiltered.get(position).getName());
                            tahunTerbit.get(i).setSelected(true);
                        }
                    }
                } else {
                    for (int i = 0; i < tahunTerbit.size(); i++) {
                        if (tahunTerbitFiltered.get(position).getName().equals(tahunTerbit.get(i).getName())) {
                            Timber.d("Negatif");
                            // remove(Object) drops the first equal string, once per matching
                            // entry.
                            yearsSelect.remove(tahunTerbitFiltered.get(position).getName());
                            tahunTerbit.get(i).setSelected(false);
                        }
                    }
                }
            }
        });
        // This is set on every bind because holders are reused; setChecked does not fire the click
        // listener, so yearsSelect is not touched here.
        if (tahunTerbitFiltered.get(position).isSelected()) {
            holder.tvValue.setChecked(true);
        } else {
            holder.tvValue.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        return tahunTerbitFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String query = charSequence.toString();
                List<DummyPojo> result;
                // Empty text yields tahunTerbit itself, so the shown list becomes the full list
                // again.
                if (TextUtils.isEmpty(query)) {
                    result = tahunTerbit;
                } else {
                    List<DummyPojo> filteredList = new ArrayList<>();
                    for (DummyPojo row : tahunTerbit) {
                        // Case-insensitive substring test: query "ab" keeps "xABy".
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
                // Runs on the main thread; performFiltering only stores a List<DummyPojo>, so the
                // cast holds.
                tahunTerbitFiltered = (List<DummyPojo>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    class TahunTerbitHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_value)
        CheckBox tvValue;

        public TahunTerbitHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
