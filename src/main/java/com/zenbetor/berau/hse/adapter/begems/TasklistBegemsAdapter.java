/*
 * Renders self-socialization quizzes as rows and hands a tapped quiz to a listener. Each row shows
 * the name, id, type, duration in minutes and a colored result label. onBindViewHolder fills each
 * view from the quiz at that position, and the result status string chooses both the status text
 * and its background tint. The adapter keeps a reference to the quiz list, setBegemslist replaces
 * it, and its size gives the row count.
 */
package com.zenbetor.berau.hse.adapter.begems;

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
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuiz;

import java.util.List;

public class TasklistBegemsAdapter extends BaseAdapter<TasklistBegemsAdapter.Holder> {

    private Context context;
    private List<BegemsSelfSocializationQuiz> begemslist;
    private OnItemSelected onItemSelected;

    public List<BegemsSelfSocializationQuiz> getBegemslist() {
        return begemslist;
    }

    public void setBegemslist(List<BegemsSelfSocializationQuiz> begemslist) {
        this.begemslist = begemslist;
    }

    public TasklistBegemsAdapter(Context context, List<BegemsSelfSocializationQuiz> begemsList, OnItemSelected onItemSelected) {
        this.context = context;
        this.begemslist = begemsList;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_begems_tasklist, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BegemsSelfSocializationQuiz quiz = begemslist.get(position);

        holder.nameQuiz.setText(quiz.getNameQuiz());
        // The id goes through String.valueOf, so an id of 42 reads "42".
        holder.idQuiz.setText(String.valueOf(quiz.getId()));
        holder.tipeQuiz.setText(quiz.getQuizType() != null ? quiz.getQuizType() : "-");
        // getDuration() must be non-null, since toString is called on it. A duration of 30 shows
        // "30 Menit".
        holder.durationQuiz.setText(quiz.getDuration().toString() + " Menit");

        // getQuizResultStatus() must be non-null because equals is called on it. Any value other
        // than PASSED, NOT_PASSED or NOT_YET leaves the label empty, with no tint.
        if (quiz.getQuizResultStatus().equals("PASSED")) {
            holder.statusQuiz.setText("LULUS");
            // Each branch sets both the text and the tint, so every status fully overwrites what a
            // reused holder showed before.
            holder.statusQuiz.setBackgroundTintList(context.getResources().getColorStateList(R.color.greenSoft));
        } else if (quiz.getQuizResultStatus().equals("NOT_PASSED")) {
            holder.statusQuiz.setText("BELUM LULUS");
            holder.statusQuiz.setBackgroundTintList(context.getResources().getColorStateList(R.color.red));
        } else if (quiz.getQuizResultStatus().equals("NOT_YET")) {
            holder.statusQuiz.setText("BELUM DIKERJAKAN");
            holder.statusQuiz.setBackgroundTintList(context.getResources().getColorStateList(R.color.orange));
        } else {
            // Clearing the text and the tint here is needed because holders are recycled. Without
            // it, a row with an unknown status would keep the previous quiz's label and color.
            holder.statusQuiz.setText("");
            holder.statusQuiz.setBackgroundTintList(null);
        }

        // The click reads the list at the bound position when tapped, so it returns whatever quiz
        // is at that index then.
        holder.itemView.setOnClickListener(v -> onItemSelected.onSelected(begemslist.get(position)));
    }

    @Override
    public int getItemCount() {
        return begemslist.size();
    }

    /**
     * Callback that receives the tapped quiz.
     */
    public interface OnItemSelected {
        void onSelected(BegemsSelfSocializationQuiz quiz);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tipe_quiz)
        TextView tipeQuiz;
        @BindView(R.id.tv_id_quiz)
        TextView idQuiz;
        @BindView(R.id.tv_name_quiz)
        TextView nameQuiz;
        @BindView(R.id.tv_duration_quiz)
        TextView durationQuiz;
        @BindView(R.id.tv_status_quiz)
        TextView statusQuiz;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
