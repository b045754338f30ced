package com.zalnonia.passenger.SocialNetwork;

import android.content.Intent;

/**
 * Login and logout only start a flow. The outcome comes back through onActivityResult, which the
 * caller must forward.
 */
public interface SocialNetworkContract {

    /**
     * Initiate a login.
     */
    void login();

    /**
     * Initiate a logout.
     */
    void logout();

    /**
     * callback to handle the callback
     *
     * @param requestCode default request code that is handled by this handler
     * @param resultCode the operation result code
     * @param data the returned intent data.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
