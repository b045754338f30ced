package com.solrazo.passenger.model;

/**
 * One multiple-choice answer offered when rating a trip, with its icon in the plain and the
 * highlighted (selected) state.
 */
public class RateDriverMCQ {

    private String id;

    private String response;

    private String iconUrl;

    private String highlightedIconUrl;

    public String getId() {
        return id;
    }

    public String getResponse() {
        return response;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getHighlightedIconUrl() {
        return highlightedIconUrl;
    }
}
