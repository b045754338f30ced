package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.wearable.internal.LocalDataLayer;

/**
 * Stand-in for the Wearable WearableListenerService (play-services-wearable runs in Play services,
 * which this host lacks): while it runs, the in-process data layer hands it the data events its
 * manifest filter takes (see LocalDataLayer), on its own thread, as Play services does through the
 * binder it binds.
 */
public abstract class WearableListenerService extends Service {
    private HandlerThread thread;

    @Override
    public void onCreate() {
        super.onCreate();
        thread = new HandlerThread("WearableListenerService");
        thread.start();
        LocalDataLayer.listen(this);
    }

    @Override
    public void onDestroy() {
        LocalDataLayer.stopListening(this);
        thread.quitSafely();
        super.onDestroy();
    }

    /** No binder: the data layer of this process reaches the service directly. */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public Looper getLooper() {
        return thread.getLooper();
    }

    public void onDataChanged(DataEventBuffer dataEvents) {
    }
}
