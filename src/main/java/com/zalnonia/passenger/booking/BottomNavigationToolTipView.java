/*
 * Shows tooltip content positioned just above an anchor view, using anchorView, anchorBounds and
 * topOffset inherited from ATooltipView. calculateAnchorBounds turns the anchor's screen position
 * into a rectangle, raises its top by topOffset, and shrinks every side by mPadding.
 * setupLayoutListener waits for the first layout pass, when the content height is known, then
 * places the content's bottom edge at anchorBounds.top and shows it. The callback reads
 * anchorBounds as it stands at that moment.
 */
package com.zalnonia.passenger.booking;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.ATooltipView;

public class BottomNavigationToolTipView extends ATooltipView {
    @BindView(R.id.view_tooltip_content_view)
    View mContentView;

    @BindView(R.id.view_tooltip_descriptor_tv)
    TextView mDescTv;

    /**
     * Injected as a pixel size from the sw48 dimension resource and used as the inset on all four
     * sides of the anchor rectangle.
     */
    @BindDimen(R.dimen.sw48)
    int mPadding;

    public BottomNavigationToolTipView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_booking_tooltip;
    }

    @Override
    protected void bindViews() {
        // Fills mContentView, mDescTv and mPadding. This must happen before setupLayoutListener or
        // calculateAnchorBounds reads them.
        ButterKnife.bind(this);
    }

    @Override
    protected void setupLayoutListener() {
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Place the content directly above the anchor bounds once its height is known
                mContentView.setY(anchorBounds.top - mContentView.getHeight());
                // Made visible only after the Y position is set, so the content first appears in
                // its final place.
                mContentView.setVisibility(VISIBLE);
                requestLayout();
                // The listener is removed after its first run so positioning happens once. The
                // older method name is used below API 16, where the newer one does not exist.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mContentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    @Override
    protected void calculateAnchorBounds() {
        // getLocationOnScreen fills this with x at index 0 and y at index 1.
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        anchorBounds.left = x;
        anchorBounds.top = y - topOffset;
        anchorBounds.bottom = y + anchorView.getHeight();
        anchorBounds.right = x + anchorView.getWidth();
        // Example: an anchor at (100, 500) of size 200x80 with topOffset 20 gives left 100, top
        // 480, right 300, bottom 580. An inset of 48 then yields left 148, top 528, right 252,
        // bottom 532.
        anchorBounds.inset(mPadding, mPadding);
    }

}
