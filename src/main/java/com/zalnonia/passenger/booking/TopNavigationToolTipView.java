/*
 * Tooltip view that inflates v_top_navigation_tip, binds its content view with ButterKnife, and
 * places that content just below anchorRect, centred horizontally on it. The vertical position is
 * set at once. The horizontal centring waits for a global layout pass, since the content's
 * measured width is not known until then.
 */
package com.zalnonia.passenger.booking;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.ATooltipView;

/**
 * Tooltip for the top navigation, shown below its anchor.
 */

public class TopNavigationToolTipView extends ATooltipView {

    @BindView(R.id.ll_tooltips)
    View mContentView;

    public TopNavigationToolTipView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.v_top_navigation_tip;
    }


    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void positionContent() {
        mContentView.setY(anchorRect.bottom);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The content's left edge is the anchor midpoint minus half the content width: an
                // anchor spanning 100 to 300 with a 120-wide content gives (400 - 120) / 2 = 140.
                mContentView.setX((anchorRect.left + anchorRect.right - mContentView.getMeasuredWidth()) / 2);
                mContentView.setVisibility(View.VISIBLE);
                requestLayout();
                // The listener removes itself, so the layout that requestLayout triggers does not
                // reposition the content again; the removeOnGlobalLayoutListener name exists only
                // from API 16 (JELLY_BEAN).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mContentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }
}
