/*
 * Callbacks a view holder implements when it is picked up and released.
 */
package com.zenbetor.berau.hse.util.dragrecyclerviewhelper;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
