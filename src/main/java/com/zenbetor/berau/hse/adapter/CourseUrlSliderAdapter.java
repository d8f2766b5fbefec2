/*
 * Shows course intro files in an image slider, each item styled by its MIME type. Binding resets
 * the recycled views. An image item then loads its picture with Picasso, and a tap opens it
 * full-screen in a dialog. A video item shows a default thumbnail and a video overlay, and a tap
 * starts VideoPlayerActivity. Every request URL gets the same token query parameter appended. One
 * click timestamp serves all items, so a tap on any item blocks taps on every item for a second.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.courseurl.Introfile;
import com.zenbetor.berau.hse.ui.coursepage.VideoPlayerActivity;
import com.zenbetor.berau.hse.util.DialogUtil;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CourseUrlSliderAdapter extends
        SliderViewAdapter<CourseUrlSliderAdapter.SliderAdapterVH> {

    private List<Introfile> list;
    private Context context;
    /**
     * Last accepted tap, in elapsedRealtime milliseconds; zero lets the first tap through.
     */
    private long mLastClickTime = 0;

    public CourseUrlSliderAdapter(Context context, List<Introfile> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        //INFLATING LAYOUT INTO INSTANCE
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_coursepage_slide, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

        Introfile data = list.get(position);

        // Holders are reused, so the previous item's pending load, image, listener and overlay are
        // cleared first; otherwise an item could show or open another item's content.
        Picasso.get().cancelRequest(viewHolder.img);
        viewHolder.img.setImageDrawable(null);
        viewHolder.img.setOnClickListener(null);
        viewHolder.videoOverlay.setVisibility(View.GONE);

        // Items with a null MIME type, or one naming neither image nor video, get no image,
        // overlay or click listener here.
        if (data.getMimetype() != null) {
            // The type is lower-cased, so "IMAGE/PNG" matches; a type containing both words takes
            // this branch.
            if (data.getMimetype().toLowerCase().contains("image")) {
                // fit() waits until the view has a size and scales to it; grey shows while loading
                // and on failure.
                Picasso.get()
                        .load(data.getFileurl() + "?token=COURSE_TOKEN_PLACEHOLDER")
                        .fit()
                        .centerCrop()
                        .error(R.color.grey2)
                        .placeholder(R.color.grey2)
                        .into(viewHolder.img);
                viewHolder.videoOverlay.setVisibility(View.GONE);

                // An empty URL still gets a request but no click listener; getFileurl() must not
                // be null here.
                if (!data.getFileurl().equals("")) {
                    viewHolder.img.setOnClickListener(v -> {
                        // Ignore repeated taps within one second
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();

                        // A new dialog is built per accepted tap; it fills the window, has a
                        // transparent background and closes on an outside touch.
                        Dialog imageDialog = new Dialog(context);
                        imageDialog.setContentView(R.layout.dialog_full_image);
                        imageDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                        imageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        imageDialog.setCanceledOnTouchOutside(true);

                        ImageView fullImage = imageDialog.findViewById(R.id.picNewsFull);
                        final ProgressBar progressBar = imageDialog.findViewById(R.id.progressBar);
                        progressBar.setVisibility(View.VISIBLE);

                        // Scales down only: a 4000×3000 image becomes 2048×1536, while an 800×600
                        // one keeps its size; the callback hides the spinner either way.
                        Picasso.get()
                                .load(data.getFileurl() + "?token=COURSE_TOKEN_PLACEHOLDER")
                                .resize(2048, 2048)
                                .onlyScaleDown()
                                .centerInside()
                                .into(fullImage, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        progressBar.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        progressBar.setVisibility(View.GONE);
                                        DialogUtil.showToast(context, "Gagal memuat gambar");
                                    }
                                });

                        imageDialog.show();
                    });
                }
            } else if (data.getMimetype().toLowerCase().contains("video")) {
                // Videos get a fixed default drawable, not a frame from the file.
                viewHolder.img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.defaultcourse));

                if (!data.getFileurl().equals("")) {
                    viewHolder.img.setOnClickListener(v -> {
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();

                        // The player gets the file name under "name" and the token-appended URL
                        // under "url".
                        Intent videoPlayerIntent = new Intent(context, VideoPlayerActivity.class);
                        videoPlayerIntent.putExtra("name", data.getFilename());
                        videoPlayerIntent.putExtra("url", data.getFileurl() + "?token=COURSE_TOKEN_PLACEHOLDER");
                        context.startActivity(videoPlayerIntent);
                    });
                }

                // Only video items show the overlay; the reset above hides it for all others.
                viewHolder.videoOverlay.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind fills img and videoOverlay from itemView when the holder is built.
     */
    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        @BindView(R.id.ivContent)
        ImageView img;
        @BindView(R.id.videoOverlay)
        RelativeLayout videoOverlay;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
