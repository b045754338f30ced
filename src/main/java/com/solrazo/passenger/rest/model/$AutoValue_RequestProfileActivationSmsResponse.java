/*
 * Immutable holder for one optional message string, with value-based equals, hashCode and
 * toString, plus a Builder that can start empty or from an existing instance.
 */
package com.solrazo.passenger.rest.model;

abstract class $AutoValue_RequestProfileActivationSmsResponse extends RequestProfileActivationSmsResponse {

    private final String message;

    $AutoValue_RequestProfileActivationSmsResponse(
            String message) {
        this.message = message;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public String toString() {
        return "RequestProfileActivationSmsResponse{"
                + "message=" + message
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RequestProfileActivationSmsResponse) {
            RequestProfileActivationSmsResponse that = (RequestProfileActivationSmsResponse) o;
            // Null-safe: two instances with null messages are equal, which matches hashCode using
            // 0 for null.
            return (this.message == null) ? (that.message() == null) : this.message.equals(that.message());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (message == null) ? 0 : this.message.hashCode();
        return h;
    }

    static final class Builder extends RequestProfileActivationSmsResponse.Builder {
        private String message;
        Builder() {
        }
        /**
         * Copies the message, including null, so build reproduces an equal instance.
         */
        Builder(RequestProfileActivationSmsResponse source) {
            this.message = source.message();
        }
        @Override
        public RequestProfileActivationSmsResponse.Builder setMessage(String message) {
            this.message = message;
            return this;
        }
        /**
         * There is no required-property check, so calling build on a fresh Builder gives an
         * instance whose message is null.
         */
        @Override
        public RequestProfileActivationSmsResponse build() {
            return new AutoValue_RequestProfileActivationSmsResponse(
                    this.message);
        }
    }

}
