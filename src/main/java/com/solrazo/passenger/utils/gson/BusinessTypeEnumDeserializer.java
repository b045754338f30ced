/*
 * Gson deserializer that reads a JSON value as a string and resolves it to a Business through
 * getByVal. deserialize forwards to deserializeBusinessType, which can also be called directly.
 */
package com.solrazo.passenger.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.solrazo.passenger.rest.v3.models.Business;

import java.lang.reflect.Type;

public class BusinessTypeEnumDeserializer implements JsonDeserializer<Business> {

    @Override
    public Business deserialize(final JsonElement jsonElement,
                                final Type typeOfT,
                                final JsonDeserializationContext context)
            throws JsonParseException {
        return deserializeBusinessType(jsonElement, typeOfT, context);
    }

    public Business deserializeBusinessType(final JsonElement jsonElement,
                                                           final Type typeOfT,
                                                           final JsonDeserializationContext context)
            throws JsonParseException {
        // ClassCastException and IllegalStateException become JsonParseException; every other
        // exception from the read or from getByVal propagates as thrown.
        try {
            return Business.getByVal(jsonElement.getAsString());
        } catch (ClassCastException e) {
            throw new JsonParseException("Non parcelable BusinessType: " + jsonElement.getAsString() + " \n" + "Exception: " + e.getMessage());
        } catch (IllegalStateException e) {
            // This branch prints the element itself instead of calling getAsString again, so the
            // message is built without repeating the read.
            throw new JsonParseException("Non parcelable BusinessType: " + jsonElement + " \n" + "Exception:" + e.getMessage());
        }
    }
}
