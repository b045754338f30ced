/*
 * Gson deserializer that reads a JSON value as a string and resolves it to a PinType through
 * getByVal. deserialize only forwards to deserializePinType, which can be called directly.
 */
package com.solrazo.passenger.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.solrazo.passenger.rest.v3.models.PinType;

import java.lang.reflect.Type;

public class PinTypeDeserializer implements JsonDeserializer<PinType> {

    @Override
    public PinType deserialize(final JsonElement jsonElement,
                                          final Type typeOfT,
                                          final JsonDeserializationContext context)
            throws JsonParseException {
        return deserializePinType(jsonElement, typeOfT, context);
    }

    public PinType deserializePinType(final JsonElement jsonElement,
                                               final Type typeOfT,
                                               final JsonDeserializationContext context)
            throws JsonParseException {
        // ClassCastException and IllegalStateException are rewrapped as JsonParseException; other
        // exceptions from getAsString or getByVal propagate unchanged.
        try {
            return PinType.getByVal(jsonElement.getAsString());
        } catch (ClassCastException e) {
            throw new JsonParseException("Unparseable PinType: " + jsonElement.getAsString() + " \n" + "Exception: " + e.getMessage());
        } catch (IllegalStateException e) {
            // The element itself goes into this message, not getAsString, so building the text
            // does not read the value again.
            throw new JsonParseException("Unparseable PinType: " + jsonElement + " \n" + "Exception:" + e.getMessage());
        }
    }
}
