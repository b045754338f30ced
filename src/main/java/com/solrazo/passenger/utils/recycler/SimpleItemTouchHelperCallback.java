/*
 * Adapts RecyclerView's ItemTouchHelper to the list's ItemTouchHelperAdapter and its rows. Whether
 * long press starts a drag and whether a row can be swiped are fixed when the callback is made. A
 * drag reports each step to onItemMove and a swipe reports onItemDismiss, leaving the data changes
 * to the adapter. Rows that implement ItemTouchHelperViewHolder hear when they are picked up and
 * released, and take over drawing while swiped.
 */
package com.solrazo.passenger.utils.recycler;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Passes drags and swipes of a list to its ItemTouchHelperAdapter, and tells a row that is an
 * ItemTouchHelperViewHolder when it is picked up, let go, or swiped along.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter adapter;
    private final boolean longPressDragEnabled;
    private final boolean itemViewSwipeEnabled;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter, boolean longPressDragEnabled,
                                         boolean itemViewSwipeEnabled) {
        this.adapter = adapter;
        this.longPressDragEnabled = longPressDragEnabled;
        this.itemViewSwipeEnabled = itemViewSwipeEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return itemViewSwipeEnabled;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Every row gets the same flags, vertical drag and horizontal swipe; the two booleans
        // decide only whether long press and swipe gestures are enabled.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move happened, so onItemMove must reorder the
        // adapter's data and notify the list.
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The adapter must remove or restore the row itself; nothing else updates the list.
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only a change to dragging or swiping calls onItemSelected; the change back to idle is
        // left to clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE
                && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Called once the touch ends and any animation settles, so onItemClear runs after the
        // default state reset.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
    }

    /**
     * A row that is an ItemTouchHelperViewHolder moves itself while swiped (or refuses to); other
     * rows move whole.
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // A swiped ItemTouchHelperViewHolder handles the offset through canSwipeBy(dX), and
        // returning early skips the default translation. Drags and other rows use the default
        // drawing.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE
                && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).canSwipeBy(dX);
            return;
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
