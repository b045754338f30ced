/*
 * Finds the country that contains a coordinate by testing each country GeoPIP4J supports, in list
 * order. Returns that country's code, or an empty string when the list is null or no country
 * matches.
 */
package com.solrazo.passenger.location;

import com.solrazo.geopip4j.GeoPIP4J;
import com.solrazo.geopip4j.model.CountryEnum;

import java.util.List;

public class CountryReverseGeocoder {
	public static String getCountryCode(double latitude, double longitude) {
        String countryCode = "";
        List<CountryEnum> supportedCountries = GeoPIP4J.getSupportedCountries();

        if (supportedCountries != null) {
            for (CountryEnum countryEnum : supportedCountries) {
                if (GeoPIP4J.isLatLngInCountry(latitude, longitude, countryEnum)) {
                    // Obtaining country code after determine Lat/Lng is inside a country.
                    countryCode = countryEnum.getCountryCode();
                    // The first matching country wins, so list order settles overlaps.
                    break;
                }
            }
        }

        return countryCode;
    }
}
