/*
 * Fills a RecyclerView with numbered question-and-answer rows, one per DataAnswer in the given
 * list, all using the row_common_detail layout. onCreateViewHolder inflates a row and the holder
 * binds its views with Butter Knife. onBindViewHolder writes the number and question into the
 * title and the two answers into the descriptions. The adapter keeps a reference to the caller's
 * list rather than a copy, so edits to that list appear only after the adapter is notified.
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
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataAnswer;

import java.util.List;

public class CoachingGeneralsAdapter extends BaseAdapter<CoachingGeneralsAdapter.GeneralHolder> {
    private Context context;
    private List<DataAnswer> answerList;

    public CoachingGeneralsAdapter(Context context, List<DataAnswer> answerList) {
        this.context = context;
        this.answerList = answerList;
    }

    @NonNull
    @Override
    public CoachingGeneralsAdapter.GeneralHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params resolve against it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_common_detail, viewGroup, false);
        return new GeneralHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GeneralHolder holder, int position) {
        int index = holder.getAdapterPosition();
        DataAnswer answer = answerList.get(index);
        // The expression is evaluated left to right with int addition first: index 2 gives 3, then
        // "3. " plus the question text. getQuestion is dereferenced without a check, so every
        // answer needs a question.
        holder.tvCommonTitle.setText(index+1 +". "+ answer.getQuestion().getQuestion());
        // An answer1 that is null, empty or the literal text "null" shows a dash, so the first
        // description is never blank.
        if (answer.getAnswer1() != null && !answer.getAnswer1().equals("") && !answer.getAnswer1().equals("null")) {
            holder.tvCommonDescription1.setText(answer.getAnswer1());
        }else {
            holder.tvCommonDescription1.setText("-");
        }
        // Setting empty text on null matters because holders are recycled, and a reused row would
        // otherwise keep the previous item's second answer.
        if (answer.getAnswer2() == null) {
            holder.tvCommonDescription2.setText("");
        }else {
            holder.tvCommonDescription2.setText(answer.getAnswer2());
        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows.
        return answerList.size();
    }

    /**
     * Static, so it holds no adapter reference. Its package-visible fields are assigned by the
     * matching view binding class.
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
