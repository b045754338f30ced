package com.zalnonia.passenger.services.zendesk.callback;

/**
 * Outcome of a support ticket sent through ZendeskAPI: exactly one of the two is called once the
 * ticket is created or refused.
 */
public interface IZendeskCallback {

    void onZendeskSuccess();

    void onZendeskFailed();
}
