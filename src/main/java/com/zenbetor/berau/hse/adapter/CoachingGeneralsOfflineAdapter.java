/*
 * Lists locally stored answers as numbered question-and-answer rows, resolving each row's question
 * text through a QuestionRepository by question id instead of reading it from the answer. The
 * constructor creates the repository once over the database helper returned by getDbHelper.
 * onBindViewHolder then queries it on every bind. Rows use row_common_detail and the same answer
 * display rules as the online list: a dash for a missing first answer and empty text for a missing
 * second one.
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
import com.zenbetor.berau.hse.data.entity.coaching.DataAnswers;
import com.zenbetor.berau.hse.data.repository.QuestionRepository;
import com.zenbetor.berau.hse.data.repository.QuestionRepositoryImpl;

import java.util.List;

public class CoachingGeneralsOfflineAdapter extends BaseAdapter<CoachingGeneralsOfflineAdapter.GeneralHolder> {
    private Context context;
    private List<DataAnswers> answerList;
    private QuestionRepository repository;

    public CoachingGeneralsOfflineAdapter(Context context, List<DataAnswers> answerList) {
        this.context = context;
        this.answerList = answerList;
        // Created once per adapter, so every bind reuses one repository instead of building a new
        // one for each row.
        repository = new QuestionRepositoryImpl(getDbHelper(context));
    }

    @NonNull
    @Override
    public CoachingGeneralsOfflineAdapter.GeneralHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_common_detail, viewGroup, false);
        return new GeneralHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GeneralHolder holder, int position) {
        // Reads getAdapterPosition rather than the position argument and uses it both to pick the
        // item and to number the title.
        int index = holder.getAdapterPosition();
        DataAnswers answer = answerList.get(index);
        // The Long question id is narrowed to an int and looked up on every bind, so scrolling
        // runs one repository query per row shown. Index 0 becomes "1. " plus the found question's
        // text.
        holder.tvCommonTitle.setText(index+1 +". "+ repository.getQuestionByQuestionId(Integer.valueOf(answer.getQuestionId().intValue())).getQuestion());
        // null, "" and the text "null" all count as no answer and show "-".
        if (answer.getAnswer1() != null && !answer.getAnswer1().equals("") && !answer.getAnswer1().equals("null")) {
            holder.tvCommonDescription1.setText(answer.getAnswer1());
        }else {
            holder.tvCommonDescription1.setText("-");
        }
        // Explicitly clearing the second description keeps a recycled holder from showing an
        // earlier row's answer2.
        if (answer.getAnswer2() == null) {
            holder.tvCommonDescription2.setText("");
        }else {
            holder.tvCommonDescription2.setText(answer.getAnswer2());
        }
    }

    @Override
    public int getItemCount() {
        return answerList.size();
    }

    /**
     * Static holder whose package-visible fields the matching view binding fills.
     */
    static class GeneralHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_common_title)
        TextView tvCommonTitle;
        @BindView(R.id.tv_common_description1)
        TextView tvCommonDescription1;
        @BindView(R.id.tv_common_description2)
        TextView tvCommonDescription2;
        GeneralHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
