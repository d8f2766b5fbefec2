/*
 * Lists news entries in a RecyclerView and shows at most the first five. Each row has the
 * HTML-rendered subject, the created text and a picture. Unlike the slider, a tap does not open a
 * screen itself; it passes the entry to the NewsListener given at construction. The list starts
 * empty and is replaced wholesale through setList or updateList. Both only swap the reference, so
 * asking the RecyclerView to redraw is left to the caller.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.news.Entry;
import com.zenbetor.berau.hse.ui.news.NewsListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class NewsUpdateAdapter extends RecyclerView.Adapter<NewsUpdateAdapter.Holder> {

    private Context context;
    private List<Entry> list;
    private NewsListener listener;
    /**
     * Last accepted tap time, in elapsed-realtime milliseconds, shared by all rows.
     */
    private long mLastClickTime = 0;

    public NewsUpdateAdapter(Context context, NewsListener listener) {
        this.context = context;
        this.listener = listener;
        list = new ArrayList<>();
    }

    /**
     * Returns the live list, so changes made through it show up in the adapter.
     */
    public List<Entry> getList() {
        return list;
    }

    public void setList(List<Entry> list) {
        this.list = list;
    }

    @Override
    public NewsUpdateAdapter.Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params without adding it to the parent yet.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_news, viewGroup, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(NewsUpdateAdapter.Holder holder, int i) {
        final int position = i;
        final Entry item = list.get(position);
        holder.titleNews.setText(Html.fromHtml(item.getSubject()));
        holder.dateNews.setText(item.getCreated());
        // The first summary file wins, then the first attachment file. The token query parameter
        // is appended to whichever URL is used.
        if (item.getSummaryfiles() != null && item.getSummaryfiles().size() != 0){
            Picasso.get().load(item.getSummaryfiles().get(0).getFileurl()+"?token=YOUR_API_TOKEN")
                    .fit().centerCrop().error(R.color.grey2).placeholder(R.color.grey2)
                    .into(holder.picNews);
        } else {
            if (item.getAttachmentfiles() != null && item.getAttachmentfiles().size() != 0){
                Picasso.get().load(item.getAttachmentfiles().get(0).getFileurl()+"?token=YOUR_API_TOKEN")
                        .fit().centerCrop().error(R.color.grey2).placeholder(R.color.grey2)
                        .into(holder.picNews);
            } else {
                // Cancelling matters because holders are reused: without it, a pending load for a
                // previous entry could still fill this row.
                Picasso.get().cancelRequest(holder.picNews);
                holder.picNews.setImageDrawable(null);
            }
        }
        holder.itemNews.setOnClickListener(v -> {
            // Same 1000 ms throttle as the slider. A tap 600 ms after the last accepted one is
            // ignored, one 1100 ms after goes through.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Hands over the entry captured at bind time.
            listener.onNewsClick(item);
        });
    }

    /**
     * Behaves exactly like setList: the caller's list becomes the adapter's list by reference.
     */
    public void updateList(List<Entry> updateList) {
        setList(updateList);
    }

    @Override
    public int getItemCount() {
        // Caps the row count at five. A list of 8 entries shows rows 0 to 4, a list of 3 shows all
        // 3, and an empty list gives 0.
        if (list.size() > 5){
            return 5;
        } else {
            return list.size();
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.picNews)
        ImageView picNews;
        @BindView(R.id.titleNews)
        TextView titleNews;
        @BindView(R.id.dateNews)
        TextView dateNews;
        @BindView(R.id.itemNews)
        LinearLayout itemNews;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
