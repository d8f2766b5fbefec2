/*
 * Lists game rewards as notification rows with a date, a title line, a detail line and a Claim
 * button. Tapping Claim on an unclaimed reward while the device is online restyles the button as
 * claimed and hands the reward and its position to OnItemSelected. Tapping while offline, or on a
 * reward that is already claimed, only shows a toast. ViewHolder finds its views with
 * findViewById, and the rewards list is held by reference as passed in.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.gamification.DataGameReward;
import com.zenbetor.berau.hse.util.NetworkHelper;

import java.text.SimpleDateFormat;
import java.util.List;

import timber.log.Timber;

public class NotifPersonalAdapter extends RecyclerView.Adapter<NotifPersonalAdapter.ViewHolder> {
    private List<DataGameReward> dataGameRewards;
    private Context context;
    private OnItemSelected onItemSelected;


    public NotifPersonalAdapter(Context context, List<DataGameReward> dataGameRewards, OnItemSelected onItemSelected) {
        this.dataGameRewards = dataGameRewards;
        this.onItemSelected = onItemSelected;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same row layout as NotifAllAdapter, read through different view ids.
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_notification_personal, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        final int position = i;
        final DataGameReward dataGameReward = dataGameRewards.get(position);

        // Cleared first, so a reward whose binding throws shows no earlier row's text. Any
        // exception while binding is caught and logged here.
        holder.tvDate.setText("");
        holder.tvReportPoint.setText("");
        holder.tvDetailPoint.setText("");
        // The click listener is set first inside the try, so it is in place even when a later step
        // of this bind throws.
        try {

            holder.btnClaim.setOnClickListener(v -> {
                // The claimed state is read when the button is tapped, not when the row was bound.
                if (dataGameReward.getClaimed().equals(false)){

                    // The button is restyled before the callback runs, so the row looks claimed at
                    // once. This handler does not set the reward's claimed flag, and the next bind
                    // styles the button from getClaimed again.
                    if (NetworkHelper.isOnline(context)) {
                        holder.btnClaim.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_claimed));
                        holder.btnClaim.setText("Claimed");
                        holder.btnClaim.setTextColor(ContextCompat.getColor(context, R.color.black));
                        onItemSelected.onSelected(dataGameReward, position);
                    } else {
                        // Offline: nothing is restyled and the callback is not called.
                        Toast.makeText(context, "Device anda tidak terhubung jaringan, mohon periksa koneksi internet anda", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(context, "Poin Sudah Diclaim", Toast.LENGTH_SHORT).show();
                }
            });

            // Both branches set background, text and text colour, so a reused button never keeps
            // the look of the other state.
            if (dataGameReward.getClaimed()) {
                holder.btnClaim.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_claimed));
                holder.btnClaim.setText("Claimed");
                holder.btnClaim.setTextColor(ContextCompat.getColor(context, R.color.black));
            } else {
                holder.btnClaim.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_claim));
                holder.btnClaim.setText("Claim");
                holder.btnClaim.setTextColor(ContextCompat.getColor(context, R.color.white));
            }

            // The pattern gives the abbreviated weekday, two-digit day, abbreviated month,
            // four-digit year and 24-hour time, in the device's default locale. A new formatter is
            // built on each bind.
            SimpleDateFormat dateFormat = new SimpleDateFormat("E, dd MMM yyyy HH:mm");
            String dateString = dateFormat.format(dataGameReward.getDate());

            // Rewards whose metric id is the string "4" show the game state name and a fixed line
            // of text. Every other metric shows its own name and the reward value.
            if (dataGameReward.getMetric().getId().equals("4")) {
                holder.tvDate.setText(dateString);
                holder.tvReportPoint.setText(dataGameReward.getDataGameState().getName());
                holder.tvDetailPoint.setText("Berubah menjadi pratama");
            } else {
                holder.tvDate.setText(dateString);
                holder.tvReportPoint.setText(dataGameReward.getMetric().getName());
                // For example, a reward value of 15 reads "You Got 15 Points".
                holder.tvDetailPoint.setText("You Got " + dataGameReward.getRewardValue().toString() + " Points");
            }
        }catch (Exception e ) {
            // The failing position is logged so the bad reward can be found. The fields already
            // cleared stay empty.
            Timber.e(e, "Failed to bind reward at position %d", position);
        }
    }

    @Override
    public int getItemCount() {
        return dataGameRewards.size();
    }

    public interface OnItemSelected {
        void onSelected(DataGameReward dataGameReward, int position);
    }

    /**
     * Views are found by id in the constructor, with no ButterKnife binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDetailPoint;
        private TextView tvReportPoint;
        private TextView tvDate;
        private Button btnClaim;

        public ViewHolder(View v) {
            super(v);
            this.tvDetailPoint = v.findViewById(R.id.tv_detail_point);
            this.tvReportPoint = v.findViewById(R.id.tv_reporting_point);
            this.tvDate = v.findViewById(R.id.tv_date_point);
            this.btnClaim = v.findViewById(R.id.btn_claim);
        }
    }

    public class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
