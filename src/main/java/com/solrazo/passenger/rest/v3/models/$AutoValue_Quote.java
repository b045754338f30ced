/*
 * Holds a quote made of six numeric and boolean values plus a signature, a notice type and a
 * currency, and provides a Builder that assembles one. The constructor rejects null for the three
 * reference fields. equals and hashCode cover every field and compare floating values by their raw
 * bits, so the two methods agree. The Builder stores each value boxed, so an unset field stays
 * null, and build refuses to construct a quote until all nine fields are set.
 */
package com.solrazo.passenger.rest.v3.models;

import com.solrazo.passenger.rest.model.FareSurgeType;

abstract class $AutoValue_Quote extends Quote {

    private final double additionalBookingFee;
    private final float lowerBound;
    private final int serviceID;
    private final float advanceBookingFee;
    private final float upperBound;
    private final boolean fixed;
    private final String signature;
    private final FareSurgeType noticeType;
    private final Currency currency;

    /**
     * Primitive arguments cannot be null, so only the three reference arguments are checked. The
     * checks run in field order: if both signature and currency are null, only "Null signature" is
     * thrown.
     */
    $AutoValue_Quote(
            double additionalBookingFee,
            float lowerBound,
            int serviceID,
            float advanceBookingFee,
            float upperBound,
            boolean fixed,
            String signature,
            FareSurgeType noticeType,
            Currency currency) {
        this.additionalBookingFee = additionalBookingFee;
        this.lowerBound = lowerBound;
        this.serviceID = serviceID;
        this.advanceBookingFee = advanceBookingFee;
        this.upperBound = upperBound;
        this.fixed = fixed;
        if (signature == null) {
            throw new NullPointerException("Null signature");
        }
        this.signature = signature;
        if (noticeType == null) {
            throw new NullPointerException("Null noticeType");
        }
        this.noticeType = noticeType;
        if (currency == null) {
            throw new NullPointerException("Null currency");
        }
        this.currency = currency;
    }

    @Override
    public double additionalBookingFee() {
        return additionalBookingFee;
    }

    @Override
    public float lowerBound() {
        return lowerBound;
    }

    @Override
    public int serviceID() {
        return serviceID;
    }

    @Override
    public float advanceBookingFee() {
        return advanceBookingFee;
    }

    @Override
    public float upperBound() {
        return upperBound;
    }

    @Override
    public boolean fixed() {
        return fixed;
    }

    @Override
    public String signature() {
        return signature;
    }

    @Override
    public FareSurgeType noticeType() {
        return noticeType;
    }

    @Override
    public Currency currency() {
        return currency;
    }

    @Override
    public String toString() {
        return "Quote{"
                + "additionalBookingFee=" + additionalBookingFee + ", "
                + "lowerBound=" + lowerBound + ", "
                + "serviceID=" + serviceID + ", "
                + "advanceBookingFee=" + advanceBookingFee + ", "
                + "upperBound=" + upperBound + ", "
                + "fixed=" + fixed + ", "
                + "signature=" + signature + ", "
                + "noticeType=" + noticeType + ", "
                + "currency=" + currency
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Quote, not just this class, and reads the other object only through its
        // accessors.
        if (o instanceof Quote) {
            Quote that = (Quote) o;
            // Comparing raw bits instead of using == makes NaN equal to NaN and makes 0.0 differ
            // from -0.0. These are the same bits hashCode uses.
            return (Double.doubleToLongBits(this.additionalBookingFee) == Double.doubleToLongBits(that.additionalBookingFee()))
                    && (Float.floatToIntBits(this.lowerBound) == Float.floatToIntBits(that.lowerBound()))
                    && (this.serviceID == that.serviceID())
                    && (Float.floatToIntBits(this.advanceBookingFee) == Float.floatToIntBits(that.advanceBookingFee()))
                    && (Float.floatToIntBits(this.upperBound) == Float.floatToIntBits(that.upperBound()))
                    && (this.fixed == that.fixed())
                    && (this.signature.equals(that.signature()))
                    && (this.noticeType.equals(that.noticeType()))
                    && (this.currency.equals(that.currency()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in one field, in the same
        // order as equals; int overflow simply wraps around.
        int h = 1;
        h *= 1000003;
        // XORs the upper 32 bits of the double into its full 64-bit pattern; the compound
        // assignment then keeps the low 32 bits, so both halves affect the hash.
        h ^= (Double.doubleToLongBits(this.additionalBookingFee) >>> 32) ^ Double.doubleToLongBits(this.additionalBookingFee);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.lowerBound);
        h *= 1000003;
        h ^= this.serviceID;
        h *= 1000003;
        h ^= Float.floatToIntBits(this.advanceBookingFee);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.upperBound);
        h *= 1000003;
        // 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
        h ^= this.fixed ? 1231 : 1237;
        h *= 1000003;
        h ^= this.signature.hashCode();
        h *= 1000003;
        h ^= this.noticeType.hashCode();
        h *= 1000003;
        h ^= this.currency.hashCode();
        return h;
    }

    /**
     * Fields are boxed so that null means "not set yet"; a value deliberately set to 0, 0f or
     * false is then distinct from a missing one.
     */
    static final class Builder extends Quote.Builder {
        private Double additionalBookingFee;
        private Float lowerBound;
        private Integer serviceID;
        private Float advanceBookingFee;
        private Float upperBound;
        private Boolean fixed;
        private String signature;
        private FareSurgeType noticeType;
        private Currency currency;
        Builder() {
        }
        /**
         * Copies every property of an existing quote, so a changed copy needs only the setters for
         * the fields that differ before build.
         */
        Builder(Quote source) {
            this.additionalBookingFee = source.additionalBookingFee();
            this.lowerBound = source.lowerBound();
            this.serviceID = source.serviceID();
            this.advanceBookingFee = source.advanceBookingFee();
            this.upperBound = source.upperBound();
            this.fixed = source.fixed();
            this.signature = source.signature();
            this.noticeType = source.noticeType();
            this.currency = source.currency();
        }
        @Override
        public Quote.Builder setAdditionalBookingFee(double additionalBookingFee) {
            this.additionalBookingFee = additionalBookingFee;
            return this;
        }
        @Override
        public Quote.Builder setLowerBound(float lowerBound) {
            this.lowerBound = lowerBound;
            return this;
        }
        @Override
        public Quote.Builder setServiceID(int serviceID) {
            this.serviceID = serviceID;
            return this;
        }
        @Override
        public Quote.Builder setAdvanceBookingFee(float advanceBookingFee) {
            this.advanceBookingFee = advanceBookingFee;
            return this;
        }
        @Override
        public Quote.Builder setUpperBound(float upperBound) {
            this.upperBound = upperBound;
            return this;
        }
        @Override
        public Quote.Builder setFixed(boolean fixed) {
            this.fixed = fixed;
            return this;
        }
        @Override
        public Quote.Builder setSignature(String signature) {
            // Passing null here leaves the field unset, and build then reports signature as
            // missing.
            this.signature = signature;
            return this;
        }
        @Override
        public Quote.Builder setNoticeType(FareSurgeType noticeType) {
            this.noticeType = noticeType;
            return this;
        }
        @Override
        public Quote.Builder setCurrency(Currency currency) {
            this.currency = currency;
            return this;
        }
        @Override
        public Quote build() {
            // Collects the name of every unset field before failing, so one error lists all the
            // gaps; with only signature and currency unset, the message is "Missing required
            // properties: signature currency".
            String missing = "";
            if (additionalBookingFee == null) {
                missing += " additionalBookingFee";
            }
            if (lowerBound == null) {
                missing += " lowerBound";
            }
            if (serviceID == null) {
                missing += " serviceID";
            }
            if (advanceBookingFee == null) {
                missing += " advanceBookingFee";
            }
            if (upperBound == null) {
                missing += " upperBound";
            }
            if (fixed == null) {
                missing += " fixed";
            }
            if (signature == null) {
                missing += " signature";
            }
            if (noticeType == null) {
                missing += " noticeType";
            }
            if (currency == null) {
                missing += " currency";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed values are unboxed here; the checks above ensure none is null, so unboxing
            // cannot throw.
            return new AutoValue_Quote(
                    this.additionalBookingFee,
                    this.lowerBound,
                    this.serviceID,
                    this.advanceBookingFee,
                    this.upperBound,
                    this.fixed,
                    this.signature,
                    this.noticeType,
                    this.currency);
        }
    }

}
