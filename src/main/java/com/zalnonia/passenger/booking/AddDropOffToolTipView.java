/*
 * A tooltip overlay that paints a translucent mask with a circle drawn around highlightRect, then
 * places its content view relative to that circle. ButterKnife fills mContentView in bindViews.
 * drawHighlightMask and positionContent both read highlightRect and this view's measured size, so
 * both must be set before either runs. A tap is passed on to the nested Callback.
 */
package com.zalnonia.passenger.booking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnonia.passenger.widget.ATooltipView;

import com.zalnonia.passenger.R;

public class AddDropOffToolTipView extends ATooltipView {

    @BindView(R.id.tooltip_drop_off)
    View mContentView;

    public AddDropOffToolTipView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cell_tooltip_drop_off;
    }

    @Override
    protected void bindViews() {
        // Fills mContentView from the tooltip_drop_off child through
        // AddDropOffToolTipView_ViewBinding, searching this view's own tree.
        ButterKnife.bind(this);
    }

    @Override
    protected void drawHighlightMask() {
        if (maskBitmap != null) {
            // Frees the previous mask's pixels before replacing it, so repeated redraws do not
            // hold two full-screen bitmaps.
            maskBitmap.recycle();
        }
        // Bitmap.createBitmap throws IllegalArgumentException on a zero width or height, so this
        // must run only after measurement.
        maskBitmap = Bitmap.createBitmap(this.getMeasuredWidth(), this.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas cacheCanvas = new Canvas(maskBitmap);
        maskBitmap.eraseColor(ContextCompat.getColor(getContext(), R.color.md_black_trans));
        final float r = getContext().getResources().getDimension(R.dimen.radius_drop_off_tooltip_highlight);
        // Both circles share the centre and radius; the fill and the stroke come from the paints
        // inherited from ATooltipView.
        cacheCanvas.drawCircle(highlightRect.centerX(), highlightRect.centerY(), r, fillPaint);
        cacheCanvas.drawCircle(highlightRect.centerX(), highlightRect.centerY(), r, strokePaint);
    }

    @Override
    protected void positionContent() {
        final float drop_off_tool_content_offsetX = getResources().getDimension(R.dimen.drop_off_tool_content_offsetX);
        final float drop_off_tool_content_offsetY = getResources().getDimension(R.dimen.drop_off_tool_content_offsetY);
        // The left edge sits at the highlight's centre minus the content's width, plus the
        // offset. Example: highlight 100..300 gives centre 200; with content width 150 and
        // offset 40, x is 90.
        mContentView.setX((highlightRect.left + highlightRect.right) / 2f - mContentView.getMeasuredWidth() + drop_off_tool_content_offsetX);
        // The top edge sits above the highlight's bottom by the Y offset; for example, bottom 500
        // and offset 30 give y 470.
        mContentView.setY(highlightRect.bottom - drop_off_tool_content_offsetY);
        mContentView.setVisibility(VISIBLE);
        this.requestLayout();
    }

    @Override
    public void onTooltipTapped() {
        // A callback set here must implement the nested Callback, or the cast throws
        // ClassCastException.
        if (callback != null) {
            ((Callback) callback).onTooltipAction();
        }
    }

    public interface Callback extends ATooltipView.Callback {

        void onTooltipAction();
    }
}
