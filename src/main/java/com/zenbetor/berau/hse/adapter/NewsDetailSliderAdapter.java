/*
 * Feeds an image slider with one slide per image URL in the list, loading each through Picasso
 * with a token query parameter added. Tapping a slide opens a full-screen dialog that loads the
 * same image at a larger size, showing a progress bar until Picasso reports success or failure.
 * Taps are filtered by one timestamp shared by all slides.
 */
package com.zenbetor.berau.hse.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.util.DialogUtil;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsDetailSliderAdapter extends SliderViewAdapter<NewsDetailSliderAdapter.SliderAdapterVH> {

    private Context context;
    private List<String> list;

    private long mLastClickTime = 0;

    public NewsDetailSliderAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // With a null root, the layout's own layout_ size attributes are not applied to the
        // inflated view.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_news_detail_slide, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        Picasso.get()
                .load(list.get(position)+"?token=YOUR_API_TOKEN")
                .fit()
                .centerCrop()
                .error(R.color.grey2)
                .placeholder(R.color.grey2)
                .into(viewHolder.img);
        viewHolder.img.setOnClickListener(v -> {
            // Preventing multiple clicks, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_full_image);

            // The window size is set after setContentView so the dialog fills the screen, and its
            // background is made fully transparent.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCanceledOnTouchOutside(true);

            ImageView ivContent = (ImageView) dialog.findViewById(R.id.picNewsFull);
            ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
            // The bar is shown before the load starts and hidden in both callbacks, so it is gone
            // once Picasso finishes either way.
            progressBar.setVisibility(View.VISIBLE);

            // resize with onlyScaleDown and centerInside fits the image within 2048 by 2048,
            // keeping its aspect and never enlarging it: a 4096 by 1024 image becomes 2048 by 512,
            // while 800 by 600 stays as it is.
            Picasso.get()
                    .load(list.get(position)+"?token=YOUR_API_TOKEN")
                    .resize(2048, 2048)
                    .onlyScaleDown()
                    .centerInside()
                    .into(ivContent, new Callback() {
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

            // show runs right after the load is queued, so the dialog appears with the progress
            // bar while the image is still loading.
            dialog.show();
        });
    }

    @Override
    public int getCount() {
        return list.size();
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        @BindView(R.id.picNews)
        ImageView img;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
