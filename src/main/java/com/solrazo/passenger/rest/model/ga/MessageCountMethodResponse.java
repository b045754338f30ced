package com.solrazo.passenger.rest.model.ga;

import com.solrazo.passenger.rest.model.DefaultResponse;

/**
 * Number of unread inbox messages. A missing count reads as 0.
 */
public class MessageCountMethodResponse extends DefaultResponse {

    private int unreadMessages;

    public int getUnreadMessages() {
        return unreadMessages;
    }

    public void setUnreadMessages(int unreadMessages) {
        this.unreadMessages = unreadMessages;
    }
}
