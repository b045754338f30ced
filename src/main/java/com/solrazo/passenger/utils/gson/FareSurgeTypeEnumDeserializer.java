/*
 * Gson deserializer for FareSurgeType that accepts the value as either a number or a string. It
 * tries the numeric lookup first and falls back to the string lookup, while deserialize forwards
 * to deserializeFareSurgeType.
 */
package com.solrazo.passenger.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.solrazo.passenger.rest.model.FareSurgeType;

import java.lang.reflect.Type;

public class FareSurgeTypeEnumDeserializer implements JsonDeserializer<FareSurgeType> {

    @Override
    public FareSurgeType deserialize(final JsonElement jsonElement,
                                     final Type typeOfT,
                                     final JsonDeserializationContext context)
            throws JsonParseException {
        return deserializeFareSurgeType(jsonElement, typeOfT, context);
    }

    public FareSurgeType deserializeFareSurgeType(final JsonElement jsonElement,
                                                  final Type typeOfT,
                                                  final JsonDeserializationContext context)
            throws JsonParseException {
        // The outer try rewraps ClassCastException and IllegalStateException from either lookup as
        // JsonParseException; other exceptions propagate.
        try {
            // numeric value first, string value as fallback
            try {
                // getAsInt on a non-numeric string throws NumberFormatException, which sends
                // control to valueStrOf: 2 and "2" both reach valueOf(2), while "abc" reaches
                // valueStrOf("abc").
                return FareSurgeType.valueOf(jsonElement.getAsInt());
            } catch (NumberFormatException e) {
                return FareSurgeType.valueStrOf(jsonElement.getAsString());
            }
        } catch (ClassCastException e) {
            throw new JsonParseException("Unparseable BookingStateEnum: " + jsonElement.getAsString() + " \n" + "Exception: " + e.getMessage());
        } catch (IllegalStateException e) {
            // The element's JSON text is printed instead of calling getAsString again, so the
            // message does not repeat the read.
            throw new JsonParseException("Unparseable BookingStateEnum: " + jsonElement + " \n" + "Exception:" + e.getMessage());
        }
    }
}
