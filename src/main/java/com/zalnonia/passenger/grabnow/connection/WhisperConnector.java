/*
 * Runs a three-step exchange between nearby devices over the Nearby Messages API, through a
 * GoogleApiClient that the host activity manages. Each device is identified by a random UUID kept
 * in the activity's preferences. A found msg is answered with ack, with this device's id filled in
 * as subscriber if none was set. The device named as the ack's publisher answers with con. The
 * device named as the con's subscriber decodes the payload for
 * MessageResultListener.onMessageReceived, and for onConfirmed once that con is lost. Subscribe
 * after onConnectionEstablished, because the Nearby calls are skipped while disconnected.
 */
package com.zalnonia.passenger.grabnow.connection;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.Nearby;
import com.google.android.gms.nearby.messages.Message;
import com.google.android.gms.nearby.messages.MessageListener;
import com.solrazo.passenger.utils.Base64;
import com.solrazo.passenger.utils.Logger;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

public class WhisperConnector implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = WhisperConnector.class.getCanonicalName();
    /**
     * This is never null once the constructor returns: it holds either the stored id or a fresh
     * UUID.
     */
    private String clientId = null;
    /**
     * Holds each published message from the call to publish until its result callback arrives.
     */
    private BlockingQueue<Message> pendingMessages = new LinkedBlockingDeque<>();

    private MessageListener messageListener = new MessageListener() {
        @Override
        public void onFound(Message message) {
            super.onFound(message);
            // fromMessage returns null for foreign or malformed content, and handleMessage ignores
            // null.
            DeviceMessage deviceMessage = DeviceMessage.fromMessage(message);
            handleMessage(deviceMessage);
        }

        @Override
        public void onLost(Message message) {
            super.onLost(message);
            DeviceMessage deviceMessage = DeviceMessage.fromMessage(message);

            if (deviceMessage != null &&
                    mMessageResultListener != null && mMessageResultListener.get() != null &&
                    "con".equals(deviceMessage.getType()) &&
                    clientId.equals(deviceMessage.getSubscriberId()) &&
                    deviceMessage.getMessage() != null) {

                // Decoded as in handleMessage, so the listener gets the key it was given on found.
                mMessageResultListener.get().onConfirmed(decodePayload(deviceMessage.getMessage()));
            }
        }
    };
    /**
     * Both listeners are held weakly, so this connector does not keep them alive; a collected
     * listener simply stops getting events.
     */
    private WeakReference<GoogleApiConnectionCallback> connectionCallback;
    /**
     * This is null until subscribe is called, so handleMessage and onLost check for that.
     */
    private WeakReference<MessageResultListener> mMessageResultListener;
    private GoogleApiClient apiClient;

    public WhisperConnector(FragmentActivity activity, GoogleApiConnectionCallback connectionCallback) {
        // getPreferences is scoped to this activity class, so the id stays the same across
        // launches of that activity.
        SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
        clientId = loadUuid(prefs);
        // loadUuid returns an empty string when nothing is stored, which leads to creating and
        // saving a new id.
        if (TextUtils.isEmpty(clientId)) {
            clientId = UUID.randomUUID().toString();
            saveUuid(prefs, clientId);
        }

        this.connectionCallback = new WeakReference<>(connectionCallback);
        buildApiClient(activity);
    }

    /**
     * Returns early for null input, a missing type, an ack whose publisher is another device, and
     * any con; msg and ack go on to build and publish a reply.
     */
    public void handleMessage(DeviceMessage inMessage) {
        if (inMessage == null || inMessage.getType() == null)
            return;

        String subscribeId = null;
        String publishId = null;
        DeviceMessage message = null;

        subscribeId = inMessage.getSubscriberId();
        publishId = inMessage.getPublisherId();
        Logger.debug(TAG, inMessage.toString());

        String inType = inMessage.getType();

        // This device claims an unaddressed msg by putting its own id in the subscriber slot. For
        // example, a msg from publisher A with no subscriber, found by B, yields an ack with
        // publisher A and subscriber B.
        if (inType.equals("msg")) {
            if (TextUtils.isEmpty(subscribeId)) {
                subscribeId = clientId;
            }
        } else if (inType.equals("ack")) {
            // Only the device that published the original msg continues the exchange and answers
            // with con.
            if (!clientId.equals(inMessage.getPublisherId())) {
                return;
            }
        } else if (inType.equals("con")) {
            // A con addressed to another device, or one that arrives before subscribe, is dropped.
            if (clientId.equals(inMessage.getSubscriberId()) && mMessageResultListener != null) {
                String content = inMessage.getMessage();
                if (content == null) {
                    return;
                }

                String data = decodePayload(content);

                Logger.debug(TAG, "mMessageResultListener " + mMessageResultListener.get());
                if (mMessageResultListener.get() != null) {
                    mMessageResultListener.get().onMessageReceived(data);
                }
            }
            return;
        }

        // publishId and subscribeId are carried over from the incoming message, so the reply names
        // the same two devices.
        message = DeviceMessage.buildReply(inMessage, publishId, subscribeId);
        publishMessage(null, DeviceMessage.toMessage(message));
    }

    /**
     * Incoming payloads go through the Base64 helper, and the decoded bytes are read as UTF-8
     * before they reach the listener.
     */
    private static String decodePayload(String content) {
        byte[] decoded = Base64.decode(content.getBytes(Charset.forName("UTF-8")), 0);
        return new String(decoded, Charset.forName("UTF-8"));
    }

    private void buildApiClient(FragmentActivity activity) {
        // Builds the client only once. enableAutoManage has the activity connect the client on
        // start and disconnect it on stop, and it routes unresolved connection failures to
        // onConnectionFailed.
        if (apiClient == null) {
            apiClient = new GoogleApiClient.Builder(activity)
                    .addApi(Nearby.MESSAGES_API)
                    .addConnectionCallbacks(WhisperConnector.this)
                    .enableAutoManage(activity, WhisperConnector.this)
                    .build();
        }
    }

    private static String loadUuid(
            SharedPreferences sharedPreferences) {
        return sharedPreferences.getString("key_uuid", "");
    }

    private static void saveUuid(SharedPreferences sharedPreferences,
                                 String uuid) {
        // apply writes asynchronously, so the constructor does not block on disk.
        sharedPreferences.edit().putString("key_uuid", uuid).apply();
    }

    private void subscribeToMessages(final SubscribeListener mListener) {
        Logger.debug(TAG, "Subscribing");
        // While disconnected, the call is skipped and neither listener method runs.
        if (isConnected()) {
            Nearby.Messages.subscribe(apiClient, messageListener)
                    .setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            if (status.isSuccess()) {
                                Logger.debug(TAG, "Subscribed successfully.");
                                if (mListener != null)
                                    mListener.onSuccess();
                            } else {
                                Logger.debug(TAG, "Subscribed failed");
                                if (mListener != null)
                                    mListener.onFailure(status);
                            }
                        }
                    });
        }
    }

    public void subscribe(final SubscribeListener listener, MessageResultListener messageResultListener) {
        // Replaces any earlier result listener, even when the subscribe call below is skipped.
        mMessageResultListener = new WeakReference<>(messageResultListener);
        subscribeToMessages(listener);
    }

    private void publishMessage(final PublishListener listener, final Message message) {
        Logger.debug(TAG, "Publishing");

        if (isConnected()) {
            // Queued before publishing so the message is recorded while the request is in flight;
            // the callback removes it whether or not the publish succeeded.
            pendingMessages.offer(message);
            Nearby.Messages.publish(apiClient, message)
                    .setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            pendingMessages.remove(message);
                            if (status.isSuccess()) {
                                Logger.debug(TAG, "Published successfully.");

                                if (listener != null)
                                    listener.onSuccess();
                            } else {
                                if (listener != null)
                                    listener.onFailure(status);
                            }
                        }
                    });
        }
    }

    public void unsubscribe() {
        Logger.debug(TAG, "Unsubscribing.");
        if (isConnected()) {
            Nearby.Messages.unsubscribe(apiClient, messageListener);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // This callback signals that subscribe can now run.
        if (connectionCallback.get() != null) {
            connectionCallback.get().onConnectionEstablished();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Logger.debug(TAG, connectionResult.getErrorMessage());
        // Forwards the Play services error code and message to the caller.
        if (connectionCallback.get() != null) {
            connectionCallback.get().onConnectionError(connectionResult.getErrorCode(), connectionResult.getErrorMessage());
        }
    }


    public interface GoogleApiConnectionCallback {
        void onConnectionEstablished();

        void onConnectionError(int errorCode, String errorMessage);
    }

    public interface SubscribeListener {
        void onSuccess();

        void onFailure(Status status);
    }

    public interface PublishListener {
        void onSuccess();

        void onFailure(Status status);
    }

    /**
     * onMessageReceived gets the decoded payload of a con addressed to this device, and
     * onConfirmed gets the same payload when that con is no longer found.
     */
    public interface MessageResultListener {
        void onMessageReceived(String message);

        void onConfirmed(String message);
    }

    public boolean isConnected() {
        return apiClient.isConnected();
    }
}
