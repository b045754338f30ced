package com.solrazo.passenger.rest.model.hitch;

/**
 * Answer to a location update: how many seconds to wait before sending the next one.
 */
public class HitchUserTrackingResponse extends DefaultHitchResponse {

    private long frequency;

    public long getFrequency() {
        return frequency;
    }
}
