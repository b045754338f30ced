/*
 * Tooltip placed below a target rectangle and centred on it horizontally, with a description
 * formatted around a company name. It supplies the three hooks of ATooltipView: the layout id, the
 * view lookup, and the positioning step, which reads mTargetBound as held by the base class.
 */
package com.zalnonia.passenger.grabbiz;

import android.content.Context;
import android.os.Build;
import android.support.design.R;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.zalnonia.passenger.widget.ATooltipView;

public class CorporateCardTooltipView extends ATooltipView
{
    public CorporateCardTooltipView(Context context)
    {
        super(context);
    }

    public void setCompanyName(String company)
    {
        // The string resource is used as a format pattern, with the company name as its one
        // argument.
        mTooltipDescriptionText.setText(String.format(getContext().getString(2131099835), company));
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.view_corporate_card_tooltip_view;
    }

    @Override
    protected void attachView()
    {
        mContentView = findViewById(2131690662);
        mTooltipTitleText = (TextView) findViewById(R.id.title);
        mTooltipDescriptionText = (TextView) findViewById(2131690874);
    }

    @Override
    protected void updateTooltipView()
    {
        mContentView.setY(mTargetBound.bottom);
        // Centring needs the content's measured width, which is known only after layout, so X is
        // set in a global layout listener. The listener removes itself after its first run, using
        // the older removal method below Jelly Bean.
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // Example: left 100, right 300 and measured width 120 give X = (400 - 120) / 2 =
                // 140.
                mContentView.setX((mTargetBound.left + mTargetBound.right - mContentView.getMeasuredWidth()) / 2);
                mContentView.setVisibility(View.VISIBLE);
                CorporateCardTooltipView.this.requestLayout();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {
                    mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                else
                {
                    mContentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

}
