/*
 * Lists track records, one row each, by copying five text fields of each record into a row's text
 * views. The record list given to the constructor is kept by reference and read on every bind and
 * count. Changes to that list therefore appear once the adapter is notified.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.DataTrackRecord;

import java.util.List;

public class RecordAdapter extends BaseAdapter<RecordAdapter.RecordHolder> {

    private Context context;
    private List<DataTrackRecord> recordList;

    public RecordAdapter(Context context, List<DataTrackRecord> recordList) {
        this.context = context;
        this.recordList = recordList;
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_track_record, parent, false);
        return new RecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, final int position) {
        // Every bind sets all five text views, so a recycled row never shows text from its
        // previous record.
        final DataTrackRecord data = recordList.get(position);
        holder.tvRecordTypeKind.setText(data.getTypeKind());
        holder.tvRecordDescription.setText(data.getDescription());
        holder.tvRecordRemark.setText(data.getRemark());
        holder.tvRecordDate.setText(data.getCreatedDateLabel());
        holder.tvRecordRisk.setText(data.getRisk());
    }

    @Override
    public int getItemCount() {
        return recordList.size();
    }

    /**
     * Declared as an inner, non-static class, so each holder keeps a reference to its adapter
     * instance. ButterKnife fills the fields in the constructor.
     */
    class RecordHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_record_type_kind)     TextView tvRecordTypeKind;
        @BindView(R.id.tv_record_remark)        TextView tvRecordRemark;
        @BindView(R.id.tv_record_description)   TextView tvRecordDescription;
        @BindView(R.id.tv_record_risk)          TextView tvRecordRisk;
        @BindView(R.id.tv_record_date)          TextView tvRecordDate;

        RecordHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
