/*
 * Stand-in for the Zendesk support SDK (com.zendesk), which no registry here serves: the shared
 * configuration holding the requester identity and the providers (see RequestProvider).
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.model.access.Identity;

public enum ZendeskConfig {
    INSTANCE;

    private final ProviderStore providerStore = new ProviderStore();

    public void setIdentity(Identity identity) {
        providerStore.requestProvider().setIdentity(identity);
    }

    public ProviderStore provider() {
        return providerStore;
    }
}
