/*
 * An immutable AutoValue fare estimate that carries price bounds, currency, surge notice data,
 * fees, an optional comparison fare and an expiry time. Instances come from the Gson adapter, from
 * empty() as a zeroed placeholder, or from create(), which converts a Quote through the Builder.
 * The comparison getters turn a missing comparator into default values, so callers need no null
 * check.
 */
package com.solrazo.passenger.rest.model;

import android.support.v4.util.Pair;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.rest.v3.models.Currency;
import com.solrazo.passenger.rest.v3.models.Quote;
import com.solrazo.units.services.FaresUtils;

@AutoValue
public abstract class EstimatedFareResponse extends DefaultResponse {

    public abstract Float lowerBound();
    public abstract Float upperBound();

    public abstract String currencySymbol();
    public abstract String currencyCode();

    // no fare data, empty
    public static EstimatedFareResponse empty() {
        // A placeholder with zero bounds and fees, empty strings, false flags and
        // FareSurgeType.NONE; it is built with the AutoValue constructor directly rather than
        // through the builder.
        return new AutoValue_EstimatedFareResponse(
                0.0F,
                0.0F,
                "",
                "",
                false,
                false,
                FareSurgeType.NONE,
                0.0,
                0.0,
                "",
                0.0,
                0,
                null
        );
    }

    public abstract String signature();
    public abstract boolean fixedFare();

    public abstract boolean showSurgeNotice();
    public abstract FareSurgeType fareNoticeType();

    public abstract double surgeFactor();
    public abstract double surcharges();

    public abstract double additionalBookingFee();

    /**
     * Pairs a taxi type name with the fare used for comparison; it is read only through
     * getComparisonFare and getComparisonTaxiName.
     */
    static class GrabShareComparator {
        String taxiTypeName;
        float fare;
    }

    /**
     * With no comparator the fare is 0, so callers cannot tell a missing comparison from a zero
     * fare.
     */
    public float getComparisonFare() {
        GrabShareComparator compare = this.compareTo();
        return compare == null ? 0 : compare.fare;
    }

    /**
     * With no comparator the name falls back to the literal "Empty".
     */
    public String getComparisonTaxiName() {
        GrabShareComparator compare = this.compareTo();
        return compare == null ? "Empty" : compare.taxiTypeName;
    }

    abstract GrabShareComparator compareTo();

    /**
     * Gson reads this value from the JSON key estimatedTime.
     */
    @SerializedName(value = "estimatedTime")
    public abstract long expiryTime();


    public static TypeAdapter<EstimatedFareResponse> typeAdapter(Gson gson) {
        return new com.solrazo.passenger.rest.model.AutoValue_EstimatedFareResponse.GsonTypeAdapter(gson);
    }

    /**
     * The bounds and the booking fee are scaled by the currency exponent through FaresUtils.
     * showSurgeNotice is true for BANNER, POPUP, VBF_BANNER and VBF_POPUP and false for NONE.
     * Surge factor, surcharges and expiry time are fixed at 0, and no comparator is set.
     */
    public static EstimatedFareResponse create(Quote quote) {
        final Currency currency = quote.currency();
        // Both bounds are scaled in one call so they share the same exponent.
        final Pair<Float, Float> scaledBounds = FaresUtils.scaleRange(
                quote.lowerBound(),
                quote.upperBound(),
                currency.exponent()
        );

        final double scaledFee = FaresUtils.scaleByExponent(
                quote.additionalBookingFee(),
                currency.exponent()
        );

        return EstimatedFareResponse.builder()
                .setLowerBound(scaledBounds.first)
                .setUpperBound(scaledBounds.second)
                .setCurrencySymbol(currency.symbol())
                .setCurrencyCode(currency.code())
                .setFixedFare(quote.fixed())
                .setShowSurgeNotice(quote.noticeType().isSurge())
                .setFareNoticeType(quote.noticeType())
                .setSurgeFactor(0)
                .setSurcharges(0)
                .setSignature(quote.signature())
                .setAdditionalBookingFee(scaledFee)
                .setExpiryTime(0)
                .setCompareTo(null)
                .build();
    }

    /**
     * Every property is set through this builder before build.
     */
    public static Builder builder() {
        return new $AutoValue_EstimatedFareResponse.Builder();
    }

    /**
     * Setter names match the abstract accessors one to one; create() calls each of them.
     */
    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setLowerBound(Float lowerBound);
        public abstract Builder setUpperBound(Float upperBound);
        public abstract Builder setCurrencySymbol(String currencySymbol);

        public abstract Builder setCurrencyCode(String currencyCode);
        public abstract Builder setFixedFare(boolean fixedFare);

        public abstract Builder setShowSurgeNotice(boolean showSurgeNotice);
        public abstract Builder setFareNoticeType(FareSurgeType fareNoticeType);
        public abstract Builder setSurgeFactor(double surgeFactor);
        public abstract Builder setSurcharges(double surcharges);
        public abstract Builder setSignature(String signature);
        public abstract Builder setAdditionalBookingFee(double additionalBookingFee);
        public abstract Builder setExpiryTime(long expiryTime);
        public abstract Builder setCompareTo(GrabShareComparator comparator);
        public abstract EstimatedFareResponse build();
    }
}
