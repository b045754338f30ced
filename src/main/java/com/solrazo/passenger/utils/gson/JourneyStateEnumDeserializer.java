/*
 * Gson deserializer that reads a JSON value as a string and resolves it to a JourneyState via
 * getByString. deserialize just forwards to deserializeJourneyState, which is also public.
 */
package com.solrazo.passenger.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.solrazo.passenger.rest.v3.models.JourneyState;

import java.lang.reflect.Type;

public class JourneyStateEnumDeserializer implements JsonDeserializer<JourneyState> {

    @Override
    public JourneyState deserialize(final JsonElement jsonElement,
                                    final Type typeOfT,
                                    final JsonDeserializationContext context)
            throws JsonParseException {
        return deserializeJourneyState(jsonElement, typeOfT, context);
    }

    public JourneyState deserializeJourneyState(final JsonElement jsonElement,
                                                final Type typeOfT,
                                                final JsonDeserializationContext context)
            throws JsonParseException {
        // Only ClassCastException and IllegalStateException are rethrown as JsonParseException;
        // any other exception from reading or looking up passes through untouched.
        try {
            return JourneyState.getByString(jsonElement.getAsString());
        } catch (ClassCastException e) {
            throw new JsonParseException("Unparseable JourneyState: " + jsonElement.getAsString() + " \n" + "Exception: " + e.getMessage());
        } catch (IllegalStateException e) {
            // This message embeds the element's JSON text rather than calling getAsString again,
            // so the read is not repeated.
            throw new JsonParseException("Unparseable JourneyState: " + jsonElement + " \n" + "Exception:" + e.getMessage());
        }
    }
}
