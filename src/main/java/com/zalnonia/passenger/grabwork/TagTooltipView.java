/*
 * Tooltip that shows a fixed title and description and places its content box under the anchor
 * rectangle held by the base class. bindViews fills the three fields through ButterKnife.
 * setTooltipText and positionContent both depend on those bound fields.
 */
package com.zalnonia.passenger.grabwork;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnonia.passenger.widget.ATooltipView;
import com.zalnonia.passenger.R;

public class TagTooltipView extends ATooltipView {
    @BindView(R.id.content_view)
    View mContentView;

    @BindView(R.id.tooltip_title_text)
    TextView mTooltipTitleText;

    @BindView(R.id.tooltip_description_text)
    TextView mTooltipDescriptionText;

    public TagTooltipView(Context context) {
        super(context);
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.grabwork_tag_tooltip_view;
    }

    public void setTooltipText() {
        mTooltipTitleText.setText(R.string.tag_gw_training_dialog_new_tag_understand_title);
        mTooltipDescriptionText.setText(R.string.tag_gw_training_dialog_new_tag_understand_desc);
    }

    @Override
    protected void positionContent() {
        // Start the content at the horizontal center of the anchor, just below it
        mContentView.setX((anchorRect.right + anchorRect.left) / 2f);
        ((RelativeLayout.LayoutParams) mContentView.getLayoutParams()).width = getMeasuredWidth() - (int) mContentView.getX();
        // Together with the width set just above, the box runs from the anchor's center to the
        // view's right edge. For example, an anchor from 100 to 300 in a 1080-wide view gives x
        // 200 and width 880; the top sits at the anchor's bottom.
        mContentView.setY(anchorRect.bottom);
        mContentView.setVisibility(VISIBLE);

        // Needed so the changed layout width is applied.
        requestLayout();
    }
}
