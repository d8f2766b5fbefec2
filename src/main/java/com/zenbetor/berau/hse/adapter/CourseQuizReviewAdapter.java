/*
 * Renders each quiz review item's HTML in a WebView row. Every bind configures the WebView with
 * JavaScript and DOM storage on and zoom and file or content access off. It then loads the item's
 * HTML after a viewport header. updateList only replaces the list reference and does not notify
 * the RecyclerView.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.coursequiz.QuestionReview;

import java.util.ArrayList;
import java.util.List;

public class CourseQuizReviewAdapter extends RecyclerView.Adapter<CourseQuizReviewAdapter.Holder> {
    private List<QuestionReview> list;
    private Context context;

    public CourseQuizReviewAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    public List<QuestionReview> getList() {
        return list;
    }

    public void setList(List<QuestionReview> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_quiz_review, viewGroup, false);
        return new Holder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        QuestionReview data = list.get(i);
        // Settings are applied on every bind, so a recycled WebView gets the same configuration as
        // a new one.
        holder.wvQuiz.getSettings().setJavaScriptEnabled(true);
        holder.wvQuiz.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        holder.wvQuiz.getSettings().setSupportZoom(false);
        holder.wvQuiz.getSettings().setAllowFileAccessFromFileURLs(false);
        holder.wvQuiz.getSettings().setAllowFileAccess(false);
        holder.wvQuiz.getSettings().setAllowContentAccess(false);
        holder.wvQuiz.getSettings().setDomStorageEnabled(true);
        holder.wvQuiz.getSettings().setUseWideViewPort(true);

        // The viewport tag makes the page width follow the device width at scale 1.0, which works
        // with the wide viewport enabled above.
        String question = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"></head>";
        // Line breaks are stripped, so "a\r\nb" becomes "ab".
        question+=data.getHtml().replace("\n","").replace("\r", "");

        // A null base URL means the page loads with about:blank as its origin, and the content is
        // given as UTF-8 HTML.
        holder.wvQuiz.loadDataWithBaseURL(null, question, "text/html", "UTF-8", null);
    }

    /**
     * Unlike the other quiz adapters, this does not call notifyDataSetChanged.
     */
    public void updateList(List<QuestionReview> list) {
        setList(list);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.wvQuiz)
        WebView wvQuiz;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
