package com.google.android.gms.nearby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.nearby.messages.MessagesApi;
import com.google.android.gms.nearby.messages.internal.LocalMessages;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;

/**
 * Stand-in for Google Nearby (play-services-nearby is not served here). It replaces the Nearby
 * entry point with the members the app calls: MESSAGES_API, added to a GoogleApiClient, and
 * Messages, which relays published messages to the listeners subscribed through other clients of
 * the same process (see LocalMessages). Its API client needs no Play services: it is connected as
 * soon as GoogleApiClient connects it.
 */
public final class Nearby {

    private static final Api.ClientKey<LocalClient> CLIENT_KEY = new Api.ClientKey<>();

    public static final Api<Api.ApiOptions.NoOptions> MESSAGES_API = new Api<>("Nearby.MESSAGES_API",
            new Api.AbstractClientBuilder<LocalClient, Api.ApiOptions.NoOptions>() {
                @Override
                public LocalClient buildClient(Context context, Looper looper, ClientSettings settings,
                                               Api.ApiOptions.NoOptions options,
                                               GoogleApiClient.ConnectionCallbacks callbacks,
                                               GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new LocalClient(looper, callbacks);
                }
            }, CLIENT_KEY);

    public static final MessagesApi Messages = new LocalMessages();

    private Nearby() {
    }

    /**
     * The in-process messages client: connecting reports success at once.
     */
    static final class LocalClient implements Api.Client {
        private final GoogleApiClient.ConnectionCallbacks callbacks;
        private final Handler handler;
        private boolean connected;

        LocalClient(Looper looper, GoogleApiClient.ConnectionCallbacks callbacks) {
            this.handler = new Handler(looper);
            this.callbacks = callbacks;
        }

        @Override
        public void connect(final BaseGmsClient.ConnectionProgressReportCallbacks reportCallbacks) {
            // reported after connect() returns, as a service binding would be
            handler.post(new Runnable() {
                @Override
                public void run() {
                    connected = true;
                    reportCallbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
                    callbacks.onConnected((Bundle) null);
                }
            });
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks signOutCallbacks) {
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean requiresGooglePlayServices() {
            return false;
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }

        @Override
        public String getEndpointPackageName() {
            return "com.google.android.gms";
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }
    }
}
