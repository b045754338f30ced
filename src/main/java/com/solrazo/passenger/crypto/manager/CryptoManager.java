package com.solrazo.passenger.crypto.manager;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import io.reactivex.Single;

/**
 * Encrypts and decrypts stored values. The work is done when called, so its failures are thrown
 * here; the Single hands on the result.
 */
public interface CryptoManager {

    Single<String> encryptAsync(String plainText)
            throws GeneralSecurityException, UnsupportedEncodingException;

    Single<String> decryptAsync(String cipherText)
            throws GeneralSecurityException, UnsupportedEncodingException;
}
