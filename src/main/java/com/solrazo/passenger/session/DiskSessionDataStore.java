package com.solrazo.passenger.session;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.JWTUtils;

public class DiskSessionDataStore {
    PassengerStorage storage;

    private Long cachedExpiry;
    private Boolean cachedValid;

    public DiskSessionDataStore(PassengerStorage storage) {
        this.storage = storage;
    }

    public void saveToken(String token) {
        storage.saveSessionId(token);
    }

    public String getToken() {
        return storage.getSessionId();
    }

    /**
     * Decodes the stored token and reuses an invalid answer until clearCache runs. Code that saves a
     * new token must call clearCache, as SessionRepository.saveToken does.
     */
    public boolean isTokenValid() {
        if (cachedValid == null || cachedValid) {
            String token = getToken();
            JWTPayload payload = JWTUtils.decodePayload(token);
            boolean valid = payload.isValid();
            cachedValid = valid;
        }

        return cachedValid;
    }

    public void clearCache() {
        cachedExpiry = null;
        cachedValid = null;
    }
}
