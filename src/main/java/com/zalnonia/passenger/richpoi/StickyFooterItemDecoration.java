/*
 * Pushes the last adapter item down so it rests at the bottom of the RecyclerView when the items
 * above it don't fill the list. The footer's top offset is the list height minus the heights of
 * the attached children before it and of the footer itself, floored at zero. A footer not yet
 * measured after a structure change gets a large temporary offset, and a rebind is posted so the
 * offset is computed again with real heights.
 */
package com.zalnonia.passenger.richpoi;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class StickyFooterItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemCount = parent.getAdapter().getItemCount();

        // Only add offset to the last item (footer)
        if (isFooterView(parent, view, itemCount)) {
            // If the footer has height 0 and the structure has changed,
            // post a relayout request to the adapter
            if (view.getHeight() == 0 && state.didStructureChange()) {
                scheduleRelayout(outRect, view, parent);
            } else{
                outRect.set(0, computeFooterOffset(parent, view, itemCount), 0, 0);
            }
        }
    }

    private void scheduleRelayout(Rect outRect, View view, final RecyclerView parent) {
        // 5000 px pushes the footer out of view until the posted notifyDataSetChanged lays the
        // list out again.
        outRect.set(0, 5000, 0, 0);
        view.post(new Runnable() {
            @Override
            public void run() {
                parent.getAdapter().notifyDataSetChanged();
            }
        });
    }

    private int computeFooterOffset(RecyclerView parent, View footer, int itemCount) {
        // With a 1000 px list, three 200 px children and a 100 px footer, the offset is 1000 - 700
        // = 300. If the content totals 1200 px, the result is negative and clamps to 0.
        int offset = parent.getHeight() - sumHeightsBeforeFooter(parent, footer, itemCount);
        return offset < 0 ? 0 : offset;
    }

    private int sumHeightsBeforeFooter(RecyclerView parent, View footer, int itemCount) {
        // Counts only attached children, capped by the item count; the loop stops one short, so
        // the footer's own height is added separately.
        int end = Math.min(parent.getChildCount(), itemCount);
        int offset = 0;

        for (int i=0; i<end-1; i++) {
            View child = parent.getChildAt(i);
            offset += child.getHeight();
        }

        return offset += footer.getHeight();
    }

    private boolean isFooterView(RecyclerView parent, View view, int itemCount) {
        // The view is the footer when its adapter position is the last index.
        int viewPosition = parent.getChildAdapterPosition(view);
        return viewPosition == itemCount - 1;
    }
}
