/*
 * Holds one required pickup time as a value object: the constructor rejects null, so equals,
 * hashCode and toString can use the field with no null checks.
 */
package com.solrazo.passenger.rest.v3.models;

import java.util.Date;

abstract class $$AutoValue_Advanced extends Advanced {

    private final Date pickupTime;

    $$AutoValue_Advanced(
            Date pickupTime) {
        if (pickupTime == null) {
            throw new NullPointerException("Null pickupTime");
        }
        this.pickupTime = pickupTime;
    }

    @Override
    public Date pickupTime() {
        return pickupTime;
    }

    @Override
    public String toString() {
        return "Advanced{"
                + "pickupTime=" + pickupTime
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Advanced) {
            Advanced that = (Advanced) o;
            // Any Advanced counts, not just this class, since the other side is read through its
            // pickupTime() accessor.
            return (this.pickupTime.equals(that.pickupTime()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.pickupTime.hashCode();
        return h;
    }

}
