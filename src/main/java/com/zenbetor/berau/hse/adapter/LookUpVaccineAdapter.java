/*
 * Lists vaccine lookup entries as radio buttons and records the chosen entry in resultList, a list
 * shared with the caller and changed in place. Each bind sets a row's checked state from whether
 * resultList contains its entry. lastCheckedRB holds the button last known as checked, and the
 * change listener uses it to uncheck the earlier choice when another row is picked.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.vaccine.DataVaccineLookup;

import java.util.List;

public class LookUpVaccineAdapter extends BaseAdapter<LookUpVaccineAdapter.LookUpHolder> {
    private List<DataVaccineLookup> lookUpList;
    private List<DataVaccineLookup> resultList;
    private Context context;
    /**
     * Null until the first choice is made, and a detached button while the chosen row is scrolled
     * away.
     */
    private CompoundButton lastCheckedRB = null;

    public LookUpVaccineAdapter(Context context, List<DataVaccineLookup> lookUpList, List<DataVaccineLookup> resultList) {
        this.context = context;
        this.lookUpList = lookUpList;
        this.resultList = resultList;
    }

    @Override
    public LookUpHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_common_radio_button, parent, false);
        return new LookUpHolder(view);
    }

    @Override
    public void onBindViewHolder(LookUpHolder holder, int position) {
        DataVaccineLookup data = lookUpList.get(position);

        holder.rbName.setText(data.getName());
        // The position kept in the tag lets the listener tell which row a button belongs to after
        // its holder is reused.
        holder.rbName.setTag(position);
        // Show this row's own state without running the listener below.
        holder.rbName.setOnCheckedChangeListener(null);
        // Membership in resultList, not the button's earlier state, decides whether this row shows
        // as checked.
        boolean chosen = resultList.contains(data);
        holder.rbName.setChecked(chosen);
        if (chosen) {
            lastCheckedRB = holder.rbName;
        } else if (lastCheckedRB == holder.rbName) {
            // The chosen row is off screen; a detached button stands in for it.
            lastCheckedRB = new RadioButton(context);
        }
        // The listener reads the row from the tag and uses the entry captured at this bind; on the
        // very first choice it only adds that entry, with nothing to remove.
        holder.rbName.setOnCheckedChangeListener((checkBoxView, isSelected) -> {
            Integer pos = (Integer) checkBoxView.getTag();

            if (lastCheckedRB == null) {
                lastCheckedRB = checkBoxView;
                resultList.add(data);
            } else {
                // Single selection: uncheck the previous button and keep only the new choice
                if (pos != lastCheckedRB.getTag()) {
                    lastCheckedRB.setChecked(false);
                    lastCheckedRB = checkBoxView;
                    resultList.add(data);
                    // Example: resultList holds A and the user picks B; B is added, the loop keeps
                    // the last item whose name differs from B's button text, which is A, and
                    // removing it leaves only B.
                    DataVaccineLookup remove = new DataVaccineLookup();
                    for (DataVaccineLookup item : resultList) {
                        if (!item.getName().equalsIgnoreCase(lastCheckedRB.getText().toString()))
                            remove = item;
                    }
                    resultList.remove(remove);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the lookup list size; resultList does not affect it.
        return lookUpList.size();
    }

    static class LookUpHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_name)
        RadioButton rbName;

        LookUpHolder(View view) {
            super(view);
            // Fills rbName before the holder is used.
            ButterKnife.bind(this, view);
        }
    }
}
