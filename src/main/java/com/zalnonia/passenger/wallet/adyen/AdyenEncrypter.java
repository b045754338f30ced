/*
 * Seals a card JSON string into an envelope. setPublicKey must succeed first and stores the RSA
 * key that every later encrypt() call reuses. Each encrypt() draws a new AES key and nonce from
 * the shared SecureRandom, seals the text with the private CCM routine and wraps the AES key with
 * RSA. Between calls the instance keeps only the public key and the random source, so one instance
 * can encrypt many cards under one key.
 */
package com.zalnonia.passenger.wallet.adyen;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Adyen client-side encryption. The card JSON is sealed with a fresh 256-bit AES key in CCM mode
 * (12-byte nonce, 8-byte tag), and that key with the payment server's RSA public key, given as
 * "exponent|modulus" in hex. The result reads
 * "adyenan0_1_1$" + base64(RSA(key)) + "$" + base64(nonce + ciphertext + tag).
 */
public class AdyenEncrypter {

    private static final String PREFIX = "adyenan";
    private static final String VERSION = "0_1_1";
    private static final String SEPARATOR = "$";
    /**
     * A 12-byte nonce fixes the CCM length field at 15 - 12 = 3 bytes.
     */
    private static final int NONCE_LENGTH = 12;
    /**
     * B0's flag bits encode this tag length as (8 - 2) / 2 = 3.
     */
    private static final int TAG_LENGTH = 8;
    private static final int BLOCK = 16;

    private final SecureRandom random = new SecureRandom();
    private PublicKey publicKey;

    /**
     * Reads a key of the form "exponent|modulus" (hex).
     */
    public void setPublicKey(String publicKey) throws EncrypterException {
        // A null key becomes an empty array so that it fails the same check. Splitting on the
        // escaped pipe turns "3|c5" into {"3", "c5"}, while a key with no pipe gives one part and
        // is rejected.
        String[] parts = publicKey == null ? new String[0] : publicKey.trim().split("\\|");
        if (parts.length != 2) {
            throw new EncrypterException("The public key is not of the form exponent|modulus", null);
        }
        try {
            // RSAPublicKeySpec takes the modulus first, so parts[1] is the modulus and parts[0]
            // the exponent; for "3|c5" the modulus is 0xc5 and the exponent is 3. A non-hex
            // character throws a NumberFormatException, which is caught below.
            RSAPublicKeySpec spec = new RSAPublicKeySpec(new BigInteger(parts[1], 16), new BigInteger(parts[0], 16));
            this.publicKey = KeyFactory.getInstance("RSA").generatePublic(spec);
        } catch (NumberFormatException | GeneralSecurityException e) {
            throw new EncrypterException("The public key cannot be read", e);
        }
    }

    public String encrypt(String plainText) throws EncrypterException {
        // A failed setPublicKey leaves any earlier key in place, so this check trips only when no
        // key was ever read.
        if (publicKey == null) {
            throw new EncrypterException("No public key set", null);
        }
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256, random);
            SecretKey aesKey = generator.generateKey();
            byte[] nonce = new byte[NONCE_LENGTH];
            random.nextBytes(nonce);

            // The body is the nonce followed by the ciphertext and tag; a 40-byte JSON gives 12 +
            // 40 + 8 = 60 bytes before base64.
            byte[] sealed = ccmEncrypt(aesKey.getEncoded(), nonce, plainText.getBytes(Charset.forName("UTF-8")));
            byte[] body = new byte[nonce.length + sealed.length];
            System.arraycopy(nonce, 0, body, 0, nonce.length);
            System.arraycopy(sealed, 0, body, nonce.length, sealed.length);

            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, publicKey);
            // The raw 32 key bytes are encrypted with PKCS#1 v1.5 padding, which needs a modulus
            // of at least 32 + 11 = 43 bytes; a shorter one makes doFinal throw.
            byte[] wrappedKey = rsa.doFinal(aesKey.getEncoded());

            // Base64 never yields '$' and NO_WRAP adds no line breaks, so the separators are the
            // only '$' characters after the prefix.
            return PREFIX + VERSION + SEPARATOR
                    + Base64.encodeToString(wrappedKey, Base64.NO_WRAP) + SEPARATOR
                    + Base64.encodeToString(body, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new EncrypterException("The card cannot be encrypted", e);
        }
    }

    /**
     * AES-CCM (RFC 3610) without associated data: a CBC-MAC over the formatted message, then CTR
     * encryption of message and tag.
     */
    private static byte[] ccmEncrypt(byte[] key, byte[] nonce, byte[] message) throws GeneralSecurityException {
        // ECB over single 16-byte blocks serves as the raw AES block function for both the MAC
        // chain and the key stream.
        Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        // With a 12-byte nonce L is 3, so B0's flags come to (3 << 3) | (3 - 1) = 26.
        int lengthBytes = 15 - nonce.length;

        // B0: flags (tag length, length-field size), nonce, message length.
        byte[] block = new byte[BLOCK];
        block[0] = (byte) ((((TAG_LENGTH - 2) / 2) << 3) | (lengthBytes - 1));
        System.arraycopy(nonce, 0, block, 1, nonce.length);
        // Writes the message length big-endian into the last three bytes; a 40-byte message ends
        // B0 with 00 00 28.
        for (int i = 0, len = message.length; i < lengthBytes; i++, len >>>= 8) {
            block[BLOCK - 1 - i] = (byte) len;
        }
        byte[] mac = aes.doFinal(block);
        // Each 16-byte chunk is XORed into the running MAC and then encrypted. A final partial
        // chunk XORs only its own bytes, which matches zero padding, and an empty message leaves
        // the MAC as E(B0).
        for (int offset = 0; offset < message.length; offset += BLOCK) {
            for (int i = 0; i < BLOCK && offset + i < message.length; i++) {
                mac[i] ^= message[offset + i];
            }
            mac = aes.doFinal(mac);
        }

        // Counter blocks A_i; A_0 encrypts the tag, A_1.. the message.
        byte[] counter = new byte[BLOCK];
        // Counter flags carry only L - 1 = 2; the nonce follows, and the last three bytes hold the
        // counter.
        counter[0] = (byte) (lengthBytes - 1);
        System.arraycopy(nonce, 0, counter, 1, nonce.length);
        byte[] out = new byte[message.length + TAG_LENGTH];
        // Key-stream block n covers message bytes 16(n - 1) through 16n - 1, so the message starts
        // at counter 1 and counter 0 stays free for the tag.
        for (int offset = 0, n = 1; offset < message.length; offset += BLOCK, n++) {
            byte[] stream = aes.doFinal(counterBlock(counter, n, lengthBytes));
            for (int i = 0; i < BLOCK && offset + i < message.length; i++) {
                out[offset + i] = (byte) (message[offset + i] ^ stream[i]);
            }
        }
        byte[] s0 = aes.doFinal(counterBlock(counter, 0, lengthBytes));
        for (int i = 0; i < TAG_LENGTH; i++) {
            // Only the first 8 MAC bytes are kept, masked with E(A_0) to form the tag.
            out[message.length + i] = (byte) (mac[i] ^ s0[i]);
        }
        return out;
    }

    private static byte[] counterBlock(byte[] template, int n, int lengthBytes) {
        // Works on a clone so the shared template keeps zeros in its counter bytes from one call
        // to the next.
        byte[] block = template.clone();
        for (int i = 0; i < lengthBytes; i++, n >>>= 8) {
            block[BLOCK - 1 - i] = (byte) n;
        }
        return block;
    }
}
