/*
 * Implements the NativeCardTopUpRequest value type: seven final fields set once in the
 * constructor, with accessors, toString, equals and hashCode all built from those same fields. The
 * constructor rejects a null msgID, brandCode or payload with NullPointerException, while rewardID
 * may be null. A nested Builder collects values in boxed fields so it can tell unset from set,
 * checks them in build() and then creates the concrete AutoValue_NativeCardTopUpRequest subclass.
 * Equality is by value and accepts any NativeCardTopUpRequest, so two requests with equal fields
 * compare equal.
 */
package com.solrazo.passenger.rest.model.credit;

import com.solrazo.passenger.rest.model.grabwallet.Payload;

/**
 * Declared abstract; Builder.build() instantiates the concrete subclass
 * AutoValue_NativeCardTopUpRequest.
 */
abstract class $AutoValue_NativeCardTopUpRequest extends NativeCardTopUpRequest {

    private final String msgID;
    private final String brandCode;
    private final float amount;
    /**
     * The only reference field allowed to be null; equals, hashCode and toString each handle its
     * null case.
     */
    private final Integer rewardID;
    private final double latitude;
    private final double longitude;
    private final Payload payload;

    $AutoValue_NativeCardTopUpRequest(
        String msgID,
        String brandCode,
        float amount,
        Integer rewardID,
        double latitude,
        double longitude,
        Payload payload) {
        // Null checks run in field order, so when several arguments are null the exception names
        // msgID first.
        if (msgID == null) {
            throw new NullPointerException("Null msgID");
        }
        this.msgID = msgID;
        if (brandCode == null) {
            throw new NullPointerException("Null brandCode");
        }
        this.brandCode = brandCode;
        this.amount = amount;
        this.rewardID = rewardID;
        this.latitude = latitude;
        this.longitude = longitude;
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
    }

    @Override
    public String msgID() {
        return msgID;
    }

    @Override
    public String brandCode() {
        return brandCode;
    }

    @Override
    public float amount() {
        return amount;
    }

    @Override
    public Integer rewardID() {
        return rewardID;
    }

    @Override
    public double latitude() {
        return latitude;
    }

    @Override
    public double longitude() {
        return longitude;
    }

    @Override
    public Payload payload() {
        return payload;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order; a null rewardID appears as "null".
        return "NativeCardTopUpRequest{"
            + "msgID=" + msgID + ", "
            + "brandCode=" + brandCode + ", "
            + "amount=" + amount + ", "
            + "rewardID=" + rewardID + ", "
            + "latitude=" + latitude + ", "
            + "longitude=" + longitude + ", "
            + "payload=" + payload
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NativeCardTopUpRequest) {
            NativeCardTopUpRequest that = (NativeCardTopUpRequest) o;
            // float and double fields are compared by their raw bit patterns, so NaN equals NaN
            // while 0.0 and -0.0 differ, which keeps equals consistent with hashCode.
            return (this.msgID.equals(that.msgID()))
                && (this.brandCode.equals(that.brandCode()))
                && (Float.floatToIntBits(this.amount) == Float.floatToIntBits(that.amount()))
                && ((this.rewardID == null)
                ? (that.rewardID() == null)
                : this.rewardID.equals(that.rewardID()))
                && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
                && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()))
                && (this.payload.equals(that.payload()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies and then XORs each field's hash in declaration order, with a null rewardID
        // contributing 0. For the doubles, the 64-bit pattern is folded by XORing its high half
        // into its low half, and the compound ^= narrows the result to its low 32 bits.
        int h = 1;
        h *= 1000003;
        h ^= this.msgID.hashCode();
        h *= 1000003;
        h ^= this.brandCode.hashCode();
        h *= 1000003;
        h ^= Float.floatToIntBits(this.amount);
        h *= 1000003;
        h ^= (this.rewardID == null) ? 0 : this.rewardID.hashCode();
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.latitude) >>> 32) ^ Double.doubleToLongBits(this.latitude);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.longitude) >>> 32) ^ Double.doubleToLongBits(this.longitude);
        h *= 1000003;
        h ^= this.payload.hashCode();
        return h;
    }

    /**
     * Boxed fields start null, letting build() detect which required values were never set,
     * including the primitive properties amount, latitude and longitude.
     */
    static final class Builder extends NativeCardTopUpRequest.Builder {
        private String msgID;
        private String brandCode;
        private Float amount;
        private Integer rewardID;
        private Double latitude;
        private Double longitude;
        private Payload payload;
        Builder() {
        }
        /**
         * Copies every property from an existing request, so callers can change only the chosen
         * fields before calling build() again.
         */
        Builder(NativeCardTopUpRequest source) {
            this.msgID = source.msgID();
            this.brandCode = source.brandCode();
            this.amount = source.amount();
            this.rewardID = source.rewardID();
            this.latitude = source.latitude();
            this.longitude = source.longitude();
            this.payload = source.payload();
        }
        @Override
        public NativeCardTopUpRequest.Builder setMsgID(String msgID) {
            this.msgID = msgID;
            return this;
        }
        @Override
        public NativeCardTopUpRequest.Builder setBrandCode(String brandCode) {
            this.brandCode = brandCode;
            return this;
        }
        @Override
        public NativeCardTopUpRequest.Builder setAmount(float amount) {
            this.amount = amount;
            return this;
        }
        @Override
        public NativeCardTopUpRequest.Builder setRewardID(Integer rewardID) {
            this.rewardID = rewardID;
            return this;
        }
        @Override
        public NativeCardTopUpRequest.Builder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }
        @Override
        public NativeCardTopUpRequest.Builder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }
        @Override
        public NativeCardTopUpRequest.Builder setPayload(Payload payload) {
            this.payload = payload;
            return this;
        }
        @Override
        public NativeCardTopUpRequest build() {
            // Collects every missing name before failing, so one exception lists them all; for
            // example, unset msgID and payload give "Missing required properties: msgID payload".
            // rewardID is not checked and may stay null.
            String missing = "";
            if (this.msgID == null) {
                missing += " msgID";
            }
            if (this.brandCode == null) {
                missing += " brandCode";
            }
            if (this.amount == null) {
                missing += " amount";
            }
            if (this.latitude == null) {
                missing += " latitude";
            }
            if (this.longitude == null) {
                missing += " longitude";
            }
            if (this.payload == null) {
                missing += " payload";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing amount, latitude and longitude cannot fail here, because the checks above
            // have already thrown if any of them was null.
            return new AutoValue_NativeCardTopUpRequest(
                this.msgID,
                this.brandCode,
                this.amount,
                this.rewardID,
                this.latitude,
                this.longitude,
                this.payload);
        }
    }

}
