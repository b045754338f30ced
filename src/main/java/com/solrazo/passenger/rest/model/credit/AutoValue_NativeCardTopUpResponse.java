/*
 * Implements NativeCardTopUpResponse as an immutable holder of a single payload string, with
 * equality by value over that string.
 */
package com.solrazo.passenger.rest.model.credit;

final class AutoValue_NativeCardTopUpResponse extends NativeCardTopUpResponse {

    private final String payload;

    /**
     * No null check is made, so payload may be null.
     */
    AutoValue_NativeCardTopUpResponse(String payload) {
        this.payload = payload;
    }

    @Override
    public String payload() {
        return payload;
    }

    @Override
    public String toString() {
        return "NativeCardTopUpResponse{"
                + "payload=" + payload
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NativeCardTopUpResponse) {
            NativeCardTopUpResponse that = (NativeCardTopUpResponse) o;
            // Two null payloads count as equal; otherwise String.equals decides, against any
            // NativeCardTopUpResponse.
            return ((this.payload == null) ? (that.payload() == null) : this.payload.equals(that.payload()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A null payload mixes in 0, the same as an empty string, whose hashCode is also 0.
        h ^= (this.payload == null) ? 0 : this.payload.hashCode();
        return h;
    }

}
