/*
 * A ScrollView that passes every scroll change to a listener and also works out scroll-start and
 * scroll-end events from touches, flings and position. touchActive, flinging and the two pending
 * flags form a small state machine: in idle state it waits for a start, and in scrolling state it
 * waits for an end. onScrollChanged fires the start when a finger drags more than 3 px, and fires
 * the end when movement settles after release. When the finger lifts with no fling running, the
 * touch handlers end the scroll themselves.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    private ScrollViewListener scrollListener;
    /**
     * Set by fling and cleared on touch-down or when scrolling settles. While it is true, lifting
     * the finger does not end the scroll, and onScrollChanged reports the end instead.
     */
    private boolean flinging;
    private boolean touchActive;
    private boolean scrollStartPending;
    private boolean scrollEndPending;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        flinging = true;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, x, y, oldx, oldy);
        }

        // A start fires once per gesture, because idle state sets scrollStartPending and scrolling
        // state clears it. Example: with a finger down, y moving from 100 to 105 (a delta of 5)
        // starts the scroll, but a delta of 3 does not.
        if (Math.abs(y - oldy) > 3 && scrollStartPending && scrollListener != null && touchActive) {
            scrollListener.onScrollStarted();
            enterScrollingState();
        }

        // Movement under 2 px, reaching the top, or reaching the bottom (the content's height less
        // the view's) counts as settling. The fling flag is cleared even without a listener.
        if (Math.abs(y - oldy) < 2 || (y >= getChildAt(0).getMeasuredHeight() - getMeasuredHeight() || y == 0)) {
            // The end fires only once the finger is up and a start has been reported, so a fling
            // that stops at the top or bottom produces a single end event.
            if (!touchActive && scrollListener != null && scrollEndPending) {
                scrollListener.onScrollEnded();
                enterIdleState();
            }
            flinging = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // super runs first: on release it starts any fling, which sets flinging.
        final boolean handled = super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                enterIdleState();
                touchActive = true;
                // The touch stops any fling still running.
                flinging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touchActive = false;
                if (!flinging && scrollListener != null) {
                    scrollEndPending = false;
                    // The end is reported 300 ms later. scrollEndPending is cleared first so that
                    // onScrollChanged does not also report the end in the meantime.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollListener.onScrollEnded();
                            enterIdleState();
                        }
                    }, 300);
                }
                break;
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchActive = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touchActive = false;
                // A release seen while intercepting, with no fling running, ends the scroll at
                // once.
                if (!flinging && scrollListener != null) {
                    scrollListener.onScrollEnded();
                    enterIdleState();
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Idle state is ready to report a start and owes no end.
     */
    private void enterIdleState() {
        scrollStartPending = true;
        scrollEndPending = false;
    }

    private void enterScrollingState() {
        scrollStartPending = false;
        scrollEndPending = true;
    }

    public interface ScrollViewListener {
        void onScrolled(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);

        void onScrollStarted();

        void onScrollEnded();
    }
}
