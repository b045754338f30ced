package com.solrazo.passenger.rest.v3.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.solrazo.passenger.rest.model.FareSurgeType;

/**
 * V3 serializable model containing information regarding the fare estimates for a given service.
 */
@AutoValue
public abstract class Quote {
    /**
     * @return the unique ID representing this service.
     */
    public abstract int serviceID();

    /**
     * Signature string for this quote. It has no javadoc and is kept here as an opaque value.
     */
    public abstract String signature();

    /**
     * @return what type of notice, if any, is associated with this quote.
     */
    public abstract FareSurgeType noticeType();

    /**
     * @return the lowest possible price for this quote.
     */
    public abstract float lowerBound();

    /**
     * @return the highest possible price for this quote.
     */
    public abstract float upperBound();

    /**
     * @return the currency in which both the lower and upper bounds represent.
     */
    public abstract Currency currency();

    /**
     * @return the advance booking fee for this quote.
     */
    public abstract float advanceBookingFee();

    /**
     * @return the additional booking fee for this quote.
     */
    public abstract double additionalBookingFee();

    /**
     * @return true indicating the lower bound and upper bound represents a fixed price, false
     * otherwise.
     */
    public abstract boolean fixed();

    /**
     * Builder for local construction. None of the properties is marked nullable, so each must be
     * set to a non-null value or build() throws.
     */
    public static Builder builder() {
        return new $AutoValue_Quote.Builder();
    }

    /**
     * Gson cannot instantiate this abstract class itself, so it must be given this generated
     * adapter to read quotes.
     */
    public static TypeAdapter<Quote> typeAdapter(Gson gson) {
        return new AutoValue_Quote.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setServiceID(int value);

        public abstract Builder setSignature(String sign);

        public abstract Builder setNoticeType(FareSurgeType value);

        public abstract Builder setLowerBound(float value);

        public abstract Builder setUpperBound(float value);

        public abstract Builder setCurrency(Currency value);

        public abstract Builder setAdvanceBookingFee(float value);

        /**
         * Takes a double to match additionalBookingFee, while advanceBookingFee and both bounds
         * are floats.
         */
        public abstract Builder setAdditionalBookingFee(double value);

        public abstract Builder setFixed(boolean fixed);

        public abstract Quote build();
    }
}
