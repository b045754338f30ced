/*
 * Reports homepage and selection-screen navigation events through an AnalyticsManager and
 * PreferenceUtils handed in at construction, rather than through static singleton calls. Each
 * method names its event and a fixed source, HOMEPAGE, SELECT_BUSINESS_TYPE or
 * SELECT_SERVICE_TYPE, and builds a Params chain. The service methods derive the surge flag and
 * fare signature from the service's display fare. They read the deep-link ids from preferences on
 * every call, so each event reflects whatever is stored when it fires.
 */
package com.solrazo.passenger.analytics.booking;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.Params;
import com.solrazo.passenger.rest.v3.models.Business;
import com.solrazo.passenger.rest.v3.models.IService;
import com.solrazo.passenger.rest.v3.models.Quote;
import com.solrazo.passenger.utils.PreferenceUtils;

public class NewNavigationAnalytics {

    /**
     * Both dependencies must be non-null, because the service methods dereference preferenceUtils
     * on every call made with a non-null service.
     */
    private final AnalyticsManager analyticsManager;
    private PreferenceUtils preferenceUtils;

    public NewNavigationAnalytics(AnalyticsManager analyticsManager, PreferenceUtils preferenceUtils) {
        this.analyticsManager = analyticsManager;
        this.preferenceUtils = preferenceUtils;
    }

    //HOMEPAGE
    public void trackBusinessTypeExpand() {
        analyticsManager.trackEvent("BUSINESS_TYPE_EXPAND", "HOMEPAGE", null);
    }

    //SUBSEQUENT SCREEN
    public void trackBusinessSelected(Business businessSelected) {
        // A null business sends nothing at all, rather than an event without a business name.
        if (businessSelected != null) {
            analyticsManager.trackEvent("BUSINESS_SELECTED", "SELECT_BUSINESS_TYPE",
                    new Params().withParam("BUSINESS_NAME", businessSelected.getAnalyticsName())
            );
        }
    }

    public void trackBackFromBusinessTypes() {
        analyticsManager.trackEvent("BACK", "SELECT_BUSINESS_TYPE", null);
    }

    //HOMEPAGE
    public void trackServiceTypeExpand(IService currentTaxiType, int taxiTypePosition, int numberOfTaxisDisplayed) {
        // A null service means no event. With no display fare, the surge flag is false and the
        // signature is an empty string, so both keys are always present.
        if (currentTaxiType != null) {
            Quote displayFare = currentTaxiType.displayFare();
            // The && short-circuits, so noticeType() is read only when a display fare exists.
            boolean surgeDisplayed = displayFare != null && displayFare.noticeType().isSurge();
            String fareSignature = displayFare != null ? displayFare.signature() : "";
            // SERVICE_DISPLAYED here carries the count of services shown, whereas the
            // BookingAnalytics methods send a bracketed id list under SERVICES_DISPLAYED.
            analyticsManager.trackEvent("SERVICE_TYPE_EXPAND", "HOMEPAGE",
                            new Params().withParam("IS_SURGE_DISPLAYED", surgeDisplayed)
                            .withParam("SERVICE_ID", currentTaxiType.uniqueId())
                            .withParam("SERVICE_POSITION", taxiTypePosition)
                            .withParam("SERVICE_DISPLAYED", numberOfTaxisDisplayed)
                            .withParam("DEEPLINK_CAMPAIGN_ID", preferenceUtils.getDeepLinkingSourceCampaign())
                            .withParam("DEEPLINK_SOURCE_ID", preferenceUtils.getDeepLinkingSourceId())
                            .withParam("FARE_SIGNATURE", fareSignature));
        }
    }

    //SUBSEQUENT SCREEN
    public void trackBackFromServiceTypes(IService currentTaxiType) {
        // Only the surge flag is sent on the way back, with no service id, position, deep-link ids
        // or signature.
        if (currentTaxiType != null) {
            Quote displayFare = currentTaxiType.displayFare();
            boolean surgeDisplayed = displayFare != null && displayFare.noticeType().isSurge();
            analyticsManager.trackEvent("BACK",
                        "SELECT_SERVICE_TYPE",
                        new Params().withParam("IS_SURGE_DISPLAYED", surgeDisplayed));
        }
    }

    //SUBSEQUENT SCREEN
    public void trackServiceSelected(IService currentTaxiType, int taxiTypePosition, int numberOfTaxisDisplayed) {
        // Sends the same fields as trackServiceTypeExpand, but under SERVICE_SELECTED and sourced
        // from SELECT_SERVICE_TYPE. Keep the Params chains in step when adding a field.
        if (currentTaxiType != null) {
            Quote displayFare = currentTaxiType.displayFare();
            boolean surgeDisplayed = displayFare != null && displayFare.noticeType().isSurge();
            String fareSignature = displayFare != null ? displayFare.signature() : "";
            analyticsManager.trackEvent("SERVICE_SELECTED", "SELECT_SERVICE_TYPE",
                            new Params().withParam("IS_SURGE_DISPLAYED", surgeDisplayed)
                            .withParam("SERVICE_ID", currentTaxiType.uniqueId())
                            .withParam("SERVICE_POSITION", taxiTypePosition)
                            .withParam("SERVICE_DISPLAYED", numberOfTaxisDisplayed)
                            .withParam("DEEPLINK_CAMPAIGN_ID", preferenceUtils.getDeepLinkingSourceCampaign())
                            .withParam("DEEPLINK_SOURCE_ID", preferenceUtils.getDeepLinkingSourceId())
                            .withParam("FARE_SIGNATURE", fareSignature));
        }
    }

    //SUBSEQUENT SCREEN
    public void trackServiceTypesInformation(IService currentTaxiType, int taxiTypePosition, int numberOfTaxisDisplayed) {
        // Another copy of the same Params chain, differing only in the event name
        // SERVICE_TYPES_INFORMATION.
        if (currentTaxiType != null) {
            Quote displayFare = currentTaxiType.displayFare();
            boolean surgeDisplayed = displayFare != null && displayFare.noticeType().isSurge();
            String fareSignature = displayFare != null ? displayFare.signature() : "";
            analyticsManager.trackEvent("SERVICE_TYPES_INFORMATION", "SELECT_SERVICE_TYPE",
                            new Params().withParam("IS_SURGE_DISPLAYED", surgeDisplayed)
                            .withParam("SERVICE_ID", currentTaxiType.uniqueId())
                            .withParam("SERVICE_POSITION", taxiTypePosition)
                            .withParam("SERVICE_DISPLAYED", numberOfTaxisDisplayed)
                            .withParam("DEEPLINK_CAMPAIGN_ID", preferenceUtils.getDeepLinkingSourceCampaign())
                            .withParam("DEEPLINK_SOURCE_ID", preferenceUtils.getDeepLinkingSourceId())
                            .withParam("FARE_SIGNATURE", fareSignature));
        }
    }

    //SUBSEQUENT SCREEN
    public void trackMoreServiceTypes() {
        analyticsManager.trackEvent("MORE_SERVICE_TYPES", "SELECT_SERVICE_TYPE", null);
    }

    //SUBSEQUENT SCREEN
    public void trackPrimaryServiceTypes() {
        // Pairs with trackMoreServiceTypes on the same SELECT_SERVICE_TYPE source, and neither
        // carries params.
        analyticsManager.trackEvent("PRIMARY_SERVICE_TYPES", "SELECT_SERVICE_TYPE", null);
    }

}
