/*
 * Immutable value type for a fare estimate: bounds, currency, fare flags, surge and fee figures, a
 * signature, an expiry time and an optional compareTo value. The constructor rejects null in four
 * reference fields, and equals and hashCode compare every field by value. The nested Builder
 * collects values in boxed fields so it can tell which required ones were never set. build then
 * reports all of them at once or constructs an AutoValue_EstimatedFareResponse. Builder(source)
 * starts from an existing instance, so one can make a copy with a few fields changed.
 */
package com.solrazo.passenger.rest.model;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_EstimatedFareResponse extends EstimatedFareResponse {

    /**
     * Boxed Float that must be non-null; equality uses Float.equals, not ==.
     */
    private final Float lowerBound;
    private final Float upperBound;
    /**
     * currencySymbol is required, while currencyCode below may be null.
     */
    private final String currencySymbol;
    private final String currencyCode;
    private final boolean fixedFare;
    private final boolean showSurgeNotice;
    private final FareSurgeType fareNoticeType;
    /**
     * The double fields are compared and hashed by their bit pattern rather than with ==.
     */
    private final double surgeFactor;
    private final double surcharges;
    private final String signature;
    private final double additionalBookingFee;
    private final long expiryTime;
    /**
     * Nullable; along with currencyCode and signature, it is one of the three reference fields the
     * constructor accepts as null.
     */
    private final GrabShareComparator compareTo;

    $AutoValue_EstimatedFareResponse(
            Float lowerBound,
            Float upperBound,
            String currencySymbol,
            String currencyCode,
            boolean fixedFare,
            boolean showSurgeNotice,
            FareSurgeType fareNoticeType,
            double surgeFactor,
            double surcharges,
            String signature,
            double additionalBookingFee,
            long expiryTime,
            GrabShareComparator compareTo) {
        // These four checks fail fast and name the field in the message; code that calls the
        // constructor without going through Builder.build hits them directly.
        if (lowerBound == null) {
            throw new NullPointerException("Null lowerBound");
        }
        this.lowerBound = lowerBound;
        if (upperBound == null) {
            throw new NullPointerException("Null upperBound");
        }
        this.upperBound = upperBound;
        if (currencySymbol == null) {
            throw new NullPointerException("Null currencySymbol");
        }
        this.currencySymbol = currencySymbol;
        this.currencyCode = currencyCode;
        this.fixedFare = fixedFare;
        this.showSurgeNotice = showSurgeNotice;
        if (fareNoticeType == null) {
            throw new NullPointerException("Null fareNoticeType");
        }
        this.fareNoticeType = fareNoticeType;
        this.surgeFactor = surgeFactor;
        this.surcharges = surcharges;
        this.signature = signature;
        this.additionalBookingFee = additionalBookingFee;
        this.expiryTime = expiryTime;
        this.compareTo = compareTo;
    }

    @Override
    public Float lowerBound() {
        return lowerBound;
    }

    @Override
    public Float upperBound() {
        return upperBound;
    }

    @Override
    public String currencySymbol() {
        return currencySymbol;
    }

    @Override
    public String currencyCode() {
        return currencyCode;
    }

    @Override
    public boolean fixedFare() {
        return fixedFare;
    }

    @Override
    public boolean showSurgeNotice() {
        return showSurgeNotice;
    }

    @Override
    public FareSurgeType fareNoticeType() {
        return fareNoticeType;
    }

    @Override
    public double surgeFactor() {
        return surgeFactor;
    }

    @Override
    public double surcharges() {
        return surcharges;
    }

    @Override
    public String signature() {
        return signature;
    }

    @Override
    public double additionalBookingFee() {
        return additionalBookingFee;
    }

    /**
     * The annotation gives the JSON name estimatedTime to this accessor, so the key in the payload
     * differs from the property name.
     */
    @SerializedName(value = "estimatedTime")
    @Override
    public long expiryTime() {
        return expiryTime;
    }

    /**
     * Package-private and takes no argument, so this is the accessor for the compareTo field, not
     * Comparable.compareTo.
     */
    @Override
    GrabShareComparator compareTo() {
        return compareTo;
    }

    @Override
    public String toString() {
        return "EstimatedFareResponse{"
                + "lowerBound=" + lowerBound
                + ", upperBound=" + upperBound
                + ", currencySymbol=" + currencySymbol
                + ", currencyCode=" + currencyCode
                + ", fixedFare=" + fixedFare
                + ", showSurgeNotice=" + showSurgeNotice
                + ", fareNoticeType=" + fareNoticeType
                + ", surgeFactor=" + surgeFactor
                + ", surcharges=" + surcharges
                + ", signature=" + signature
                + ", additionalBookingFee=" + additionalBookingFee
                + ", expiryTime=" + expiryTime
                + ", compareTo=" + compareTo
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EstimatedFareResponse) {
            EstimatedFareResponse that = (EstimatedFareResponse) o;
            // Fields the constructor guarantees non-null are compared with equals directly, and
            // nullable ones with a null-safe ternary. Doubles go through doubleToLongBits, so NaN
            // equals NaN and 0.0 differs from -0.0, consistent with hashCode.
            return (this.lowerBound.equals(that.lowerBound()))
                    && (this.upperBound.equals(that.upperBound()))
                    && (this.currencySymbol.equals(that.currencySymbol()))
                    && ((this.currencyCode == null) ? (that.currencyCode() == null) : this.currencyCode.equals(that.currencyCode()))
                    && (this.fixedFare == that.fixedFare())
                    && (this.showSurgeNotice == that.showSurgeNotice())
                    && (this.fareNoticeType.equals(that.fareNoticeType()))
                    && (Double.doubleToLongBits(this.surgeFactor) == Double.doubleToLongBits(that.surgeFactor()))
                    && (Double.doubleToLongBits(this.surcharges) == Double.doubleToLongBits(that.surcharges()))
                    && ((this.signature == null) ? (that.signature() == null) : this.signature.equals(that.signature()))
                    && (Double.doubleToLongBits(this.additionalBookingFee) == Double.doubleToLongBits(that.additionalBookingFee()))
                    && (this.expiryTime == that.expiryTime())
                    && ((this.compareTo == null) ? (that.compareTo() == null) : this.compareTo.equals(that.compareTo()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // No null guard is needed because the constructor already rejected a null lowerBound,
        // upperBound, currencySymbol or fareNoticeType.
        h ^= this.lowerBound.hashCode();
        h *= 1000003;
        h ^= this.upperBound.hashCode();
        h *= 1000003;
        h ^= this.currencySymbol.hashCode();
        h *= 1000003;
        // Nullable fields contribute 0 when null, which matches equals treating two nulls as
        // equal.
        h ^= (currencyCode == null) ? 0 : this.currencyCode.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h ^= fixedFare ? 1231 : 1237;
        h *= 1000003;
        h ^= showSurgeNotice ? 1231 : 1237;
        h *= 1000003;
        h ^= fareNoticeType.hashCode();
        h *= 1000003;
        // The same doubleToLongBits pattern that equals uses is folded to int here, so equal
        // instances always hash equally.
        h ^= (Double.doubleToLongBits(surgeFactor) >>> 32) ^ Double.doubleToLongBits(surgeFactor);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(surcharges) >>> 32) ^ Double.doubleToLongBits(surcharges);
        h *= 1000003;
        h ^= (signature == null) ? 0 : this.signature.hashCode();
        h *= 1000003;
        h ^= (Double.doubleToLongBits(additionalBookingFee) >>> 32) ^ Double.doubleToLongBits(additionalBookingFee);
        h *= 1000003;
        h ^= (expiryTime >>> 32) ^ expiryTime;
        h *= 1000003;
        h ^= (compareTo == null) ? 0 : this.compareTo.hashCode();
        return h;
    }

    /**
     * Mutable builder whose setters return this for chaining; it is not used after build, and each
     * build call creates a new instance.
     */
    static final class Builder extends EstimatedFareResponse.Builder {
        private Float lowerBound;
        private Float upperBound;
        private String currencySymbol;
        private String currencyCode;
        /**
         * The primitive fields are held boxed so that null means "never set"; setters take
         * primitives and autobox them.
         */
        private Boolean fixedFare;
        private Boolean showSurgeNotice;
        private FareSurgeType fareNoticeType;
        private Double surgeFactor;
        private Double surcharges;
        private String signature;
        private Double additionalBookingFee;
        private Long expiryTime;
        private GrabShareComparator compareTo;
        /**
         * A fresh builder has every field null, so build reports all ten required properties until
         * they are set.
         */
        Builder() {
        }
        /**
         * Copies every field; the primitive ones arrive autoboxed and non-null, so build succeeds
         * at once unless a required reference is later set to null.
         */
        Builder(EstimatedFareResponse source) {
            this.lowerBound = source.lowerBound();
            this.upperBound = source.upperBound();
            this.currencySymbol = source.currencySymbol();
            this.currencyCode = source.currencyCode();
            this.fixedFare = source.fixedFare();
            this.showSurgeNotice = source.showSurgeNotice();
            this.fareNoticeType = source.fareNoticeType();
            this.surgeFactor = source.surgeFactor();
            this.surcharges = source.surcharges();
            this.signature = source.signature();
            this.additionalBookingFee = source.additionalBookingFee();
            this.expiryTime = source.expiryTime();
            this.compareTo = source.compareTo();
        }
        @Override
        public EstimatedFareResponse.Builder setLowerBound(Float lowerBound) {
            this.lowerBound = lowerBound;
            return this;
        }
        @Override
        public EstimatedFareResponse.Builder setUpperBound(Float upperBound) {
            this.upperBound = upperBound;
            return this;
        }
        @Override
        public EstimatedFareResponse.Builder setCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
            return this;
        }
        @Override
        public EstimatedFareResponse.Builder setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
            return this;
        }
        @Override
        public EstimatedFareResponse.Builder setFixedFare(boolean fixedFare) {
            this.fixedFare = fixedFare;
            return this;
        }
        @Override
        public EstimatedFareResponse.Builder setShowSurgeNotice(boolean showSurgeNotice) {
            this.showSurgeNotice = showSurgeNotice;
            return this;
        }
        @Override
        public EstimatedFareResponse.Builder setFareNoticeType(FareSurgeType fareNoticeType) {
            this.fareNoticeType = fareNoticeType;
            return this;
        }
        @Override
        public EstimatedFareResponse.Builder setSurgeFactor(double surgeFactor) {
            this.surgeFactor = surgeFactor;
            return this;
        }
        @Override
        public EstimatedFareResponse.Builder setSurcharges(double surcharges) {
            this.surcharges = surcharges;
            return this;
        }
        @Override
        public EstimatedFareResponse.Builder setSignature(String signature) {
            this.signature = signature;
            return this;
        }
        @Override
        public EstimatedFareResponse.Builder setAdditionalBookingFee(double additionalBookingFee) {
            this.additionalBookingFee = additionalBookingFee;
            return this;
        }
        @Override
        public EstimatedFareResponse.Builder setExpiryTime(long expiryTime) {
            this.expiryTime = expiryTime;
            return this;
        }
        @Override
        public EstimatedFareResponse.Builder setCompareTo(GrabShareComparator compareTo) {
            this.compareTo = compareTo;
            return this;
        }
        @Override
        public EstimatedFareResponse build() {
            // Builds a space-prefixed list of names; with lowerBound and expiryTime unset, the
            // message is "Missing required properties: lowerBound expiryTime".
            String missing = "";
            if (this.lowerBound == null) {
                missing += " lowerBound";
            }
            if (this.upperBound == null) {
                missing += " upperBound";
            }
            if (this.currencySymbol == null) {
                missing += " currencySymbol";
            }
            if (this.fixedFare == null) {
                missing += " fixedFare";
            }
            if (this.showSurgeNotice == null) {
                missing += " showSurgeNotice";
            }
            if (this.fareNoticeType == null) {
                missing += " fareNoticeType";
            }
            if (this.surgeFactor == null) {
                missing += " surgeFactor";
            }
            if (this.surcharges == null) {
                missing += " surcharges";
            }
            if (this.additionalBookingFee == null) {
                missing += " additionalBookingFee";
            }
            if (this.expiryTime == null) {
                missing += " expiryTime";
            }
            // Throws only after all ten checks, so one exception lists every missing field.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing the Boolean, Double and Long fields is safe because the checks above ruled
            // out null; currencyCode, signature and compareTo pass through unchecked and may be
            // null.
            return new AutoValue_EstimatedFareResponse(
                    this.lowerBound,
                    this.upperBound,
                    this.currencySymbol,
                    this.currencyCode,
                    this.fixedFare,
                    this.showSurgeNotice,
                    this.fareNoticeType,
                    this.surgeFactor,
                    this.surcharges,
                    this.signature,
                    this.additionalBookingFee,
                    this.expiryTime,
                    this.compareTo);
        }
    }

}
