/*
 * Renders one comment per row and decides, row by row, whether delete is offered by comparing the
 * comment's user id with the id held in the session. updateList swaps the whole list and redraws
 * every row. Deletion is only reported to the listener, and the adapter changes nothing itself.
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
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.AssignmentComment;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.extension.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the comments of an assignment submission with avatar, name, date and content. Only the
 * signed-in user's own comments offer delete, which is handed to the listener.
 */
public class CourseAssSubKomenAdapter extends RecyclerView.Adapter<CourseAssSubKomenAdapter.Holder> {
    private Context context;
    private List<AssignmentComment> list;
    private AssignmentCommentListener listener;
    private SessionManager sessionManager;
    /**
     * Time of the last accepted delete tap, shared by all rows, so a second tap on any row within
     * 1000 ms is ignored.
     */
    private long mLastClickTime = 0;

    public CourseAssSubKomenAdapter(Context context, AssignmentCommentListener listener) {
        this.context = context;
        this.listener = listener;
        this.list = new ArrayList<>();
        // Read from the default preferences once at construction, to know the signed-in user for
        // the delete check.
        this.sessionManager = new SessionManager(Helper.getDefaultPreferences(context));
    }

    public List<AssignmentComment> getList() {
        return list;
    }

    public void setList(List<AssignmentComment> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_comment, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AssignmentComment c = list.get(position);

        holder.name.setText(c.getFullname());
        // The creation time is shown unformatted after a fixed label.
        holder.date.setText("Posted : " + c.getTimecreated());
        // Content is parsed as HTML, so tags in a comment render as formatting rather than raw
        // text.
        holder.comment.setText(Html.fromHtml(c.getContent()));

        Picasso.get().load(c.getAvatar())
                .fit()
                .centerCrop()
                .error(R.drawable.ic_profile_default)
                .placeholder(R.drawable.ic_profile_default)
                .into(holder.pic);

        // A comment without a user id hides delete. Visibility is set in both branches because
        // holders are recycled and would otherwise keep a previous row's state.
        if (c.getUserid() != null && c.getUserid().equals(sessionManager.getUserSintesis())) {
            holder.btDelete.setVisibility(View.VISIBLE);
        } else {
            holder.btDelete.setVisibility(View.GONE);
        }

        holder.btDelete.setOnClickListener(v -> {
            // mis-clicking prevention, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The comment object captured at bind time is passed back, not its position.
            listener.onDeleteComment(c);
        });
    }

    /**
     * Replaces the list reference and redraws all rows; setList alone leaves the view showing the
     * old rows.
     */
    public void updateList(List<AssignmentComment> list) {
        setList(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface AssignmentCommentListener {
        void onDeleteComment(AssignmentComment comment);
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

        public Holder(@NonNull View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
