package com.zalnonia.passenger.widget.tooltip;

import android.graphics.RectF;
import android.view.View;

/**
 * Geometry helpers for SimpleTooltip and its overlay.
 */
public final class SimpleTooltipUtils {

    private SimpleTooltipUtils() {
    }

    /**
     * The view's rectangle in screen coordinates.
     */
    public static RectF calculateRectOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1],
                location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
    }
}
