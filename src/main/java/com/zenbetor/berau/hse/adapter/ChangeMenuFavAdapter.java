/*
 * Shows home menu entries as cards that the user can drag to reorder. onBindViewHolder fills each
 * card and, when a finger presses it, asks the OnStartDragListener to start dragging that holder.
 * The drag helper then calls onItemMove, which reorders the shared list in place and tells
 * RecyclerView about the move. Callers read the final order through getList.
 */
package com.zenbetor.berau.hse.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.MenuHomeModel;
import com.zenbetor.berau.hse.util.MenuHomeUtil;
import com.zenbetor.berau.hse.util.dragrecyclerviewhelper.ItemTouchHelperAdapter;
import com.zenbetor.berau.hse.util.dragrecyclerviewhelper.OnStartDragListener;

import java.util.Collections;
import java.util.List;

public class ChangeMenuFavAdapter extends RecyclerView.Adapter<ChangeMenuFavAdapter.Holder> implements ItemTouchHelperAdapter {

    /**
     * Held by reference, not copied, so reorders from onItemMove also change the caller's list,
     * and getList returns that same object.
     */
    private List<MenuHomeModel> list;

    private final OnStartDragListener mDragStartListener;

    public ChangeMenuFavAdapter(List<MenuHomeModel> list, OnStartDragListener listener) {
        this.list = list;
        mDragStartListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_menu_home, parent, false);
        return new Holder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        MenuHomeModel menu = list.get(position);

        // MenuHomeUtil.getIcon turns the stored icon value into the int resource id that
        // setImageResource expects.
        holder.icon.setImageResource(MenuHomeUtil.getIcon(menu.getMenuIcon()));
        holder.title.setText(menu.getMenuTitle());

        // Touching the card starts dragging the item
        holder.cardView.setOnTouchListener((v, event) -> {
            // The masked action drops the pointer-index bits before the comparison, so only the
            // first finger's press starts a drag.
            if (MotionEventCompat.getActionMasked(event) ==
                    MotionEvent.ACTION_DOWN) {
                mDragStartListener.onStartDrag(holder);
            }
            // Returning false leaves the touch unconsumed, so the card still gets its normal
            // handling of the event.
            return false;
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moving one step at a time keeps the order of the items in between. For fromPosition 1
        // and toPosition 3, the swaps (1,2) and then (2,3) carry the item to index 3 and shift the
        // former items 2 and 3 up by one. When both positions are equal, neither loop swaps
        // anything.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        // The notification comes after the list has changed, so RecyclerView animates a single
        // move instead of rebinding every row. The return value is always true.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }



    @Override
    public void onItemDismiss(int position) {

    }

    public List<MenuHomeModel> getList() {
        return list;
    }

    public void setList(List<MenuHomeModel> list) {
        this.list = list;
    }

    public class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.iconMenuHome)
        ImageView icon;

        @BindView(R.id.titleMenuHome)
        TextView title;

        @BindView(R.id.cardMenuHome)
        LinearLayout cardView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
