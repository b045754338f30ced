/*
 * Welcome step of the tutorial, showing only a next button with nothing placed relative to a
 * target.
 */
package com.zalnonia.passenger.hitch.dashboard.tutorial;

import android.content.Context;
import android.widget.Button;

import com.solrazo.passenger.R;

public class HitchWelcomeToolTipView extends AHitchDashboardTooltipView
{
    private Button mNextButton;

    public HitchWelcomeToolTipView(Context context)
    {
        super(context);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.view_hitch_tooltip_welcome;
    }

    @Override
    protected void attachView()
    {
        mNextButton = (Button) findViewById(R.id.btn_next);
        mNextButton.setOnClickListener(this);
    }

    /**
     * Moves nothing, so the layout keeps its own positions.
     */
    @Override
    protected void updateTooltipView()
    {

    }
}
