/*
 * Shows the quiz answer list as numbered cells: answered questions get a filled circle with white
 * text, unanswered ones an outlined circle with colorPrimary text, and flagged ones a visible
 * vFlag marker. A tap passes only the current adapter position to QuizNomerListener, at most once
 * per second across all cells. updateList swaps the list and redraws everything.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class CourseQuizNomerAdapter extends RecyclerView.Adapter<CourseQuizNomerAdapter.Holder> {
    private List<DataJwb> list;
    private QuizNomerListener listener;
    private Context context;
    private long mLastClickTime = 0;

    public CourseQuizNomerAdapter(Context context, QuizNomerListener listener) {
        this.context = context;
        this.listener = listener;
        this.list = new ArrayList<>();
    }

    public List<DataJwb> getList() {
        return list;
    }

    /**
     * Replaces the reference without notifying; call updateList to redraw.
     */
    public void setList(List<DataJwb> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_quiz_nomer, viewGroup, false);
        return new Holder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        DataJwb data = list.get(i);

        // The cell number is the adapter position plus one, so the third cell reads "3" whatever
        // the data holds.
        holder.tvNomer.setText(String.valueOf(holder.getAdapterPosition() + 1));
        // Text color and background are set in both branches, since a recycled cell would
        // otherwise keep the look of its previous question.
        if (data.getAnswer()){
            holder.tvNomer.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.nomerLay.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle));
        }else {
            holder.tvNomer.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            holder.nomerLay.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_outline));
        }
        if (data.getFlag()){
            holder.vFlag.setVisibility(View.VISIBLE);
        }else {
            holder.vFlag.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            // A tap less than 1000 ms after the last accepted tap on any cell is ignored.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The position is read at tap time, so it matches where the cell is now rather than
            // where it was bound.
            listener.onNomerClick(holder.getAdapterPosition());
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
        @BindView(R.id.tvNomerSoal)
        TextView tvNomer;
        @BindView(R.id.nomerLay)
        LinearLayout nomerLay;
        @BindView(R.id.vFlag)
        View vFlag;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives only the position of the tapped cell; the caller looks up the item itself.
     */
    public interface QuizNomerListener {
        void onNomerClick(int position);
    }
}
