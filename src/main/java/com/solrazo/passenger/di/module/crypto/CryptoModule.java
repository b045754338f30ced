/*
 * Builds the crypto objects: an AesHelper as the Encryption, a CryptoKey wrapping an Encryption,
 * and a CryptoManagerImpl combining an Encryption with a CryptoKey, so an Encryption must be
 * obtainable before either of the other two.
 */
package com.solrazo.passenger.di.module.crypto;

import android.content.Context;

import com.solrazo.passenger.crypto.aes.AesHelper;
import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;
import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.crypto.manager.CryptoManagerImpl;
import com.solrazo.passenger.utils.PreferenceUtils;

public class CryptoModule {

    CryptoManager createCryptoManager(Encryption encryption, CryptoKey cryptoKey) {
        return new CryptoManagerImpl(encryption, cryptoKey);
    }

    Encryption createEncryption(Context context, PreferenceUtils preferenceUtils) {
        return new AesHelper(context, preferenceUtils);
    }

    CryptoKey createCryptoKey(Encryption encryption) {
        return new CryptoKey(encryption);
    }
}
