/*
 * Feeds a slider with one image page per URL string. The list starts empty and is replaced by
 * setList. Each bind loads its URL through Picasso into the page's ImageView, fitted and
 * center-cropped.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner slider of the BeGems library: one page per image URL (remote file or android.resource
 * URI), loaded with Picasso.
 */
public class BegemsLibraryBannerAdapter extends SliderViewAdapter<BegemsLibraryBannerAdapter.BannerHolder> {

    private Context context;
    private List<String> list;

    public BegemsLibraryBannerAdapter(Context context) {
        this.context = context;
        // Starts empty; setList supplies the URLs.
        this.list = new ArrayList<>();
    }

    /**
     * Swaps only the list reference; the caller notifies the adapter.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public BannerHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated without a root, so the layout params of the layout's root element are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.row_begems_library_banner, null);
        return new BannerHolder(view);
    }

    @Override
    public void onBindViewHolder(BannerHolder viewHolder, int position) {
        // fit waits until the ImageView has been measured and scales the image to its size. The
        // grey colour shows while the image loads and stays if the load fails.
        Picasso.get()
                .load(list.get(position))
                .fit()
                .centerCrop()
                .error(R.color.grey2)
                .placeholder(R.color.grey2)
                .into(viewHolder.ivBanner);
    }

    @Override
    public int getCount() {
        // The page count follows the list that setList set most recently.
        return list.size();
    }

    class BannerHolder extends SliderViewAdapter.ViewHolder {
        @BindView(R.id.iv_banner)
        ImageView ivBanner;

        BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
