package com.solrazo.passenger.crypto.aes;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.SecretKey;

/**
 * Encrypts text into a Base64 string and back, under a key this encryption makes.
 */
public interface Encryption {

    SecretKey generateKey() throws GeneralSecurityException, UnsupportedEncodingException;

    String encrypt(String plainText, SecretKey key)
            throws GeneralSecurityException, UnsupportedEncodingException;

    /**
     * A wrong key or altered text throws GeneralSecurityException; text that is not Base64 throws
     * IllegalArgumentException.
     */
    String decrypt(String cipherText, SecretKey key)
            throws GeneralSecurityException, UnsupportedEncodingException;
}
