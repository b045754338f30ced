/*
 * Both touch hooks return false without calling the superclass, so a drag never moves the pager
 * and is never taken from its pages.
 */
package com.zalnonia.passenger.hitch.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that ignores swipes. Pages change only through setCurrentItem.
 */
public class DisabledSlideViewPager extends ViewPager {

    public DisabledSlideViewPager(Context context) {
        super(context);
    }

    public DisabledSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves each gesture with the child views of the current page.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A touch that no child consumes ends here, unhandled.
        return false;
    }
}
