package com.zalnonia.passenger.gcm;

/**
 * One push message as GCMManager handled it: the id it was shown under in the panel, its TYPE, the
 * phone number to call (may be null) and the text to show (null for types whose text comes from a
 * string resource). Posted on the bus for the in-app dialogs of ATrackedActivity.
 */
public class GCMNotification {

    private final int id;
    private final int type;
    private final String phoneNumber;
    private final String message;

    public GCMNotification(int id, int type, String phoneNumber, String message) {
        this.id = id;
        this.type = type;
        this.phoneNumber = phoneNumber;
        this.message = message;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getMessage() {
        return message;
    }
}
