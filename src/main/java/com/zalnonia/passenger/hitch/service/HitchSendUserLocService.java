/*
 * A started, unbound Android service that repeatedly reports the user's last known location for
 * the hitch feature. onStartCommand replaces any running HitchSendUserLocThread with a new one,
 * which schedules an immediate send on its own background looper. Each HitchUserTrackingResponse
 * posted to the EventBus makes the thread schedule the next send: it uses the server frequency on
 * success and 60 seconds otherwise. onDestroy cancels the thread, which clears pending messages,
 * unregisters from the bus and quits the looper. locationProvider must be injected in onCreate
 * before any start command uses it.
 */
package com.zalnonia.passenger.hitch.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchUserTrackingResponse;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.PassengerApplication;
import com.squareup.otto.Subscribe;

public class HitchSendUserLocService extends Service {
    private static final String TAG = HitchSendUserLocService.class.getSimpleName();
    /**
     * Package-private so the members injector can assign it; it stays null until
     * injectDependencies runs.
     */
    SDKLocationProvider locationProvider;
    private HitchSendUserLocThread sendThread;

    public HitchSendUserLocService() {
    }

    public static void start(Context context) {
        context.startService(createIntent(context));
    }

    public static void stop(Context context) {
        context.stopService(createIntent(context));
    }

    private static Intent createIntent(Context context) {
        return new Intent(context, HitchSendUserLocService.class);
    }

    /**
     * Returning null makes the service start-only; clients cannot bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Logger.debug(TAG, "Service is starting");
        super.onCreate();
        // Injection must happen here, before onStartCommand, because the new thread captures
        // locationProvider at construction.
        injectDependencies();
    }

    private void injectDependencies() {
        PassengerApplication.from(getApplicationContext())
                .getComponent().injectHitchSendUserLocService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent stops the service without scheduling any sends.
        if (null == intent) {
            Logger.debug(TAG, "onStartCommand failed due to empty intent");
            stopSelf();
            return START_NOT_STICKY;
        }
        Logger.debug(TAG, "onStartCommand start scheduling");
        // Cancelling the previous thread first means repeated start() calls never leave two loops
        // posting locations at once.
        if (null != this.sendThread) {
            this.sendThread.cancelUpdates();
            this.sendThread = null;
        }
        this.sendThread = new HitchSendUserLocThread(TAG, this, locationProvider);
        this.sendThread.scheduleUpdates();
        // START_REDELIVER_INTENT asks the system to restart the service with the same intent if
        // the process is killed, so tracking resumes.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        if (null != this.sendThread) {
            this.sendThread.cancelUpdates();
            this.sendThread = null;
        }
        Logger.debug(TAG, "Service is stopping");
        super.onDestroy();
    }

    /**
     * Owns the background looper plus the handler on it, and listens on the EventBus for tracking
     * responses that drive the next send.
     */
    private static final class HitchSendUserLocThread extends HandlerThread {
        private HitchSendUserLocHandler handler;
        private HitchSendUserLocService service;

        /**
         * Set the {@link Process} priority to {@link Process#THREAD_PRIORITY_BACKGROUND}, so
         * this HandlerThread can run dispatching in background, otherwise it will run in
         * foreground
         */
        public HitchSendUserLocThread(String name, HitchSendUserLocService service, SDKLocationProvider locationProvider) {
            super(name, Process.THREAD_PRIORITY_BACKGROUND);
            // start() must come before getLooper(), because HandlerThread.getLooper() returns null
            // for a thread that is not yet alive.
            start();
            this.handler = new HitchSendUserLocHandler(getLooper(), locationProvider);
            this.service = service;
        }

        public void scheduleUpdates() {
            // Registration must precede the first send, so the response to that send is not
            // missed.
            EventBus.register(this);
            this.handler.scheduleSend(0L);
        }

        /**
         * Nulls the handler so that a late bus event reaching the subscriber stops the service
         * instead of rescheduling. quit() ends the looper, so this thread cannot be reused
         * afterwards.
         */
        public void cancelUpdates() {
            if (null != this.handler) {
                this.handler.cancelSend();
                this.handler = null;
            }
            EventBus.unregister(this);
            this.quit();
        }

        @Subscribe
        public void onHitchSendUserLocUpdate(HitchUserTrackingResponse response) {
            if (null == this.handler) {
                service.stopSelf();
                return;
            }
            //if the update is successful, then we schedule using server interval
            if (null != response && response.isSuccess()) {
                // getFrequency() is treated as seconds; a frequency of 30 gives a delay of 30 ×
                // 1000 = 30000 ms.
                Logger.debug(TAG, "onHitchSendUserLocUpdate reschedule with server interval " + response.getFrequency() * 1000L);
                this.handler.scheduleSend(response.getFrequency() * 1000L);
            } else {
                Logger.debug(TAG, "onHitchSendUserLocUpdate reschedule with default interval 60000");
                this.handler.scheduleSend(60000L);
            }
        }
    }

    /*
    The first send is dispatched right away; later sends are scheduled
    with the interval returned by the server.
     */
    private static final class HitchSendUserLocHandler extends Handler {
        /**
         * Shared with the service; read only on the handler's looper thread when a send message
         * arrives.
         */
        private final SDKLocationProvider locationProvider;

        public HitchSendUserLocHandler(Looper looper, SDKLocationProvider locationProvider) {
            super(looper);
            this.locationProvider = locationProvider;
        }

        @Override
        public void handleMessage(Message msg) {
            // Message code 1 is the only message this handler posts or acts on.
            if (msg.what == 1) {
                Location location = locationProvider.getLastLocation();
                // Location is sent only when one is known and HitchUserStorage's show switch is
                // on.
                if (location != null && HitchUserStorage.getInstance().isShowSwitch()) {
                    Logger.debug(TAG, "Sending hitch user location to server:" + location.toString());
                    GrabHitchAPI.getInstance()
                            .userTacking(CacheUtils.getTaxiTypeId(), location.getLatitude(), location.getLongitude(), location.getAccuracy(), location.getBearing(), location.getSpeed());
                } else {

                    // When nothing is sent, a fresh response is posted anyway, so the thread's
                    // subscriber still reschedules and the loop keeps polling.
                    HitchUserTrackingResponse response = new HitchUserTrackingResponse();

                    EventBus.post(response);
                }
            }
        }

        private void scheduleSend(long delay) {
            // Removing pending code-1 messages first keeps at most one send queued, even if
            // scheduleSend is called again before the last one fires.
            removeMessages(1);
            sendEmptyMessageDelayed(1, delay);
            Logger.debug(TAG, "Scheduled send hitch user location");
        }


        /**
         * Clears queued sends without touching the looper; quitting is left to cancelUpdates.
         */
        private void cancelSend() {
            Logger.debug(TAG, "Cancelling scheduled send hitch user location");
            removeMessages(1);
        }
    }
}
