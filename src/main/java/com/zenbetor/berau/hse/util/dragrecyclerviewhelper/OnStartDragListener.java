/*
 * Callback a view holder uses to ask for a drag to begin.
 */
package com.zenbetor.berau.hse.util.dragrecyclerviewhelper;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
