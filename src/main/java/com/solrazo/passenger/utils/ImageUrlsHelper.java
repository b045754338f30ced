/*
 * Resolves the URL of a driver's picture, falling back to a server endpoint built from the driver
 * and booking ids.
 */
package com.solrazo.passenger.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.solrazo.passenger.model.Driver;
import com.solrazo.passenger.rest.PassengerAPIConstant;

public class ImageUrlsHelper {

    /**
     * Only the driver id is URI-encoded; the booking id is appended to the query as given.
     */
    @Deprecated
    public static String buildDriverPictureUrl(final String driverId, final String bookingId) {
        // Get driver picture with encoded driver id
        String encodedDriverId = Uri.encode(driverId);
        String imageUrl = PassengerAPIConstant.API_URL_BASE + "/api/passenger/v2/bookings/" + encodedDriverId + "/driverpicture?bookingId=" + bookingId;
        return imageUrl;
    }

    public static String getDriverImageUrl(final Driver driver, final String bookingId) {
        String driverPictureUrl = driver.getImageUrl();
        // A null or empty image URL on the driver triggers the fallback.
        if (TextUtils.isEmpty(driverPictureUrl)) {
            driverPictureUrl = buildDriverPictureUrl(driver.getId(), bookingId);
        }
        return driverPictureUrl;
    }

}
