/*
 * Turns strings into Base64 cipher text and back under a key stretched from the package name plus
 * ANDROID_ID and a stored salt. Old cipher texts decrypt only while generateKey gives the same
 * key, which needs the same password, salt, iteration count and key size. encrypt puts the IV in
 * front of its output, and decrypt reads it back from there.
 */
package com.solrazo.passenger.crypto.aes;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import com.solrazo.passenger.crypto.utils.CryptoUtils;
import com.solrazo.passenger.utils.PreferenceUtils;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM. The key is derived (PBKDF2) from this device and app, with a random salt made on first
 * use and kept in the preferences. The output is Base64 of a fresh 12-byte IV followed by the
 * cipher text and its tag.
 */
public class AesHelper implements Encryption {

    private static final String CIPHER = "AES/GCM/NoPadding";
    private static final String KEY_FACTORY = "PBKDF2WithHmacSHA1";
    private static final int KEY_BITS = 256;
    /**
     * The iteration count and key size are inputs to the derivation, so changing either gives a
     * different key, and existing cipher texts no longer decrypt.
     */
    private static final int ITERATIONS = 10000;
    private static final int SALT_BYTES = 16;
    private static final int IV_BYTES = 12;
    /**
     * A 128-bit tag adds 16 bytes to every cipher text.
     */
    private static final int TAG_BITS = 128;
    private static final String UTF_8 = "UTF-8";

    private final Context context;
    private final PreferenceUtils preferenceUtils;
    /**
     * Shared by encrypt for IVs and by getSalt for the first salt.
     */
    private final SecureRandom random = new SecureRandom();

    public AesHelper(Context context, PreferenceUtils preferenceUtils) {
        this.context = context;
        this.preferenceUtils = preferenceUtils;
    }

    @Override
    public SecretKey generateKey() throws GeneralSecurityException, UnsupportedEncodingException {
        // getSalt creates and stores the salt on its first call, so the first key derivation also
        // writes the preferences.
        PBEKeySpec spec = new PBEKeySpec(getPassword().toCharArray(), getSalt(), ITERATIONS, KEY_BITS);
        byte[] keyBytes = SecretKeyFactory.getInstance(KEY_FACTORY).generateSecret(spec).getEncoded();
        return new SecretKeySpec(keyBytes, "AES");
    }

    @Override
    public String encrypt(String plainText, SecretKey key)
            throws GeneralSecurityException, UnsupportedEncodingException {
        byte[] iv = new byte[IV_BYTES];
        // GCM needs a distinct IV for every message under one key, so a new one is drawn on every
        // call.
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
        byte[] cipherText = cipher.doFinal(plainText.getBytes(UTF_8));
        // Example: a 5-byte UTF-8 text gives 5 + 16 = 21 bytes from doFinal; with the 12-byte IV
        // that makes 33 bytes, which encode to 44 Base64 characters.
        byte[] out = new byte[IV_BYTES + cipherText.length];
        System.arraycopy(iv, 0, out, 0, IV_BYTES);
        System.arraycopy(cipherText, 0, out, IV_BYTES, cipherText.length);
        // NO_WRAP leaves out line breaks, which decrypt's re-encoding check depends on.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    @Override
    public String decrypt(String cipherText, SecretKey key)
            throws GeneralSecurityException, UnsupportedEncodingException {
        byte[] in = CryptoUtils.decodeBase64(cipherText);
        // The decoder skips what is not Base64 ("1.2840117,103.8510342" decodes): a cipher text is
        // what encrypt wrote, so it encodes back to itself.
        if (in.length <= IV_BYTES || !Base64.encodeToString(in, Base64.NO_WRAP).equals(cipherText)) {
            // Also reached when the decoded bytes are 12 or fewer, since then no cipher text
            // follows the IV.
            throw new IllegalArgumentException("Not a cipher text");
        }
        Cipher cipher = Cipher.getInstance(CIPHER);
        // The first 12 bytes are the IV. The rest, cipher text plus tag, goes to doFinal, which
        // throws AEADBadTagException, a GeneralSecurityException, on a wrong key or altered bytes.
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, in, 0, IV_BYTES));
        return new String(cipher.doFinal(in, IV_BYTES, in.length - IV_BYTES), UTF_8);
    }

    private String getPassword() {
        // If ANDROID_ID is null the password is the package name alone.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return context.getPackageName() + (androidId == null ? "" : androidId);
    }

    private byte[] getSalt() {
        String salt = preferenceUtils.getSalt();
        // Once stored, the salt is reused on every later call and later run, which keeps the key
        // stable. Removing the stored value makes a new salt and so a different key.
        if (salt == null) {
            byte[] bytes = new byte[SALT_BYTES];
            random.nextBytes(bytes);
            salt = Base64.encodeToString(bytes, Base64.NO_WRAP);
            preferenceUtils.setSalt(salt);
        }
        return CryptoUtils.decodeBase64(salt);
    }
}
