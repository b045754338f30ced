/*
 * Callbacks for a list item being swiped away or dragged to another position.
 */
package com.solrazo.passenger.utils.recycler;

public interface ItemTouchHelperAdapter {

    void onItemDismiss(int position);

    void onItemMove(int fromPosition, int toPosition);
}
