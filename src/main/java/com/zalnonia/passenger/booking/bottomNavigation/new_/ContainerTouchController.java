package com.zalnonia.passenger.booking.bottomNavigation.new_;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.MotionEventCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Touch controller for handling touch to provide drag and gesture
 */
class ContainerTouchController {

    /**
     * -1 means no pointer inside the target is tracked. Any other value is the pointer being
     * dragged.
     */
    private int activePointerId = -1;
    private final View target;
    private final ViewGroup container;
    private final DragListener listener;

    private float lastX;
    private float lastY;
    private float dragDelta;
    /**
     * Minimum movement in pixels for a release to count as a drag and not a tap.
     */
    private float touchSlop;

    private GestureDetectorCompat gestureDetector;
    /**
     * The down that started inside the target, compared on release to tell a tap from a drag.
     */
    private MotionEvent downEvent;
    /**
     * True when a down outside the target was taken by shouldStartDrag. onDragEnd is then not
     * called for that gesture.
     */
    private boolean consumedDown;

    public interface DragListener {
        /**
         * Called when a touch goes down outside the attached view
         *
         * @return true if you want to respond with a drag
         */
        boolean shouldStartDrag();

        /**
         * Called when the attached view was tapped
         */
        void onTap();

        /**
         * Called when a drag has finished
         *
         * @param lastDelta - the last dragged distance
         */
        void onDragEnd(float lastDelta);

        /**
         * Called during a drag
         *
         * @param deltaY - the dragged distance
         */
        void onDrag(float deltaY);
    }

    public ContainerTouchController(final ViewGroup containerView, final View targetView,
                                    final DragListener listener) {
        this.target = targetView;
        this.container = containerView;
        this.listener = listener;

        // The detector runs first, so confirmed single taps (sent after the double-tap timeout)
        // reach handleSingleTap.
        gestureDetector = new GestureDetectorCompat(containerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        return handleSingleTap(e);
                    }
                }
        );
        touchSlop = ViewConfiguration.get(containerView.getContext()).getScaledTouchSlop();
    }

    private boolean handleSingleTap(final MotionEvent e) {
        resetPointer();
        // Taps outside the target are ignored and return false to the detector.
        if (!isTouchInside(container, target, e.getX(), e.getY())) {
            return false;
        }
        listener.onTap();
        return true;
    }

    void resetPointer() {
        activePointerId = -1;
    }

    public boolean onTouchEvent(final MotionEvent event) {
        // A true return skips the drag tracking below for this event.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN: {
                final int pointerIndex = MotionEventCompat.getActionIndex(event);
                final float x = event.getX(pointerIndex);
                final float y = event.getY(pointerIndex);

                // Remember where we started (for dragging)
                lastX = x;
                lastY = y;

                // Save the ID of this pointer (for dragging)
                if (!isTouchInside(container, target, x, y)) {
                    // Outside the target no pointer is tracked, and the listener decides whether
                    // this gesture is its drag.
                    consumedDown = listener.shouldStartDrag();
                    return consumedDown;
                }
                // Pointer 0 is the only pointer at ACTION_DOWN.
                activePointerId = event.getPointerId(0);
                // Kept for the slop check in finishDrag.
                downEvent = MotionEvent.obtain(event);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Find the index of the active pointer and fetch its position
                if (activePointerId != -1) {
                    final int pointerIndex = event.findPointerIndex(activePointerId);
                    final float x = event.getX(pointerIndex);
                    final float y = event.getY(pointerIndex);

                    // Calculate the distance moved
                    dragDelta = lastY - y;

                    // Remember where we are now
                    lastX = x;
                    lastY = y;

                    // The delta is per event, not cumulative, and positive when the finger moves
                    // up: lastY 400 to y 380 gives 20.
                    listener.onDrag(dragDelta);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                finishDrag(event);
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                finishDrag(event);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = MotionEventCompat.getActionIndex(event);
                final int pointerId = event.getPointerId(pointerIndex);

                if (pointerId == activePointerId) {
                    // This was our active pointer going up.

                    // Choose a new active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    // Takes whichever of indexes 0 and 1 did not lift. Only two pointers are
                    // considered.
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);

                    // The drag continues only if the remaining pointer is inside the target.
                    // Otherwise it ends here.
                    if (isTouchInside(container, target, lastX, lastY)) {
                        activePointerId = event.getPointerId(newPointerIndex);
                    } else {
                        finishDrag(event);
                    }
                }
                break;
            }
        }
        // The event counts as handled only while a pointer inside the target is tracked.
        return activePointerId != -1;
    }

    private void finishDrag(MotionEvent event) {
        // A release within touch slop of the down, while a pointer is still tracked, is a tap.
        // Down at (100, 200), up at (103, 205) with slop 8 is a tap. Any other release reports a
        // drag end unless the listener took the down.
        if (downEvent != null && event != null
                && Math.abs(downEvent.getX() - event.getX()) < touchSlop
                && Math.abs(downEvent.getY() - event.getY()) < touchSlop
                && activePointerId != -1) {
            // A tap: no drag end. The gesture detector reports the tap itself.
        } else if (!consumedDown) {
            listener.onDragEnd(dragDelta);
        }
        // Cleared on every finish so the next gesture starts fresh.
        if (downEvent != null) {
            downEvent.recycle();
        }
        downEvent = null;
        consumedDown = false;
        resetPointer();
    }

    private boolean isTouchInside(final View containerView, final View view, final float x,
                                  final float y) {
        // Check if the touch position is *really* inside the attachedView
        int containerLeft = containerView.getLeft();
        int containerTop = containerView.getTop();

        float attachedTranslationX = view.getTranslationX();
        float attachedTranslationY = view.getTranslationY();
        // Bounds are shifted by the container's position and the target's translation. The top
        // edge uses translationY but the bottom edge uses the untranslated bottom. The comparisons
        // are strict, so a touch exactly on an edge is outside.
        return (x > containerLeft + view.getLeft() + attachedTranslationX)
                && (x < (containerLeft + view.getRight() + attachedTranslationX))
                && (y < (containerTop + view.getBottom()))
                && (y > (containerTop + view.getTop()
                + attachedTranslationY));
    }
}
