/*
 * Lists quiz questions as rows showing the 1-based question number, whether an answer is saved
 * (colorPrimary text) or not (red text), and a flag marker. Each row except the last shows a
 * vGaris view below it. Taps are debounced to one per second across all rows and passed, with the
 * item and its current adapter position, to the QuizJwbListener. updateList replaces the backing
 * list and redraws every row.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.coursequiz.DataJwb;

import java.util.ArrayList;
import java.util.List;

public class CourseQuizJwbAdapter extends RecyclerView.Adapter<CourseQuizJwbAdapter.Holder> {
    private List<DataJwb> list;
    private QuizJwbListener listener;
    private Context context;
    private long mLastClickTime = 0;

    public CourseQuizJwbAdapter(Context context, QuizJwbListener listener) {
        this.context = context;
        this.listener = listener;
        this.list = new ArrayList<>();
    }

    public List<DataJwb> getList() {
        return list;
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView; updateList does both.
     */
    public void setList(List<DataJwb> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_quiz_jwb, viewGroup, false);
        return new Holder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        DataJwb data = list.get(i);

        // The number comes from the adapter position, not from the data, so position 0 shows "1".
        holder.tvQuestion.setText(String.valueOf(holder.getAdapterPosition() + 1));
        if (data.getAnswer()){
            holder.tvAnswer.setText("Jawaban disimpan");
            holder.tvAnswer.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }else {
            holder.tvAnswer.setText("Belum dijawab");
            holder.tvAnswer.setTextColor(ContextCompat.getColor(context, R.color.red));
        }
        // Both branches set visibility because recycled holders keep the state of their previous
        // row.
        if (data.getFlag()){
            holder.vFlag.setVisibility(View.VISIBLE);
        }else {
            holder.vFlag.setVisibility(View.GONE);
        }
        // With 5 rows, positions 0 to 3 show vGaris and position 4 hides it.
        if (holder.getAdapterPosition()!=list.size()-1){
            holder.vGaris.setVisibility(View.VISIBLE);
        }else {
            holder.vGaris.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The position is read at tap time, while data is the item captured when the row was
            // bound.
            listener.onJwbClick(data, holder.getAdapterPosition());
        });
    }

    public void updateList(List<DataJwb> list) {
        setList(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvAnswer)
        TextView tvAnswer;
        @BindView(R.id.vGaris)
        View vGaris;
        @BindView(R.id.vFlag)
        View vFlag;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives debounced row taps together with the tapped item.
     */
    public interface QuizJwbListener {
        void onJwbClick(DataJwb data, int position);
    }
}
