package com.zalnonia.passenger.support;

public interface ISupportNavigator {

    /**
     * Open support screen
     *
     * @param forceLegacySupport - Although if enabled, we forcibly load legacy support screen
     */
    void openSupportScreen(boolean forceLegacySupport);

    /**
     * Reports whether the Zendesk support screen can be used.
     */
    boolean isZendeskSupportEnabled();
}
