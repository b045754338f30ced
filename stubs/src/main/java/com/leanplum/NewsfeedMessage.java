/*
 * Stand-in for the old Leanplum SDK's inbox message (see Leanplum.java and Newsfeed.java).
 */
package com.leanplum;

import java.util.Date;

/**
 * Fixed message fields plus a read flag; the first read() and every remove() make the owning
 * Newsfeed notify its handlers.
 */
public class NewsfeedMessage {
    private final Newsfeed newsfeed;
    private final String messageId;
    private final String title;
    private final String subtitle;
    private final Date deliveryTimestamp;
    private boolean read;

    NewsfeedMessage(Newsfeed newsfeed, String messageId, String title, String subtitle, Date deliveryTimestamp) {
        this.newsfeed = newsfeed;
        this.messageId = messageId;
        this.title = title;
        this.subtitle = subtitle;
        this.deliveryTimestamp = deliveryTimestamp;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Date getDeliveryTimestamp() {
        return deliveryTimestamp;
    }

    public boolean isRead() {
        return read;
    }

    public void read() {
        if (!read) {
            read = true;
            newsfeed.changed();
        }
    }

    public void remove() {
        newsfeed.remove(this);
    }
}
