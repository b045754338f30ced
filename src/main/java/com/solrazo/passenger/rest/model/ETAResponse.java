package com.solrazo.passenger.rest.model;

/**
 * Driver's estimated time of arrival for a booking, in whole minutes. A missing value reads as 0.
 */
public class ETAResponse extends DefaultResponse {

    private long etaInMinute;

    public long getEtaInMinute() {
        return etaInMinute;
    }

    public void setEtaInMinute(long etaInMinute) {
        this.etaInMinute = etaInMinute;
    }
}
