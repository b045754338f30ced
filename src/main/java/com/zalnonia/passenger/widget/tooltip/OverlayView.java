/*
 * Draws a dimmed layer over its whole area with a hole cut around an anchor view, so the anchor
 * shows through. The layer is painted into an offscreen bitmap that is rebuilt on the next draw
 * after a layout pass or an anchor change. On other draws the bitmap is only copied to the canvas.
 */
package com.zalnonia.passenger.widget.tooltip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import com.zalnonia.passenger.R;

@SuppressLint("ViewConstructor")
public class OverlayView extends View {

    private View anchorView;

    /**
     * Extra space in pixels added on each side of the anchor's rectangle when the hole is cut.
     */
    private final float offset;

    private Bitmap overlayBitmap;

    private final int highlightShape;

    /**
     * Starts true so the first draw builds the bitmap.
     */
    private boolean needsRebuild = true;

    OverlayView(Context context, View anchorView, int shape, float highlightMargin) {
        super(context);
        this.anchorView = anchorView;
        this.offset = highlightMargin;
        this.highlightShape = shape;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (needsRebuild) {
            this.rebuildOverlay();
        }
        if (overlayBitmap != null) {
            canvas.drawBitmap(overlayBitmap, 0, 0, null);
        }
    }

    /**
     * You take the canvas, fill it with a semitransparent black color and then pierce an hole in
     * it by drawing a transparent shape over it.
     */
    private void rebuildOverlay() {
        final int w = this.getMeasuredWidth();
        final int h = this.getMeasuredHeight();

        // With no measured size yet nothing is built and needsRebuild stays true, so the next draw
        // tries again.
        if (w > 0 && h > 0) {

            //We don't want leaks..
            if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
                overlayBitmap.recycle();
            }

            overlayBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas bufferedCanvas = new Canvas(overlayBitmap);

            RectF rect = new RectF(0, 0, w, h);
            Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
            eraser.setColor(Color.BLACK);
            eraser.setAntiAlias(true);
            // The alpha comes from an integer resource, which sets the dimming strength; the paint
            // colour itself is opaque black.
            eraser.setAlpha(getResources().getInteger(R.integer.overlay_view_eraser));

            //Fill overlay with semitransparent black.
            bufferedCanvas.drawRect(rect, eraser);
            eraser.setColor(Color.TRANSPARENT);
            // SRC_OUT keeps the source only where the destination is empty; this source is fully
            // transparent, so the shape drawn with it clears those pixels to alpha 0 and leaves a
            // hole.
            eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            RectF anchor = SimpleTooltipUtils.calculateRectOnScreen(anchorView);
            RectF overlay = SimpleTooltipUtils.calculateRectOnScreen(OverlayView.this);

            //Erase a portion of the overlay to highlight the anchor view.
            float left = anchor.left - overlay.left;
            float top = anchor.top - overlay.top;
            rect = new RectF(left - offset, top - offset, left + anchorView.getMeasuredWidth()
                    + offset, top + anchorView.getMeasuredHeight() + offset);
            // shape 1 is a rectangle, anything else an oval
            if (highlightShape == 1) {
                bufferedCanvas.drawRect(rect, eraser);
            } else {
                bufferedCanvas.drawOval(rect, eraser);
            }
            // Cleared only after a bitmap has been built.
            needsRebuild = false;
        }
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A layout pass may move this view or the anchor, so the hole is worked out again on the
        // next draw.
        needsRebuild = true;
    }

    @SuppressWarnings("unused")
    public View getAnchorView() {
        return anchorView;
    }

    @SuppressWarnings("unused")
    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        needsRebuild = true;
        this.invalidate(); /* We need to rebuild */
    }
}
