/*
 * Reserves room around each item in getItemOffsets and paints the divider drawable into that room
 * in onDraw, which RecyclerView calls before drawing the items. Both passes apply the same rule: a
 * divider before every item except the first unless showFirstDivider is set, and one after the
 * last item when showLastDivider is set. Orientation comes from the layout manager, and with no
 * divider drawable nothing is reserved or drawn.
 */
package com.zalnonia.passenger.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the theme's list divider ({@code android:listDivider}) between the items of a vertical
 * or horizontal list, and optionally before the first item and after the last one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final boolean showFirstDivider;
    private final boolean showLastDivider;

    /**
     * @param attrs attributes read for {@code android:listDivider}; null reads the theme's
     */
    public DividerItemDecoration(Context context, AttributeSet attrs, boolean showFirstDivider, boolean showLastDivider) {
        // Reads the attribute through the context's theme; the drawable may be null when none is
        // defined, which turns the decoration off.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        this.showFirstDivider = showFirstDivider;
        this.showLastDivider = showLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // outRect may still hold values from an earlier item, so it is cleared before the early
        // return for a missing divider or an item with no adapter position yet.
        outRect.setEmpty();
        int position = parent.getChildAdapterPosition(view);
        if (divider == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        boolean vertical = isVertical(parent);
        int size = vertical ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        // Example, vertical, divider 2px high, 4 items, both flags off: item 0 gets no top offset
        // and items 1 to 3 get top = 2, so the three dividers sit between items.
        if (position > 0 || showFirstDivider) {
            if (vertical) {
                outRect.top = size;
            } else {
                outRect.left = size;
            }
        }
        // The last item's trailing offset is below it or to its right; with showLastDivider it can
        // have both a leading and a trailing divider.
        if (showLastDivider && position == state.getItemCount() - 1) {
            if (vertical) {
                outRect.bottom = size;
            } else {
                outRect.right = size;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        boolean vertical = isVertical(parent);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // Must match getItemOffsets, so each divider is painted into space that was reserved
            // for it.
            if (position > 0 || showFirstDivider) {
                drawBefore(canvas, parent, child, vertical);
            }
            if (showLastDivider && position == state.getItemCount() - 1) {
                drawAfter(canvas, parent, child, vertical);
            }
        }
    }

    private void drawBefore(Canvas canvas, RecyclerView parent, View child, boolean vertical) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        if (vertical) {
            // The divider ends where the item's top margin begins and spans the padded width of
            // the list.
            int bottom = child.getTop() - params.topMargin;
            divider.setBounds(parent.getPaddingLeft(), bottom - divider.getIntrinsicHeight(),
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            int right = child.getLeft() - params.leftMargin;
            divider.setBounds(right - divider.getIntrinsicWidth(), parent.getPaddingTop(),
                    right, parent.getHeight() - parent.getPaddingBottom());
        }
        divider.draw(canvas);
    }

    private void drawAfter(Canvas canvas, RecyclerView parent, View child, boolean vertical) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        if (vertical) {
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
        } else {
            int left = child.getRight() + params.rightMargin;
            divider.setBounds(left, parent.getPaddingTop(),
                    left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
        }
        divider.draw(canvas);
    }

    private static boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Layout managers that are not a LinearLayoutManager or a subclass of it, such as
        // GridLayoutManager, are treated as vertical.
        return !(manager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.VERTICAL;
    }
}
