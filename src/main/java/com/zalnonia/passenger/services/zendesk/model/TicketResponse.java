/*
 * Holds its own success flag, overriding the inherited isSuccess to report whatever setSuccess
 * last stored, false until set.
 */
package com.zalnonia.passenger.services.zendesk.model;

import com.solrazo.passenger.rest.model.DefaultResponse;

public class TicketResponse extends DefaultResponse {

    private boolean isSuccess;

    @Override
    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        this.isSuccess = success;
    }
}
