/*
 * Base for the dashboard tutorial tooltips, which paint a tinted bitmap and outline a target view
 * as a rectangle or a circle. updateTargetBound turns the target's screen position into
 * mTargetBound, shrunk by a padding, and updateCanvasBitmap draws that bound. Subclasses supply
 * the layout, find their views and place their content from the same bound. Next and start clicks
 * hide the tooltip and then call the callback's onNext.
 */
package com.zalnonia.passenger.hitch.dashboard.tutorial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.solrazo.passenger.R;
import com.zalnonia.passenger.widget.ATooltipView;

public abstract class AHitchDashboardTooltipView extends ATooltipView
{
    private boolean mIsTargetCircle;
    private int mTargetPadding;
    private Callback mCallback;

    public AHitchDashboardTooltipView(Context context)
    {
        super(context);
    }

    @Override
    protected void updateCanvasBitmap()
    {
        if (mBitmapBuffer != null)
        {
            mBitmapBuffer.recycle();
        }
        // Recreated at the current measured size on each call, after the previous buffer is
        // recycled, so its size follows the view.
        mBitmapBuffer = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmapBuffer);
        mBitmapBuffer.eraseColor(ContextCompat.getColor(getContext(), R.color.hitch_tooltip_bg));

        if (mIsTargetCircle)
        {
            mEraserPaint.setAntiAlias(true);
            mBorderPaint.setAntiAlias(true);
            // The radius is half the bound's width, so the bound's height plays no part in the
            // circle.
            canvas.drawCircle(mTargetBound.centerX(), mTargetBound.centerY(), mTargetBound.width() / 2,
                    mEraserPaint);
            canvas.drawCircle(mTargetBound.centerX(), mTargetBound.centerY(), mTargetBound.width() / 2,
                    mBorderPaint);
        }
        else
        {
            canvas.drawRect(mTargetBound, mEraserPaint);
            canvas.drawRect(mTargetBound, mBorderPaint);
        }
    }

    @Override
    protected void updateTargetBound()
    {
        int[] coordinate = new int[2];
        mTargetView.getLocationOnScreen(coordinate);
        // The padding insets every side and mOffsetY is subtracted vertically; a 40x40 target at
        // (100, 300) with padding 8 and offset 50 gives left 108, top 258, right 132, bottom 282.
        mTargetBound.left = coordinate[0] + mTargetPadding;
        mTargetBound.top = coordinate[1] - mOffsetY + mTargetPadding;
        mTargetBound.bottom = mTargetBound.top + mTargetView.getHeight() - 2 * mTargetPadding;
        mTargetBound.right = mTargetBound.left + mTargetView.getWidth() - 2 * mTargetPadding;
    }

    public void setCallback(Callback callback)
    {
        // Keeps its own copy of the callback with the narrower type, so onClick can call onNext.
        super.setCallback(callback);
        mCallback = callback;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            /* Show next tooltip view */
            case R.id.btn_next:
            case R.id.btn_start:
                hideToolTip();
                if (mCallback != null)
                {
                    mCallback.onNext();
                }
                break;
        }
    }

    public void setTargetCircle()
    {
        mIsTargetCircle = true;
    }

    public void setTargetPadding(int paddingRes)
    {
        // Takes a dimension resource id and stores its pixel value, truncated to int.
        mTargetPadding = (int) getResources().getDimension(paddingRes);
    }

    @Override
    protected abstract void attachView();

    @Override
    protected abstract int getLayoutId();

    @Override
    protected abstract void updateTooltipView();

    public interface Callback extends ATooltipView.Callback
    {
        void onNext();
    }

}
