/*
 * Feeds news entries into an image slider. Each page shows the entry's subject rendered from HTML,
 * its created text and a picture, and tapping a page opens DetailNewsActivity for that entry. The
 * list is kept by reference exactly as passed to the constructor, and getCount reports its size.
 * SliderAdapterVH binds its views through ButterKnife when it is built. One click timestamp is
 * shared by every page, so taps are throttled across the whole slider, not per page.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.news.Entry;
import com.zenbetor.berau.hse.ui.news.DetailNewsActivity;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsSliderAdapter extends SliderViewAdapter<NewsSliderAdapter.SliderAdapterVH> {

    /**
     * Used only as the base for the Intent and to start the detail activity.
     */
    private Context context;
    private List<Entry> list;
    /**
     * Elapsed realtime of the last accepted tap, in milliseconds; the starting 0 lets the first
     * tap through.
     */
    private long mLastClickTime = 0;

    public NewsSliderAdapter(Context context,  List<Entry> entries) {
        this.context = context;
        this.list = entries;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_news_slide, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        Entry item = list.get(position);
        viewHolder.title.setText(Html.fromHtml(item.getSubject()));
        viewHolder.date.setText(item.getCreated());
        // The picture comes from the first summary file if there is one, otherwise from the first
        // attachment file. Each URL gets a fixed token query parameter appended, and grey2 is
        // shown both while loading and on error.
        if (item.getSummaryfiles() != null && item.getSummaryfiles().size() != 0){
            Picasso.get().load(item.getSummaryfiles().get(0).getFileurl()+"?token=YOUR_API_TOKEN")
                    .fit().centerCrop().error(R.color.grey2).placeholder(R.color.grey2)
                    .into(viewHolder.img);
        } else {
            if (item.getAttachmentfiles() != null && item.getAttachmentfiles().size() != 0){
                Picasso.get().load(item.getAttachmentfiles().get(0).getFileurl()+"?token=YOUR_API_TOKEN")
                        .fit().centerCrop().error(R.color.grey2).placeholder(R.color.grey2)
                        .into(viewHolder.img);
            } else {
                // With no file at all, any pending load into this reused view is cancelled and the
                // image cleared, so a late load for an earlier entry cannot land here.
                Picasso.get().cancelRequest(viewHolder.img);
                viewHolder.img.setImageDrawable(null);
            }
        }
        viewHolder.item.setOnClickListener(v -> {
            // Taps within 1000 ms of the last accepted one are dropped. For example, after a tap
            // accepted at 5000 ms, a tap at 5600 gives 600 < 1000 and is ignored, while one at
            // 6100 opens the detail.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent(context, DetailNewsActivity.class);
            // The detail screen receives only the entry id, under the key newsId.
            intent.putExtra("newsId", item.getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getCount() {
        return list.size();
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        @BindView(R.id.picNews)
        ImageView img;
        @BindView(R.id.titleNews)
        TextView title;
        @BindView(R.id.dateNews)
        TextView date;
        @BindView(R.id.itemNews)
        LinearLayout item;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
