/*
 * Stand-in for the Zendesk support SDK (com.zendesk), which no registry here serves: why a call
 * failed, as handed to ZendeskCallback.onError.
 */
package com.zendesk.service;

public class ErrorResponse {

    private final String reason;
    private final int status;

    public ErrorResponse(String reason, int status) {
        this.reason = reason;
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }
}
