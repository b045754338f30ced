/*
 * Abstract base holding the seven warning-dialog values. The constructor rejects null for the
 * three object fields, so equals, hashCode and toString use them without checks; the other four
 * are primitives and cannot be null. The nested Builder collects values in nullable fields, and
 * build() either lists the unset ones in an IllegalStateException or passes all seven, in
 * constructor order, to AutoValue_WarningDialogData.
 */
package com.zalnonia.passenger.tracking;

/**
 * Immutable value of the warning dialog's data. Equality and hashing use every field.
 */
abstract class $AutoValue_WarningDialogData extends WarningDialogData {
    private final String bookingId;
    private final String taxiTypeId;
    private final double latitude;
    private final double longitude;
    private final WarningDialogFragment.DialogType dialogType;
    /**
     * Any int is accepted; no range is checked.
     */
    private final int mode;
    private final boolean cancelable;

    /**
     * Each null check comes right before its assignment, so the first null among bookingId,
     * taxiTypeId and dialogType, in that order, is the one named in the exception.
     */
    $AutoValue_WarningDialogData(String bookingId, String taxiTypeId, double latitude, double longitude,
            WarningDialogFragment.DialogType dialogType, int mode, boolean cancelable) {
        if (bookingId == null) {
            throw new NullPointerException("Null bookingId");
        }
        this.bookingId = bookingId;
        if (taxiTypeId == null) {
            throw new NullPointerException("Null taxiTypeId");
        }
        this.taxiTypeId = taxiTypeId;
        this.latitude = latitude;
        this.longitude = longitude;
        if (dialogType == null) {
            throw new NullPointerException("Null dialogType");
        }
        this.dialogType = dialogType;
        this.mode = mode;
        this.cancelable = cancelable;
    }

    @Override
    public String getBookingId() {
        return this.bookingId;
    }

    @Override
    public String getTaxiTypeId() {
        return this.taxiTypeId;
    }

    @Override
    public double getLatitude() {
        return this.latitude;
    }

    @Override
    public double getLongitude() {
        return this.longitude;
    }

    @Override
    public WarningDialogFragment.DialogType getDialogType() {
        return this.dialogType;
    }

    @Override
    public int getMode() {
        return this.mode;
    }

    @Override
    public boolean isCancelable() {
        return this.cancelable;
    }

    @Override
    public String toString() {
        // Doubles print in Double.toString form, not rounded.
        return "WarningDialogData{bookingId=" + this.bookingId + ", taxiTypeId=" + this.taxiTypeId
                + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", dialogType=" + this.dialogType
                + ", mode=" + this.mode + ", cancelable=" + this.cancelable + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof WarningDialogData)) {
            return false;
        } else {
            WarningDialogData that = (WarningDialogData) o;
            // Doubles are compared by their bits, as Double.equals does.
            return this.bookingId.equals(that.getBookingId())
                    && this.taxiTypeId.equals(that.getTaxiTypeId())
                    && Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.getLatitude())
                    && Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.getLongitude())
                    && this.dialogType.equals(that.getDialogType())
                    && this.mode == that.getMode()
                    && this.cancelable == that.isCancelable();
        }
    }

    @Override
    public int hashCode() {
        // Same scheme as equals uses: start at 1, then for each field multiply by 1000003 and XOR
        // in its hash. Overflow wraps and field order matters.
        int h = 1;
        h *= 1000003;
        h ^= this.bookingId.hashCode();
        h *= 1000003;
        h ^= this.taxiTypeId.hashCode();
        h *= 1000003;
        // Folds the 64-bit pattern into 32 bits as Double.hashCode does, by XORing the high word
        // into the low word. For 0.0 the bits are all zero, giving 0; -0.0 has only the top bit
        // set, giving 0x80000000. So the two zeros hash differently, which matches equals treating
        // them as unequal.
        h ^= (int) ((Double.doubleToLongBits(this.latitude) >>> 32) ^ Double.doubleToLongBits(this.latitude));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(this.longitude) >>> 32) ^ Double.doubleToLongBits(this.longitude));
        h *= 1000003;
        h ^= this.dialogType.hashCode();
        h *= 1000003;
        h ^= this.mode;
        h *= 1000003;
        // Mixes in 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
        h ^= this.cancelable ? 1231 : 1237;
        return h;
    }

    /**
     * Setters return this for chaining, and a later call to the same setter replaces the earlier
     * value.
     */
    static final class Builder extends WarningDialogData.Builder {
        private String bookingId;
        private String taxiTypeId;
        /**
         * Boxed so that an unset value (null) can be told apart in build().
         */
        private Double latitude;
        private Double longitude;
        private WarningDialogFragment.DialogType dialogType;
        /**
         * Boxed so that an explicit mode of 0 or cancelable of false counts as set; only a setter
         * that was never called leaves null.
         */
        private Integer mode;
        private Boolean cancelable;

        Builder() {
        }

        @Override
        public WarningDialogData.Builder bookingId(String bookingId) {
            this.bookingId = bookingId;
            return this;
        }

        @Override
        public WarningDialogData.Builder taxiTypeId(String taxiTypeId) {
            this.taxiTypeId = taxiTypeId;
            return this;
        }

        @Override
        public WarningDialogData.Builder mode(int mode) {
            this.mode = mode;
            return this;
        }

        @Override
        public WarningDialogData.Builder latitude(double latitude) {
            // Autoboxes the primitive, so after any call the field is non-null.
            this.latitude = latitude;
            return this;
        }

        @Override
        public WarningDialogData.Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        @Override
        public WarningDialogData.Builder dialogType(WarningDialogFragment.DialogType dialogType) {
            this.dialogType = dialogType;
            return this;
        }

        /**
         * The isCancelable argument is stored in the cancelable field that build() checks.
         */
        @Override
        public WarningDialogData.Builder cancelable(boolean isCancelable) {
            this.cancelable = isCancelable;
            return this;
        }

        @Override
        public WarningDialogData build() {
            // Names are appended in field order, each with a leading space. For example, if only
            // mode and cancelable are unset, the message is "Missing required properties: mode
            // cancelable".
            String missing = "";
            if (this.bookingId == null) {
                missing = missing + " bookingId";
            }
            if (this.taxiTypeId == null) {
                missing = missing + " taxiTypeId";
            }
            if (this.latitude == null) {
                missing = missing + " latitude";
            }
            if (this.longitude == null) {
                missing = missing + " longitude";
            }
            if (this.dialogType == null) {
                missing = missing + " dialogType";
            }
            if (this.mode == null) {
                missing = missing + " mode";
            }
            if (this.cancelable == null) {
                missing = missing + " cancelable";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing latitude, longitude, mode and cancelable is safe because the checks above
            // ruled out null for each.
            return new AutoValue_WarningDialogData(this.bookingId, this.taxiTypeId, this.latitude, this.longitude,
                    this.dialogType, this.mode, this.cancelable);
        }
    }
}
