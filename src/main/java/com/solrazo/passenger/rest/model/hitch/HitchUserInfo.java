/*
 * Holds a hitch user's profile as an immutable AutoValue: driver stats, vehicle and authorization
 * states, location codes, join time and role flags. Values come in through the generated Gson
 * adapter or through the builder. The deprecated HitchUserInfoResponse carries the same twenty-one
 * properties as a mutable bean.
 */
package com.solrazo.passenger.rest.model.hitch;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class HitchUserInfo {

    public abstract String avatar();

    public abstract String vehicleAuthState();

    public abstract String bankAuthState();

    /**
     * driverRating and totalEarning are doubles. totalEarningCurrencySymbol is kept apart from the
     * amount and is not combined with it here.
     */
    public abstract double driverRating();

    public abstract double totalEarning();

    public abstract String totalEarningCurrencySymbol();

    public abstract int totalRides();

    @Nullable
    public abstract String vehiclePlateNumber();

    /**
     * isDriver and isPassenger are separate booleans, so both, either or neither can be true.
     */
    public abstract boolean isDriver();

    public abstract String countryCode();

    public abstract String cityCode();

    @Nullable
    public abstract String upgradePage();

    public abstract long joinTime();

    @Nullable
    public abstract String cityName();

    public abstract boolean isPassenger();

    public abstract boolean driverDashboardPopUp();

    @Nullable
    public abstract String termsState();

    @Nullable
    public abstract String licenseAuthState();

    @Nullable
    public abstract String vehicleAvatar();

    public abstract String vehicleMake();

    public abstract String vehicleRealModel();

    public static TypeAdapter<HitchUserInfo> typeAdapter(Gson gson) {
        return new AutoValue_HitchUserInfo.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_HitchUserInfo.Builder();
    }

    /**
     * Fills every primitive property with zero or false, because AutoValue's builder gives
     * primitives no default value.
     */
    public static HitchUserInfo nullObject() {
        return HitchUserInfo.builder()
                .driverRating(0D)
                .totalEarning(0D)
                .totalRides(0)
                .isDriver(false)
                .joinTime(0L)
                .isPassenger(false)
                .driverDashboardPopUp(false)
                .build();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder avatar(String avatar);

        public abstract Builder vehicleAuthState(String vehicleAuthState);

        public abstract Builder bankAuthState(String bankAuthState);

        public abstract Builder driverRating(double driverRating);

        public abstract Builder totalEarning(double totalEarning);

        public abstract Builder totalEarningCurrencySymbol(String totalEarningCurrencySymbol);

        public abstract Builder totalRides(int totalRides);

        public abstract Builder vehiclePlateNumber(String vehiclePlateNumber);

        public abstract Builder isDriver(boolean isDriver);

        public abstract Builder countryCode(String countryCode);

        public abstract Builder cityCode(String cityCode);

        public abstract Builder upgradePage(String upgradePage);

        public abstract Builder joinTime(long joinTime);

        public abstract Builder cityName(String cityName);

        public abstract Builder isPassenger(boolean isPassenger);

        public abstract Builder driverDashboardPopUp(boolean driverDashboardPopUp);

        public abstract Builder termsState(String termsState);

        public abstract Builder licenseAuthState(String licenseAuthState);

        public abstract Builder vehicleAvatar(String vehicleAvatar);

        public abstract Builder vehicleMake(String vehicleMake);

        public abstract Builder vehicleRealModel(String vehicleRealModel);

        public abstract HitchUserInfo build();
    }

}
