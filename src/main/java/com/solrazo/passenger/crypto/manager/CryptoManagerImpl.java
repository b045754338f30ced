/*
 * Encrypts and decrypts through an Encryption with the key cached by a CryptoKey, and wraps each
 * finished result in a Single.
 */
package com.solrazo.passenger.crypto.manager;

import com.solrazo.passenger.crypto.aes.Encryption;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import io.reactivex.Single;

public class CryptoManagerImpl implements CryptoManager {

    private final Encryption encryption;
    private final CryptoKey cryptoKey;

    public CryptoManagerImpl(Encryption encryption, CryptoKey cryptoKey) {
        this.encryption = encryption;
        this.cryptoKey = cryptoKey;
    }

    /**
     * A null text throws NullPointerException.
     */
    @Override
    public Single<String> encryptAsync(String plainText)
            throws GeneralSecurityException, UnsupportedEncodingException {
        // The encryption runs here on the caller's thread; Single.just only carries the result. A
        // failure is thrown before any Single exists, so subscribers never see it as an error.
        return Single.just(encryption.encrypt(plainText, cryptoKey.getKey()));
    }

    @Override
    public Single<String> decryptAsync(String cipherText)
            throws GeneralSecurityException, UnsupportedEncodingException {
        // Whichever of the two methods is called first triggers the key derivation.
        return Single.just(encryption.decrypt(cipherText, cryptoKey.getKey()));
    }
}
