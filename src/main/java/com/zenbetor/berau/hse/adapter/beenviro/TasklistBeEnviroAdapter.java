/*
 * Fills a RecyclerView with one row_enviro_tasklist row per EnviroReportTaskResult in
 * beenviroList. onCreateViewHolder inflates a row and Holder binds its TextViews. onBindViewHolder
 * then copies the id, date, site, category, quality standard, stage, period and status of the
 * entry at that position into them, and picks a background for the status badge. A tap on a row
 * passes that entry to the OnItemSelected callback given at construction. beenviroList is shared
 * with callers through its getter and setter, and setBeenviroList does not call
 * notifyDataSetChanged itself.
 */
package com.zenbetor.berau.hse.adapter.beenviro;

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
import com.zenbetor.berau.hse.data.entity.beenviro.tasklist.EnviroReportTaskResult;
import com.zenbetor.berau.hse.util.Helper;

import java.util.List;

public class TasklistBeEnviroAdapter extends BaseAdapter<TasklistBeEnviroAdapter.Holder> {

    private Context context;
    private List<EnviroReportTaskResult> beenviroList;
    private OnItemSelected onItemSelected;


    public List<EnviroReportTaskResult> getBeenviroList() {
        return beenviroList;
    }

    public void setBeenviroList(List<EnviroReportTaskResult> beenviroList) {
        this.beenviroList = beenviroList;
    }

    public TasklistBeEnviroAdapter(Context context, List<EnviroReportTaskResult> beenviroList, OnItemSelected onItemSelected) {
        this.context = context;
        this.beenviroList = beenviroList;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_enviro_tasklist, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {

        holder.no_enviro_id.setText("#Enviro Id : " + beenviroList.get(position).getId());
        holder.no_tanggal.setText(Helper.convertStringToMyPattern(beenviroList.get(position).getCreatedDate(), "yyyy-MM-dd", "dd MMMM yyyy"));
        // getSite(), getCategory(), getEnviroMasterQualityStandard(), getPeriod(), getStatus() and
        // getCandidateGroups() are dereferenced without checks, so every entry must carry all of
        // them.
        holder.site.setText(beenviroList.get(position).getSite().getShortName());
        holder.kategori.setText(beenviroList.get(position).getCategory().getName());
        // A null or empty quality standard name shows the placeholder text "Kosong" rather than a
        // blank cell.
        if(beenviroList.get(position).getEnviroMasterQualityStandard().getName() != null && !(beenviroList.get(position).getEnviroMasterQualityStandard().getName().toString().equals(""))){
            holder.item.setText(beenviroList.get(position).getEnviroMasterQualityStandard().getName().toString());
        }else {
            holder.item.setText("Kosong");
        }


        // Cleared first because a recycled row may still show the previous entry's stage; with no
        // candidate groups it stays empty.
        holder.tahapan.setText("");
        // Each pass overwrites the text, so only the last candidate group is shown: groups ["1",
        // "2"] display "Tahap 2".
        for (int i = 0; i<  beenviroList.get(position).getCandidateGroups().size(); i++){
            String value = beenviroList.get(position).getCandidateGroups().get(i);
            holder.tahapan.setText("Tahap " + value);
        }
        holder.periode.setText(beenviroList.get(position).getPeriod().getName());
        holder.status.setText(beenviroList.get(position).getStatus().getName());
        // The badge is chosen from the status text just set. SUBMITTED and SUBMITTED REVISE use
        // the _blue drawable, VERIFICATION _yellow, PENDING APPROVAL _orange, and APPROVED and
        // ACTIVE bg_rounded_status_benviro. NON ACTIVE, REVISION and any other text use _red, so
        // every branch sets a background and a recycled row never keeps its old one.
        if(holder.status.getText().equals("SUBMITTED")){
            holder.status.setBackgroundResource(R.drawable.bg_rounded_status_beenviro_blue);
        }
        else  if(holder.status.getText().equals("SUBMITTED REVISE")){
            holder.status.setBackgroundResource(R.drawable.bg_rounded_status_beenviro_blue);
        }
        else  if(holder.status.getText().equals("VERIFICATION")){
            holder.status.setBackgroundResource(R.drawable.bg_rounded_status_beenviro_yellow);
        }
        else  if(holder.status.getText().equals("PENDING APPROVAL")){
            holder.status.setBackgroundResource(R.drawable.bg_rounded_status_beenviro_orange);
        }
        else  if(holder.status.getText().equals("APPROVED")){
            holder.status.setBackgroundResource(R.drawable.bg_rounded_status_benviro);
        }
        else  if(holder.status.getText().equals("ACTIVE")){
            holder.status.setBackgroundResource(R.drawable.bg_rounded_status_benviro);
        }else if (holder.status.getText().equals("NON ACTIVE")){
            holder.status.setBackgroundResource(R.drawable.bg_rounded_status_beenviro_red);
        }
        else if (holder.status.getText().equals("REVISION")){
            holder.status.setBackgroundResource(R.drawable.bg_rounded_status_beenviro_red);
        }else {
            holder.status.setBackgroundResource(R.drawable.bg_rounded_status_beenviro_red);
        }

        // The entry is looked up when the click happens, so the callback receives whatever
        // beenviroList holds at the bound position at that moment.
        holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(beenviroList.get(position)));
    }

    @Override
    public int getItemCount() {
        // beenviroList must be non-null, whether it was passed to the constructor or to the
        // setter.
        return beenviroList.size();
    }

    /**
     * Callback for row taps; receives the tapped entry.
     */
    public interface OnItemSelected{
        void onSelected(EnviroReportTaskResult taskResult);
    }

    public class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_id_tasklist)
        TextView no_enviro_id;
        @BindView(R.id.tv_date)
        TextView no_tanggal;
        @BindView(R.id.tV_bmo)
        TextView site;
        @BindView(R.id.tv_item_monitoring)
        TextView item;
        @BindView(R.id.tV_kategori)
        TextView kategori;
        @BindView(R.id.tv_tahapan)
        TextView tahapan;
        @BindView(R.id.tv_periode)
        TextView periode;
        @BindView(R.id.tV_status_beenviro)
        TextView status;

        Holder(View itemView){
            super(itemView);
            // Runs after super so itemView is set; bind fills every @BindView field from this row
            // or throws if an id is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
