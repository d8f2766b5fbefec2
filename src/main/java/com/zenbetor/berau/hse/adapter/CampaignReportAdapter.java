/*
 * Lists report contents as tappable text rows and passes the tapped row's text to a listener. The
 * list starts empty and is replaced through setList or updateList. Each row's text and its click
 * value both come from getContentReport of the item at that position.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.campaign.Reported;

import java.util.ArrayList;
import java.util.List;

public class CampaignReportAdapter extends RecyclerView.Adapter<CampaignReportAdapter.ReportedHolder> {

    private Context context;
    private OnItemSelected onItemSelected;
    /**
     * Empty until replaced, so no rows render before data is supplied.
     */
    private List<Reported> list;

    public CampaignReportAdapter(Context context, OnItemSelected onItemSelected) {
        this.context = context;
        list = new ArrayList<>();
        this.onItemSelected= onItemSelected;
    }

    public List<Reported> getList() {
        return list;
    }

    public void setList(List<Reported> list) {
        this.list = list;
    }

    public void updateList(List<Reported> list) {
        this.setList(list);

        // Logs the whole new list under the tag TestList; the list must be non-null here because
        // toString is called on it.
        Log.d("TestList", list.toString());
    }

    @NonNull
    @Override
    public ReportedHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_reported, viewGroup, false);
        return new ReportedHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportedHolder holder, int i) {
        holder.tvReported.setText(list.get(i).getContentReport());
        // The lambda looks up the item when the row is tapped, so the value comes from the list
        // held at that moment, at index i.
        holder.itemView.setOnClickListener(v -> onItemSelected.onSelected(list.get(i).getContentReport()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ReportedHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvReported)
        TextView tvReported;

        ReportedHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Receives only the report text, not the Reported object.
     */
    public interface OnItemSelected{
        void onSelected(String value);
    }
}
