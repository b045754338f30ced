/*
 * Holds comma-separated sequence ids and statuses as single strings and splits them into arrays
 * when read.
 */
package com.solrazo.passenger.model.chat;

import com.solrazo.passenger.utils.GsonUtils;

public class GrabChatRefreshResponse {
    private String requestChatSeqId;
    private String status;

    public GrabChatRefreshResponse() {

    }

    public void setRequestChatSeqId(String requestChatSeqId) {
        this.requestChatSeqId = requestChatSeqId;
    }

    public String[] getRequestChatSeqId() {
        // Null or empty gives null, not an empty array. "3,5" gives {"3","5"}, and split drops
        // trailing empty parts, so "3,5," also gives two items.
        return requestChatSeqId == null || requestChatSeqId.isEmpty() ? null : requestChatSeqId.split(",");
    }

    public String[] getStatus() {
        return status == null || status.isEmpty() ? null : status.split(",");
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String toString() {
        return GsonUtils.getAutoValueGson().toJson(this);
    }
}
