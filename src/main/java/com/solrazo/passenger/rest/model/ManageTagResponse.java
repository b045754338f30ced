package com.solrazo.passenger.rest.model;

/**
 * Outcome of updating a user-group tag. PassengerAPI echoes the values it sent onto this object
 * after the call. The report flags are boxed: null means that setting was not part of the update.
 */
public class ManageTagResponse extends DefaultResponse {

    private boolean concurEnabled;
    private Boolean receiveReportWeekly;
    private Boolean receiveReportMonthly;
    private String workEmail;

    public boolean isConcurEnabled() {
        return concurEnabled;
    }

    public void setConcurEnabled(boolean concurEnabled) {
        this.concurEnabled = concurEnabled;
    }

    public Boolean getReceiveReportWeekly() {
        return receiveReportWeekly;
    }

    public void setReceiveReportWeekly(Boolean receiveReportWeekly) {
        this.receiveReportWeekly = receiveReportWeekly;
    }

    public Boolean getReceiveReportMonthly() {
        return receiveReportMonthly;
    }

    public void setReceiveReportMonthly(Boolean receiveReportMonthly) {
        this.receiveReportMonthly = receiveReportMonthly;
    }

    public String getWorkEmail() {
        return workEmail;
    }

    public void setWorkEmail(String workEmail) {
        this.workEmail = workEmail;
    }
}
