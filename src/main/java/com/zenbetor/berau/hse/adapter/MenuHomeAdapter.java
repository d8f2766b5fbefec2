/*
 * Shows home menu tiles with an icon, a title and an optional notification badge. A tap starts a
 * scale animation on the tile and passes the tile's model to HomeListener. The type string given
 * at construction caps how many tiles show: "home" shows at most 8, "fav" at most 7, and any other
 * value shows all of them. The list is read on every bind and count, not copied.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.MenuHomeModel;
import com.zenbetor.berau.hse.util.MenuHomeUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MenuHomeAdapter extends RecyclerView.Adapter<MenuHomeAdapter.Holder> {

    private List<MenuHomeModel> list;
    private String type;
    private HomeListener listener;
    private Context context;

    public MenuHomeAdapter(List<MenuHomeModel> list, HomeListener listener, String type, Context context){
        this.list = list;
        this.listener = listener;
        this.type = type;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while the animation below uses the context given to
        // the constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_menu_home, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // A new Animation is loaded on every bind, so each click listener holds its own instance.
        Animation zoomIn = AnimationUtils.loadAnimation(this.context, R.anim.anim_scale_in);
        MenuHomeModel menuHomeModel = list.get(position);
        // MenuHomeUtil turns the model's icon value into a drawable resource id.
        holder.icon.setImageResource(MenuHomeUtil.getIcon(menuHomeModel.getMenuIcon()));
        holder.title.setText(menuHomeModel.getMenuTitle());
        // The listener captures this bind's model, so a reused holder reports the item it was last
        // bound to.
        holder.cardView.setOnClickListener(view -> {
            view.startAnimation(zoomIn);
            listener.onMenuHomeClick(menuHomeModel);
        });
        // A null, empty or whitespace-only notification hides the badge; both branches set
        // visibility so a reused holder does not keep a badge from an earlier row.
        if (StringUtils.isNotBlank(menuHomeModel.getMenuNotification())) {
            holder.notifMenuHome.setVisibility(View.VISIBLE);
            holder.notifMenuHome.setText(menuHomeModel.getMenuNotification());
        } else {
            holder.notifMenuHome.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // type must not be null. Example: 10 items with "home" give 8 rows, and 5 items with "fav"
        // give 5.
        if (this.type.equals("home")){
            if (list.size() >= 8){
                return 8;
            } else {
                return list.size();
            }
        } else if (this.type.equals("fav")){
            if (list.size() >= 7){
                return 7;
            } else {
                return list.size();
            }
        }  else {
            return list.size();
        }
    }

    public interface HomeListener{
        /**
         * Receives the model of the tile that was tapped.
         */
        void onMenuHomeClick(MenuHomeModel model);
    }

    public class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.cardMenuHome)
        LinearLayout cardView;

        @BindView(R.id.iconMenuHome)
        ImageView icon;

        @BindView(R.id.titleMenuHome)
        TextView title;

        @BindView(R.id.notifMenuHome)
        TextView notifMenuHome;

        public Holder(View itemView) {
            super(itemView);
            // Fills the four annotated fields before the holder is used.
            ButterKnife.bind(this, itemView);
        }
    }
}
