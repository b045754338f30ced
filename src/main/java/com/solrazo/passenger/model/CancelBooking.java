/*
 * Holds one cancellation for sending. The booking id is fixed when the object is made, and every
 * other field is optional, filled in through setters after construction. Only the booking id can
 * be read back.
 */
package com.solrazo.passenger.model;

import java.util.List;

/**
 * Body of the booking cancellation request. Gson writes each field under its own name; fields
 * left null are not sent.
 */
public class CancelBooking {

    private String bookingId;

    private String commentFromPassenger;

    private List<Integer> responseIds;

    private String deviceManufacturer;

    private String deviceModel;

    private String applicationVersion;

    private String source;

    /**
     * bookingId has no setter, so the id given here is the one the request carries.
     */
    public CancelBooking(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setCommentFromPassenger(String commentFromPassenger) {
        this.commentFromPassenger = commentFromPassenger;
    }

    public void setResponseIds(List<Integer> responseIds) {
        this.responseIds = responseIds;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
