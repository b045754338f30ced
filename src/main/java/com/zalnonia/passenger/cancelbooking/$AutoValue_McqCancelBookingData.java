/*
 * Immutable holder for McqCancelBookingData that carries a booking id and whether the booking is
 * already canceled, with value-based equals, hashCode and toString. Its nested Builder collects
 * both properties, and build() returns the parcelable AutoValue_McqCancelBookingData subclass.
 */
package com.zalnonia.passenger.cancelbooking;

abstract class $AutoValue_McqCancelBookingData extends McqCancelBookingData {
    private final String bookingId;
    private final boolean alreadyCanceled;

    $AutoValue_McqCancelBookingData(String bookingId, boolean alreadyCanceled) {
        // bookingId may never be null, so equals and hashCode use it without checks.
        if (bookingId == null) {
            throw new NullPointerException("Null bookingId");
        } else {
            this.bookingId = bookingId;
            this.alreadyCanceled = alreadyCanceled;
        }
    }

    @Override
    String getBookingId() {
        return this.bookingId;
    }

    @Override
    boolean isAlreadyCanceled() {
        return this.alreadyCanceled;
    }

    @Override
    public String toString() {
        return "McqCancelBookingData{bookingId=" + this.bookingId + ", alreadyCanceled=" + this.alreadyCanceled + "}";
    }

    @Override
    public boolean equals(Object o) {
        // Compares against any McqCancelBookingData through its getters, not just this class, so
        // two implementations with equal properties count as equal.
        if (o == this) {
            return true;
        } else if (!(o instanceof McqCancelBookingData)) {
            return false;
        } else {
            McqCancelBookingData that = (McqCancelBookingData)o;
            return this.bookingId.equals(that.getBookingId()) && this.alreadyCanceled == that.isAlreadyCanceled();
        }
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Multiply-then-XOR mixes each property in turn, and int overflow wraps silently. 1231 and
        // 1237 are the values Boolean.hashCode uses for true and false.
        h *= 1000003;
        h ^= this.bookingId.hashCode();
        h *= 1000003;
        h ^= this.alreadyCanceled ? 1231 : 1237;
        return h;
    }

    static final class Builder extends McqCancelBookingData.Builder {
        private String bookingId;
        /**
         * The flag is boxed so that an unset value stays null and can be told apart from false in
         * build().
         */
        private Boolean alreadyCanceled;

        @Override
        public McqCancelBookingData.Builder setBookingId(String bookingId) {
            this.bookingId = bookingId;
            return this;
        }

        @Override
        public McqCancelBookingData.Builder setAlreadyCanceled(boolean alreadyCanceled) {
            this.alreadyCanceled = alreadyCanceled;
            return this;
        }

        @Override
        public McqCancelBookingData build() {
            // Collects every missing property before failing. With neither setter called, the
            // message reads "Missing required properties: bookingId alreadyCanceled".
            String missing = "";
            if (this.bookingId == null) {
                missing = missing + " bookingId";
            }
            if (this.alreadyCanceled == null) {
                missing = missing + " alreadyCanceled";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new AutoValue_McqCancelBookingData(this.bookingId, this.alreadyCanceled);
            }
        }
    }
}
