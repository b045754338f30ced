/*
 * Gson deserializer that reads a JSON value as a string and turns it into a RideStatus by enum
 * constant name. deserialize forwards to deserializeRideStatus.
 */
package com.solrazo.passenger.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.solrazo.passenger.rest.v3.models.RideStatus;

import java.lang.reflect.Type;

public class RideStatusEnumDeserializer implements JsonDeserializer<RideStatus> {

    @Override
    public RideStatus deserialize(final JsonElement jsonElement,
                                          final Type typeOfT,
                                          final JsonDeserializationContext context)
            throws JsonParseException {
        return deserializeRideStatus(jsonElement, typeOfT, context);
    }

    public RideStatus deserializeRideStatus(final JsonElement jsonElement,
                                               final Type typeOfT,
                                               final JsonDeserializationContext context)
            throws JsonParseException {
        // Enum.valueOf needs the exact, case-sensitive constant name; an unknown name throws
        // IllegalArgumentException, which neither catch below handles.
        try {
            return RideStatus.valueOf(jsonElement.getAsString());
        } catch (ClassCastException e) {
            throw new JsonParseException("Unparseable RideStatus: " + jsonElement.getAsString() + " \n" + "Exception: " + e.getMessage());
        } catch (IllegalStateException e) {
            // The element's JSON text is used here instead of getAsString, so the message does not
            // repeat the read.
            throw new JsonParseException("Unparseable RideStatus: " + jsonElement + " \n" + "Exception:" + e.getMessage());
        }
    }
}
