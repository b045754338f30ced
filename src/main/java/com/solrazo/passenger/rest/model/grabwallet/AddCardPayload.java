/*
 * Carries what comes back after adding a card: the stored CreditCard, a failed-payment flag, and
 * two groups of string fields. Two checks report whether each group is complete, so callers can
 * test supportsAdyen3D or supportStripe3DS before relying on that group's getters.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.solrazo.passenger.model.CreditCard;

public class AddCardPayload {

    private CreditCard addedCardInfo;
    private boolean hasFailedPayment;
    /**
     * md, paRequest, issuerUrl and urlInfo form the group that supportsAdyen3D inspects.
     */
    private String md;
    private String paRequest;
    private String issuerUrl;
    /**
     * redirectURL, sourceID and sourceClientSecret have getters but no setters, so from outside
     * they can only be filled by reflective binding such as Gson's.
     */
    private String redirectURL;
    private String sourceID;
    private String sourceClientSecret;
    private String urlInfo;

    public void setAddedCardInfo(CreditCard addedCardInfo) {
        this.addedCardInfo = addedCardInfo;
    }

    public CreditCard getAddedCardInfo() {
        return addedCardInfo;
    }

    public void setHasFailedPayment(boolean hasFailedPayment) {
        this.hasFailedPayment = hasFailedPayment;
    }

    public boolean hasFailedPayment() {
        return hasFailedPayment;
    }

    public void setMd(String md) {
        this.md = md;
    }

    public String getMd() {
        return md;
    }

    public void setPaRequest(String paRequest) {
        this.paRequest = paRequest;
    }

    public String getPaRequest() {
        return paRequest;
    }

    public void setIssuerUrl(String issuerUrl) {
        this.issuerUrl = issuerUrl;
    }

    public String getIssuerUrl() {
        return issuerUrl;
    }

    public void setUrlInfo(String urlInfo) {
        this.urlInfo = urlInfo;
    }

    public String getUrlInfo() {
        return urlInfo;
    }

    public String getRedirectURL() {
        return redirectURL;
    }

    public String getSourceID() {
        return sourceID;
    }

    public String getSourceClientSecret() {
        return sourceClientSecret;
    }

    /**
     * True only when all four fields are non-null and non-empty, so any one field set to "" makes
     * the result false.
     */
    public boolean supportsAdyen3D() {
        return md != null && !md.isEmpty()
                && paRequest != null && !paRequest.isEmpty()
                && issuerUrl != null && !issuerUrl.isEmpty()
                && urlInfo != null && !urlInfo.isEmpty();
    }

    /**
     * Checks only for null, unlike supportsAdyen3D, so three empty strings still give true.
     */
    public boolean supportStripe3DS() {
        return redirectURL != null && sourceID != null && sourceClientSecret != null;
    }
}
