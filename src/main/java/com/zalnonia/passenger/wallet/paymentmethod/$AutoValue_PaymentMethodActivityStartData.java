/*
 * Immutable value holding the booking, taxi type and optional disabled payment type id that
 * configure the payment method screen. The constructor rejects a null booking or taxi type but
 * accepts a null id. equals and hashCode cover all three fields and treat a null id consistently.
 * The nested Builder takes values through chained setters in any order and checks the two required
 * ones in build before creating the parcelable concrete subclass.
 */
package com.zalnonia.passenger.wallet.paymentmethod;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;

abstract class $AutoValue_PaymentMethodActivityStartData extends PaymentMethodActivityStartData
{

    private final Booking booking;
    private final TaxiType taxiType;
    private final String disabledPaymentMethodTypeId;

    /**
     * Only booking and taxiType are required; a null disabledPaymentMethodTypeId is stored as is,
     * and later comparisons against it match no payment type.
     */
    $AutoValue_PaymentMethodActivityStartData(
            Booking booking,
            TaxiType taxiType,
            String disabledPaymentMethodTypeId) {
        if (booking == null) {
            throw new NullPointerException("Null booking");
        }
        this.booking = booking;
        if (taxiType == null) {
            throw new NullPointerException("Null taxiType");
        }
        this.taxiType = taxiType;
        this.disabledPaymentMethodTypeId = disabledPaymentMethodTypeId;
    }

    @Override
    public Booking getBooking() {
        return booking;
    }

    @Override
    public TaxiType getTaxiType() {
        return taxiType;
    }

    @Override
    public String getDisabledPaymentMethodTypeId() {
        return disabledPaymentMethodTypeId;
    }

    @Override
    public String toString() {
        return "PaymentMethodActivityStartData{"
                + "booking=" + booking + ", "
                + "taxiType=" + taxiType + ", "
                + "disabledPaymentMethodTypeId=" + disabledPaymentMethodTypeId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any PaymentMethodActivityStartData and reads the other side through its getters,
        // so equality depends on the values and not on the concrete class; two null ids count as
        // equal.
        if (o instanceof PaymentMethodActivityStartData) {
            PaymentMethodActivityStartData that = (PaymentMethodActivityStartData) o;
            return (this.booking.equals(that.getBooking()))
                    && (this.taxiType.equals(that.getTaxiType()))
                    && ((this.disabledPaymentMethodTypeId == null)
                         ? (that.getDisabledPaymentMethodTypeId() == null)
                         : this.disabledPaymentMethodTypeId.equals(that.getDisabledPaymentMethodTypeId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field's hash, so field order
        // matters; a null id adds 0, which matches the null handling in equals.
        int h = 1;
        h *= 1000003;
        h ^= booking.hashCode();
        h *= 1000003;
        h ^= taxiType.hashCode();
        h *= 1000003;
        h ^= (disabledPaymentMethodTypeId == null) ? 0 : disabledPaymentMethodTypeId.hashCode();
        return h;
    }

    static final class Builder extends PaymentMethodActivityStartData.Builder {
        private Booking booking;
        private TaxiType taxiType;
        private String disabledPaymentMethodTypeId;

        /**
         * Setters overwrite any earlier value and return the same builder for chaining.
         */
        @Override
        public PaymentMethodActivityStartData.Builder setBooking(Booking booking) {
            this.booking = booking;
            return this;
        }

        @Override
        public PaymentMethodActivityStartData.Builder setTaxiType(TaxiType taxiType) {
            this.taxiType = taxiType;
            return this;
        }

        @Override
        public PaymentMethodActivityStartData.Builder setDisabledPaymentMethodTypeId(String disabledPaymentMethodTypeId) {
            this.disabledPaymentMethodTypeId = disabledPaymentMethodTypeId;
            return this;
        }

        @Override
        public PaymentMethodActivityStartData build() {
            // Names of unset required properties accumulate in order; with neither set, the
            // message reads "Missing required properties: booking taxiType".
            String missing = "";
            if (booking == null) {
                missing += " booking";
            }
            if (taxiType == null) {
                missing += " taxiType";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_PaymentMethodActivityStartData(
                    this.booking,
                    this.taxiType,
                    this.disabledPaymentMethodTypeId);
        }
    }

}
