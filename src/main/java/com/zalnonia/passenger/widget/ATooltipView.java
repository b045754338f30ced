package com.zalnonia.passenger.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base of the full-screen tooltips: a view laid over the whole activity that dims the screen
 * except for a hole over the target view and shows the subclass's content next to it. A tap on
 * the hole calls {@link #onTooltipTapped()}; any tap closes the tooltip and tells the callback.
 * <p>
 * The subclass gives its layout in {@link #getLayoutId()} and binds it in {@link #bindViews()} or
 * {@link #attachView()}. Once laid out, the target's rectangle (in this view's coordinates, the
 * same rectangle under each of the names the subclasses use: anchorRect, highlightRect, bounds,
 * anchorBounds, targetBounds, mTargetBound) is worked out, then the hooks run in this order: the
 * bound hooks ({@link #updateTargetBound()}, {@link #updateBounds()},
 * {@link #calculateAnchorBounds()}, {@link #positionTooltip()}), the mask hooks
 * ({@link #drawHighlightMask()}, {@link #updateCanvasBitmap()}) and the content hooks
 * ({@link #positionContent()}, {@link #showContent()}, {@link #updateTooltipView()},
 * {@link #setupLayoutListener()}). Each may be overridden; by default the mask is a dimmed
 * screen with a rectangular hole.
 */
public abstract class ATooltipView extends RelativeLayout implements View.OnClickListener {

    public interface Callback {
        void onDismissed();
    }

    protected Callback callback;

    protected View anchorView;
    protected View targetView;
    protected View mTargetView;

    protected final RectF anchorRect = new RectF();
    protected final RectF highlightRect = anchorRect;
    protected final RectF bounds = anchorRect;
    protected final RectF anchorBounds = anchorRect;
    protected final RectF targetBounds = anchorRect;
    protected final RectF mTargetBound = anchorRect;

    /**
     * This view's top on screen (below the status bar); screen y minus this is a y in this view.
     */
    protected int topOffset;
    protected int mOffsetY;

    protected final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mEraserPaint = fillPaint;
    protected final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mBorderPaint = strokePaint;

    protected Bitmap maskBitmap;
    protected Bitmap mBitmapBuffer;

    protected View mContentView;
    protected TextView mTooltipTitleText;
    protected TextView mTooltipDescriptionText;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (getWidth() > 0 && getHeight() > 0) {
                removeLayoutListener(this);
                layoutTooltip();
            }
        }
    };

    public ATooltipView(Context context) {
        super(context);
        setWillNotDraw(false);
        setClickable(true);
        fillPaint.setColor(Color.TRANSPARENT);
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        inflate(context, getLayoutId(), this);
        bindViews();
        attachView();
    }

    protected abstract int getLayoutId();

    protected void bindViews() {
    }

    protected void attachView() {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setTarget(View target) {
        this.anchorView = target;
        this.targetView = target;
        this.mTargetView = target;
    }

    /**
     * Lays the tooltip over the whole activity window.
     */
    public void show(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() == null) {
            decorView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        requestLayout();
    }

    private void removeLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener) {
        getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    private void layoutTooltip() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        topOffset = location[1];
        mOffsetY = location[1];
        if (anchorView != null) {
            int[] target = new int[2];
            anchorView.getLocationOnScreen(target);
            anchorRect.set(target[0] - location[0], target[1] - location[1],
                    target[0] - location[0] + anchorView.getWidth(), target[1] - location[1] + anchorView.getHeight());
        }
        updateTargetBound();
        updateBounds();
        calculateAnchorBounds();
        positionTooltip();

        drawHighlightMask();
        updateCanvasBitmap();

        positionContent();
        showContent();
        updateTooltipView();
        setupLayoutListener();
        invalidate();
    }

    protected void updateTargetBound() {
    }

    protected void updateBounds() {
    }

    protected void calculateAnchorBounds() {
    }

    protected void positionTooltip() {
    }

    protected void drawHighlightMask() {
    }

    /**
     * Dims the whole view and clears a rectangle over the target, outlined.
     */
    protected void updateCanvasBitmap() {
        if (maskBitmap != null || getMeasuredWidth() == 0 || getMeasuredHeight() == 0) {
            return;
        }
        if (mBitmapBuffer != null) {
            mBitmapBuffer.recycle();
        }
        mBitmapBuffer = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        mBitmapBuffer.eraseColor(Color.argb(0xB3, 0, 0, 0));
        Canvas canvas = new Canvas(mBitmapBuffer);
        if (!anchorRect.isEmpty()) {
            canvas.drawRect(anchorRect, fillPaint);
            canvas.drawRect(anchorRect, strokePaint);
        }
    }

    protected void positionContent() {
    }

    protected void showContent() {
    }

    protected void updateTooltipView() {
    }

    protected void setupLayoutListener() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap mask = maskBitmap != null ? maskBitmap : mBitmapBuffer;
        if (mask != null && !mask.isRecycled()) {
            canvas.drawBitmap(mask, 0, 0, null);
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (anchorRect.contains(event.getX(), event.getY())) {
                onTooltipTapped();
            }
            hideToolTip();
        }
        return true;
    }

    /**
     * Called when the hole over the target is tapped, before the tooltip closes.
     */
    public void onTooltipTapped() {
    }

    /**
     * A click on one of the content's buttons closes the tooltip unless a subclass handles it.
     */
    @Override
    public void onClick(View v) {
        hideToolTip();
    }

    /**
     * Removes the tooltip from the window, frees its mask and tells the callback.
     */
    protected void hideToolTip() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        parent.removeView(this);
        if (maskBitmap != null) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
        if (mBitmapBuffer != null) {
            mBitmapBuffer.recycle();
            mBitmapBuffer = null;
        }
        if (callback != null) {
            callback.onDismissed();
        }
    }

    public void dismiss() {
        hideToolTip();
    }
}
