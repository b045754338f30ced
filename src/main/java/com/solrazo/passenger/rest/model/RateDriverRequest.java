/*
 * Carries one driver rating to the server. The constructor fixes what the passenger chose, and
 * setters add the sending device's details afterwards; only the booking id can be read back from
 * an instance.
 */
package com.solrazo.passenger.rest.model;

import java.util.List;

/**
 * JSON body of a driver rating. Gson writes every field under its own name; null fields are left
 * out. The device fields are filled by PassengerAPI just before sending.
 */
public class RateDriverRequest {

    private String bookingId;
    /**
     * A float, not a Float, so it can never be null and always goes into the body.
     */
    private float rating;
    /**
     * Ids of the chosen multiple-choice answers.
     */
    private List<String> mcqChoiceIds;
    private String feedback;

    private String deviceManufacturer;
    private String deviceModel;
    private String applicationVersion;
    private String source;
    private String deviceToken;
    private String adrIMEI;
    private String adrMEID;
    private String adrUDID;
    private String adrID;
    private String adrSERIAL;

    /**
     * The choice list is kept as passed, not copied, so later changes by the caller show up in the
     * body; a null list is left out.
     */
    public RateDriverRequest(String bookingId, float rating, List<String> mcqChoiceIds, String feedback) {
        this.bookingId = bookingId;
        this.rating = rating;
        this.mcqChoiceIds = mcqChoiceIds;
        this.feedback = feedback;
    }

    /**
     * The only getter: every other field is write-only from outside and is seen only through
     * serialization.
     */
    public String getBookingId() {
        return bookingId;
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

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setAdrIMEI(String adrIMEI) {
        this.adrIMEI = adrIMEI;
    }

    public void setAdrMEID(String adrMEID) {
        this.adrMEID = adrMEID;
    }

    public void setAdrUDID(String adrUDID) {
        this.adrUDID = adrUDID;
    }

    public void setAdrID(String adrID) {
        this.adrID = adrID;
    }

    public void setAdrSERIAL(String adrSERIAL) {
        this.adrSERIAL = adrSERIAL;
    }
}
