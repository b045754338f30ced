/*
 * Checks point-in-country lookups on the shipped outlines, giving latitude first and longitude
 * second.
 */
package com.solrazo.geopip4j;

import com.solrazo.geopip4j.model.CountryEnum;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The country outlines the app ships (src/main/resources/<code>.geojson). */
public class GeoPIP4JTest {

    @Test
    public void singaporesCentreIsInSingaporeAndNoOtherCountry() {
        // Loads the outlines up front; the other tests call the lookup without it.
        GeoPIP4J.preload();
        for (CountryEnum country : GeoPIP4J.getSupportedCountries()) {
            // The country's name is the failure message, and true is expected only for Singapore,
            // so an overlapping outline fails too.
            assertEquals(country.name(), country == CountryEnum.SINGAPORE,
                    GeoPIP4J.isLatLngInCountry(1.3521, 103.8198, country));
        }
        // UNKNOWN must match no point.
        assertFalse(GeoPIP4J.isLatLngInCountry(1.3521, 103.8198, CountryEnum.UNKNOWN));
    }

    @Test
    public void capitalsAreInTheirCountries() {
        assertTrue(GeoPIP4J.isLatLngInCountry(3.139, 101.6869, CountryEnum.MALAYSIA));
        assertTrue(GeoPIP4J.isLatLngInCountry(13.7563, 100.5018, CountryEnum.THAILAND));
    }

    @Test
    public void aPointAtSeaIsInNoCountry() {
        for (CountryEnum country : GeoPIP4J.getSupportedCountries()) {
            assertFalse(country.name(), GeoPIP4J.isLatLngInCountry(7.0, 110.0, country));
        }
    }
}
