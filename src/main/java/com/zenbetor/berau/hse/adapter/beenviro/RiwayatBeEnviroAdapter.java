/*
 * Shows a history list of environmental report entries, one row per BeEnviroData. Each row shows
 * the created date, site, category, quality-standard item, period and status, and the status text
 * picks a coloured background. A tap on a row passes its entry to the OnItemSelected listener.
 */
package com.zenbetor.berau.hse.adapter.beenviro;

import android.annotation.SuppressLint;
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
import com.zenbetor.berau.hse.data.entity.beenviro.BeEnviroData;
import com.zenbetor.berau.hse.util.Helper;

import java.util.List;

public class RiwayatBeEnviroAdapter extends BaseAdapter<RiwayatBeEnviroAdapter.Holder> {
    private Context context;
    private List<BeEnviroData> beenviroList;

    public List<BeEnviroData> getBeenviroList() {
        return beenviroList;
    }

    /**
     * Swaps the list without notifying the adapter, so the caller has to refresh the view.
     */
    public void setBeenviroList(List<BeEnviroData> beenviroList) {
        this.beenviroList = beenviroList;
    }

    private OnItemSelected onItemSelected;


    public RiwayatBeEnviroAdapter(Context context, List<BeEnviroData> listBeenviro, OnItemSelected onItemSelected) {
        this.context = context;
        this.beenviroList = listBeenviro;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public RiwayatBeEnviroAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_item_riwayat_beenviro, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RiwayatBeEnviroAdapter.Holder holder, int position) {
        // A null created date shows "-"; otherwise the date is reformatted from year-month-day to
        // day, full month name and year.
        holder.no_tanggal.setText(beenviroList.get(position).getCreatedDate() != null ? Helper.convertStringToMyPattern(beenviroList.get(position).getCreatedDate(), "yyyy-MM-dd", "dd MMMM yyyy") : "-");
        holder.site.setText(beenviroList.get(position).getSite().getShortName());
        holder.kategori.setText(beenviroList.get(position).getCategory().getName());
        // A null or empty standard name shows the placeholder "Kosong" instead.
        if (beenviroList.get(position).getEnviroMasterQualityStandard().getName() == null ||
                beenviroList.get(position).getEnviroMasterQualityStandard().getName().toString().equals("")) {
            holder.item.setText("Kosong");
        } else {
            holder.item.setText(beenviroList.get(position).getEnviroMasterQualityStandard().getName().toString());
        }
        holder.periode.setText(beenviroList.get(position).getPeriod().getName());
        holder.status.setText(beenviroList.get(position).getStatus().getName());
        // The background is picked by exact status text. APPROVED and ACTIVE share one drawable,
        // and NON ACTIVE and REVISION share the red one. Other statuses clear the background.
        if (holder.status.getText().equals("SUBMITTED")){
            holder.status.setBackgroundResource(R.drawable.bg_rounded_status_beenviro_blue);
        }else if(holder.status.getText().equals("VERIFICATION")){
            holder.status.setBackgroundResource(R.drawable.bg_rounded_status_beenviro_yellow);
        } else if(holder.status.getText().equals("PENDING APPROVAL")){
            holder.status.setBackgroundResource(R.drawable.bg_rounded_status_beenviro_orange);
        } else if (holder.status.getText().equals("APPROVED")){
            holder.status.setBackgroundResource(R.drawable.bg_rounded_status_benviro);
        } else if(holder.status.getText().equals("ACTIVE")){
            holder.status.setBackgroundResource(R.drawable.bg_rounded_status_benviro);

        }else if (holder.status.getText().equals("NON ACTIVE")){
            holder.status.setBackgroundResource(R.drawable.bg_rounded_status_beenviro_red);
        }else if(holder.status.getText().equals("REVISION")){
            holder.status.setBackgroundResource(R.drawable.bg_rounded_status_beenviro_red);
        }else{
            // Clearing the background matters for recycled rows that had a status colour.
            holder.status.setBackgroundResource(0);
        }

        // The click reads the current list at the position captured during the bind, so a list
        // swapped in without a rebind gives that list's entry.
        holder.itemView.setOnClickListener(v -> onItemSelected.onSelected(beenviroList.get(position)));
    }


    @Override
    public int getItemCount() {
        return beenviroList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tV_nomor)
        TextView no_tanggal;

        @BindView(R.id.tV_bmo)
        TextView site;

        @BindView(R.id.tV_item)
        TextView item;

        @BindView(R.id.tV_kategori)
        TextView kategori;

        @BindView(R.id.tv_periode)
        TextView periode;

        @BindView(R.id.tV_status_beenviro)
        TextView status;


        Holder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the entry of the tapped row.
     */
    public interface OnItemSelected {
        void onSelected(BeEnviroData beEnviroData);
    }

}
