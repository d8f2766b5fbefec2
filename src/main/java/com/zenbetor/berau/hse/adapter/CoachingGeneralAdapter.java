/*
 * Shows answered coaching questions as numbered rows with a yes/no choice that the user can only
 * view. Each bind reads one DataAnswer, picks the radio button from its first answer, and writes
 * the question number and text.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataAnswer;

import java.util.List;

public class CoachingGeneralAdapter extends BaseAdapter<CoachingGeneralAdapter.GeneralHolder> {

    private Context context;
    private List<DataAnswer> answerList;

    public CoachingGeneralAdapter(Context context, List<DataAnswer> answerList) {
        this.context = context;
        this.answerList = answerList;
    }

    @NonNull
    @Override
    public GeneralHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_common_checklist_two, parent, false);
        return new GeneralHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GeneralHolder holder, int position) {
        DataAnswer dataAnswer = answerList.get(position);

        // A missing answer and the value "Tidak" both select rbNo. Any other non-null value
        // selects rbYes.
        if(dataAnswer.getAnswer1() == null || dataAnswer.getAnswer1().equals("Tidak")) {
            holder.rbNo.setChecked(true);
        } else {
            holder.rbYes.setChecked(true);
        }

        // Clicks are turned off on both buttons on every bind, so the shown choice cannot be
        // changed from the row.
        holder.rbYes.setClickable(false);
        holder.rbNo.setClickable(false);

        // Numbering is 1-based from the adapter position, so position 0 shows "1. " before the
        // question text, which is read from the nested question object.
        holder.tvDescriptions.setText((position+1) + ". " + dataAnswer.getQuestion().getQuestion());
    }

    @Override
    public int getItemCount() {
        return answerList.size();
    }

    class GeneralHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_descriptions)
        TextView tvDescriptions;

        @BindView(R.id.rg_common)
        RadioGroup rgCommon;

        @BindView(R.id.rb_yes)
        RadioButton rbYes;

        @BindView(R.id.rb_no)
        RadioButton rbNo;

        GeneralHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
