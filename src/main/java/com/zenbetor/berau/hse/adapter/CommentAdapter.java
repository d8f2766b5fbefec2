/*
 * Lists comments, each with the author name, post time, HTML-rendered body and an avatar loaded by
 * Picasso. The adapter starts with an empty list. setList or updateList swap in a new list by
 * reference, and getItemCount follows that list. A delete control appears only on comments whose
 * user id matches the session's user. Tapping it hands the comment to
 * CommentListener.onDeleteComment.
 */
package com.zenbetor.berau.hse.adapter;

import android.annotation.SuppressLint;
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
import com.zenbetor.berau.hse.data.entity.sintesis.comment.Comment;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.extension.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.Holder> {
    /**
     * Time of the last accepted delete tap. It is shared by every row, so the one-second debounce
     * applies across the whole list, not per comment.
     */
    private long mLastClickTime = 0;
    private Context context;
    private List<Comment> list;
    private CommentListener listener;
    private SessionManager sessionManager;

    public CommentAdapter(Context context, CommentListener listener) {
        this.context = context;
        this.listener = listener;
        this.list = new ArrayList<>();
        // The session is built once from the default preferences. Every bind compares comment
        // owners against it.
        this.sessionManager = new SessionManager(Helper.getDefaultPreferences(context));
    }

    public interface CommentListener {
        void onDeleteComment(Comment comment);
    }

    public List<Comment> getList() {
        return list;
    }

    public void setList(List<Comment> list) {
        this.list = list;
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rv_item_comment, viewGroup, false);
        return new Holder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(Holder holder, int i) {
        final Comment c = list.get(i);

        holder.name.setText(c.getFullname());
        holder.date.setText("Posted : "+c.getTimecreated());
        // Html.fromHtml renders the stored markup as styled text instead of showing the raw tags.
        holder.comment.setText(Html.fromHtml(c.getContent()));

        // The default profile drawable shows while the avatar loads and stays if the load fails.
        Picasso.get().load(c.getAvatar())
                .fit()
                .centerCrop()
                .error(R.drawable.ic_profile_default)
                .placeholder(R.drawable.ic_profile_default)
                .into(holder.pic);

        // The GONE branch is needed because a recycled holder may still show the button from an
        // earlier comment. getUserid() must be non-null, since equals is called on it.
        if(c.getUserid().equals(sessionManager.getUserSintesis())){
            holder.btDelete.setVisibility(View.VISIBLE);
        }else {
            holder.btDelete.setVisibility(View.GONE);
        }

        holder.btDelete.setOnClickListener(v -> {
            //Preventing double, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }
            // Example: a tap at 5000 ms is accepted and stored. A tap at 5600 ms gives 600 < 1000
            // and is dropped. A tap at 6100 ms gives 1100 and goes through.
            mLastClickTime = SystemClock.elapsedRealtime();
            listener.onDeleteComment(c);
        });

    }


    public class Holder extends RecyclerView.ViewHolder {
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

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Same as setList. It issues no notify call to the RecyclerView.
     */
    public void updateList(List<Comment> c) {
        setList(c);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
