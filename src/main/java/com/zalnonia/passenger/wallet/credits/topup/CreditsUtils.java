package com.zalnonia.passenger.wallet.credits.topup;

public class CreditsUtils {

    /**
     * Unknown names return the default value; a null name throws NullPointerException, as any
     * switch on a String does.
     */
    public static int getPaymentMethodIcon(String name) {

        switch (name) {
            case "Online":
                return 2131231876;
            case "OnlineB":
                return 2131231608;
            case "Banks":
                return 2131231874;
            case "ATM":
                return 2131231873;
            case "Stores":
                return 2131231875;
            case "Others":
                return 2131231881;
            default:
                return 2131231614;
        }
    }
}
