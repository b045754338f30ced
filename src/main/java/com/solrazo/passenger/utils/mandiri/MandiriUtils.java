/*
 * Encrypts text with an RSA public key loaded from a raw app resource and returns the ciphertext
 * as Base64 text. The resource-key entry point opens the resource and passes it to
 * readRsaPublicKey, which parses its bytes as an X.509 DER key. encryptRsa then runs PKCS#1 v1.5
 * RSA over the text's UTF-8 bytes. The key is read from the resource again on every call; nothing
 * is cached.
 */
package com.solrazo.passenger.utils.mandiri;

import android.content.Context;

import com.solrazo.passenger.R;
import com.solrazo.passenger.utils.Base64;
import com.solrazo.passenger.utils.Logger;

import java.io.DataInputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class MandiriUtils {

    public static RSAPublicKey readRsaPublicKey(InputStream inputStream) throws Exception {
        if (inputStream == null) {
            throw new IllegalArgumentException();
        }
        DataInputStream in = null;
        try {
            in = new DataInputStream(inputStream);
            byte[] derKey = new byte[inputStream.available()];
            in.readFully(derKey);
            KeyFactory factory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(derKey);
            return (RSAPublicKey)factory.generatePublic(pubKeySpec);
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    public static String encryptWithMandiriKey(Context context, String text) throws Exception {
        if (context == null || text == null || text.trim().isEmpty()) {
            throw new IllegalArgumentException();
        }
        RSAPublicKey publicKey = readRsaPublicKey(context.getApplicationContext().getResources().openRawResource(R.raw.mandiri_public_key));
        // A null key here means readRsaPublicKey swallowed a failure, so that failure resurfaces
        // as IllegalArgumentException.
        if (publicKey == null) {
            throw new IllegalArgumentException();
        }
        return encryptRsa(text, publicKey);
    }

    public static String encryptRsa(String text, PublicKey publicKey) throws Exception {
        // Blank text, even text made only of spaces, is refused here just as in the resource-key
        // method.
        if (text == null || text.trim().isEmpty() || publicKey == null) {
            throw new IllegalArgumentException();
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // With PKCS#1 padding, the UTF-8 input must be at least 11 bytes shorter than the key
        // modulus, or doFinal throws.
        byte[] encrypted = Base64.encode(cipher.doFinal(text.getBytes("UTF-8")), 0);
        return new String(encrypted, "UTF-8");
    }
}
