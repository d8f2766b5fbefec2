/*
 * Shows coverage records in a RecyclerView, one row per DataPjaCoverage. onCreateViewHolder
 * inflates the row layout, the Holder binds its views by annotation, and onBindViewHolder fills
 * them from the record at that position. The list is held by reference, so the row count and
 * content follow whatever the caller puts in it.
 */
package com.zenbetor.berau.hse.adapter.bepja;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.DataPjaCoverage;

import java.util.List;

public class PjaCoverageAdapter extends BaseAdapter<PjaCoverageAdapter.Holder> {

    private List<DataPjaCoverage> list;
    private Context context;

    /**
     * Both arguments are kept as given; context serves only to inflate rows.
     */
    public PjaCoverageAdapter(Context context, List<DataPjaCoverage> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies its layout params without adding the
        // view, which RecyclerView attaches itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_be_pja_coverage, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DataPjaCoverage row = list.get(position);
        holder.tvDetailLocation.setText(row.getDetailLocation());
        // Each branch sets its icon because holders are recycled. Without both branches, a row
        // with a false flag would keep the check mark of the row it showed before.
        if (row.getIsPja()) {
            holder.ivIsPja.setImageResource(R.drawable.ic_check);
        } else {
            holder.ivIsPja.setImageResource(R.drawable.ic_remove);
        }
        if (row.getIsNonPja()) {
            holder.ivIsNonPja.setImageResource(R.drawable.ic_check);
        } else {
            holder.ivIsNonPja.setImageResource(R.drawable.ic_remove);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_detail_lokasi)
        TextView tvDetailLocation;
        @BindView(R.id.iv_is_non_pja)
        ImageView ivIsNonPja;
        @BindView(R.id.iv_is_pja)
        ImageView ivIsPja;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
