/*
 * Tutorial tooltip whose start button ends the step through the base onClick, with its content
 * placed below the target bound.
 */
package com.zalnonia.passenger.hitch.dashboard.tutorial;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solrazo.passenger.R;

public class HitchMyRoutesToolTipView extends AHitchDashboardTooltipView
{
    private LinearLayout mContentLayout;
    private Button mStartButton;
    private ImageView mLineImageView;

    public HitchMyRoutesToolTipView(Context context)
    {
        super(context);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.view_hitch_tooltip_my_routes;
    }

    @Override
    protected void attachView()
    {
        mContentLayout = (LinearLayout) findViewById(R.id.ll_content);
        mStartButton = (Button) findViewById(R.id.btn_start);
        mLineImageView = (ImageView) findViewById(R.id.iv_line);
        // btn_start is one of the two ids the base onClick handles, so this button hides the
        // tooltip and calls onNext.
        mStartButton.setOnClickListener(this);
    }

    @Override
    protected void updateTooltipView()
    {
        mContentLayout.setY(mTargetBound.bottom + getResources().getDimension(R.dimen.hitch_tooltip_padding_bottom));
        // Centres the line at five sixths of the content width: width 600 and line width 20 give
        // 600 - 100 - 10 = 490.
        mLineImageView.setX(mContentLayout.getWidth() - mContentLayout.getWidth() / 6 - mLineImageView.getWidth() / 2);
        requestLayout();
    }
}
