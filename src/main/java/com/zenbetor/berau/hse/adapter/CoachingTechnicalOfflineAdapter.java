/*
 * Lists locally stored technical coaching answers (DataAnswers) with row_common_detail rows. The
 * entries carry only a question id, so each bind fetches the question text through a repository
 * built over the base adapter's database helper. It then writes a numbered title and two answer
 * lines.
 */
package com.zenbetor.berau.hse.adapter;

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
import com.zenbetor.berau.hse.data.entity.coaching.DataAnswers;
import com.zenbetor.berau.hse.data.repository.QuestionRepository;
import com.zenbetor.berau.hse.data.repository.QuestionRepositoryImpl;

import java.util.List;

public class CoachingTechnicalOfflineAdapter extends BaseAdapter<CoachingTechnicalOfflineAdapter.TechnicalHolder> {
    private Context context;
    private List<DataAnswers> answerList;
    private QuestionRepository repository;

    public CoachingTechnicalOfflineAdapter(Context context,
                                           List<DataAnswers> answerList) {
        this.context = context;
        this.answerList = answerList;
        // The repository is built once here and queried on every bind.
        this.repository = new QuestionRepositoryImpl(getDbHelper(context));
    }

    @Override
    public TechnicalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CoachingTechnicalOfflineAdapter.TechnicalHolder(LayoutInflater.from(context).inflate(R.layout.row_common_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(CoachingTechnicalOfflineAdapter.TechnicalHolder holder, int position) {
        // Both the list entry and the shown number use the holder's adapter position, not the
        // position argument.
        int index = holder.getAdapterPosition();
        DataAnswers item = answerList.get(index);

        // The title joins the one-based index and the fetched question, so index 0 and question Q
        // give "1. Q"; the entry's question id and the lookup result are dereferenced, so both
        // must be non-null.
        holder.tvCommonTitle.setText((index + 1) + ". "
                + this.repository.getQuestionByQuestionId(Integer.valueOf(item.getQuestionId().intValue())).getQuestion());
        // A null, empty or "null" first answer is shown as "-".
        if (item.getAnswer1() == null) {
            holder.tvCommonDescription1.setText("-");
        } else if (item.getAnswer1().equals("") || item.getAnswer1().equals("null")) {
            holder.tvCommonDescription1.setText("-");
        } else {
            holder.tvCommonDescription1.setText(item.getAnswer1());
        }

        // A null second answer is shown as an empty line, not a dash.
        if (item.getAnswer2() == null) {
            holder.tvCommonDescription2.setText("");
        }else {
            holder.tvCommonDescription2.setText(item.getAnswer2());
        }

    }

    @Override
    public int getItemCount() {
        return answerList.size();
    }

    static class TechnicalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_common_title)
        TextView tvCommonTitle;
        @BindView(R.id.tv_common_description1)
        TextView tvCommonDescription1;
        @BindView(R.id.tv_common_description2)
        TextView tvCommonDescription2;

        TechnicalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
