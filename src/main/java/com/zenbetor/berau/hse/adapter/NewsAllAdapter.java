/*
 * Shows news entries in a RecyclerView, each with a title rendered from HTML, a creation date and
 * a picture loaded by Picasso. The list starts empty; add and remove change it with per-item
 * notifications, while setList and updateList replace the list reference without any notify call.
 * Taps go to the NewsListener, filtered by one click time shared by all rows.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.news.Entry;
import com.zenbetor.berau.hse.ui.news.NewsListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class NewsAllAdapter extends RecyclerView.Adapter<NewsAllAdapter.Holder> {

    private Context context;
    private List<Entry> list;
    private NewsListener listener;
    /**
     * Elapsed-realtime time of the last accepted click, shared by every row, so a tap on any row
     * within one second of that click is dropped.
     */
    private long mLastClickTime = 0;

    public NewsAllAdapter(Context context, NewsListener listener) {
        this.context = context;
        this.listener = listener;
        this.list = new ArrayList<>();
    }

    public List<Entry> getList() {
        return list;
    }

    public void setList(List<Entry> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_item_news_all, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Entry entry = list.get(position);

        holder.titleNews.setText(Html.fromHtml(entry.getSubject()));
        holder.dateNews.setText(entry.getCreated());

        // Pictures come from the first summary file, or else the first attachment file, or else
        // there is none; each load appends a token query parameter to the file URL.
        if (entry.getSummaryfiles() == null || entry.getSummaryfiles().size() == 0){
            if (entry.getAttachmentfiles() != null && entry.getAttachmentfiles().size() != 0){
                Picasso.get()
                        .load(entry.getAttachmentfiles().get(0).getFileurl()+"?token=YOUR_API_TOKEN")
                        .fit()
                        .centerCrop()
                        .error(R.color.grey2)
                        .placeholder(R.color.grey2)
                        .into(holder.picNews);
            } else {
                // The pending load is cancelled because a recycled holder may still await its
                // former entry's image, which would otherwise land in this row after it was
                // cleared.
                Picasso.get().cancelRequest(holder.picNews);
                holder.picNews.setImageDrawable(null);
            }
        }else {
            Picasso.get()
                    .load(entry.getSummaryfiles().get(0).getFileurl()+"?token=YOUR_API_TOKEN")
                    .fit()
                    .centerCrop()
                    .error(R.color.grey2)
                    .placeholder(R.color.grey2)
                    .into(holder.picNews);
        }

        holder.itemNews.setOnClickListener(v -> {
            // Preventing multiple clicks, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }
            // Example: a tap at 5000 ms is taken, a tap at 5600 ms gives 600, which is under 1000,
            // so it is ignored, and a tap at 6000 ms gives exactly 1000 and is taken.
            mLastClickTime = SystemClock.elapsedRealtime();

            listener.onNewsClick(entry);
        });
    }

    public void updateList(List<Entry> list) {
        setList(list);
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    private void add(Entry r) {
        list.add(r);
        // The new item sits at the last index, so the insert notice uses the size minus one, read
        // after adding.
        notifyItemInserted(list.size() - 1);
    }

    public void addAll(List<Entry> moveResults) {
        for (Entry result : moveResults) {
            add(result);
        }
        setList(list);
    }

    private void remove(Entry r) {
        int position = list.indexOf(r);
        // indexOf returns -1 when the entry is absent, so removing an unknown entry does nothing.
        if (position > -1) {
            list.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Each pass removes the head, issuing one removal notice at position 0 until the count
        // reaches zero; on an empty list the loop does not run.
        while (getItemCount() > 0) {
            remove(getItem());
        }
    }

    private Entry getItem() {
        return list.get(0);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemNews)
        LinearLayout itemNews;
        @BindView(R.id.picNews)
        ImageView picNews;
        @BindView(R.id.titleNews)
        TextView titleNews;
        @BindView(R.id.dateNews)
        TextView dateNews;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
