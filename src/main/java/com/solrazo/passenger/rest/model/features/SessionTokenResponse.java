package com.solrazo.passenger.rest.model.features;

/**
 * Answer to renewing the session: the token to use from now on.
 */
public class SessionTokenResponse {

    private String authenticationToken;

    public String getAuthenticationToken() {
        return authenticationToken;
    }
}
