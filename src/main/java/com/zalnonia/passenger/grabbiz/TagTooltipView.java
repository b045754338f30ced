/*
 * Tooltip placed below a target rectangle, starting at its horizontal centre and stretched to this
 * view's right edge. It supplies ATooltipView's layout id, view lookup and positioning step, and
 * showConcurTooltip fills the title and description from string resources.
 */
package com.zalnonia.passenger.grabbiz;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.ATooltipView;

public class TagTooltipView extends ATooltipView
{
    /**
	 * @return the layout resource id.
	 */
    @Override
    protected int getLayoutId()
    {
        return R.layout.view_tag_tooltip_view;
    }

    /**
     * Attach views from the layout.
     */
    @Override
    protected void attachView()
    {
        mContentView = findViewById(2131690662);
        mTooltipTitleText = (TextView) findViewById(2131690875);
        mTooltipDescriptionText = (TextView) findViewById(2131690876);
    }

    /**
     * Update the tooltip view.
     */
    @Override
    protected void updateTooltipView()
    {
        // Example: target left 100 and right 300 give posX 200.
        float posX = (mTargetBound.right + mTargetBound.left) / 2.0F;

        // Align the right side of the tooltip with right side of current view
        mContentView.setX(posX);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();
        // The width runs from the content's new X to this view's measured right edge; for example,
        // measured width 720 and X 200 give 520. setX must come first because getX is read here.
        params.width = getMeasuredWidth() - (int) mContentView.getX();

        mContentView.setY(mTargetBound.bottom);

        mContentView.setVisibility(View.VISIBLE);
        requestLayout();
    }

    public TagTooltipView(Context context)
    {
        super(context);
    }

    public void showConcurTooltip()
    {
        mTooltipTitleText.setText(2131099822);
        mTooltipDescriptionText.setText(2131099823);
    }
}
