/*
 * Lists webinar sections as clickable cards. Each row shows the section name rendered from HTML
 * and a fixed default image loaded through Picasso. A card click passes that row's section to the
 * listener, but a click within one second of the last accepted one is dropped. The list starts
 * empty and is replaced through setList or updateList, and neither of them notifies the
 * RecyclerView.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.section.DataSection;
import com.zenbetor.berau.hse.util.extension.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class WebinarAdapter extends RecyclerView.Adapter<WebinarAdapter.Holder> {

    private Context context;
    private List<DataSection> list;
    /**
     * Time of the last accepted click, on the elapsed-realtime clock. It starts at 0 and is shared
     * by all rows, so the one-second guard also covers taps on different cards.
     */
    private long mLastClickTime = 0;

    private WebinarListener listener;

    public interface WebinarListener {
        void onClickWebinar(DataSection webinar);
    }

    public WebinarAdapter(Context context, WebinarListener webinarListener) {
        this.context = context;
        this.listener = webinarListener;
        this.list = new ArrayList<>();
    }

    public List<DataSection> getList() {
        return list;
    }

    public void setList(List<DataSection> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public WebinarAdapter.Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_webinar, viewGroup, false);
        WebinarAdapter.Holder holder = new WebinarAdapter.Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull WebinarAdapter.Holder holder, int position) {
        final DataSection webinar = list.get(position);
        // Html.fromHtml renders tags and entities in the name, so a name of "A &amp; B" shows as
        // "A & B".
        holder.title.setText(Html.fromHtml(webinar.getName()));
        // This always loads the bundled default drawable, never an image taken from the section.
        // fit() waits until the view has been measured, and grey2 shows until the image is set.
        Picasso.get().load(R.drawable.default_webinar)
                .fit()
                .centerCrop()
                .error(R.drawable.default_webinar)
                .placeholder(R.color.grey2)
                .into(holder.icPic);
        holder.item.setOnClickListener(v -> {
            // limit to 1 sec
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            // Only accepted clicks are stamped. For example, taps at 5000 ms and 5400 ms send one
            // event, and a tap at 6100 ms is accepted because 6100 - 5000 is at least 1000.
            mLastClickTime = SystemClock.elapsedRealtime();

            listener.onClickWebinar(webinar);
        });
    }

    /**
     * Same as setList with no notify call, so the caller must refresh the view afterwards.
     */
    public void updateList(List<DataSection> list){
        this.setList(list);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleWebinar)
        TextView title;
        @BindView(R.id.icWebinar)
        CircleImageView icPic;
        @BindView(R.id.cardWebinar)
        CardView item;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
