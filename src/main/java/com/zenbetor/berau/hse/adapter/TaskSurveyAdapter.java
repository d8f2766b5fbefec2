/*
 * Shows DataSurvey items as rows with a name and a start-to-end period, and hands the tapped
 * survey to OnItemSelected. The list starts empty and setList replaces it.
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
import com.zenbetor.berau.hse.data.entity.besurvey.DataSurvey;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the surveys assigned to the user, one row each with the survey name and its period, and
 * passes the tapped survey to OnItemSelected.
 */
public class TaskSurveyAdapter extends RecyclerView.Adapter<TaskSurveyAdapter.Holder> {

    private Context context;
    private List<DataSurvey> list;
    private OnItemSelected onItemSelected;

    public TaskSurveyAdapter(Context context, OnItemSelected onItemSelected) {
        this.context = context;
        // Starts empty, so getItemCount returns zero until setList is called.
        this.list = new ArrayList<>();
        this.onItemSelected = onItemSelected;
    }

    /**
     * Swaps only the list reference; the caller notifies the adapter.
     */
    public void setList(List<DataSurvey> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_task_survey, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DataSurvey data = list.get(position);
        // A survey with no master shows a dash as its name.
        holder.tvSurveyName.setText(data.getMaster() != null ? data.getMaster().getName() : "-");
        // Each missing date becomes a dash on its own; a survey with a start date but no end shows
        // the start, then " - -". Dates appear as stored and are not reformatted.
        holder.tvSurveyDate.setText((data.getTanggalMulai() != null ? data.getTanggalMulai() : "-")
                + " - " + (data.getTanggalSelesai() != null ? data.getTanggalSelesai() : "-"));
        // The lambda captures the survey at this position; rebinding the row replaces the
        // listener.
        holder.itemView.setOnClickListener(v -> onItemSelected.onSelected(data));
    }

    @Override
    public int getItemCount() {
        // Counts whichever list setList set most recently.
        return list.size();
    }

    public interface OnItemSelected {
        void onSelected(DataSurvey dataSurvey);
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_survey_name)
        TextView tvSurveyName;
        @BindView(R.id.tv_survey_date)
        TextView tvSurveyDate;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
