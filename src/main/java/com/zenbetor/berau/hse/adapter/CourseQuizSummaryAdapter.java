/*
 * Fills one row per previous quiz attempt, putting fallbacks in place of missing values so each
 * field always shows something. updateList swaps the whole list. The review button reports the
 * attempt object to the listener, behind a time check shared across rows.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.coursequiz.SummaryPreviousAttempt;

import java.util.ArrayList;
import java.util.List;

/**
 * The previous attempts of a quiz: number, state, mark and grade, and a review button that hands
 * the attempt to the listener.
 */
public class CourseQuizSummaryAdapter extends RecyclerView.Adapter<CourseQuizSummaryAdapter.Holder> {
    private Context context;
    private List<SummaryPreviousAttempt> list;
    private QuizSummaryListener listener;
    /**
     * Time of the last accepted review tap. It is one value for all rows, so taps on different
     * rows within 1000 ms also count as repeats.
     */
    private long mLastClickTime = 0;

    public CourseQuizSummaryAdapter(Context context, QuizSummaryListener listener) {
        this.context = context;
        this.listener = listener;
        this.list = new ArrayList<>();
    }

    public List<SummaryPreviousAttempt> getList() {
        return list;
    }

    /**
     * Changes only the reference; without a notify, the view keeps drawing old rows until its next
     * refresh.
     */
    public void setList(List<SummaryPreviousAttempt> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_quiz_summary, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SummaryPreviousAttempt item = list.get(position);

        // Without an attempt number, the row shows its one-based position; for example, the third
        // row shows 3.
        holder.tvAttempt.setText(String.valueOf(item.getAttempt() != null ? item.getAttempt() : position + 1));
        // A missing state shows blank, while a missing mark or grade shows "-"; present values are
        // printed with toString.
        holder.tvState.setText(item.getState() != null ? item.getState() : "");
        holder.tvMark.setText(item.getMark() != null ? item.getMark().toString() : "-");
        holder.tvGrade.setText(item.getGrade() != null ? item.getGrade().toString() : "-");

        holder.btReview.setOnClickListener(v -> {
            // mis-clicking prevention, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            listener.onSumClick(item);
        });
    }

    /**
     * Replaces the list and redraws every row at once.
     */
    public void updateList(List<SummaryPreviousAttempt> list) {
        setList(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface QuizSummaryListener {
        void onSumClick(SummaryPreviousAttempt item);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAttempt)
        TextView tvAttempt;
        @BindView(R.id.tvState)
        TextView tvState;
        @BindView(R.id.tvMark)
        TextView tvMark;
        @BindView(R.id.tvGrade)
        TextView tvGrade;
        @BindView(R.id.btReview)
        TextView btReview;

        public Holder(@NonNull View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
