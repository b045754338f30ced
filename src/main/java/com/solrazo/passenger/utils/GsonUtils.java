/*
 * Builds and shares the app's Gson instances and parses JSON with them. createGsonBuilder
 * registers an adapter factory and per-type adapters for dates, BigDecimal, strings and several
 * state or type enums. It then builds an intermediate Gson from that builder and hands it to the
 * booking deserializers. autoValueGson is built once from that builder with nulls serialized and
 * backs fromJson, while plainGson carries none of these adapters.
 */
package com.solrazo.passenger.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.model.DriverStateEnum;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.HitchBookingStateEnum;
import com.solrazo.passenger.model.rewards.RewardType;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.passenger.rest.model.rewards.gson.RewardTypeEnumDeserializer;
import com.solrazo.passenger.rest.v3.models.Business;
import com.solrazo.passenger.rest.v3.models.JourneyState;
import com.solrazo.passenger.rest.v3.models.PinType;
import com.solrazo.passenger.rest.v3.models.RideStatus;
import com.solrazo.passenger.utils.gson.BigDecimalDeserializer;
import com.solrazo.passenger.utils.gson.BookingDeserializer;
import com.solrazo.passenger.utils.gson.BookingStateEnumDeserializer;
import com.solrazo.passenger.utils.gson.BusinessTypeEnumDeserializer;
import com.solrazo.passenger.utils.gson.DriverStateDeserializer;
import com.solrazo.passenger.utils.gson.FareSurgeTypeEnumDeserializer;
import com.solrazo.passenger.utils.gson.JourneyStateEnumDeserializer;
import com.solrazo.passenger.utils.gson.PinTypeDeserializer;
import com.solrazo.passenger.utils.gson.RideStatusEnumDeserializer;
import com.solrazo.passenger.utils.gson.StringGsonTypeAdapter;

import java.math.BigDecimal;
import java.util.Date;

public class GsonUtils {

    /**
     * Built once at class load with autoValue true, so null fields are written out when
     * serializing.
     */
    private static final Gson autoValueGson = createGsonBuilder(true).create();

    /**
     * Default Gson with no custom adapters, so booking, enum and date fields go through Gson's
     * default handling.
     */
    private static final Gson plainGson = new GsonBuilder().create();

    public static Gson getAutoValueGson() {
        return autoValueGson;
    }

    public static Gson getPlainGson() {
        return plainGson;
    }

    /**
     * Returns the builder rather than a Gson so callers can add more registrations before
     * create(); the flag only decides whether nulls are serialized.
     */
    public static GsonBuilder createGsonBuilder(boolean autoValue) {
        GsonBuilder builder =
                new GsonBuilder()
                    .registerTypeAdapterFactory(AutoValueGsonAdapterFactory.create())
                    .registerTypeAdapter(Date.class, new DateTimeUtils.GrabDateTypeAdapter())
                    .registerTypeAdapter(BigDecimal.class, new BigDecimalDeserializer())
                    .registerTypeAdapter(DriverStateEnum.class, new DriverStateDeserializer())
                    .registerTypeAdapter(BookingStateEnum.class, new BookingStateEnumDeserializer())
                    .registerTypeAdapter(JourneyState.class, new JourneyStateEnumDeserializer())
                    .registerTypeAdapter(RideStatus.class, new RideStatusEnumDeserializer())
                    .registerTypeAdapter(HitchBookingStateEnum.class, new HitchBookingStateEnumDeserializer())
                    .registerTypeAdapter(FareSurgeType.class, new FareSurgeTypeEnumDeserializer())
                    .registerTypeAdapter(Business.class, new BusinessTypeEnumDeserializer())
                    .registerTypeAdapter(PinType.class, new PinTypeDeserializer())
                    .registerTypeAdapter(RewardType.class, new RewardTypeEnumDeserializer())
                    .registerTypeAdapter(String.class, new StringGsonTypeAdapter());
        // Set before customGson is created, so the booking deserializers' Gson follows the same
        // null setting.
        if (autoValue) {
            builder.serializeNulls();
        }
        // The booking deserializers get a Gson built before they are registered
        Gson customGson = builder.create();
        // Both booking types use the BookingDeserializer class, each through its own instance over
        // the same customGson.
        builder
            .registerTypeAdapter(Booking.class, new BookingDeserializer(customGson))
            .registerTypeAdapter(HitchBooking.class, new BookingDeserializer(customGson));
        return builder;
    }

    /**
     * Returns null for a null or empty string, and for malformed JSON after logging the input and
     * the exception; exceptions other than JsonSyntaxException are not caught here.
     */
    public static <T> T fromJson(final String json, final Class<T> t) {
        T object = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                object = getAutoValueGson().fromJson(json, t);
            } catch (JsonSyntaxException ex) {
                Logger.error("GsonUtils Parsing Error:", json);
                Logger.logException(ex);
            }
        }
        return object;
    }
}
