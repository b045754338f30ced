/*
 * Gson deserializer that reads a JSON value as a string and maps it to a BookingStateEnum through
 * getByString. deserialize only delegates to deserializeBookingState, which can also be called
 * directly.
 */
package com.solrazo.passenger.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.solrazo.passenger.model.BookingStateEnum;

import java.lang.reflect.Type;

public class BookingStateEnumDeserializer implements JsonDeserializer<BookingStateEnum> {

    @Override
    public BookingStateEnum deserialize(final JsonElement jsonElement,
                                        final Type typeOfT,
                                        final JsonDeserializationContext context)
            throws JsonParseException {
        return deserializeBookingState(jsonElement, typeOfT, context);
    }

    public BookingStateEnum deserializeBookingState(final JsonElement jsonElement,
                                                    final Type typeOfT,
                                                    final JsonDeserializationContext context)
            throws JsonParseException {
        // Only ClassCastException and IllegalStateException are rewrapped as JsonParseException;
        // any other exception from the read or the lookup passes through unchanged.
        try {
            return BookingStateEnum.getByString(jsonElement.getAsString());
        } catch (ClassCastException e) {
            throw new JsonParseException("Unparseable BookingStateEnum: " + jsonElement.getAsString() + " \n" + "Exception: " + e.getMessage());
        } catch (IllegalStateException e) {
            // This message embeds the element's JSON text rather than calling getAsString again,
            // so building it does not repeat the read.
            throw new JsonParseException("Unparseable BookingStateEnum: " + jsonElement + " \n" + "Exception:" + e.getMessage());
        }
    }
}
