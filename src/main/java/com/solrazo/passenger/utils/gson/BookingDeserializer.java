/*
 * Deserializes booking JSON in two stages. First the injected Gson binds every field it can to the
 * requested BaseBooking subtype. Then flat pickUp* and dropOff* members are folded into
 * PointOfInterest objects and set on the booking. The drop-offs become a MultiPoi list holding at
 * most one additional stop, placed before the main drop-off.
 */
package com.solrazo.passenger.utils.gson;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.solrazo.passenger.model.BaseBooking;
import com.solrazo.passenger.model.MultiPoi;
import com.solrazo.passenger.model.PointOfInterest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BookingDeserializer<T extends BaseBooking> implements JsonDeserializer<T> {

    /**
     * Binds the plain booking fields before the pick-up and drop-off objects are laid over them.
     */
    private final Gson gson;

    public BookingDeserializer(final Gson gson) {
        this.gson = gson;
    }


    @Override
    public T deserialize(final JsonElement jsonElement,
                         final Type typeOfT,
                         final JsonDeserializationContext context)
            throws JsonParseException {
        return deserializeBooking(jsonElement, typeOfT, context);
    }



    /**
     * Builds a PointOfInterest from one additional drop-off entry, reading the nested "details"
     * and "coordinates" objects; any missing object or member leaves its field null.
     */
    private PointOfInterest parsePointOfInterest(final JsonObject drop) {
        String address = null;
        String keywords = null;
        Double latitude = null;
        Double longitude = null;

        // getAsJsonObject gives null when the member is absent, which the null checks below rely
        // on.
        JsonObject poiJson = drop.getAsJsonObject("details");

        if(poiJson != null) {
            if (poiJson.has("address")) {
                address = poiJson.get("address").getAsString();
            }

            if(poiJson.has("keywords")) {
                keywords = poiJson.get("keywords").getAsString();
            }
        }

        JsonObject coord = drop.getAsJsonObject("coordinates");

        if(coord != null) {
            if (coord.has("latitude")) {
                latitude =  coord.get("latitude").getAsDouble();
            }

            if (coord.has("longitude")) {
                longitude =  coord.get("longitude").getAsDouble();
            }
        }

        // Mapped the same way as the main pick-up: keywords go to address and the "address" text
        // goes to fullAddress.
        return PointOfInterest.builder()
        .setAddress(keywords)
        .setFullAddress(address)
        .setLatitude(latitude)
        .setLongitude(longitude)
        .build();
    }

    /**
     * Returns the Gson-bound booking with pickUp and multiDropOff replaced by values built from
     * the flat members; jsonElement must be a JSON object, or getAsJsonObject throws.
     */
    public T deserializeBooking(final JsonElement jsonElement,
                                 final Type type,
                                 final JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject object = jsonElement.getAsJsonObject();
        T booking = gson.fromJson(jsonElement, type);

        // Each member is read only if present: a missing string becomes null, a missing city id 0,
        // missing coordinates null; city is always set to the empty string.
        PointOfInterest pickUp = PointOfInterest.builder()
                .setUid(object.has("pickUpUid") ? object.get("pickUpUid").getAsString() : null)
                .setPoiServiceUuid(object.has("pickUpServiceUuid") ? object.get("pickUpServiceUuid").getAsString() : null)
                .setAddress(object.has("pickUpKeywords") ? object.get("pickUpKeywords").getAsString() : null)
                .setCity("")
                .setCityId(object.has("pickUpCityId") ? object.get("pickUpCityId").getAsInt() : 0)
                .setCityCode(object.has("pickUpCity") ? object.get("pickUpCity").getAsString() : null)
                .setFullAddress(object.has("pickUpAddress") ? object.get("pickUpAddress").getAsString() : null)
                .setLatitude(object.has("pickUpLatitude") ? object.get("pickUpLatitude").getAsDouble() : null)
                .setLongitude(object.has("pickUpLongitude") ? object.get("pickUpLongitude").getAsDouble() : null)
                .setMetaDataSrc(object.has("pickUpSource") ? object.get("pickUpSource").getAsString() : null)
                .setApi(object.has("pickUpApi") ? object.get("pickUpApi").getAsString() : null)
                .build();

        booking.setPickUp(pickUp);

        // Final order is additional stop first, main drop-off last. An array of three entries
        // gives [first entry, main]; a missing or empty array gives [main].
        final List<PointOfInterest> listDropoff = new ArrayList<>();

        JsonArray foo = object.getAsJsonArray("additionalDropOffs");

        // only the first additional drop-off is used, placed before the main drop-off
        if(foo != null && foo.size() > 0) {
            JsonElement dropElement = foo.get(0);
            if(dropElement != null) {
                listDropoff.add(parsePointOfInterest(dropElement.getAsJsonObject()));
            }
        }

        PointOfInterest dropOff = PointOfInterest.builder()
                .setUid(object.has("dropOffUid") ? object.get("dropOffUid").getAsString() : null)
                .setPoiServiceUuid(object.has("dropOffServiceUuid") ? object.get("dropOffServiceUuid").getAsString() : null)
                .setAddress(object.has("dropOffKeywords") ? object.get("dropOffKeywords").getAsString() : null)
                .setCity("")
                .setCityId(object.has("dropOffCityId") ? object.get("dropOffCityId").getAsInt() : 0)
                .setCityCode(object.has("dropOffCity") ? object.get("dropOffCity").getAsString() : null)
                .setFullAddress(object.has("dropOffAddress") ? object.get("dropOffAddress").getAsString() : null)
                .setLatitude(object.has("dropOffLatitude") ? object.get("dropOffLatitude").getAsDouble() : null)
                .setLongitude(object.has("dropOffLongitude") ? object.get("dropOffLongitude").getAsDouble() : null)
                .setMetaDataSrc(object.has("dropOffSource") ? object.get("dropOffSource").getAsString() : null)
                .setApi(object.has("dropOffApi") ? object.get("dropOffApi").getAsString() : null)
                .build();
        listDropoff.add(dropOff);

        // The list is wrapped even when it holds only the main drop-off, so multiDropOff is set on
        // every booking this method returns.
        booking.setMultiDropOff(MultiPoi.builder().setDropOffs(listDropoff).build());
        return booking;
    }
}
