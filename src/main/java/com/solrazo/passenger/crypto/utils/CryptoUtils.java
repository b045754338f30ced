/*
 * Decodes Base64 text into raw bytes with Android's decoder, passing the NO_WRAP flag.
 */
package com.solrazo.passenger.crypto.utils;

import android.util.Base64;

public class CryptoUtils {

    public static byte[] decodeBase64(String base64EncodedString) {
        return Base64.decode(base64EncodedString, Base64.NO_WRAP);
    }

}
