package com.solrazo.passenger.rest.model.cancelbooking;

/**
 * One cancel reason offered by the server: its id, the two icon URLs (normal and selected) and the
 * text shown for it.
 */
public class CancelReasonEntity {

    private int id;
    private String icon;
    private String highlightedIcon;
    private String response;

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getHighlightedIcon() {
        return highlightedIcon;
    }

    /**
     * The reason's text, as shown to the passenger.
     */
    public String getResponse() {
        return response;
    }
}
