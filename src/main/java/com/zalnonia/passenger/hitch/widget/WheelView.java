/*
 * Keeps its items as a list padded with offset empty strings at both ends, one TextView per entry,
 * and sizes itself to 2 × offset + 1 rows so the middle row shows the selection. While scrolling,
 * onScrollChanged only recolours the row nearest the middle. After a touch is released,
 * scrollStopCheck polls the scroll position until it stops changing; snapToNearest then aligns a
 * row and tells the listener. selectedIndex, itemHeight and lastScrollY are shared by these paths.
 * setOffset must come before setItems, and setSelection scrolls to the right row only after
 * setItems has measured itemHeight.
 */
package com.zalnonia.passenger.hitch.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel. It shows offset rows above and below the selected row and snaps to a
 * row when scrolling stops. The wheel's list holds offset empty rows at each end, so the
 * selected index the listener gets is the item position plus offset.
 */
public class WheelView extends ScrollView {

    /**
     * selectedIndex counts the leading empty rows, item is the row's text.
     */
    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private static final int ITEM_PADDING_DP = 12;
    private static final int CHECK_DELAY_MS = 50;

    private LinearLayout itemsLayout;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    /**
     * Index into the padded list, not the caller's list: with the default offset 1, the first real
     * item is index 1.
     */
    private int selectedIndex = 1;
    /**
     * Height of one row, taken from the first row; it stays 0 until setItems has built at least
     * one row, and the scroll and snap code skip their work while it is 0.
     */
    private int itemHeight;
    /**
     * Scroll position read at the previous poll; two equal readings in a row mean scrolling has
     * stopped.
     */
    private int lastScrollY;
    private OnWheelViewListener onWheelViewListener;

    /**
     * Runs every CHECK_DELAY_MS while the scroll position keeps changing, which covers a fling
     * that goes on after the finger lifts, and snaps only once the position holds still between
     * two checks.
     */
    private final Runnable scrollStopCheck = new Runnable() {
        @Override
        public void run() {
            int scrollY = getScrollY();
            if (scrollY != lastScrollY) {
                lastScrollY = scrollY;
                postDelayed(this, CHECK_DELAY_MS);
            } else {
                snapToNearest();
            }
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemsLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Number of rows shown above and below the selected one. Call before setItems.
     */
    public void setOffset(int offset) {
        // A negative offset is clamped to 0, which leaves no padding rows and a one-row wheel.
        this.offset = Math.max(offset, 0);
    }

    public void setItems(List<String> newItems) {
        items.clear();
        // The empty rows let the first and last real items scroll into the middle row.
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        if (newItems != null) {
            items.addAll(newItems);
        }
        for (int i = 0; i < offset; i++) {
            items.add("");
        }

        itemsLayout.removeAllViews();
        for (String item : items) {
            itemsLayout.addView(createItemView(item));
        }
        // Every row is taken to be as tall as the first. For example, offset 2 and rows 48 px tall
        // give a wheel 5 × 48 = 240 px high.
        itemHeight = measureItemHeight();
        ViewGroup.LayoutParams params = getLayoutParams();
        int height = itemHeight * (offset * 2 + 1);
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        } else {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        // Clamps the selection to the first and last real items. With offset 1 and three items the
        // padded size is 5, so the range is 1 to 3. With no items, the size is 2 and the result is
        // 1, which is a padding row.
        selectedIndex = Math.min(Math.max(selectedIndex, offset), Math.max(items.size() - offset - 1, offset));
        refreshItemColors();
    }

    /**
     * Selects the item at position (without the leading empty rows) and scrolls to it.
     */
    public void setSelection(int position) {
        // The position is not range-checked. Scrolling to position × itemHeight puts padded row
        // position + offset in the middle: with offset 1, position 2 and 40 px rows, scrollY is
        // 80, rows 2 to 4 show and row 3 is selected. The scroll is posted so it runs after the
        // pending layout pass.
        selectedIndex = position + offset;
        refreshItemColors();
        final int scrollY = position * itemHeight;
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, scrollY);
            }
        });
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        // Only the upper bound is checked; a padding row returns an empty string.
        return selectedIndex < items.size() ? items.get(selectedIndex) : null;
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Starts the stop poll on release; snapping does not happen while the finger is still
        // down.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            lastScrollY = getScrollY();
            postDelayed(scrollStopCheck, CHECK_DELAY_MS);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        // A slower fling keeps the wheel from flying past many rows at once.
        super.fling(velocityY / 3);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (itemHeight > 0) {
            // Row nearest the middle: with t = 70, 40 px rows and offset 1, round(1.75) = 2,
            // giving index 3. This path never calls the listener.
            int index = Math.round(t / (float) itemHeight) + offset;
            if (index != selectedIndex && index >= offset && index < items.size() - offset) {
                selectedIndex = index;
                refreshItemColors();
            }
        }
    }

    private void snapToNearest() {
        if (itemHeight <= 0) {
            return;
        }
        // maxPosition is the last real item's position: three items with offset 1 give 5 − 2 − 1 =
        // 2.
        int position = Math.round(getScrollY() / (float) itemHeight);
        int maxPosition = Math.max(items.size() - offset * 2 - 1, 0);
        position = Math.min(Math.max(position, 0), maxPosition);
        smoothScrollTo(0, position * itemHeight);
        selectedIndex = position + offset;
        refreshItemColors();
        // The listener is told only here, once scrolling has settled; setSelection and setItems do
        // not notify it.
        if (onWheelViewListener != null && selectedIndex < items.size()) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    private TextView createItemView(String text) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_PADDING_DP,
                getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        return textView;
    }

    private int measureItemHeight() {
        if (itemsLayout.getChildCount() == 0) {
            return 0;
        }
        TextView first = (TextView) itemsLayout.getChildAt(0);
        // Unspecified specs give the row's natural height, its text line plus top and bottom
        // padding.
        first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return first.getMeasuredHeight();
    }

    private void refreshItemColors() {
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            TextView textView = (TextView) itemsLayout.getChildAt(i);
            // The selected row is black and every other row, padding included, is light grey.
            textView.setTextColor(i == selectedIndex ? Color.BLACK : Color.LTGRAY);
        }
    }
}
