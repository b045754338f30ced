/*
 * Tooltip view with its own layout whose single bound content view is placed just below the anchor
 * rectangle kept by the ATooltipView base class.
 */
package com.zalnonia.passenger.booking;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.ATooltipView;

public class SwitchDropOffToolTipView extends ATooltipView {

    @BindView(R.id.switch_destination_button)
    View mContentView;

    public SwitchDropOffToolTipView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_switch_drop_off_tooltip;
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void showContent() {
        // The content's top edge is set to the anchor's bottom edge, then the content is shown and
        // a layout pass is requested so the change takes effect.
        mContentView.setY(anchorRect.bottom);
        mContentView.setVisibility(View.VISIBLE);
        requestLayout();
    }
}
