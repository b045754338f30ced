package com.solrazo.passenger.rest.model.grabwallet;

import com.solrazo.passenger.rest.model.DefaultResponse;

/**
 * Outcome of updating the Android Pay card; updatedRefInfo is the card's new display text.
 */
public class UpdateAndroidPayResponse extends DefaultResponse {

    private String updatedRefInfo;

    public String getUpdatedRefInfo() {
        return updatedRefInfo;
    }
}
