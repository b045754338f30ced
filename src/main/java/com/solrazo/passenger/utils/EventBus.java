/*
 * Wraps a single static Otto bus so posted events are delivered on the main thread. post
 * dispatches at once when already on the main looper and otherwise queues an EventRunnable on a
 * main-thread Handler. Null events are dropped silently, while register and unregister go straight
 * to the bus.
 */
package com.solrazo.passenger.utils;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public final class EventBus {

    /**
     * ThreadEnforcer.ANY lets the bus accept calls from any thread; main-thread delivery comes
     * from the Looper check in post.
     */
    private static final Bus bus = new Bus(ThreadEnforcer.ANY);
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private static final String TAG = EventBus.class.getSimpleName();

    public static void post(final Object event) {
        if (event == null) {
            return;
        }
        Logger.debug(TAG, "post: " + event.toString());
        final Looper looperMy = Looper.myLooper();
        final Looper looperMain = Looper.getMainLooper();
        // myLooper is null on threads without a looper, so those threads also take the Handler
        // path.
        if (looperMy != null && looperMy.equals(looperMain)) {
            bus.post(event);
        } else {
            handler.post(new EventRunnable(event));
        }
    }

    public static void register(final Object object) {
        Logger.debug(TAG, "register: " + object.toString());
        bus.register(object);
    }

    public static void unregister(final Object object) {
        Logger.debug(TAG, "unregister: " + object.toString());
        bus.unregister(object);
    }

    private EventBus() {
    }

    private static final class EventRunnable implements Runnable {

        private final Object event;

        public EventRunnable(final Object event) {
            this.event = event;
        }

        @Override
        public void run() {
            bus.post(event);
        }
    }
}
