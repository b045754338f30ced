package com.zalnonia.passenger.utils;

import com.solrazo.passenger.model.TaxiType;
import com.zalnonia.passenger.wallet.CashlessManager;

/**
 * Helper class for TaxiType
 */
public class TaxiUtils {

    /**
     * Checks if user can make payment with the chosen taxi type
     * @param taxiType the chosen taxi type
     * @param cashlessManager cashless manager
     * @return true if it is a valid payment option, otherwise false
     */
    public static boolean isPaymentAvailable(TaxiType taxiType, CashlessManager cashlessManager) {
        // Non-hitch types always pass. Hitch types need cash payment, or card payment together
        // with a primary card on file.
        return !taxiType.isGrabHitch()
                || taxiType.isCashPaymentAvailable()
                || (taxiType.isCardPaymentAvailable() && cashlessManager.hasPrimaryCard());
    }
}
