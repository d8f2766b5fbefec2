/*
 * Feeds a list of content files into an image slider, where each page shows either a cropped image
 * or a default course picture with a video overlay, chosen from the item's mimetype. Tapping an
 * image opens a full-screen dialog that reloads it shrunk to at most 2048 pixels a side. Tapping a
 * video starts VideoPlayerActivity with the file name and URL. Both taps add the same token query
 * to the file URL and share one debounce timestamp, so a tap within a second of the last accepted
 * one on any page is ignored.
 */
package com.zenbetor.berau.hse.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.coursepage.Contentfile;
import com.zenbetor.berau.hse.ui.coursepage.VideoPlayerActivity;
import com.zenbetor.berau.hse.util.DialogUtil;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CoursePageSliderAdapter extends SliderViewAdapter<CoursePageSliderAdapter.SliderAdapterVH> {
    private Context context;
    private List<Contentfile> list;
    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds, shared by every page of this
     * adapter.
     */
    private long mLastClickTime=0;

    public CoursePageSliderAdapter(Context context, List<Contentfile> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflated with a null parent, so the layout's root layout_ attributes have no parent to
        // build LayoutParams from.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_coursepage_slide, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        final Contentfile item = list.get(position);
        // Pages are recycled, so any pending Picasso load is cancelled and the image, listener and
        // overlay are reset first; otherwise a late load or an old listener from the previous item
        // could appear on this page.
        Picasso.get().cancelRequest(viewHolder.img);
        viewHolder.img.setImageDrawable(null);
        viewHolder.img.setOnClickListener(null);
        viewHolder.videoOverlay.setVisibility(View.GONE);
        // An item with a null mimetype gets no image, overlay or click listener.
        if (item.getMimetype()!=null){
            // Matching is a case-insensitive substring test, so "image/png" and "IMAGE/JPEG" both
            // take this branch; a mimetype with neither word leaves the page blank.
            if (item.getMimetype().toLowerCase().contains("image")){
                Picasso.get().load(item.getFileurl() + "?token=YOUR_API_TOKEN").fit()
                        .centerCrop().error(R.color.grey2).placeholder(R.color.grey2).into(viewHolder.img);
                viewHolder.videoOverlay.setVisibility(View.GONE);
                // Only a non-empty URL gets a tap listener; with an empty one the image still
                // loads but nothing happens on tap.
                if (!item.getFileurl().equals(""))viewHolder.img.setOnClickListener(v -> {
                    // With the last accepted tap at 5000 ms, a tap at 5600 gives 600 < 1000 and is
                    // dropped, while one at 6000 gives 1000 and goes through.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    Dialog dialog=new Dialog(context);
                    dialog.setContentView(R.layout.dialog_full_image);
                    // The dialog window fills the screen with a transparent background, and a
                    // touch outside its content closes it.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCanceledOnTouchOutside(true);
                    ImageView imgNewsFull=dialog.findViewById(R.id.picNewsFull);
                    ProgressBar progressBar=dialog.findViewById(R.id.progressBar);
                    progressBar.setVisibility(View.VISIBLE);
                    // resize with onlyScaleDown and centerInside keeps the aspect ratio and only
                    // shrinks: a 4096x1024 image becomes 2048x512, while an 800x600 one stays as
                    // it is.
                    Picasso.get().load(item.getFileurl() + "?token=YOUR_API_TOKEN")
                            .resize(2048, 2048).onlyScaleDown().centerInside().into(imgNewsFull, new Callback() {
                        @Override
                        public void onSuccess() {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            // Either outcome hides the spinner; a failure also shows a toast.
                            progressBar.setVisibility(View.GONE);
                            DialogUtil.showToast(context, "Gagal memuat gambar");
                        }
                    });
                    dialog.show();
                });
            }else if (item.getMimetype().toLowerCase().contains("video")){
                // Videos show a fixed drawable rather than a frame from the file, and the overlay
                // is made visible to mark the page as a video.
                viewHolder.img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.defaultcourse));
                if (!item.getFileurl().equals(""))viewHolder.img.setOnClickListener(v -> {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    Intent intent=new Intent(context, VideoPlayerActivity.class);
                    intent.putExtra("name", item.getFilename());
                    // The player gets the same tokenized URL that image loads use.
                    intent.putExtra("url", item.getFileurl() + "?token=YOUR_API_TOKEN");
                    context.startActivity(intent);
                });
                viewHolder.videoOverlay.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        @BindView(R.id.ivContent)
        ImageView img;
        @BindView(R.id.videoOverlay)
        RelativeLayout videoOverlay;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            // Fills img and videoOverlay through the generated binding class, so both views must
            // exist in the inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
