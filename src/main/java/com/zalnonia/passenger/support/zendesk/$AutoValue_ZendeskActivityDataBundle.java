/*
 * Holds the four bundle values immutably and gives them value-based equality, hashing and a
 * readable string form. A nested Builder collects the values one at a time and checks the required
 * ones before it makes the concrete Parcelable subclass. zendeskUrl and isHitch are required,
 * while bookingId and hitchBooking may be null. The Builder keeps isHitch as a boxed Boolean so
 * that a flag that was never set can be told apart from false.
 */
package com.zalnonia.passenger.support.zendesk;

import com.solrazo.passenger.model.HitchBooking;

abstract class $AutoValue_ZendeskActivityDataBundle extends ZendeskActivityDataBundle {

    private final String bookingId;
    private final String zendeskUrl;
    private final boolean isHitch;
    private final HitchBooking hitchBooking;

    /**
     * Only zendeskUrl is null-checked here, and a null throws NullPointerException at once. equals
     * and hashCode rely on this, because they dereference zendeskUrl without a check while
     * bookingId and hitchBooking are handled as nullable.
     */
    $AutoValue_ZendeskActivityDataBundle(
            String bookingId,
            String zendeskUrl,
            boolean isHitch,
            HitchBooking hitchBooking) {
        this.bookingId = bookingId;
        if (zendeskUrl == null) {
            throw new NullPointerException("Null zendeskUrl");
        }
        this.zendeskUrl = zendeskUrl;
        this.isHitch = isHitch;
        this.hitchBooking = hitchBooking;
    }

    @Override
    public String bookingId() {
        return bookingId;
    }

    @Override
    public String zendeskUrl() {
        return zendeskUrl;
    }

    @Override
    public boolean isHitch() {
        return isHitch;
    }

    @Override
    public HitchBooking hitchBooking() {
        return hitchBooking;
    }

    @Override
    public String toString() {
        return "ZendeskActivityDataBundle{"
                + "bookingId=" + bookingId + ", "
                + "zendeskUrl=" + zendeskUrl + ", "
                + "isHitch=" + isHitch + ", "
                + "hitchBooking=" + hitchBooking
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ZendeskActivityDataBundle can compare equal, not just this class, because the other
        // side is read through its accessor methods. Nullable fields are equal when both are null.
        if (o instanceof ZendeskActivityDataBundle) {
            ZendeskActivityDataBundle that = (ZendeskActivityDataBundle) o;
            return ((this.bookingId == null) ? (that.bookingId() == null) : this.bookingId.equals(that.bookingId()))
                    && (this.zendeskUrl.equals(that.zendeskUrl()))
                    && (this.isHitch == that.isHitch())
                    && ((this.hitchBooking == null) ? (that.hitchBooking() == null) : this.hitchBooking.equals(that.hitchBooking()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field, in declaration order, is mixed in by multiplying by 1000003 and XOR-ing its
        // hash. Nulls count as 0, and true and false give 1231 and 1237, the same values as
        // Boolean.hashCode. It uses the same four fields as equals, so equal bundles hash alike.
        int h = 1;
        h *= 1000003;
        h ^= (bookingId == null) ? 0 : this.bookingId.hashCode();
        h *= 1000003;
        h ^= this.zendeskUrl.hashCode();
        h *= 1000003;
        h ^= this.isHitch ? 1231 : 1237;
        h *= 1000003;
        h ^= (hitchBooking == null) ? 0 : this.hitchBooking.hashCode();
        return h;
    }

    static final class Builder extends ZendeskActivityDataBundle.Builder {
        private String bookingId;
        private String zendeskUrl;
        /**
         * Boxed so that null means setIsHitch was never called, which build() rejects.
         */
        private Boolean isHitch;
        private HitchBooking hitchBooking;
        Builder() {
        }
        /**
         * Copies every property from an existing bundle, so a caller can change some of them and
         * rebuild.
         */
        Builder(ZendeskActivityDataBundle source) {
            this.bookingId = source.bookingId();
            this.zendeskUrl = source.zendeskUrl();
            this.isHitch = source.isHitch();
            this.hitchBooking = source.hitchBooking();
        }
        @Override
        public ZendeskActivityDataBundle.Builder setBookingId(String bookingId) {
            this.bookingId = bookingId;
            return this;
        }
        @Override
        public ZendeskActivityDataBundle.Builder setZendeskUrl(String zendeskUrl) {
            this.zendeskUrl = zendeskUrl;
            return this;
        }
        @Override
        public ZendeskActivityDataBundle.Builder setIsHitch(boolean isHitch) {
            this.isHitch = isHitch;
            return this;
        }
        @Override
        public ZendeskActivityDataBundle.Builder setHitchBooking(HitchBooking hitchBooking) {
            this.hitchBooking = hitchBooking;
            return this;
        }
        @Override
        public ZendeskActivityDataBundle build() {
            // The names of unset required properties are collected, so one exception reports them
            // all. For example, if neither was set, the message is "Missing required properties:
            // zendeskUrl isHitch". bookingId and hitchBooking are never checked.
            String missing = "";
            if (this.zendeskUrl == null) {
                missing += " zendeskUrl";
            }
            if (this.isHitch == null) {
                missing += " isHitch";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing isHitch is safe here because a null was rejected above.
            return new AutoValue_ZendeskActivityDataBundle(
                    this.bookingId,
                    this.zendeskUrl,
                    this.isHitch,
                    this.hitchBooking);
        }
    }

}
