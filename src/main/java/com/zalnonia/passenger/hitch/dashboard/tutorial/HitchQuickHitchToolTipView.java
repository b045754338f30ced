/*
 * Tutorial tooltip with a next button, its content below the target bound and its line centred
 * across the content.
 */
package com.zalnonia.passenger.hitch.dashboard.tutorial;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solrazo.passenger.R;

public class HitchQuickHitchToolTipView extends AHitchDashboardTooltipView
{
    private LinearLayout mContentLayout;
    private Button mNextButton;
    private ImageView mLineImageView;

    public HitchQuickHitchToolTipView(Context context)
    {
        super(context);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.view_hitch_tooltip_quick_hitch;
    }

    @Override
    protected void attachView()
    {
        mContentLayout = (LinearLayout) findViewById(R.id.ll_content);
        mLineImageView = (ImageView) findViewById(R.id.iv_line);
        mNextButton = (Button) findViewById(R.id.btn_next);
        mNextButton.setOnClickListener(this);
    }

    @Override
    protected void updateTooltipView()
    {
        // The content top is the target's bottom edge plus the padding dimension.
        mContentLayout.setY(mTargetBound.bottom + getResources().getDimension(R.dimen.hitch_tooltip_padding_bottom));
        // Both halves use integer division: width 601 and line width 20 give 300 - 10 = 290.
        mLineImageView.setX(mContentLayout.getWidth() / 2 - mLineImageView.getWidth() / 2);
        requestLayout();
    }
}
