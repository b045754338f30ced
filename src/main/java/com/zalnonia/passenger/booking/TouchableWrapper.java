/*
 * FrameLayout that reports ACTION_DOWN and ACTION_UP to a weakly held listener. It then passes
 * every event on to normal dispatch, so it observes touches without consuming them.
 */
package com.zalnonia.passenger.booking;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public class TouchableWrapper extends FrameLayout {

    /**
     * A weak reference keeps the wrapper from holding the listener alive; it stays null until
     * setListenerRef is called.
     */
    public WeakReference<TouchableEventListener> listenerRef;

    public TouchableWrapper(Context context) {
        super(context);
    }

    public void setListenerRef(TouchableEventListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //only forward events if listener ref is set
        if (this.listenerRef != null && this.listenerRef.get() != null) {
            // getAction is compared unmasked, so only these two actions reach the listener; MOVE,
            // CANCEL and pointer up/down are ignored.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    listenerRef.get().onTouchDown(event);
                    break;
                case MotionEvent.ACTION_UP:
                    listenerRef.get().onTouchUp(event);
                    break;

            }
        }
        return super.dispatchTouchEvent(event);
    }

    public interface TouchableEventListener {
        void onTouchDown(MotionEvent event);
        void onTouchUp(MotionEvent event);
    }
}
