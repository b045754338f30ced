/*
 * Obtains the push token on the service's worker thread, stores it locally, hands it to the API
 * client and ClientInfo, and registers it with the server. A failed or empty token fetch schedules
 * a retry through AlarmManager with a doubling delay carried in the retry intent's extra, and each
 * run first cancels any pending retry. startRegistration begins the cycle and unregister clears
 * the stored token.
 */
package com.zalnonia.passenger.gcm;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.iid.InstanceID;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.ClientInfo;
import com.zalnonia.passenger.utils.RxUtils;

import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

public class GCMRegistrationService extends IntentService {


    private static final String TAG = GCMRegistrationService.class.getSimpleName();

    /**
     * Holds the delay used for the previous attempt; the next run doubles it.
     */
    private static final String EXTRA_CURRENT_BACKOFF_VALUE = "com.zalnonia.passenger.gcm.GCMRegistrationService.EXTRA_CURRENT_BACKOFF_VALUE";
    private static final long initialBackoffMillis = TimeUnit.SECONDS.toMillis(2);

    ClientInfo clientInfo;
    UserRepository userRepository;

    public GCMRegistrationService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        inject();
    }

    private void inject() {
        PassengerApplication.from(this)
                .getComponent()
                .injectGcmRegistrationService(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // First start has no extra, and 0 * 2 = 0 gives 2000 ms; a retry scheduled with 2000 runs
        // with 4000, then 8000, and so on. Any non-positive result, such as a doubling that
        // overflows, resets to 2 seconds.
        long timespan = intent.getLongExtra(EXTRA_CURRENT_BACKOFF_VALUE, 0) * 2;
        if (timespan <= 0) {
            timespan = initialBackoffMillis;
        }

        Logger.debug(TAG, "Current Backoff is: " + timespan);
        Logger.debug("ExampleGCM","Gcm Registration");

        try {
            // Clears a pending retry first, so an alarm left by an earlier failure does not start
            // a second run after this one.
            cancelRetry(this);
            InstanceID instanceID = InstanceID.getInstance(this);
            // A blocking call, which runs on the worker thread here because onHandleIntent runs
            // off the main thread.
            String gcmRegistrationId = instanceID.getToken("YOUR_GCM_SENDER_ID", "GCM");
            Logger.debug("ExampleGCM","Gcm Registration Id received: " + !TextUtils.isEmpty(gcmRegistrationId));
            // An empty token or an exception schedules a retry.
            if (TextUtils.isEmpty(gcmRegistrationId)) {
                scheduleRetry(this, timespan);
            } else {
                //save to local datastore
                PassengerStorage.getInstance().setGcmRegistrationId(gcmRegistrationId);
                PassengerAPI.getInstance().setDeviceToken(gcmRegistrationId);
                clientInfo.setDeviceToken(gcmRegistrationId);
                // Success needs no action; errors go to the shared error consumer, and only a
                // failed token fetch schedules a retry.
                userRepository.registerDeviceToken()
                        .subscribe(
                                new Action() {
                                    @Override
                                    public void run() throws Exception {
                                    }
                                },
                                RxUtils.errorConsumer());
            }
        } catch (Exception e) {
            Logger.logException("ExampleGCM","Gcm registration failed", e);
            Logger.debug("ExampleGCM","Gcm registration failed");
            scheduleRetry(this, timespan);
        }
    }

    public static void startRegistration(Context context) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, GCMRegistrationService.class);
        context.startService(intent);
    }

    private static void scheduleRetry(Context context, long timespanMillis) {
        if (context == null) {
            return;
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        Intent retryIntent = new Intent(context, GCMRegistrationService.class);
        retryIntent.putExtra(EXTRA_CURRENT_BACKOFF_VALUE, timespanMillis);
        // Request code 0 and the same component mean at most one retry is pending;
        // FLAG_UPDATE_CURRENT swaps in the new delay extra.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, retryIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Elapsed-realtime timing ignores wall-clock changes and wakes the device.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + timespanMillis, pendingIntent);
    }

    private static void cancelRetry(Context context) {
        if (context == null) {
            return;
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        Intent retryIntent = new Intent(context, GCMRegistrationService.class);
        // Extras are not part of PendingIntent matching, so this bare intent finds the retry
        // scheduled with a delay extra.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, retryIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * Clears only the locally stored and API copies of the token; the instance id itself is left
     * as is.
     */
    public static void unregister() {
        PassengerStorage.getInstance().setGcmRegistrationId(null);
        PassengerAPI.getInstance().setDeviceToken(null);
    }
}
