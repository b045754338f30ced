/*
 * Static helpers for the food flow. They pick a coordinate from a point of interest or the last
 * known location, format that coordinate as text, and combine booking fares with the order
 * subtotal and tax into a display string. The subtotal and tax helpers read string fields from
 * DeliveryData and fall back to 0 when those fields are null or empty.
 */
package com.zalnonia.passenger.grabfood.utils;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.DeliveryData;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.LatLngUtils;
import com.zalnonia.passenger.utils.SupportUtils;

public class GfCommon {

    /**
     * Never returns null: a POI with a coordinate wins, otherwise the SDK's last location is used,
     * otherwise 0,0.
     */
    public static LatLng resolveLatLng(PointOfInterest poi) {
        LatLng latLng;

        // Check if POI is available or not
        if (poi == null || poi.getLatLng() == null) {
            // Check if last location is available or not
            final Location location = SDKLocationProvider.getInstance().getLastLocation();
            if (location != null) {
                latLng = LatLngUtils.fromLocation(location);
            } else { // Default back to 0
                latLng = new LatLng(0, 0);
            }
        } else {
            latLng = poi.getLatLng();
        }

        return latLng;
    }

    public static String formatLatLng(PointOfInterest poi) {
        // Should either be POI latLng or GPS current location
        final LatLng latLng = GfCommon.resolveLatLng(poi);
        // Latitude first, comma, no space: LatLng(1.5, 2.25) gives 1.5,2.25, and with neither a
        // POI nor a location the result is 0.0,0.0.
        String formattedLatLng = latLng.latitude + "," + latLng.longitude;

        return formattedLatLng;
    }

    public static String formatFareRange(Booking booking, int subTotal, int tax) {
        // Missing fare bounds count as 0, which the first branch below treats as no fare
        // available.
        int originalFareLow = booking.getLowerFare() != null ? booking.getLowerFare() : 0;
        int originalFareHigh = booking.getUpperFare() != null ? booking.getUpperFare() : 0;

        int lowerFare = originalFareLow + subTotal + tax;
        int higherFare = originalFareHigh + subTotal + tax;
        String formattedFare = "";

        // If either bound is 0, only subTotal plus tax is shown; for example low 0, high 15,
        // subTotal 20 and tax 2 give the currency symbol and formatFloat(22).
        if (originalFareLow == 0 || originalFareHigh == 0) { // Fare not available
            formattedFare = booking.getCurrencySymbol() + " " + CurrencyUtils.formatFloat(subTotal + tax);
        } else if (SupportUtils.isSameAmount(originalFareLow, originalFareHigh)) {
            // When SupportUtils.isSameAmount judges the bounds equal, a single amount, lowerFare,
            // is shown with formatFloat.
            formattedFare = booking.getCurrencySymbol() + " " + CurrencyUtils.formatFloat(lowerFare);
        } else {
            // Otherwise a range is shown: low 10, high 15, subTotal 20 and tax 2 give the symbol,
            // then formatWholeNumber(32) - formatWholeNumber(37).
            formattedFare = booking.getCurrencySymbol() + " " + CurrencyUtils.formatWholeNumber(lowerFare)
                    + " - " + CurrencyUtils.formatWholeNumber(higherFare);
        }

        return formattedFare;
    }

    public static int getSubTotalAmount(DeliveryData deliveryData) {
        int subTotalAmount = 0;
        // A null or empty string yields 0; any other text goes to CurrencyUtils.parseAmount.
        if (deliveryData.getSubTotal() != null && deliveryData.getSubTotal().length() != 0) {
            subTotalAmount = CurrencyUtils.parseAmount(deliveryData.getSubTotal());
        }

        return subTotalAmount;
    }

    public static float getTaxAmount(DeliveryData deliveryData) {
        float taxAmount = 0f;
        if (deliveryData.getTax() != null && deliveryData.getTax().length() != 0) {
            // Float.parseFloat throws NumberFormatException on non-numeric text, and nothing here
            // catches it.
            taxAmount = Float.parseFloat(deliveryData.getTax());
        }

        return taxAmount;
    }
}
