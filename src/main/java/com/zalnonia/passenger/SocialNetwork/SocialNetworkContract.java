package com.zalnonia.passenger.SocialNetwork;

import android.content.Intent;

/**
 * start and stop bracket the screen's use of the social networks. Sign-in results come back
 * through onActivityResult, which the caller must forward.
 */
public interface SocialNetworkContract {

    /**
     * Set up the sign-in clients.
     */
    void start();

    /**
     * Release what start set up.
     */
    void stop();

    /**
     * callback to handle the callback
     *
     * @param requestCode default request code that is handled by this handler
     * @param resultCode the operation result code
     * @param data the returned intent data.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
