/*
 * Turns a throwable into text for the user: an IOException is treated as a network problem and
 * gets a localized string, while any other error returns its own message, which may be null.
 */
package com.zalnonia.passenger.wallet;

import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.R;

import java.io.IOException;

public class PaymentsErrorHelper {

    public static String getErrorMessage(Throwable throwable, IResourcesProvider resourcesProvider) {

        if (throwable instanceof IOException) {
            return resourcesProvider.getString(R.string.error_payment_network_problem);
        } else {
            return throwable.getMessage();
        }
    }


}
