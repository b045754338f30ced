package com.zalnonia.passenger.utils;

import android.content.Context;
import android.text.TextUtils;

import com.solrazo.passenger.model.Booking;
import com.zalnonia.passenger.R;

/**
 * Formats GrabExpress delivery details. Example: address "1 Main St", name "Ann", code "+65",
 * number "91234567" gives "<address header> 1 Main St\n<contact header> Ann +6591234567".
 */
public class DeliveryDetailsUtils {

    /**
     * Builds a delivery details strings for GrabExpress bookings from the booking object passed in
     *
     * @param context used to fetch translated string for strings displayed in the app
     * @param booking used to fetch delivery details for the build string
     * @return string containing the details of the delivery for a GrabExpress booking, or null if
     * it is not a GrabExpress booking
     */
    public static String buildDeliveryDetails(Context context, Booking booking) {
        if (context == null
                || booking == null
                || !booking.isGrabExpress()) {
            return null;
        }

        String addressHeader = context.getString(R.string.delivery_details_address);
        String contactHeader = context.getString(R.string.delivery_details_contact);

        String contactName = booking.getDeliveryName();
        String phoneCountryCode = booking.getDeliveryPhoneNumCountryCode();
        String phoneNum = booking.getDeliveryPhoneNum();
        String address = booking.getDeliveryAddress();
        String contact = null;

        //Build contact details string
        if (!TextUtils.isEmpty(contactName) && !TextUtils.isEmpty(phoneCountryCode)
                && !TextUtils.isEmpty(phoneNum)) {
            contact = String.format("%s %s %s%s", contactHeader, contactName, phoneCountryCode, phoneNum);
        } else if (!TextUtils.isEmpty(contactName) || !TextUtils.isEmpty(phoneNum)) {
            String contactString = TextUtils.isEmpty(contactName)
                    ? phoneCountryCode + phoneNum
                    : contactName;
            contact = String.format("%s %s", contactHeader, contactString);
        }

        //Append address to beginning of the string
        if (!TextUtils.isEmpty(address)) {
            // The address always comes first. The result is null when there is no name, number or
            // address.
            contact = contact == null
                    ? String.format("%s %s", addressHeader, address)
                    : String.format("%s %s\n%s", addressHeader, address, contact);
        }

        return contact;
    }
}
