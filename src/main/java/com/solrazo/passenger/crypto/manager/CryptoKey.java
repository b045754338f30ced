/*
 * Caches the key from an Encryption, so the derivation runs once for each CryptoKey instance.
 */
package com.solrazo.passenger.crypto.manager;

import com.solrazo.passenger.crypto.aes.Encryption;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.SecretKey;

/**
 * The key of an Encryption, made on first use and then kept.
 */
public class CryptoKey {

    private final Encryption encryption;
    private SecretKey key;

    public CryptoKey(Encryption encryption) {
        this.encryption = encryption;
    }

    /**
     * Synchronized so that callers racing on first use derive the key only once. If generateKey
     * throws, key stays null and the next call tries again.
     */
    public synchronized SecretKey getKey() throws GeneralSecurityException, UnsupportedEncodingException {
        if (key == null) {
            key = encryption.generateKey();
        }
        return key;
    }
}
