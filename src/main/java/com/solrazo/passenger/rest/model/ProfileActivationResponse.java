package com.solrazo.passenger.rest.model;

/**
 * Answer to activating a profile with the code sent by SMS or call: the new session id and the
 * user's details.
 */
public class ProfileActivationResponse extends DefaultResponse {

    private String sessionId;
    private UserInfo userInfo;

    public String getSessionId() {
        return sessionId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
