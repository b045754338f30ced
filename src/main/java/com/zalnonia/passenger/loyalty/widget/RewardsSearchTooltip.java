/*
 * Tooltip that places its content view just below a rectangle taken from an anchor view's position
 * on screen. updateBounds fills the shared bounds rectangle and showContent reads bounds.bottom,
 * so the bounds must be updated before the content is shown.
 */
package com.zalnonia.passenger.loyalty.widget;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.ATooltipView;

public class RewardsSearchTooltip extends ATooltipView {

    public static final String TAG = RewardsSearchTooltip.class.getSimpleName();
    @BindView(R.id.loyalty_search_toolbar_location) View mContentView;

    private Context context;

    public RewardsSearchTooltip(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tooltipview_rewards_search_location;
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void updateBounds() {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        bounds.left = location[0];

        // Converts 25dp to pixels, rounding up. At density 2.0 that is 50 px, so an anchor at y=30
        // gives a top of -20, which the check below clamps to 0.
        final float DP = context.getResources().getDisplayMetrics().density;
        int pushUp = (int) Math.ceil(25 * DP);

        bounds.top = location[1] - pushUp;
        if (bounds.top < 0) {
            bounds.top = 0;
        }
        // Right and bottom keep the anchor's width and height, so the rectangle is the anchor
        // shifted up, not stretched.
        bounds.right = bounds.left + anchorView.getWidth();
        bounds.bottom = bounds.top + anchorView.getHeight();
    }

    @Override
    protected void showContent() {
        // The content's top edge goes at the bottom of the shifted rectangle.
        mContentView.setY(bounds.bottom);
        mContentView.setVisibility(View.VISIBLE);

        requestLayout();
    }
}
