package com.solrazo.passenger.rest.model;

/**
 * Answer to creating a booking. On success the server sends the new booking id; on failure the
 * error body's code tells why, and the is* checks below compare it the way DefaultResponse does,
 * as strings, so a null code matches none of them.
 */
public class CreateBookingResponse extends DefaultResponse {

    /**
     * The charge on the cashless payment was declined.
     */
    private static final int CODE_PAYMENT_FAILED = 40012;
    /**
     * The chosen payment method cannot be used for this booking.
     */
    private static final int CODE_PAYMENT_METHOD_UNSUPPORTED = 40013;
    /**
     * The fare quoted to the passenger no longer matches the server's fare.
     */
    private static final int CODE_FARE_MISMATCH = 40014;

    private String bookingId;

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public boolean isPaymentFailed() {
        return String.valueOf(CODE_PAYMENT_FAILED).equals(getCode());
    }

    public boolean isPaymentMethodUnsupported() {
        return String.valueOf(CODE_PAYMENT_METHOD_UNSUPPORTED).equals(getCode());
    }

    public boolean isFareMismatch() {
        return String.valueOf(CODE_FARE_MISMATCH).equals(getCode());
    }
}
