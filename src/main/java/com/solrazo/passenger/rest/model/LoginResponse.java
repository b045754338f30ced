/*
 * Login reply holding a session id, a registered flag and user info; this class has no setters for
 * them.
 */
package com.solrazo.passenger.rest.model;

public class LoginResponse extends DefaultResponse {
    private String sessionId;
    private boolean registered;
    private UserInfo userInfo;

    public String getSessionId() { return sessionId; }

    public boolean isRegistered() {
        return registered;
    }

    public UserInfo getUserInfo() { return userInfo; }
}
