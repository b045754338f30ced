/*
 * Response to a brand top-up that adds a redirect URL and a cookie to the fields it inherits from
 * DefaultResponse.
 */
package com.solrazo.passenger.rest.model.credit;

import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.rest.model.DefaultResponse;

public class BrandTopUpResponse extends DefaultResponse {

    /**
     * Filled from the JSON key payload, not redirectUrl.
     */
    @SerializedName("payload") private String redirectUrl;
    private String cookie;

    /**
     * redirectUrl
     * @return
     */
    public String getRedirectUrl() {
        return redirectUrl;
    }

    /**
     * cookie
     * @return
     */
    public String getCookie() {
        return cookie;
    }

    /**
     * Lets the caller store a cookie on the parsed response, replacing any value read from JSON.
     */
    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
}
