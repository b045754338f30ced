package com.google.android.gms.nearby.messages;

/**
 * Stand-in for Nearby's MessageListener (play-services-nearby is not served here): told when a
 * message published by another device comes into reach, and when it goes away.
 */
public abstract class MessageListener {
    public void onFound(Message message) {
    }

    public void onLost(Message message) {
    }
}
