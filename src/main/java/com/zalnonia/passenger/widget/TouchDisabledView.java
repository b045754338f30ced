/*
 * FrameLayout that, while its flag is set, intercepts every touch event before its children see
 * it, so they receive no touches at all.
 */
package com.zalnonia.passenger.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchDisabledView extends FrameLayout {
    private boolean touchDisabled = false;

    public TouchDisabledView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the whole gesture away from the children; false lets events pass
        // down as usual.
        return touchDisabled;
    }

    /**
     * Package-private, so only classes in this widget package can switch it.
     */
    void setTouchDisable(boolean disableTouch) {
        touchDisabled = disableTouch;
    }
}
