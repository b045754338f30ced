/*
 * Row hooks for selection, clearing, and allowing a swipe at offset x.
 */
package com.solrazo.passenger.utils.recycler;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();

    boolean canSwipeBy(float x);

}
