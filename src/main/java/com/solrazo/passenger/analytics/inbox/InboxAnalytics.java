/*
 * Tracks actions on one inbox message and tags each event with five details of that message. The
 * constructor reads them once into a Params object that both tracking methods reuse, so later
 * changes to the model do not reach the events.
 */
package com.solrazo.passenger.analytics.inbox;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.Params;
import com.solrazo.passenger.rest.model.InboxDetailsModel;

public class InboxAnalytics {

    private Params params;
    /**
     * The model must be non-null, since a getter is called on it for each value; the button action
     * is stored under the BUTTON_LINK key.
     */
    public InboxAnalytics(InboxDetailsModel inboxDetailsModel) {
        params = new Params()
                .withParam("CODE", inboxDetailsModel.getCode())
                .withParam("BUTTON_TEXT", inboxDetailsModel.getButtonText())
                .withParam("BUTTON_LINK", inboxDetailsModel.getButtonAction())
                .withParam("MESSAGE_TITLE", inboxDetailsModel.getTitle())
                .withParam("CATEGORY", inboxDetailsModel.getCategory());
    }

    /**
     * NOTIFICATION_DETAILS is the second argument here but the event name in
     * trackNotificationsLanding.
     */
    public void trackInboxButton() {
        AnalyticsManager.getInstance().trackEvent("INBOX_BUTTON", "NOTIFICATION_DETAILS", params);
    }

    public void trackNotificationsLanding() {
        AnalyticsManager.getInstance().trackEvent("NOTIFICATION_DETAILS", "NOTIFICATIONS_LANDING", params);
    }
}
