package com.zalnonia.passenger.wallet;

import com.zalnonia.passenger.wallet.adyen.AdyenEncrypter;
import com.zalnonia.passenger.wallet.adyen.EncrypterException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Adyen encrypter's rule on the wallet's key (adding a card itself runs on the add-card screen, in
 * AddCardJobs): a key not of the form "exponent|modulus" in hex is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCardWithAdyenTest {

    @Test(expected = EncrypterException.class)
    public void keyNotOfTheAdyenFormIsRefused() throws Exception {
        new AdyenEncrypter().setPublicKey("not-a-key");
    }
}
