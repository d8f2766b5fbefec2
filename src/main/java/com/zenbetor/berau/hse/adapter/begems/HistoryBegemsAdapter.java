/*
 * Shows quiz results as RecyclerView rows, each filled with one result's quiz name, id, type,
 * attempt count and status label. Tapping a row hands the result back through the OnItemSelected
 * callback. The list is kept by reference and read at bind time, on click and for the count.
 * setBegemslist only replaces the field and starts no refresh.
 */
package com.zenbetor.berau.hse.adapter.begems;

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
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuizResult;

import java.util.List;

public class HistoryBegemsAdapter extends BaseAdapter<HistoryBegemsAdapter.Holder> {
    private Context context;
    /**
     * Must be non-null once the RecyclerView asks for a count, because getItemCount calls size()
     * on it.
     */
    private List<BegemsSelfSocializationQuizResult> begemslist;
    private HistoryBegemsAdapter.OnItemSelected onItemSelected;

    public List<BegemsSelfSocializationQuizResult> getBegemslist() {
        return begemslist;
    }

    public void setBegemslist(List<BegemsSelfSocializationQuizResult> begemslist) {
        this.begemslist = begemslist;
    }

    public HistoryBegemsAdapter(Context context, List<BegemsSelfSocializationQuizResult> begemsList, HistoryBegemsAdapter.OnItemSelected onItemSelected) {
        this.context = context;
        this.begemslist = begemsList;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public HistoryBegemsAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false gives the row the parent's layout
        // params and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.row_begems_riwayat, parent, false);
        return new HistoryBegemsAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BegemsSelfSocializationQuizResult data = begemslist.get(position);
        holder.nameQuiz.setText(data.getQuiz().getNameQuiz());
        holder.idQuiz.setText(String.valueOf(data.getQuiz().getId()));
        // A quiz with no type shows "-".
        holder.tipeQuiz.setText(data.getQuiz().getQuizType() != null ? data.getQuiz().getQuizType() : "-");

        // Maps each known status code to an Indonesian label and a background tint. The codes are
        // green for PASSED, red for NOT_PASSED and orange for NOT_YET.
        if(data.getStatus().equals("PASSED")) {
            holder.statusQuiz.setText("LULUS");
            holder.statusQuiz.setBackgroundTintList(context.getResources().getColorStateList(R.color.greenSoft));
        }
        else if(data.getStatus().equals("NOT_PASSED")){
            holder.statusQuiz.setText("BELUM LULUS");
            holder.statusQuiz.setBackgroundTintList(context.getResources().getColorStateList(R.color.red));
        }
        else if(data.getStatus().equals("NOT_YET")){
            holder.statusQuiz.setText("BELUM DIKERJAKAN");
            holder.statusQuiz.setBackgroundTintList(context.getResources().getColorStateList(R.color.orange));
        }

        // A null attempt count shows "0", and a count of 3 shows "3".
        holder.attempQuiz.setText(data.getAttempt() != null ? String.valueOf(data.getAttempt()) : "0");

        holder.itemView.setOnClickListener(view -> {
            // The click handler captures the bind-time position and reads the list again when
            // tapped, so it gets whatever the list holds at that index then.
            onItemSelected.onSelected(begemslist.get(position));
        });
    }

    /**
     * Prints whole-valued doubles without a fraction and all others in Double's string form. For
     * example, 3.0 gives "3" and 2.5 gives "2.5". 1e20 exceeds the long range, so the cast clamps
     * it, the test fails and "1.0E20" is printed.
     */
    public static String fmt(double d)
    {
        if(d == (long) d)
            return String.format("%d",(long)d);
        else
            return String.format("%s",d);
    }

    @Override
    public int getItemCount() {
        return begemslist.size();
    }

    public interface OnItemSelected {
        void onSelected(BegemsSelfSocializationQuizResult bean);
    }

    /**
     * Row views are injected by ButterKnife.bind in the constructor, so the fields are set before
     * onBindViewHolder runs.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tipe_quiz)
        TextView tipeQuiz;
        @BindView(R.id.tv_id_quiz)
        TextView idQuiz;
        @BindView(R.id.tv_name_quiz)
        TextView nameQuiz;
        @BindView(R.id.tv_attemp_quiz)
        TextView attempQuiz;
        @BindView(R.id.tv_status)
        TextView statusQuiz;


        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
