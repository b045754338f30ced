/*
 * Chooses the activity class to open for a Business: DeliveryActivity for DELIVERY, and
 * BookingTaxiActivity for every other value, including null.
 */
package com.zalnonia.passenger.loyalty;

import com.solrazo.passenger.rest.v3.models.Business;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.booking.DeliveryActivity;

public class NavigationUtils {
    public static Class getActivityClass(Business business) {
        Class cls = BookingTaxiActivity.class;
        // The null guard is needed because a switch on a null enum throws NullPointerException.
        if (business != null) {
            switch (business) {
                case DELIVERY:
                    cls = DeliveryActivity.class;
                    break;
                default:
                    cls =  BookingTaxiActivity.class;
                    break;
            }
        }
        return cls;
    }
}
