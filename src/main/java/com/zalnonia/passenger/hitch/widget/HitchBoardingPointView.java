/*
 * Draws one filled, anti-aliased rounded bar over the horizontal pixel range given at
 * construction, 20 px tall from the view's top. onDraw reads the public fields on every draw, so
 * changes to them show on the next redraw.
 */
package com.zalnonia.passenger.hitch.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class HitchBoardingPointView extends View {

    private Paint paint;

    public int radiusX = 10;
    public int radiusY = 10;

    public int left = 0;
    public int right = 0;

    public int color = 0;

    public HitchBoardingPointView(Context context, int left, int right, int color) {
        super(context);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        this.left = left;
        this.right = right;
        this.color = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(color);
        // With the default radii of 10 and a height of 20, the ends become full semicircles: left
        // 0 and right 100 give a 100 by 20 pill.
        canvas.drawRoundRect(new RectF(left, 0, right, 20), radiusX, radiusY, paint);
    }
}
