/*
 * Shows a tooltip about a corporate card, placed below the anchorRect held by ATooltipView.
 * setCompanyName writes into the bound description view, so bindViews must have run first.
 * positionContent places the content in two steps: vertically at once, horizontally after the
 * first layout pass.
 */
package com.zalnonia.passenger.grabwork;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.ATooltipView;

public class CorporateCardTooltipView extends ATooltipView {

    @BindView(R.id.content_view) View mContentView;
    @BindView(R.id.tooltip_description_text) TextView mTooltipDescriptionText;

    public CorporateCardTooltipView(Context context) {
        super(context);
    }

    public void setCompanyName(String companyName) {
        // The resource string is used as a format pattern with the company name as its single
        // argument.
        mTooltipDescriptionText.setText(String.format(getContext().getString(R.string.set_corporate_card_desc), companyName));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_tooltip_corporate_card;
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void positionContent() {
        // The top edge goes to the anchor's bottom at once; the horizontal position waits for
        // measurement because it depends on the content's width.
        mContentView.setY(anchorRect.bottom);
        // Center horizontally under the anchor once the content has been measured
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Centres on the anchor's midpoint: for left 100, right 300 and a measured width
                // of 120, x is (400 - 120) / 2 = 140, so the content spans 140 to 260 around 200.
                mContentView.setX((anchorRect.left + anchorRect.right - mContentView.getMeasuredWidth()) / 2);
                mContentView.setVisibility(VISIBLE);
                requestLayout();
                // The listener removes itself after the first layout pass so the position is set
                // only once; below API 16 the older removeGlobalOnLayoutListener name is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mContentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }
}
