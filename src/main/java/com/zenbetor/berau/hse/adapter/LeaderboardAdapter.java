/*
 * Shows a game leaderboard in which each row gives a rank, the employee's name and company, a
 * photo, a tier badge and an abbreviated point total. The list comes in through the constructor
 * and is read by reference. ViewHolder finds its views by id once, and onBindViewHolder builds
 * image addresses, formats points and hands image loading to Picasso, with default drawables as
 * fallback. getItemViewType returns the position itself, and onBindViewHolder uses that value as
 * the list index.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.gamification.DataLeaderboard;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameLeaderboardHistoryItem;
import com.zenbetor.berau.hse.util.Helper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import timber.log.Timber;

public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.ViewHolder> {

    private List<GameLeaderboardHistoryItem> leaderboardHistoryItems;
    private Context context;

    public interface OnItemSelected {
        void onSelected(DataLeaderboard dataLeaderboard);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvRank ;
        private TextView tvName ;
        private TextView tvPoint ;
        private TextView tvCompany ;
        private ImageView ivTier ;
        private CircleImageView ivPhoto;

        public ViewHolder(View v) {
            super(v);

            tvRank = v.findViewById(R.id.tv_rank);
            tvName = v.findViewById(R.id.tv_name_leaderboard);
            // Selecting the name and company views is what lets a TextView with marquee
            // ellipsizing scroll its text.
            tvName.setSelected(true);
            tvPoint = v.findViewById(R.id.tv_point);
            tvCompany = v.findViewById(R.id.tv_company_name);
            tvCompany.setSelected(true);
            ivTier = v.findViewById(R.id.iv_badge);
            ivPhoto = v.findViewById(R.id.iv_photo_employee);
        }
    }

    public LeaderboardAdapter(Context context, List<GameLeaderboardHistoryItem> leaderboardHistoryItems) {
        this.leaderboardHistoryItems = leaderboardHistoryItems;
        this.context = context;
    }

    @NonNull
    @Override
    public LeaderboardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_leaderboard,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The index is the view type, which equals position, so this reads the item at position.
        GameLeaderboardHistoryItem item = leaderboardHistoryItems.get(getItemViewType(position));
        String photo = null;
        String badge = null;

        // An address is built only for a non-empty photo path. Otherwise photo stays null and the
        // default profile image is used below.
        if(item.getUser().getEmployee().getUrlPhoto() != null && item.getUser().getEmployee().getUrlPhoto().length() > 0){
            photo = "http://files.example/api/file?path="
                    +item.getUser().getEmployee().getUrlPhoto().substring(14);
        }
        // A badge address is built from the metric item's image id. With no metric item, the
        // default tier icon is shown.
        if(item.getMetricItem()!= null){
            badge = "http://files.example/api/file/"+
                    item.getMetricItem().getImageId().toString();
        }
        // Abbreviate large point values to K / M with one decimal digit
        Integer point = item.getPoint();
        // From 10000 to 99999, the third digit is the hundreds, which becomes the first decimal of
        // K. For 12345 the decimal is 3, and the leading part comes from Helper.getSubStringText
        // with length minus 3, which is 2. A zero decimal is left out rather than shown as ",0".
        if(point >= 10000 && point < 100000){
            String s = point.toString();
            String subs = s.substring(2,3);
            Timber.d("HUNDRED %s",subs);
            if(Integer.parseInt(subs) != 0){
                holder.tvPoint.setText(Helper.getSubStringText(s, s.length()-3)+","+subs+"K Pts");
            } else {
                holder.tvPoint.setText(Helper.getSubStringText(s, s.length()-3)+"K Pts");
            }
        }  else if(point >= 100000 && point < 1000000){
            String s = point.toString();
            String subs = s.substring(3,4);
            Timber.d("THOUSAND %s",subs);
            if(Integer.parseInt(subs) != 0){
                holder.tvPoint.setText(Helper.getSubStringText(s, s.length()-3)+","+subs+"K Pts");
            } else {
                holder.tvPoint.setText(Helper.getSubStringText(s, s.length()-3)+"K Pts");
            }
        } else if(point >= 1000000 && point < 10000000){
            String s = point.toString();
            String subs = s.substring(1,2);
            Timber.d("MILLION %s",subs);
            if(Integer.parseInt(subs) != 0){
                holder.tvPoint.setText(Helper.getSubStringText(s, s.length()-6)+","+subs+"M Pts");
            } else {
                holder.tvPoint.setText(Helper.getSubStringText(s, s.length()-6)+"M Pts");
            }
        } else if(point >= 10000000 && point < 100000000){
            String s = point.toString();
            String subs = s.substring(2,3);
            Timber.d("MILLIONs %s",subs);
            if(Integer.parseInt(subs) != 0){
                holder.tvPoint.setText(Helper.getSubStringText(s, s.length()-6)+","+subs+"M Pts");
            } else {
                holder.tvPoint.setText(Helper.getSubStringText(s, s.length()-6)+"M Pts");
            }
        } else if(point >= 100000000 && point < 1000000000){
            String s = point.toString();
            String subs = s.substring(3,4);
            Timber.d("MILLIONs %s",subs);
            if(Integer.parseInt(subs) != 0){
                holder.tvPoint.setText(Helper.getSubStringText(s, s.length()-6)+","+subs+"M Pts");
            } else {
                holder.tvPoint.setText(Helper.getSubStringText(s, s.length()-6)+"M Pts");
            }
        } else if(point >= 1000000000){
            String s = point.toString();
            holder.tvPoint.setText(s.substring(0, s.length()-6) +"M Pts");
        } else {
            holder.tvPoint.setText(point.toString()+" Pts");
        }

        holder.tvRank.setText(item.getRank().toString());
        holder.tvName.setText(item.getUser().getEmployee().getName());
        holder.tvCompany.setText(item.getUser().getEmployee().getCompany().getName());
        if(photo!=null){
            // Picasso shrinks the photo toward 500 by 500 without enlarging a smaller one, crops
            // its center, and shows the default profile image while loading.
            Picasso.get()
                    .load(photo)
                    .resize(500,500)
                    .onlyScaleDown()
                    .centerCrop()
                    .placeholder(R.drawable.ic_profile_default)
                    .into(holder.ivPhoto);
        } else {
            // Setting the default explicitly stops a rebound row from keeping an image from an
            // earlier bind.
            holder.ivPhoto.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_profile_default));
        }
        if(badge!=null){
            Picasso.get()
                    .load(badge)
                    .placeholder(R.drawable.ic_default_tier)
                    .into(holder.ivTier);
        } else {
            // Same reason as for the photo: the tier view must not keep an earlier badge.
            holder.ivTier.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_default_tier));
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return leaderboardHistoryItems.size();
    }

    /**
     * Every position is its own view type, so RecyclerView reuses a holder only for the same
     * position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
