/*
 * Shows fetched coaching answers (DataAnswer) as a read-only checklist, one
 * row_common_checklist_two row each. Each bind marks the row yes or no from the first answer and
 * locks both radio buttons. It also shows a one-based number and the question text, which it takes
 * from the answer's own question object.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataAnswer;

import java.util.List;

public class CoachingResultAdapter extends BaseAdapter<CoachingResultAdapter.ResultHolder> {

    private Context context;
    private List<DataAnswer> answerList;

    public CoachingResultAdapter(Context context, List<DataAnswer> answerList) {
        this.context = context;
        this.answerList = answerList;
    }

    @Override
    public CoachingResultAdapter.ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CoachingResultAdapter.ResultHolder(LayoutInflater.from(context).inflate(R.layout.row_common_checklist_two, parent, false));
    }

    @Override
    public void onBindViewHolder(CoachingResultAdapter.ResultHolder holder, int position) {
        // The item and the number label below both come from the position argument.
        DataAnswer item = answerList.get(position);

        // Yes is checked only when the first answer is present and is none of "Tidak Paham",
        // "Belum Paham" or "N"; for example "N" or null checks no, while any other text such as
        // "Y" checks yes.
        if (item.getAnswer1() != null && !item.getAnswer1().equals("Tidak Paham") && !item.getAnswer1().equals("Belum Paham") &&
                !item.getAnswer1().equals("N")) {
            holder.rbYes.setChecked(true);
        } else {
            holder.rbNo.setChecked(true);
        }
        // With clicks turned off on both buttons, the user cannot change the shown result.
        holder.rbYes.setClickable(false);
        holder.rbNo.setClickable(false);
        holder.tvInc.setText((position + 1) + ".");
        // The answer's question object is dereferenced directly, so it must be non-null.
        holder.tvDescriptions.setText(item.getQuestion().getQuestion());

    }

    @Override
    public int getItemCount() {
        return answerList.size();
    }

    static class ResultHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_descriptions)
        TextView tvDescriptions;
        @BindView(R.id.rg_common)
        RadioGroup rgCommon;
        @BindView(R.id.rb_yes)
        RadioButton rbYes;
        @BindView(R.id.rb_no)
        RadioButton rbNo;
        @BindView(R.id.tv_inc)
        TextView tvInc;

        ResultHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
