/*
 * A tooltip anchored to a target view. positionTooltip copies the target's screen rectangle into
 * the inherited targetBounds, lifted by 25dp and clamped to the top of the screen. showContent
 * then places the content layout at that rectangle's bottom. Views are bound by ButterKnife from
 * the layout that getLayoutId returns, and setContent fills in the title and description.
 */
package com.zalnonia.passenger.grabfood.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.ATooltipView;

public class GfSearchTooltip extends ATooltipView {
    public static final String TAG = GfSearchTooltip.class.getSimpleName();

    @BindView(R.id.layout_content)
    View mContentView;

    @BindView(R.id.text_tooltip_title)
    TextView mTooltipTitleText;
    @BindView(R.id.text_tooltip_description)
    TextView mTooltipDescriptionText;

    private Context context;

    public GfSearchTooltip(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_tooltip_gf_search;
    }

    @Override
    protected void positionTooltip() {
        // Target bounds, shifted up by 25dp
        int[] targetLocationOnScreen = new int[2];
        targetView.getLocationOnScreen(targetLocationOnScreen);

        targetBounds.left = targetLocationOnScreen[0];

        final float scale = context.getResources().getDisplayMetrics().density;
        // Converts dp to px, rounding up: density 2.0 gives 50 px, and density 1.5 gives 37.5,
        // rounded up to 38.
        int pixels = (int) Math.ceil(25 * scale);
        targetBounds.top = targetLocationOnScreen[1] - pixels;
        // For example, a target at y 30 lifted by 50 px would give -20, so top becomes 0; the
        // height is kept, so bottom then equals the target's height.
        if (targetBounds.top < 0) { // Clamp to the top of the screen
            targetBounds.top = 0;
        }

        targetBounds.right = targetBounds.left + targetView.getWidth();
        targetBounds.bottom = targetBounds.top + targetView.getHeight();
    }

    @Override
    protected void showContent() {
        // The content starts at the bottom of the lifted rectangle, which is 25dp above the
        // target's real bottom unless the top was clamped.
        mContentView.setY(targetBounds.bottom);
        mContentView.setVisibility(VISIBLE);

        requestLayout();
    }

    public void setContent(String title, String description) {
        mTooltipTitleText.setText(title);
        mTooltipDescriptionText.setText(description);
    }
}
