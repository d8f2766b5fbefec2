/*
 * Callbacks an adapter implements to reorder or remove items on drag and swipe.
 */
package com.zenbetor.berau.hse.util.dragrecyclerviewhelper;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
