package com.solrazo.geopip4j;

import com.solrazo.geopip4j.model.CountryEnum;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GeoPIP4JTest {

    @Test
    public void pointInsideTheCountryIsInItAndNowhereElse() {
        GeoPIP4J.preload();
        assertTrue(GeoPIP4J.isLatLngInCountry(1.25, 103.7, CountryEnum.SINGAPORE));
        assertFalse(GeoPIP4J.isLatLngInCountry(1.25, 103.7, CountryEnum.MALAYSIA));
        assertFalse(GeoPIP4J.isLatLngInCountry(1.25, 103.7, CountryEnum.UNKNOWN));
    }

    @Test
    public void pointOutsideEveryPolygonOrInAHoleIsInNoCountry() {
        for (CountryEnum country : GeoPIP4J.getSupportedCountries()) {
            assertFalse(GeoPIP4J.isLatLngInCountry(48.85, 2.35, country));
            assertFalse(GeoPIP4J.isLatLngInCountry(1.35, 103.85, country));
        }
    }
}
