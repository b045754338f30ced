/*
 * Stand-in for the Zendesk support SDK (com.zendesk), which no registry here serves: hands out the
 * providers of the SDK's services (only requests here).
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.RequestProvider;

public class ProviderStore {

    private final RequestProvider requestProvider = new RequestProvider();

    public RequestProvider requestProvider() {
        return requestProvider;
    }
}
