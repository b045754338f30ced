/*
 * Stand-in for the old Leanplum SDK's newsfeed (see Leanplum.java). It holds the inbox messages in
 * delivery order and tells its handlers when one is read or removed. No server fills it here.
 */
package com.leanplum;

import com.leanplum.callbacks.NewsfeedChangedCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds inbox messages by id in insertion order; a message's read() or remove() calls back into
 * it, and changed() notifies a snapshot of the handlers taken under the lock but called outside
 * it.
 */
public class Newsfeed {
    private final Map<String, NewsfeedMessage> messages = new LinkedHashMap<>();
    private final List<NewsfeedChangedCallback> handlers = new ArrayList<>();

    Newsfeed() {
    }

    public synchronized List<NewsfeedMessage> allMessages() {
        return new ArrayList<>(messages.values());
    }

    public synchronized List<NewsfeedMessage> unreadMessages() {
        List<NewsfeedMessage> unread = new ArrayList<>();
        for (NewsfeedMessage message : messages.values()) {
            if (!message.isRead()) {
                unread.add(message);
            }
        }
        return unread;
    }

    public synchronized NewsfeedMessage messageForId(String messageId) {
        return messages.get(messageId);
    }

    public synchronized void addNewsfeedChangedHandler(NewsfeedChangedCallback handler) {
        handlers.add(handler);
    }

    public synchronized void removeNewsfeedChangedHandler(NewsfeedChangedCallback handler) {
        handlers.remove(handler);
    }

    void remove(NewsfeedMessage message) {
        synchronized (this) {
            messages.remove(message.getMessageId());
        }
        changed();
    }

    void changed() {
        List<NewsfeedChangedCallback> copy;
        synchronized (this) {
            copy = new ArrayList<>(handlers);
        }
        for (NewsfeedChangedCallback handler : copy) {
            handler.newsfeedChanged();
        }
    }
}
