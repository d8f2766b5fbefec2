/*
 * Lists unit-site dedications, one row per DataUnitSite, each showing the site's name and a status
 * text chosen from its active flag. The list passed to the constructor is the only data source,
 * and its size is the item count.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.commissioning.DataUnitSite;

import java.util.List;

public class UnitSiteAdapter extends BaseAdapter<UnitSiteAdapter.UnitHolder> {

    private Context context;
    private List<DataUnitSite> unitSiteList;

    public UnitSiteAdapter(Context context, List<DataUnitSite> unitSiteList) {
        this.context = context;
        // The list is stored as given, so later changes the caller makes to it show up in the
        // adapter once it is redrawn. A null list would fail in getItemCount.
        this.unitSiteList = unitSiteList;
    }

    @Override
    public UnitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_unit_site_dedication, parent, false);
        return new UnitHolder(view);
    }

    @Override
    public void onBindViewHolder(final UnitHolder holder, int position) {
        final DataUnitSite data = unitSiteList.get(position);

        holder.tvUnitSiteDedikasi.setText(data.getName());

        // Both branches set the status text, so a recycled row never keeps the previous row's
        // status. True gives "Aktif", false gives "Tidak Aktif".
        if (data.getIsActive()) {
            holder.tvUnitStatus.setText("Aktif");
        } else {
            holder.tvUnitStatus.setText("Tidak Aktif");
        }
    }

    @Override
    public int getItemCount() {
        return unitSiteList.size();
    }

    /**
     * The constructor binds the two text views from the row_unit_site_dedication layout by id.
     */
    static class UnitHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_unit_site_dedikasi)
        TextView tvUnitSiteDedikasi;
        @BindView(R.id.tv_unit_status)
        TextView tvUnitStatus;


        UnitHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
