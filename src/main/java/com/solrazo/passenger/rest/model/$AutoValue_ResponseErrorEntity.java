/*
 * Immutable error payload holding an int HTTP status and four optional strings: property, message,
 * developerMessage and code. The constructor accepts null for every string, and equals and
 * hashCode compare all five fields with null-safe handling. The nested Builder keeps the status
 * boxed, so build can reject an unset status while letting everything else stay null.
 */
package com.solrazo.passenger.rest.model;

abstract class $AutoValue_ResponseErrorEntity extends ResponseErrorEntity {

    /**
     * Primitive, so an instance always has a status; no range is checked, so 0 or a negative value
     * is accepted.
     */
    private final int httpStatus;
    private final String property;
    private final String message;
    private final String developerMessage;
    private final String code;

    $AutoValue_ResponseErrorEntity(
            int httpStatus,
            String property,
            String message,
            String developerMessage,
            String code) {
        // No null checks here: each string field may be null.
        this.httpStatus = httpStatus;
        this.property = property;
        this.message = message;
        this.developerMessage = developerMessage;
        this.code = code;
    }

    @Override
    public int httpStatus() {
        return httpStatus;
    }

    @Override
    public String property() {
        return property;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public String developerMessage() {
        return developerMessage;
    }

    @Override
    public String code() {
        return code;
    }

    @Override
    public String toString() {
        return "ResponseErrorEntity{"
                + "httpStatus=" + httpStatus
                + ", property=" + property
                + ", message=" + message
                + ", developerMessage=" + developerMessage
                + ", code=" + code
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ResponseErrorEntity) {
            ResponseErrorEntity that = (ResponseErrorEntity) o;
            // The status is compared with ==, and each string is compared null-safely, so two null
            // values match.
            return (this.httpStatus == that.httpStatus())
                    && ((this.property == null) ? (that.property() == null) : this.property.equals(that.property()))
                    && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
                    && ((this.developerMessage == null) ? (that.developerMessage() == null) : this.developerMessage.equals(that.developerMessage()))
                    && ((this.code == null) ? (that.code() == null) : this.code.equals(that.code()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The status is XOR-ed in as is; e.g. h is 1 * 1000003 = 1000003 before this line, and a
        // status of 0 leaves it at 1000003.
        h ^= httpStatus;
        h *= 1000003;
        // A null string contributes 0, consistent with equals treating two nulls as equal.
        h ^= (property == null) ? 0 : this.property.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : this.message.hashCode();
        h *= 1000003;
        h ^= (developerMessage == null) ? 0 : this.developerMessage.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : this.code.hashCode();
        return h;
    }

    static final class Builder extends ResponseErrorEntity.Builder {
        /**
         * Boxed Integer so build can tell that the status was never set; setHttpStatus autoboxes
         * the int it is given.
         */
        private Integer httpStatus;
        private String property;
        private String message;
        private String developerMessage;
        private String code;
        /**
         * A fresh builder fails build with "Missing required properties: httpStatus" until
         * setHttpStatus is called.
         */
        Builder() {
        }
        /**
         * Copies all fields from an existing instance; the status always comes across set, so
         * build succeeds without further calls.
         */
        Builder(ResponseErrorEntity source) {
            this.httpStatus = source.httpStatus();
            this.property = source.property();
            this.message = source.message();
            this.developerMessage = source.developerMessage();
            this.code = source.code();
        }
        @Override
        public ResponseErrorEntity.Builder setHttpStatus(int httpStatus) {
            this.httpStatus = httpStatus;
            return this;
        }
        @Override
        public ResponseErrorEntity.Builder setProperty(String property) {
            this.property = property;
            return this;
        }
        @Override
        public ResponseErrorEntity.Builder setMessage(String message) {
            this.message = message;
            return this;
        }
        @Override
        public ResponseErrorEntity.Builder setDeveloperMessage(String developerMessage) {
            this.developerMessage = developerMessage;
            return this;
        }
        @Override
        public ResponseErrorEntity.Builder setCode(String code) {
            this.code = code;
            return this;
        }
        @Override
        public ResponseErrorEntity build() {
            // Only httpStatus is checked, so when the exception is thrown it always names just
            // that property.
            String missing = "";
            if (this.httpStatus == null) {
                missing += " httpStatus";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // httpStatus unboxes safely because the check above ruled out null; the strings pass
            // through as they are.
            return new AutoValue_ResponseErrorEntity(
                    this.httpStatus,
                    this.property,
                    this.message,
                    this.developerMessage,
                    this.code);
        }
    }

}
