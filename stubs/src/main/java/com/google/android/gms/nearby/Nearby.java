package com.google.android.gms.nearby;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.LocalClient;
import com.google.android.gms.nearby.messages.MessagesApi;
import com.google.android.gms.nearby.messages.internal.LocalMessages;

/**
 * Stand-in for Google Nearby (play-services-nearby is not served here). It replaces the Nearby
 * entry point with the members the app calls: MESSAGES_API, added to a GoogleApiClient, and
 * Messages, which relays published messages to the listeners subscribed through other clients of
 * the same process (see LocalMessages). Its API client needs no Play services: it is connected as
 * soon as GoogleApiClient connects it (see LocalClient).
 */
public final class Nearby {

    public static final Api<Api.ApiOptions.NoOptions> MESSAGES_API =
            new Api<>("Nearby.MESSAGES_API", LocalClient.BUILDER, new Api.ClientKey<LocalClient>());

    public static final MessagesApi Messages = new LocalMessages();

    private Nearby() {
    }
}
