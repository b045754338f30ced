/*
 * Fills its bounds with a solid triangle in the tooltip colour, pointing to the side given by
 * direction (0 left, 1 up, 2 right, 3 down). The path is rebuilt whenever the bounds change, and
 * on first draw if no bounds change came before. Colour, alpha and colour filter all go to one
 * paint.
 */
package com.zalnonia.passenger.widget.tooltip;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

/**
 * Drawable that renders a simple triangular arrow.
 */
public class ArrowDrawable extends ColorDrawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Always transparent; drawn under the arrow each frame.
     */
    private final int backgroundColor;

    private final int direction;

    private Path arrowPath;

    /**
     * The direction is fixed at construction; a value outside 0 to 3 leaves the path empty, so
     * nothing is drawn.
     */
    ArrowDrawable(int tooltipColor, int direction) {
        super();
        this.backgroundColor = Color.TRANSPARENT;
        paint.setColor(tooltipColor);
        this.direction = direction;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.buildPath(bounds);
    }

    /**
     * Coordinates start at 0,0 rather than bounds.left and top, so the triangle fills a rect of
     * the bounds' size at the canvas origin, with its tip at the midpoint of the far side; a 20 by
     * 10 up arrow runs (0,10), (10,0), (20,10).
     */
    private synchronized void buildPath(Rect bounds) {
        arrowPath = new Path();
        switch (direction) {
            case 0: // pointing left
                arrowPath.moveTo(bounds.width(), bounds.height());
                arrowPath.lineTo(0, bounds.height() / 2);
                arrowPath.lineTo(bounds.width(), 0);
                arrowPath.lineTo(bounds.width(), bounds.height());
                break;
            case 1: // pointing up
                arrowPath.moveTo(0, bounds.height());
                arrowPath.lineTo(bounds.width() / 2, 0);
                arrowPath.lineTo(bounds.width(), bounds.height());
                arrowPath.lineTo(0, bounds.height());
                break;
            case 2: // pointing right
                arrowPath.moveTo(0, 0);
                arrowPath.lineTo(bounds.width(), bounds.height() / 2);
                arrowPath.lineTo(0, bounds.height());
                arrowPath.lineTo(0, 0);
                break;
            case 3: // pointing down
                arrowPath.moveTo(0, 0);
                arrowPath.lineTo(bounds.width() / 2, bounds.height());
                arrowPath.lineTo(bounds.width(), 0);
                arrowPath.lineTo(0, 0);
                break;
        }

        arrowPath.close();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        // Builds the path when drawing happens before any bounds change was reported.
        if (arrowPath == null) {
            this.buildPath(getBounds());
        }
        canvas.drawPath(arrowPath, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColor(int color) {
        // Sends the colour to the paint that draws the arrow, not to ColorDrawable's own colour.
        paint.setColor(color);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        if (paint.getColorFilter() == null) {
            // The top 8 bits of the ARGB colour hold its alpha, and the unsigned shift keeps it in
            // 0 to 255; 0x80FFFFFF gives 128, which falls through to TRANSLUCENT.
            switch (paint.getColor() >>> 24) {
                case 255:
                    return PixelFormat.OPAQUE;
                case 0:
                    return PixelFormat.TRANSPARENT;
            }
        }

        // Any colour filter, or an alpha strictly between 0 and 255, is reported as translucent.
        return PixelFormat.TRANSLUCENT;
    }
}
