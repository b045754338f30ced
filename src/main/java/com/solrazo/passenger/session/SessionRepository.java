/*
 * Hands out the stored session token and, when asked, swaps an invalid one for a freshly fetched
 * token. A synchronized re-check means concurrent callers that all see an invalid token cause just
 * one network fetch. Saving writes to disk and clears the store's validity cache.
 */
package com.solrazo.passenger.session;

import android.text.TextUtils;

import com.solrazo.passenger.analytics.GeneralAnalytics;

public class SessionRepository {

    private DiskSessionDataStore diskStore;
    private NetworkSessionDataSource networkSource;

    public SessionRepository(DiskSessionDataStore diskStore, NetworkSessionDataSource networkSource) {
        this.diskStore = diskStore;
        this.networkSource = networkSource;
    }

    /**
     * A refresh needs all three: refreshRequired, a non-empty stored token and a failed validity
     * check. With no stored token nothing is fetched and the disk value is returned.
     */
    public String getTokenOrRefresh(boolean refreshRequired) {
        String token = diskStore.getToken();

        if (refreshRequired &&
                !TextUtils.isEmpty(token) &&
                !diskStore.isTokenValid()) {
            // re-check under the lock so only one caller fetches a new token
            synchronized (this) {
                token = diskStore.getToken();
                if (!TextUtils.isEmpty(token) && !diskStore.isTokenValid()) {
                    token = networkSource.fetchToken();
                    // Saves only a non-empty fetched value, and clears the validity cache.
                    if (!TextUtils.isEmpty(token)) {
                        persistToken(token);
                    }
                    // The fetched value is returned even when null or empty; disk is left
                    // unchanged, so a later call retries.
                    return token;
                }
            }
        }
        // Re-read so a caller that waited on the lock gets the token another thread just saved.
        token = diskStore.getToken();

        return token;
    }

    public String getToken() {
        return getTokenOrRefresh(false);
    }

    private void persistToken(String token) {
        saveToken(token);
        // Only refreshed tokens update the analytics user id; the public saveToken does not.
        GeneralAnalytics.setUserIdFromToken(token);
    }

    public void saveToken(String token) {
        diskStore.saveToken(token);
        diskStore.clearCache();
    }
}
