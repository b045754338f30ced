/*
 * Gson deserializer that turns a JSON value into a HitchBookingStateEnum by passing the value's
 * string form to HitchBookingStateEnum.getByString.
 */
package com.solrazo.passenger.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.solrazo.passenger.model.HitchBookingStateEnum;

import java.lang.reflect.Type;

public class HitchBookingStateEnumDeserializer implements JsonDeserializer {

    /**
     * The raw JsonDeserializer interface types the result as Object, so this only forwards to the
     * typed method.
     */
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return deserializeState(json, typeOfT, context);
    }

    /**
     * ClassCastException and IllegalStateException from reading the element as a string are
     * rethrown as JsonParseException, carrying the element and the cause's message.
     */
    public HitchBookingStateEnum deserializeState(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            return HitchBookingStateEnum.getByString(json.getAsString());
        } catch (ClassCastException e) {
            throw new JsonParseException("Unparseable HitchBookingStateEnum: " + json.getAsString() + " \nException: " + e.getMessage());
        } catch (IllegalStateException e) {
            throw new JsonParseException("Unparseable HitchBookingStateEnum: " + json + " \nException:" + e.getMessage());
        }
    }
}
