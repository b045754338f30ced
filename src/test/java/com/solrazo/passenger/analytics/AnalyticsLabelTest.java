/*
 * Checks how AnalyticsManager.getEncodedLabel builds one label from its values: each value is
 * form-encoded under a letter key taken by its position, and the number of values is bounded by
 * the alphabet.
 */
package com.solrazo.passenger.analytics;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class AnalyticsLabelTest {

    @Test
    public void valuesAreFormEncodedUnderPositionalKeys() {
        assertEquals("a=x+y&b=1", AnalyticsManager.getEncodedLabel("x y", "1"));
        // Separators inside a value are escaped, so they cannot add fields to the label.
        assertEquals("a=p%26q%3Dr&b=", AnalyticsManager.getEncodedLabel("p&q=r", ""));
    }

    @Test
    public void labelTakesNoValuesToTwentySixValues() {
        assertEquals("", AnalyticsManager.getEncodedLabel());
        assertEquals("", AnalyticsManager.getEncodedLabel((String[]) null));
        String[] values = new String[26];
        java.util.Arrays.fill(values, "v");
        // Twenty-six values use the keys a through z, so the label ends with the pair z=v.
        assertEquals(true, AnalyticsManager.getEncodedLabel(values).endsWith("&z=v"));
        try {
            // Arrays.copyOf pads the 27th slot with null; the test only requires that a 27-element
            // call throws IllegalArgumentException.
            AnalyticsManager.getEncodedLabel(java.util.Arrays.copyOf(values, 27));
            fail("a 27th value has no key");
        } catch (IllegalArgumentException expected) {
        }
    }
}
