/*
 * Shows feedback comment files as RecyclerView rows and reports row taps to a listener.
 * onBindViewHolder fills each row with the file name, a size string from SizeUtil and a download
 * icon tinted with colorPrimary. It then wires the row button to pass that row's item to the
 * listener. The list starts empty and is replaced whole through updateList, which also redraws
 * every row. A single click timestamp is shared by all rows, so a tap on any row blocks taps on
 * every row for 1000 ms.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.FeedbackCommentFile;
import com.zenbetor.berau.hse.util.SizeUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseAssFeedKomenAdapter extends RecyclerView.Adapter<CourseAssFeedKomenAdapter.Holder>{
    private Context context;
    private List<FeedbackCommentFile> list;
    private FeedKomenListener listener;
    /**
     * Elapsed-realtime milliseconds of the last tap passed to the listener, shared across rows;
     * starting at 0 lets the first tap through.
     */
    private long mLastClickTime = 0;

    public CourseAssFeedKomenAdapter(Context context, FeedKomenListener listener) {
        this.context = context;
        this.listener = listener;
        this.list = new ArrayList<>();
    }

    public List<FeedbackCommentFile> getList() {
        return list;
    }

    /**
     * Swaps the backing list without telling RecyclerView, so rows are stale until a notify;
     * updateList does both. The list must not be null, since getItemCount calls size on it.
     */
    public void setList(List<FeedbackCommentFile> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_file_assigment, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FeedbackCommentFile item = list.get(position);

        // A null name or size clears that text view.
        if (item.getFilename() != null) {
            holder.tvNameFile.setText(item.getFilename());
        } else {
            holder.tvNameFile.setText("");
        }

        if (item.getFilesize() != null) {
            holder.tvKetFile.setText(SizeUtil.convertToStringRepresentation(item.getFilesize().longValue()));
        } else {
            holder.tvKetFile.setText("");
        }

        holder.ivAction.setImageResource(R.drawable.ic_file_download);
        holder.ivAction.setImageTintList(ContextCompat.getColorStateList(context, R.color.colorPrimary));
        // The lambda captures this bind's item, so a recycled holder reports the item it was last
        // bound to, not an earlier one.
        holder.btAction.setOnClickListener(v ->{
            // mis-clicking prevention, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }
            // Only taps that pass move the window. With mLastClickTime at 5000, a tap at 5800 is
            // 800 ms later and is dropped, leaving 5000. A tap at 6000 is exactly 1000 ms later,
            // so it passes and stores 6000.
            mLastClickTime = SystemClock.elapsedRealtime();
            listener.onFeedKomenClick(item);
        });
    }

    public void updateList(List<FeedbackCommentFile> list){
        setList(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface FeedKomenListener {
        void onFeedKomenClick(FeedbackCommentFile item);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvNameFile)
        TextView tvNameFile;
        @BindView(R.id.tvKetFile)
        TextView tvKetFile;
        @BindView(R.id.ivAction)
        ImageView ivAction;
        @BindView(R.id.btAction)
        FrameLayout btAction;

        public Holder(@NonNull View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
