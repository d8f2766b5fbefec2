/*
 * Shows locally stored coaching answers (DataAnswers) as a read-only yes/no checklist, one
 * row_common_checklist_two row each. It uses the same marking rule as the online result list. The
 * entries carry only a question id, so each bind fetches the question text through a repository
 * built over the base adapter's database helper.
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
import com.zenbetor.berau.hse.data.entity.coaching.DataAnswers;
import com.zenbetor.berau.hse.data.repository.QuestionRepository;
import com.zenbetor.berau.hse.data.repository.QuestionRepositoryImpl;

import java.util.List;

public class CoachingResultOfflineAdapter extends BaseAdapter<CoachingResultOfflineAdapter.ResultHolder> {

    private Context context;
    private List<DataAnswers> answerList;
    private QuestionRepository repository;

    public CoachingResultOfflineAdapter(Context context, List<DataAnswers> answerList) {
        this.context = context;
        this.answerList = answerList;
        // One repository serves the whole adapter, and every bind below goes through it with one
        // lookup per row shown.
        this.repository = new QuestionRepositoryImpl(getDbHelper(context));
    }

    @Override
    public CoachingResultOfflineAdapter.ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CoachingResultOfflineAdapter.ResultHolder(LayoutInflater.from(context).inflate(R.layout.row_common_checklist_two, parent, false));
    }

    @Override
    public void onBindViewHolder(CoachingResultOfflineAdapter.ResultHolder holder, int position) {
        // The item and the number label below both come from the position argument.
        DataAnswers item = answerList.get(position);

        // Only a non-null first answer other than "Tidak Paham", "Belum Paham" and "N" checks yes;
        // everything else, including null, checks no.
        if (item.getAnswer1() != null && !item.getAnswer1().equals("Tidak Paham") && !item.getAnswer1().equals("Belum Paham") &&
                !item.getAnswer1().equals("N")) {
            holder.rbYes.setChecked(true);
        } else {
            holder.rbNo.setChecked(true);
        }
        // Both buttons are made unclickable so the row only displays the stored result.
        holder.rbYes.setClickable(false);
        holder.rbNo.setClickable(false);
        holder.tvInc.setText((position + 1) + ".");
        // The question id is unboxed and boxed again as an Integer for the lookup; the entry must
        // have a question id and the lookup must find a question, since both are dereferenced.
        holder.tvDescriptions.setText(this.repository.getQuestionByQuestionId(Integer.valueOf(item.getQuestionId()
                .intValue())).getQuestion());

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
