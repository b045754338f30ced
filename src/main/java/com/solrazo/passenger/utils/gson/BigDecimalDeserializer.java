/*
 * Gson deserializer that turns a JSON value into a BigDecimal by parsing its string form, and
 * reports any value it cannot parse as a JsonParseException.
 */
package com.solrazo.passenger.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class BigDecimalDeserializer implements JsonDeserializer<BigDecimal> {

    @Override
    public BigDecimal deserialize(final JsonElement jsonElement,
                                   final Type typeOfT,
                                   final JsonDeserializationContext context)
            throws JsonParseException {
        return parseBigDecimal(jsonElement, typeOfT, context);
    }

    /**
     * Both JSON numbers and numeric strings work, because the value is read through getAsString
     * before parsing.
     */
    public BigDecimal parseBigDecimal(final JsonElement jsonElement,
                           final Type typeOfT,
                           final JsonDeserializationContext context)
            throws JsonParseException {
        try {
            if (jsonElement != null) {
                // Building from the text keeps the exact decimal digits: "12.50" gives scale 2
                // with no rounding through double.
                return new BigDecimal(jsonElement.getAsString());
            }
        } catch (NumberFormatException e) {
            // reported as a JsonParseException below
        }
        // A null element and a malformed number, where the NumberFormatException is swallowed
        // above, both end at this throw.
        throw new JsonParseException("Unparseable BigDecimal: " + jsonElement.getAsString());
    }
}
