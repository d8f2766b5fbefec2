/*
 * Lists units in a RecyclerView and narrows them with a text filter. The full list stays in
 * unitList while the rows shown come from unitListFiltered; the Filter from getFilter builds a
 * subset off the UI thread, and publishResults swaps it in and redraws every row. Because binding
 * and getItemCount both read unitListFiltered, a position always refers to the current filtered
 * view, and a row click passes its unit to OnItemSelected.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.commissioning.DataUnit;

import java.util.ArrayList;
import java.util.List;

public class MyUnitAdapter extends BaseAdapter<MyUnitAdapter.Holder> implements Filterable {
    private Context context;
    private List<DataUnit> unitList;
    private List<DataUnit> unitListFiltered;

    private OnItemSelected onItemSelected;

    public MyUnitAdapter(@NonNull Context context,
                         @Nullable List<DataUnit> unitList,
                         OnItemSelected onItemSelected) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and the filter loop have a list to
        // read.
        this.unitList = unitList != null ? unitList : new ArrayList<>();
        // Both fields hold the same list object, so until a filter runs the rows shown are exactly
        // the full list.
        this.unitListFiltered = this.unitList;
        this.onItemSelected = onItemSelected;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.row_my_unit, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DataUnit unit = unitListFiltered.get(position);

        // expired date
        holder.tvExpiredDate.setText("");

        // status
        holder.tvUnitStatus.setText(unit.getStatus().getName());
        // Padding is set after the background because a drawable with its own padding replaces the
        // view's padding when applied; the values are raw pixels.
        holder.tvUnitStatus.setBackground(unit.getStatus().getStatusColor(context));
        holder.tvUnitStatus.setPadding(16, 0, 16, 0);

        // sid
        holder.tvSidUnit.setText(unit.getSidCode());

        // unit type
        holder.tvUnitType.setText(unit.getTypeDetail().getBrand().getType().getName());

        // brand
        holder.tvBrandName.setText(unit.getTypeDetail().getBrand().getName());

        // type detail
        holder.tvTypeDetail.setText(unit.getTypeDetail().getName());

        // The listener is replaced on every bind, so a recycled row reports the unit it now shows,
        // not a former one.
        holder.itemView.setOnClickListener(v -> onItemSelected.onSelected(unit));
    }

    @Override
    public int getItemCount() {
        return unitListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Android's Filter runs this on a worker thread, so unitList is read while the UI
                // still shows the previous subset.
                String charString = constraint.toString();
                List<DataUnit> result;
                if (TextUtils.isEmpty(charString)) {
                    // An empty query returns the full list object itself, not a copy, so
                    // unitListFiltered becomes unitList again.
                    result = unitList;
                } else {
                    List<DataUnit> filteredList = new ArrayList<>();
                    // The branches exclude each other, so each unit is added at most once and
                    // order follows unitList. Example: query "ab" adds a unit with SID "xab1"
                    // through the text test, while query "ALL" adds even a unit whose fields lack
                    // that text, so every unit is shown.
                    for (DataUnit unit : unitList) {
                        // text match on SID, type, brand, type detail or hull number;
                        // otherwise "All" or an exact category name
                        if (
                                unit.getSidCode().toLowerCase().contains(charString.toLowerCase())
                                        || unit.getTypeDetail().getBrand().getType().getName().toLowerCase().contains(charString.toLowerCase())
                                        || unit.getTypeDetail().getBrand().getName().toLowerCase().contains(charString.toLowerCase())
                                        || unit.getTypeDetail().getName().toLowerCase().contains(charString.toLowerCase())
                                        || unit.getHullNumber().toLowerCase().contains(charString.toLowerCase())
                        ) {
                            filteredList.add(unit);
                        } else if (charString.equalsIgnoreCase("All")) {
                            filteredList.add(unit);
                        } else if (unit.getTypeDetail().getBrand().getType().getCategory().getName().equalsIgnoreCase(charString)) {
                            // The category test is whole-name and case-insensitive: query "pump"
                            // would match a category named "Pump" but not "Pumps".
                            filteredList.add(unit);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // This runs on the main thread; the unchecked cast holds because performFiltering
                // stores a List<DataUnit> in both of its branches.
                unitListFiltered = (List<DataUnit>) results.values;
                // A full refresh is used because the new subset can differ at any position, and no
                // per-item changes are computed.
                notifyDataSetChanged();
            }
        };
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sid_unit)
        TextView tvSidUnit;
        @BindView(R.id.tv_expired_date)
        TextView tvExpiredDate;
        @BindView(R.id.tv_unit_type)
        TextView tvUnitType;
        @BindView(R.id.tv_type_detail_name)
        TextView tvTypeDetail;
        @BindView(R.id.tv_unit_status)
        TextView tvUnitStatus;
        @BindView(R.id.tv_brand_name)
        TextView tvBrandName;

        Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemSelected {
        void onSelected(DataUnit unit);
    }
}
