/*
 * Runs two delayed timers on an Android Handler for the socket connection: a heartbeat every 10
 * seconds and a reconnect after 90 seconds without server data. Each schedule call first removes
 * any pending message of its type, so at most one of each is queued. AAConnectionManager
 * reschedules the reconnect on every received chunk and cancels both timers when it stops. The
 * context is held weakly, and neither action runs once it has been collected.
 */
package com.solrazo.passenger.tcp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.solrazo.passenger.utils.Logger;

import java.lang.ref.WeakReference;

public class ConnectionHealthHandler extends Handler {

    private WeakReference<Context> mCtxRef;
    private static final String TAG = ConnectionHealthHandler.class.getSimpleName();

    public static final int MESSAGE_RECONNECT_SOCKET = 1;
    public static final int HEART_BEAT = 2;

    public ConnectionHealthHandler(final Context ctx) {
        mCtxRef = new WeakReference<Context>(ctx);
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg == null) {
            return;
        }

        switch (msg.what) {
            case MESSAGE_RECONNECT_SOCKET:
                if(isValid()) {
                    Logger.debug(TAG, "Schedule socket reconnect due to no msg from server for 90 seconds");
                    // Goes through the singleton, which replaces the manager's handler with a new
                    // one for this context before stop and start restart the connection.
                    IConnectionManager conMgr = AAConnectionManager.getConnectionManager(mCtxRef.get());
                    if(conMgr != null) {
                        conMgr.stop();
                        conMgr.start();
                    }
                } else {
                    Logger.debug(TAG, "cannot reconnect due to missing context");
                }
                break;
            case HEART_BEAT:
                // Rescheduled before sending, so the heartbeat repeats every 10 seconds until
                // cancelled, even while the context is missing.
                scheduleHeartBeat();

                if(isValid()) {
                    Logger.debug(TAG, "Send heartbeat");
                    OutgoingMessageSender.getInstance().sendHeartBeat();
                } else {
                    Logger.debug(TAG, "cannot send heartbeat due to missing context");
                }
                break;
        }
    }

    private boolean isValid() {
        return mCtxRef != null && mCtxRef.get() != null;
    }

    protected void scheduleSocketNoMsgReconnect() {
        Logger.debug(TAG, "scheduleSocketTimeoutReconnect()");
        cancelSocketNoMsgReconnect();
        sendEmptyMessageDelayed(MESSAGE_RECONNECT_SOCKET, 1000 * 90);
    }

    protected void cancelSocketNoMsgReconnect() {
        removeMessages(MESSAGE_RECONNECT_SOCKET);
    }

    protected void scheduleHeartBeat() {
        Logger.debug(TAG, "scheduleHeartBeat()");
        cancelHeartBeat();
        sendEmptyMessageDelayed(HEART_BEAT, 1000 * 10);
    }

    private void cancelHeartBeat() {
        removeMessages(HEART_BEAT);
    }

    protected void cancelAll() {
        cancelHeartBeat();
        cancelSocketNoMsgReconnect();
    }
}
