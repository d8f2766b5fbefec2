/*
 * Renders campaign comments as RecyclerView rows that show the author's name, the posting date,
 * the HTML comment body and a profile photo. The adapter starts with an empty list, which callers
 * replace through setList or updateList. getItemCount and onBindViewHolder both read whichever
 * list is current. Holder binds the row views with ButterKnife, and each bind loads the author's
 * photo asynchronously through Picasso.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.data.entity.campaign.Comment;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.extension.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CampaignCommentAdapter extends RecyclerView.Adapter<CampaignCommentAdapter.Holder> {
    private Context context;
    private SessionManager sessionManager;
    /**
     * Starts empty so getItemCount returns 0 before any list is supplied; setList replaces it
     * rather than merging into it.
     */
    private List<Comment> list;
    private long mLastClickTime = 0;


    public CampaignCommentAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        sessionManager = new SessionManager(Helper.getDefaultPreferences(context));
    }

    /**
     * Returns the live list, so the caller's edits to it affect what later binds show.
     */
    public List<Comment> getList() {
        return list;
    }

    public void setList(List<Comment> list) {
        this.list = list;
    }

    /**
     * Has the same effect as setList.
     */
    public void updateList(List<Comment> list) {
        setList(list);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the parent's context rather than the stored one, so the row takes the
        // parent's theme.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_comment_campaign, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {

        final Comment comment = list.get(i);

        holder.name.setText(comment.getSubmitBy().getName());
        // The comment date is read as a yyyy-MM-dd'T'HH:mm:ss timestamp and shown as day, full
        // month and year after the "Posted : " prefix; the time part is dropped.
        holder.date.setText("Posted : " + Helper.convertStringToMyPattern(comment.getCommentDate(), "yyyy-MM-dd\'T\'HH:mm:ss", "dd MMMM yyyy"));
        // The body is parsed as HTML, so markup such as <b> renders as styling and entities are
        // decoded.
        holder.comment.setText(Html.fromHtml(comment.getComment()));

        // The photo path is appended as the path query parameter of a fixed file endpoint. fit and
        // centerCrop scale the image to the view's size, and the default profile drawable shows
        // while loading and when loading fails.
        Picasso.get().load("http://hse.example/beats2/file?path=" + comment.getSubmitBy().getUrlPhoto()).fit().centerCrop()
                .error(R.drawable.ic_profile_default)
                .placeholder(R.drawable.ic_profile_default)
                .into(holder.pic);


        holder.btDelete.setVisibility(View.GONE);

        holder.btDelete.setOnClickListener(view -> {
            // mis-clicking prevention, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.picUser)
        CircleImageView pic;
        @BindView(R.id.nameUser)
        TextView name;
        @BindView(R.id.dateComment)
        TextView date;
        @BindView(R.id.comment)
        TextView comment;
        @BindView(R.id.btDelete)
        TextView btDelete;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface CommentListener {
        void onDeleteComment(Comment comment);
    }
}
