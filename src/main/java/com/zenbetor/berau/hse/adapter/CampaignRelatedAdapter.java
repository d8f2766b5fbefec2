package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.campaign.DataContent;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Related posts under a campaign detail. Each row shows the post's picture, title and like count,
 * and a tap hands the post to the listener. Starts empty until setList supplies data.
 */
public class CampaignRelatedAdapter extends RecyclerView.Adapter<CampaignRelatedAdapter.Holder> {

    private Context context;
    private OnItemSelected onItemSelected;
    private List<DataContent> list;

    public CampaignRelatedAdapter(Context context, OnItemSelected onItemSelected) {
        this.context = context;
        this.onItemSelected = onItemSelected;
        list = new ArrayList<>();
    }

    /**
     * Replaces only the list reference; the caller notifies the adapter afterwards.
     */
    public void setList(List<DataContent> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_campaign, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        DataContent item = list.get(i);
        holder.title.setText(item.getTitle());
        holder.likeCount.setText(item.getCountLike() + " Likes");

        // A post without its own imageId shows the first of its images, as the detail screen does.
        Integer imageId = item.getImageId();
        if (imageId == null && item.getImages() != null && item.getImages().size() > 0)
            imageId = item.getImages().get(0).getContentId();
        Picasso.get()
                .load("http://app.example/file/" + imageId)
                .fit()
                .centerCrop()
                .error(R.drawable.image_not_found)
                .placeholder(R.color.grey2)
                .into(holder.img);

        holder.itemView.setOnClickListener(v -> onItemSelected.onSelected(item));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_campaign_item)
        ImageView img;
        @BindView(R.id.tv_campaign_item_title)
        TextView title;
        @BindView(R.id.tv_campaign_item_like)
        TextView likeCount;

        Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemSelected {
        void onSelected(DataContent dataContent);
    }
}
