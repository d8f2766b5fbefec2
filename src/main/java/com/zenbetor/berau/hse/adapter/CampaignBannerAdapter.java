/*
 * Binds banner data to slider pages. The slider asks getCount for the page total and creates one
 * holder per page from the banner layout. onBindViewHolder then fills that holder from the list
 * entry at the same position. Picasso fetches each image from the banner's image id, showing a
 * grey placeholder while loading and a fallback drawable on failure. Taps go back through the
 * OnItemSelected callback given at construction.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.campaign.DataBanner;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds campaign banners into the image slider. Each page shows the banner image and title, and a
 * tap hands the banner to the listener. Starts empty until setList supplies data.
 */
public class CampaignBannerAdapter extends SliderViewAdapter<CampaignBannerAdapter.SliderAdapterVH> {

    private Context context;
    private OnItemSelected onItemSelected;
    private List<DataBanner> list;

    public CampaignBannerAdapter(Context context, OnItemSelected onItemSelected) {
        this.context = context;
        this.onItemSelected = onItemSelected;
        // Starting with an empty list lets the slider render zero pages before any data arrives.
        list = new ArrayList<>();
    }

    /**
     * Replaces only the list reference; the caller notifies the adapter afterwards.
     */
    public void setList(List<DataBanner> list) {
        this.list = list;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_campaign_banner, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        DataBanner item = list.get(position);
        viewHolder.title.setText(item.getTitle());
        // The image URL ends in the banner's image id; fit and centerCrop scale the picture to
        // fill the view, cropping any overflow.
        Picasso.get()
                .load("http://app.example/file/" + item.getImageId())
                .fit()
                .centerCrop()
                .error(R.drawable.image_not_found)
                .placeholder(R.color.grey2)
                .into(viewHolder.img);
        // The listener is set again on every bind, so a recycled page reports the banner it now
        // shows rather than the one it showed before.
        viewHolder.itemView.setOnClickListener(v -> onItemSelected.onSelected(item));
    }

    @Override
    public int getCount() {
        return list.size();
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        @BindView(R.id.iv_campaign_banner)
        ImageView img;
        @BindView(R.id.tv_campaign_banner_title)
        TextView title;

        SliderAdapterVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemSelected {
        void onSelected(DataBanner dataBanner);
    }
}
