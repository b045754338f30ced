package com.solrazo.passenger.model;

/**
 * A tag a booking can be expensed to. The server lists the user's company groups (id above 0);
 * the built-in personal and business tags have id 0 and carry their fixed code as display name.
 */
public class TagType {

    private static final String PERSONAL = "PERSONAL";
    private static final String BUSINESS = "BUSINESS";

    private int id;

    private String displayName;

    private String email;

    private boolean concurEnabled;

    private boolean receiveReportWeekly;

    private boolean receiveReportMonthly;

    public TagType() {
    }

    private TagType(int id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    /**
     * A new instance on each call, so callers may change it freely.
     */
    public static TagType getPersonalTag() {
        return new TagType(0, PERSONAL);
    }

    public static TagType getBusinessTag() {
        return new TagType(0, BUSINESS);
    }

    /**
     * A company group sent by the server, as opposed to the built-in tags with id 0.
     */
    public boolean isUserGroupTag() {
        return id != 0;
    }

    public boolean isBusinessTag() {
        return id == 0 && BUSINESS.equals(displayName);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isConcurEnabled() {
        return concurEnabled;
    }

    public void setConcurEnabled(boolean concurEnabled) {
        this.concurEnabled = concurEnabled;
    }

    public boolean receiveReportWeekly() {
        return receiveReportWeekly;
    }

    public void setReceiveReportWeekly(boolean receiveReportWeekly) {
        this.receiveReportWeekly = receiveReportWeekly;
    }

    public boolean receiveReportMonthly() {
        return receiveReportMonthly;
    }

    public void setReceiveReportMonthly(boolean receiveReportMonthly) {
        this.receiveReportMonthly = receiveReportMonthly;
    }
}
