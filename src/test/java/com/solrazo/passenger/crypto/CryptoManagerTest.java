/*
 * Checks that CryptoManagerImpl turns text into ciphertext and back, and that the ciphertext is
 * bound to the key of the preferences store it was built on. Each manager is built from an
 * AesHelper over a named shared preferences file, plus a CryptoKey over that helper. Two managers
 * on the same name therefore share key material, and managers on different names do not.
 */
package com.solrazo.passenger.crypto;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrazo.passenger.crypto.aes.AesHelper;
import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;
import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.crypto.manager.CryptoManagerImpl;
import com.solrazo.passenger.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.GeneralSecurityException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class CryptoManagerTest {

    /**
     * A new instance comes back on each call, so managers share nothing except what the named
     * preferences file holds.
     */
    private static CryptoManager cryptoManager(String preferencesName) {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        Encryption encryption = new AesHelper(context, new PreferenceUtils(preferences));
        return new CryptoManagerImpl(encryption, new CryptoKey(encryption));
    }

    @Test
    public void encryptedTextReadsBackOnlyWithItsKey() throws Exception {
        CryptoManager manager = cryptoManager("device");
        String cipherText = manager.encryptAsync("+65 9123 4567").blockingGet();

        assertFalse(cipherText.contains("9123"));
        assertEquals("+65 9123 4567", manager.decryptAsync(cipherText).blockingGet());
        // The key is derived again from the stored salt, as after a restart.
        assertEquals("+65 9123 4567", cryptoManager("device").decryptAsync(cipherText).blockingGet());

        try {
            // decryptAsync itself throws GeneralSecurityException here, before any blockingGet, so
            // the failure surfaces at the call rather than inside the returned stream.
            cryptoManager("other device").decryptAsync(cipherText);
            fail("decrypted under another key");
        } catch (GeneralSecurityException expected) {
        }
    }
}
