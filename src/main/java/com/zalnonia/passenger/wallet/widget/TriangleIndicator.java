/*
 * Fills the view's bounds with one anti-aliased triangle pointing left, right, up or down. init
 * reads the colour and direction from XML attributes, defaulting to white and up. No setter
 * exists, so neither can change afterwards. Each onDraw picks a path builder by direction, closes
 * the path and draws it in the stored colour.
 */
package com.zalnonia.passenger.wallet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.zalnonia.passenger.R;

/**
 * Draws a simple triangle in the specific direction, the view's width and height represents the full size of the triangle
 */

public class TriangleIndicator extends View {

    private Paint paint;

    private int color = Color.WHITE;
    private int direction;

    public TriangleIndicator(Context context) {
        super(context);
        direction = DIRECTION_UP;
        init(context, null);
    }

    public TriangleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        direction = DIRECTION_UP;
        init(context, attrs);
    }

    public TriangleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        direction = DIRECTION_UP;
        init(context, attrs);
    }

    /**
     * Index 1 is read as the colour and index 0 as the direction, so both depend on the attribute
     * order in the TriangleIndicator styleable. Without attributes, the constructor's default
     * direction stays. The array is recycled after reading, as Android requires.
     */
    private void init(Context context, AttributeSet attrs) {
        this.paint = new Paint();
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TriangleIndicator);
            this.color = array.getColor(1, Color.WHITE);
            this.direction = array.getInt(0, DIRECTION_UP);
            array.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(color);
        paint.setAntiAlias(true);

        // Integer halves: a width of 11 gives halfWidth 5, so the far edge lands at 10 and an odd
        // size leaves the last column or row unfilled.
        int halfWidth = getWidth() / 2;
        int halfHeight = getHeight() / 2;

        Path path;
        switch (direction) {
            case DIRECTION_LEFT:
                path = createLeftTriangle(halfWidth, halfHeight);
                break;
            case DIRECTION_RIGHT:
                path = createRightTriangle(halfWidth, halfHeight);
                break;
            case DIRECTION_DOWN:
                path = createDownTriangle(halfWidth, halfHeight);
                break;
            // Any direction other than 0, 1 or 3, including 2, draws the up triangle.
            default:
                path = createUpTriangle(halfWidth, halfHeight);
                break;
        }

        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Base along the top edge, apex at the bottom centre.
     */
    private Path createDownTriangle(int halfWidth, int halfHeight) {
        Path path;
        path = new Path();
        path.moveTo(0, 0);
        path.lineTo(halfWidth, halfHeight * 2);
        path.lineTo(halfWidth * 2, 0);
        path.lineTo(0, 0);
        return path;
    }

    /**
     * Base along the bottom edge, apex at the top centre.
     */
    private Path createUpTriangle(int halfWidth, int halfHeight) {
        Path path;
        path = new Path();
        path.moveTo(0, halfHeight * 2);
        path.lineTo(halfWidth, 0);
        path.lineTo(halfWidth * 2, halfHeight * 2);
        path.lineTo(0, halfHeight * 2);
        return path;
    }

    /**
     * Base along the left edge, apex at the middle of the right edge.
     */
    private Path createRightTriangle(int halfWidth, int halfHeight) {
        Path path;
        path = new Path();
        path.moveTo(0, 0);
        path.lineTo(halfWidth * 2, halfHeight);
        path.lineTo(0, halfHeight * 2);
        path.lineTo(0, 0);
        return path;
    }

    /**
     * Base along the right edge, apex at the middle of the left edge.
     */
    private Path createLeftTriangle(int halfWidth, int halfHeight) {
        Path path;
        path = new Path();
        path.moveTo(halfWidth * 2, 0);
        path.lineTo(0, halfHeight);
        path.lineTo(halfWidth * 2, halfHeight * 2);
        path.lineTo(halfWidth * 2, 0);
        return path;
    }

    /**
     * Values of the direction attribute, interpreted only by onDraw's switch.
     */
    private static final int DIRECTION_LEFT = 0;

    private static final int DIRECTION_RIGHT = 1;

    private static final int DIRECTION_UP = 2;

    private static final int DIRECTION_DOWN = 3;
}
