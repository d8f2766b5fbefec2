/*
 * Shows a user's game rewards as rows, each with a claim button, and lets point rewards be claimed
 * while the device is online. A point-reward click restyles the button and calls the
 * OnItemSelected callback. It then marks the reward claimed, removes every entry with the same id,
 * re-appends the reward at the end of the shared list and redraws all rows. A state reward shows
 * its level name and an image loaded with Picasso, and its button reads "Achieved". Any exception
 * while binding a row is caught and printed, so one bad reward does not crash the list.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GamePointMetric;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameReward;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameStateMetric;
import com.zenbetor.berau.hse.util.NetworkHelper;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.List;

public class PointHistoryAdapter extends RecyclerView.Adapter<PointHistoryAdapter.ViewHolder> {

    /**
     * Stored by reference, not copied, so the claim handler's removals and re-append change the
     * caller's list as well.
     */
    private List<GameReward> gameRewards;

    /**
     * Called once per successful claim, with the reward and the position it had when its row was
     * bound.
     */
    private OnItemSelected onItemSelected;

    private Context context;

    public PointHistoryAdapter(Context context, List<GameReward> gameRewards, OnItemSelected onItemSelected){
        this.gameRewards = gameRewards;
        this.onItemSelected = onItemSelected;
        this.context = context;
    }

    @Override
    public PointHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_point_history, parent, false);
        return new PointHistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PointHistoryAdapter.ViewHolder holder, final int position) {

        // getItemViewType returns the position unchanged, so this is the reward at that position.
        final GameReward reward = gameRewards.get(getItemViewType(position));
        try {

            // The listener captures this row's reward and position, and every bind replaces it, so
            // it always acts on the reward last bound to the row.
            holder.btnClaim.setOnClickListener(v -> {

                if (reward.getMetric() instanceof GamePointMetric) {

                    // Claiming goes ahead only when the Boolean flag is false; a reward that is
                    // already claimed only shows a toast.
                    if (reward.getIsClaimed().equals(false)) {

                        // When offline, only a toast is shown: nothing is sent, marked or moved.
                        if (!NetworkHelper.isOnline(context)) {
                            Toast.makeText(context, "Device anda tidak terhubung jaringan, mohon periksa koneksi internet anda", Toast.LENGTH_SHORT).show();
                        } else {
                            // The button is restyled at once, before the list refresh rebinds the
                            // row from the reward's claimed flag.
                            holder.btnClaim.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_claimed));
                            holder.btnClaim.setText("Claimed");
                            holder.btnClaim.setTextColor(ContextCompat.getColor(context, R.color.black));
                            if (reward.getMetric() instanceof GamePointMetric) {
                                onItemSelected.onSelected(reward, position);
                                reward.setIsClaimed(true);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    // Removes every entry whose id equals the claimed reward's id,
                                    // so the line below leaves exactly one copy of it.
                                    gameRewards.removeIf(gameReward -> gameReward.getId().equals(reward.getId()));
                                } else {
                                    // Gives the same by-id removal on platform levels below N,
                                    // where List.removeIf is not available.
                                    for (int i = 0; i < gameRewards.size(); i++) {
                                        if (gameRewards.get(i).getId().equals(reward.getId())) {
                                            gameRewards.remove(gameRewards.get(i));
                                        }
                                    }
                                }
                                // Re-appending moves the claimed reward to the end: claiming B in
                                // [A, B, C] gives [A, C, B].
                                gameRewards.add(reward);
                                // The whole list is redrawn because positions after the claimed
                                // row have shifted.
                                notifyDataSetChanged();
                            }
                        }
                    } else {
                        Toast.makeText(context, "Poin Sudah Diclaim", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // This restyles the button from the stored flag on every bind, so a recycled holder
            // does not keep another reward's look.
            if (reward.getIsClaimed()) {
                holder.btnClaim.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_claimed));
                holder.btnClaim.setText("Claimed");
                holder.btnClaim.setTextColor(ContextCompat.getColor(context, R.color.black));
            } else {
                holder.btnClaim.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_claim));
                holder.btnClaim.setText("Claim");
                holder.btnClaim.setTextColor(ContextCompat.getColor(context, R.color.white));
            }

            // The pattern gives the weekday, day, month name, year and 24-hour time, in the
            // device's default locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("E, dd MMM yyyy HH:mm");
            String dateString = dateFormat.format(reward.getDate());

            // The button text set above is replaced with "Achieved", but the background and text
            // colour still follow the claimed flag.
            if (reward.getMetric() instanceof GameStateMetric) {
                String imageUrl = "http://files.example/beats2/file/" + reward.getMetricItem().getImageId().toString();
                holder.tvDate.setText(dateString);
                holder.tvReportPoint.setText(reward.getMetric().getName());
                holder.tvDetailPoint.setText("Conratulations! You have achieved " + reward.getMetricItem().getName() + " Level");
                Picasso.get().load(imageUrl).into(holder.pointHistoryImageView);
                holder.btnClaim.setText("Achieved");
            }
            else if (reward.getMetric() instanceof GamePointMetric) {
                holder.tvDate.setText(dateString);
                // The row's title comes from the first name that is not empty: the action reward's
                // name, then the executed action's name, then a fixed placeholder.
                holder.tvReportPoint.setText(reward.getActionReward().getName().equals("") ? reward.getActionExecution().getAction().getName().equals("") ? "No Reward Name Defined" : reward.getActionExecution().getAction().getName() : reward.getActionReward().getName());
                holder.tvDetailPoint.setText("You Got "+reward.getRewardValue().toString()+" Points");
                holder.pointHistoryImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bp));
            }

        } catch (Exception ex) {
            // A binding failure, such as a null field, leaves the row with whatever was set before
            // the exception.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return gameRewards.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These are looked up once per holder in the constructor and reused on every bind.
         */
        private TextView tvDetailPoint,tvReportPoint,tvDate;

        private LinearLayout layout;

        private Button btnClaim;

        private ImageView pointHistoryImageView;

        public ViewHolder(View v){
            super(v);
            tvDetailPoint = (TextView) v.findViewById(R.id.tv_detail_point);
            tvReportPoint = (TextView) v.findViewById(R.id.tv_reporting_point);
            tvDate = (TextView) v.findViewById(R.id.tv_date_point);
            btnClaim = (Button) v.findViewById(R.id.btn_claim);
            layout = (LinearLayout)  v.findViewById(R.id.layout_row_history);
            pointHistoryImageView = (ImageView) v.findViewById(R.id.pointHistoryImageView);
        }
    }

    /**
     * Implemented by the screen that owns the list so it can handle a claim.
     */
    public interface OnItemSelected {
        void onSelected(GameReward reward, int position);
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the position it was
     * created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
