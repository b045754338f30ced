/*
 * Publications and subscriptions sit in two lists guarded by this object; publish and subscribe
 * each match the new entry against the other list, skipping the caller's own client, and call
 * onFound outside the lock.
 */
package com.google.android.gms.nearby.messages.internal;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.messages.Message;
import com.google.android.gms.nearby.messages.MessageListener;
import com.google.android.gms.nearby.messages.MessagesApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Nearby's message exchange (play-services-nearby is not served here): what one
 * GoogleApiClient publishes is delivered, on the caller's thread, to the listeners that other
 * clients of this process subscribed while they stay connected, and to those that subscribe later
 * while it is still published. A client that is not connected is refused, as Nearby refuses it.
 */
public final class LocalMessages implements MessagesApi {

    private static final class Subscription {
        final GoogleApiClient client;
        final MessageListener listener;

        Subscription(GoogleApiClient client, MessageListener listener) {
            this.client = client;
            this.listener = listener;
        }
    }

    private static final class Publication {
        final GoogleApiClient client;
        final Message message;

        Publication(GoogleApiClient client, Message message) {
            this.client = client;
            this.message = message;
        }
    }

    private final List<Subscription> subscriptions = new ArrayList<>();
    /**
     * Entries are never removed from this list, so onLost is never called here, whereas Nearby
     * calls onLost when a message leaves reach.
     */
    private final List<Publication> publications = new ArrayList<>();

    @Override
    public PendingResult<Status> publish(GoogleApiClient client, Message message) {
        if (client == null || !client.isConnected()) {
            return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.API_NOT_CONNECTED));
        }
        List<MessageListener> receivers = new ArrayList<>();
        synchronized (this) {
            publications.add(new Publication(client, message));
            for (Subscription s : subscriptions) {
                if (s.client != client && s.client.isConnected()) {
                    receivers.add(s.listener);
                }
            }
        }
        for (MessageListener listener : receivers) {
            listener.onFound(message);
        }
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    @Override
    public PendingResult<Status> subscribe(GoogleApiClient client, MessageListener listener) {
        if (client == null || !client.isConnected()) {
            return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.API_NOT_CONNECTED));
        }
        List<Message> inReach = new ArrayList<>();
        synchronized (this) {
            subscriptions.add(new Subscription(client, listener));
            for (Publication p : publications) {
                if (p.client != client) {
                    inReach.add(p.message);
                }
            }
        }
        for (Message message : inReach) {
            listener.onFound(message);
        }
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    @Override
    public PendingResult<Status> unsubscribe(GoogleApiClient client, MessageListener listener) {
        synchronized (this) {
            for (int i = subscriptions.size() - 1; i >= 0; i--) {
                Subscription s = subscriptions.get(i);
                if (s.client == client && s.listener == listener) {
                    subscriptions.remove(i);
                }
            }
        }
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }
}
