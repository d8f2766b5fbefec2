/*
 * Shows a list of notifications. Each row has a read-state background, an icon, a date label,
 * title, content and an optional picture that Picasso loads while a progress bar spins. The
 * background and icon drawables come from the DataNotification itself, given the context. The list
 * is held by reference as passed in. Taps go to the OnItemSelected callback with the notification
 * and the position it was bound at.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.DataNotification;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import timber.log.Timber;

public class NotifAllAdapter extends RecyclerView.Adapter<NotifAllAdapter.ViewHolder> {

    private Context context;
    private OnItemSelected onItemSelected;
    private List<DataNotification> notificationList;


    public NotifAllAdapter(Context context, List<DataNotification> notificationList, OnItemSelected onItemSelected) {
        this.context = context;
        this.notificationList = notificationList;
        this.onItemSelected = onItemSelected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as NotifPersonalAdapter.
        View view = LayoutInflater.from(context).inflate(R.layout.row_notification_personal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        final int position = i;
        DataNotification notification = notificationList.get(position);

        holder.rlNotification.setBackground(notification.getIsReadColor(context));
        holder.ivIconNotification.setImageDrawable(notification.getIcon(context));
        holder.tvDateNotification.setText(notification.getDateLabel());
        holder.tvTitleNotification.setText(notification.getTitle());
        holder.tvContentNotification.setText(notification.getContent());

        // Only a null URL skips loading. The same not-found drawable serves as both placeholder
        // and error image.
        if (notification.getImageUrl() != null) {
            holder.pbPictureNotification.setVisibility(View.VISIBLE);
            Picasso.get().load(notification.getImageUrl()).placeholder(R.drawable.image_not_found).error(R.drawable.image_not_found).into(holder.ivPictureNotification, new Callback() {
                @Override
                public void onSuccess() {
                    // Making the picture visible here undoes the GONE that a row without a URL may
                    // have left on this reused holder.
                    holder.ivPictureNotification.setVisibility(View.VISIBLE);
                    holder.pbPictureNotification.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    // On failure only the bar is hidden; the picture keeps its current visibility
                    // and shows the error drawable if visible.
                    Timber.d(e);
                    holder.pbPictureNotification.setVisibility(View.GONE);
                }
            });
        } else {
            // Only the picture is hidden in this branch; no load is started.
            holder.ivPictureNotification.setVisibility(View.GONE);
            Timber.d("URL Notification null");
        }

        holder.rlNotification.setOnClickListener(v -> {
            // position is the one captured at bind time and can differ from the current adapter
            // position if rows shift without a rebind.
            onItemSelected.onSelected(notification, position);
        });
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    /**
     * Receives the tapped notification and its bind-time position.
     */
    public interface OnItemSelected {
        void onSelected(DataNotification notification, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_notification)
        RelativeLayout rlNotification;
        @BindView(R.id.tv_date_notification)
        TextView tvDateNotification;
        @BindView(R.id.iv_icon_notification)
        ImageView ivIconNotification;
        @BindView(R.id.tv_title_notification)
        TextView tvTitleNotification;
        @BindView(R.id.tv_content_notification)
        TextView tvContentNotification;
        @BindView(R.id.iv_picture_notification)
        ImageView ivPictureNotification;
        @BindView(R.id.pb_picture_notification)
        ProgressBar pbPictureNotification;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
