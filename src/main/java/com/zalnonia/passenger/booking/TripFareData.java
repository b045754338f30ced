package com.zalnonia.passenger.booking;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;

/**
 * Fare data of a trip, created through {@link Builder}.
 */
@AutoValue
public abstract class TripFareData {

    /**
     * see {@link Builder} for getter detail
     */
    @Nullable
    public abstract Booking booking();

    /**
     * see {@link Builder} for getter detail
     */
    public abstract String currency();

    /**
     * see {@link Builder} for getter detail
     */
    @Nullable
    public abstract Float baseFare();

    /**
     * see {@link Builder} for getter detail
     */
    @Nullable
    public abstract Float surgeFare();

    /**
     * see {@link Builder} for getter detail
     */
    @Nullable
    public abstract String promoCode();

    /**
     * see {@link Builder} for getter detail
     */
    @Nullable
    public abstract Float totalFare();

    /**
     * see {@link Builder} for getter detail
     */
    public abstract boolean isFareEstimate();

    /**
     * see {@link Builder} for getter detail
     */
    public abstract boolean hasPromo();

    /**
     * see {@link Builder} for getter detail
     */
    public abstract boolean surgeApplied();

    /**
     * see {@link Builder} for getter detail
     */
    @Nullable
    public abstract Long timestamp();

    /**
     * taxi type of the fare
     *
     * @return instance of {@link TaxiType}
     */
    public abstract TaxiType taxiType();

    // Readers name the values after what the booking screen stores in them (see Builder).

    public Booking getBooking() {
        return booking();
    }

    public TaxiType getTaxiType() {
        return taxiType();
    }

    /**
     * Lower end of the fare range, set through {@link Builder#setBaseFare(Float)}.
     */
    public Float getLowerBound() {
        return baseFare();
    }

    public Float getLowestFare() {
        return baseFare();
    }

    /**
     * Upper end of the fare range, set through {@link Builder#setSurgeFare(Float)}.
     */
    public Float getUpperBound() {
        return surgeFare();
    }

    public Float getHighestFare() {
        return surgeFare();
    }

    /**
     * Set through {@link Builder#setSurgeApplied(boolean)}.
     */
    public boolean isFixedFare() {
        return surgeApplied();
    }

    /**
     * Currency symbol, set through {@link Builder#setPromoCode(String)}.
     */
    public String getCurrencySymbol() {
        return promoCode();
    }

    public String getCurrency() {
        return promoCode();
    }

    /**
     * True while the quote is being fetched, set through {@link Builder#setFareEstimate(boolean)}.
     */
    public boolean isLoading() {
        return isFareEstimate();
    }

    /**
     * True when the panel is to be shown expanded, set through {@link Builder#setHasPromo(boolean)}.
     */
    public boolean shouldExpand() {
        return hasPromo();
    }

    public boolean isZoomRequired() {
        return hasPromo();
    }

    /**
     * Starts an empty builder. Currency, taxi type and the three boolean flags are not nullable
     * and must be set before build(), or the generated build() throws IllegalStateException.
     * Booking, the fares, promo code and timestamp may stay null.
     */
    public static Builder builder() {
        return new AutoValue_TripFareData.Builder();
    }


    /**
     * AutoValue generates this builder. Each setter must match a property of TripFareData, or
     * generation fails.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * @param taxiType taxi type of the fare
         * @return builder instance for chaining
         */
        public abstract Builder setTaxiType(TaxiType taxiType);

        /**
         * set booking for fare
         *
         * @param booking booking
         * @return builder for chaining
         */
        public abstract Builder setBooking(Booking booking);

        public abstract Builder setCurrency(String currency);

        /**
         * @param baseFare base fare
         * @return builder for chaining
         */
        public abstract Builder setBaseFare(Float baseFare);

        /**
         * @param surgeFare surge fare
         * @return builder for chaining
         */
        public abstract Builder setSurgeFare(Float surgeFare);

        /**
         * @param totalFare total fare of trip
         * @return builder for chaining
         */
        public abstract Builder setTotalFare(Float totalFare);

        /**
         * @param promoCode promo code of this trip
         * @return builder for chaining
         */
        public abstract Builder setPromoCode(String promoCode);

        /**
         * @param isFareEstimate if the fare is an estimate
         * @return builder for chaining
         */
        public abstract Builder setFareEstimate(boolean isFareEstimate);

        /**
         * @param hasPromo if a promo is applied
         * @return builder for chaining
         */
        public abstract Builder setHasPromo(boolean hasPromo);

        /**
         * @param surgeApplied if surge applied
         * @return builder for chaining
         */
        public abstract Builder setSurgeApplied(boolean surgeApplied);

        /**
         * @param timestamp timestamp that this fare data is calculated
         * @return builder for chaining
         */
        public abstract Builder setTimestamp(Long timestamp);

        /**
         * generate {@link TripFareData} instance
         *
         * @return tripfare
         */
        public abstract TripFareData build();
    }

}
