/*
 * Tutorial tooltip for a circular target, with its padding set at construction. It fills the base
 * class's content, title and description fields from its own layout.
 */
package com.zalnonia.passenger.hitch.dashboard.tutorial;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrazo.passenger.R;

public class HitchMenuTooltipView extends AHitchDashboardTooltipView
{
    private ImageView mLineImageView;
    private Button mNextButton;

    public HitchMenuTooltipView(Context context)
    {
        super(context);

        setTargetCircle();
        setTargetPadding(R.dimen.hitch_tooltip_target_padding_menu);
    }

    @Override
    protected void attachView()
    {
        mContentView = findViewById(R.id.ll_content);
        mTooltipTitleText = (TextView) findViewById(R.id.tv_title);
        mLineImageView = (ImageView) findViewById(R.id.iv_line);
        mTooltipDescriptionText = (TextView) findViewById(R.id.tv_description);
        mNextButton = (Button) findViewById(R.id.btn_next);
        mNextButton.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.view_hitch_tooltip_menu;
    }

    @Override
    protected void updateTooltipView()
    {
        // Unlike the other tooltips, no extra padding is added below the target.
        mContentView.setY(mTargetBound.bottom);
        // Centres the line under the target's centre: centerX 120 and line width 20 give x 110.
        mLineImageView.setX(mTargetBound.centerX() - mLineImageView.getWidth() / 2);
        requestLayout();
    }
}
