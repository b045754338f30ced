/*
 * Holds a hitch API error as a status, a developer message and an arg, and classifies it.
 * isRejected, isBanned and isKicked each first require isAuthorizationError, which means status
 * 401 or 403, and then compare arg with one of the string constants. The constants are grouped by
 * request kind, and several groups reuse the same codes, so an arg is meaningful only together
 * with the request that produced it.
 */
package com.solrazo.passenger.rest.model.hitch;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class HitchErrorEntity {

    public static final String HTTP_ARG_PLAN_GRABHITCH_NOT_SUPPORTED = "403";
    public static final String HTTP_ARG_PLAN_INTERCITY_NOT_SUPPORTED = "402";
    public static final String HTTP_ARG_PLAN_EDIT_UNFINISHED = "405";
    public static final String HTTP_ARG_PLAN_AFTER_PRE_ROUTE_DAYS = "407";
    public static final String HTTP_ARG_PLAN_WITHIN_ADVANCE_ROUTE_TIME = "406";
    public static final String HTTP_ARG_PLAN_NOT_ROUTE_DRIVER = "404";
    public static final String HTTP_ARG_GRAB_BOOKING_TOO_LATE = "401";
    /**
     * "402" also appears as HTTP_ARG_PLAN_INTERCITY_NOT_SUPPORTED, and "401", "404", "405", "406"
     * and "407" each repeat across groups too. An arg compared against a constant from the wrong
     * group can therefore still match.
     */
    public static final String HTTP_ARG_GRAB_BOOKING_CANCELLED_EXPIRED = "402";
    public static final String HTTP_ARG_CREATE_BOOKING_INTERCITY_NOT_SUPPORTED = "404";
    public static final String HTTP_ARG_CREATE_BOOKING_AFTER_PRE_BOOKING_DAYS = "407";
    public static final String HTTP_ARG_CREATE_BOOKING_WITHIN_ADVANCE_BOOKING_TIME = "406";
    public static final String HTTP_ARG_CREATE_BOOKING_INVALID_INTERCOUNYRY_PAYMENT = "405";
    public static final String HTTP_ARG_CREATE_BOOKING_DUPLICATE = "401";
    public static final String HTTP_ARG_CREATE_BOOKING_PROMO_CODE_INVALID = "412";
    public static final String HTTP_ARG_DRIVER_REJECTED = "404";
    public static final String HTTP_ARG_DRIVER_BANNED = "406";
    public static final String HTTP_ARG_DRIVER_KICKED = "405";

    public abstract int status();

    public abstract String devMessage();

    public abstract String arg();

    public static Builder builder() {
        return new AutoValue_HitchErrorEntity.Builder();
    }

    public static TypeAdapter<HitchErrorEntity> typeAdapter(Gson gson) {
        return new AutoValue_HitchErrorEntity.GsonTypeAdapter(gson);
    }

    /**
     * Any status other than 401 or 403 gives false, whatever arg holds.
     */
    public boolean isAuthorizationError() {
        switch (status()) {
            case 401:
            case 403:
                return true;
        }
        return false;
    }

    /**
     * For example, status 403 with arg "404" gives true. Status 500 with the same arg gives false,
     * because the status check fails first.
     */
    public boolean isRejected() {
        if (!isAuthorizationError()) {
            return false;
        }

        return HTTP_ARG_DRIVER_REJECTED.equals(arg());
    }

    public boolean isBanned() {
        if (!isAuthorizationError()) {
            return false;
        }

        return HTTP_ARG_DRIVER_BANNED.equals(arg());
    }

    public boolean isKicked() {
        if (!isAuthorizationError()) {
            return false;
        }

        return HTTP_ARG_DRIVER_KICKED.equals(arg());
    }


    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setStatus(int status);

        public abstract Builder setDevMessage(String devMessage);

        public abstract Builder setArg(String arg);

        public abstract HitchErrorEntity build();
    }
}
