package com.google.android.gms.nearby.messages;

/**
 * Stand-in for Nearby's Message (play-services-nearby is not served here): the bytes one device
 * publishes for the others near it.
 */
public class Message {
    private final byte[] content;

    public Message(byte[] content) {
        this.content = content == null ? new byte[0] : content;
    }

    public byte[] getContent() {
        return content;
    }
}
