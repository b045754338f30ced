package com.solrazo.passenger.model;

import java.util.Date;

/**
 * One unpaid (declined) payment as the wallet server lists it. pickUp and dropOff are not sent by
 * the server: they are filled in from the locally stored booking with the same booking code.
 */
public class FailedPayment {

    private String bookingCode;

    private double amount;

    private String currency;

    /**
     * Payment type, e.g. a card brand, "Alipay" or "eCash".
     */
    private String type;

    private String paymentTypeID;

    private String refNumber;

    private Date created;

    private transient String pickUp;

    private transient String dropOff;

    public String getBookingCode() {
        return bookingCode;
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getType() {
        return type;
    }

    public String getPaymentTypeID() {
        return paymentTypeID;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public Date getCreated() {
        return created;
    }

    public String getPickUp() {
        return pickUp;
    }

    public void setPickUp(String pickUp) {
        this.pickUp = pickUp;
    }

    public String getDropOff() {
        return dropOff;
    }

    public void setDropOff(String dropOff) {
        this.dropOff = dropOff;
    }
}
