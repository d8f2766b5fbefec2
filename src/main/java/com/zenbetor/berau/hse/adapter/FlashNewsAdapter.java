/*
 * Feeds flash news items into an image slider. Each slide loads its image with Picasso and offers
 * two actions. A detail button, shown only when a detail URL exists, opens WebViewActivity. A tap
 * on the image opens a full-screen dialog with a larger copy. Both actions share one click
 * timestamp, so any accepted tap blocks the next second of taps on every slide.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.flashnews.DataFlashNews;
import com.zenbetor.berau.hse.ui.webview.WebViewActivity;
import com.zenbetor.berau.hse.util.DialogUtil;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FlashNewsAdapter extends SliderViewAdapter<FlashNewsAdapter.SliderAdapterVH> {
    private Context context;
    private List<DataFlashNews> list;
    public FlashNewsAdapter(Context context, List<DataFlashNews> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflated with no parent, so the slide's root layout parameters are not resolved against
        // the slider container.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_flash_new, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        final DataFlashNews sliderItem = list.get(position);
        // fit with centerCrop sizes the download to the image view and crops it to fill. The grey
        // colour shows while loading and on failure.
        Picasso.get().load(sliderItem.getFlashnewsUrl())
                .fit()
                .centerCrop()
                .error(R.color.grey2)
                .placeholder(R.color.grey2)
                .into(viewHolder.img);
        if (sliderItem.getFlashnewsDetailUrl() != null && !sliderItem.getFlashnewsDetailUrl().equals("")){
            viewHolder.btDetail.setVisibility(View.VISIBLE);
            // The extras "urlTitle" and "url" are the keys WebViewActivity is given for its title
            // and page address.
            viewHolder.btDetail.setOnClickListener(v -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("urlTitle", "Detail Flash News");
                intent.putExtra("url", sliderItem.getFlashnewsDetailUrl());
                context.startActivity(intent);
            });
        }else{
            // Hidden explicitly so a recycled slide does not keep a button from an earlier item.
            viewHolder.btDetail.setVisibility(View.GONE);
        }
        viewHolder.img.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_full_image);
            // Full window size with a transparent background, so only the image and the progress
            // bar show. A touch outside the dialog's content closes it.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);
            ImageView imgReal = dialog.findViewById(R.id.picNewsFull);
            final ProgressBar pb = dialog.findViewById(R.id.progressBar);
            pb.setVisibility(View.VISIBLE);
            // resize with onlyScaleDown and centerInside keeps the aspect ratio and never
            // enlarges. A 4000x3000 image becomes 2048x1536, while an 800x600 image stays as it
            // is.
            Picasso.get().load(sliderItem.getFlashnewsUrl())
                    .resize(2048,2048)
                    .onlyScaleDown()
                    .centerInside()
                    .into(imgReal, new Callback() {
                        @Override
                        public void onSuccess() {
                            pb.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            // The progress bar is hidden on both outcomes; a failure also shows a
                            // toast.
                            pb.setVisibility(View.GONE);
                            DialogUtil.showToast(context, "Gagal memuat gambar");
                        }
                    });
            dialog.show();

        });

    }

    @Override
    public int getCount() {
        return list.size();
    }
    class SliderAdapterVH extends SliderViewAdapter.ViewHolder{
        @BindView(R.id.imgFlash)
        ImageView img;
        @BindView(R.id.btDetailFlash)
        TextView btDetail;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
    /**
     * Read and written by both click handlers on every slide, so opening the image and then
     * pressing detail within a second drops the second tap.
     */
    private long mLastClickTime = 0;
}
