/*
 * Gson deserializer that reads a JSON value as a string and looks up the matching DriverStateEnum
 * through getByString. deserialize simply forwards to deserializeDriverState, which is public for
 * direct use.
 */
package com.solrazo.passenger.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.solrazo.passenger.model.DriverStateEnum;

import java.lang.reflect.Type;

public class DriverStateDeserializer implements JsonDeserializer<DriverStateEnum> {

    @Override
    public DriverStateEnum deserialize(final JsonElement jsonElement,
                                       final Type typeOfT,
                                       final JsonDeserializationContext context)
            throws JsonParseException {
        return deserializeDriverState(jsonElement, typeOfT, context);
    }

    public DriverStateEnum deserializeDriverState(final JsonElement jsonElement,
                                                    final Type typeOfT,
                                                    final JsonDeserializationContext context)
            throws JsonParseException {
        // Only ClassCastException and IllegalStateException are turned into JsonParseException;
        // exceptions of any other type leave this method unchanged.
        try {
            return DriverStateEnum.getByString(jsonElement.getAsString());
        } catch (ClassCastException e) {
            throw new JsonParseException("Unparseable DriverStateEnum: " + jsonElement.getAsString() + " \n" + "Exception: " + e.getMessage());
        } catch (IllegalStateException e) {
            // The element's JSON text is used here in place of getAsString, so composing the
            // message does not read the value a second time.
            throw new JsonParseException("Unparseable DriverStateEnum: " + jsonElement + " \n" + "Exception:" + e.getMessage());
        }
    }
}
