/*
 * Holds the status and error details of one HTTP call and derives yes/no checks from them. The
 * status starts as null, and setResponse and setFailure each return early once it is set, so
 * whichever runs first decides it. setResponse also copies the message, developer message,
 * property and code from the error body, parsed through the converter the API supplies. The ban
 * and policy checks then compare that code.
 */
package com.solrazo.passenger.rest.model;

import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.utils.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import retrofit2.Converter;
import retrofit2.Response;

@Deprecated
public class DefaultResponse {


    /**
     * The code field is compared as a string against these, so a code of "4031" makes isUserBanned
     * true and "40011" makes violateRidePolicy true.
     */
    private static final int BANNED = 4031;
    private static final int FRAUD_BANNED = 4032;
    private static final int CODE_RIDE_POLICY = 40011;

    /**
     * Null means no outcome has been recorded yet; both setResponse and setFailure check this
     * before writing.
     */
    private Integer httpStatus;
    private String property;
    private String message;
    private String developerMessage;
    protected String code;

    /**
     * With a null response the status stays null, so the status checks all return false. With a
     * non-null response the status is already set, so a later setResponse on the result returns at
     * once without reading the error body.
     */
    public static final DefaultResponse newInstance(Response response) {
        DefaultResponse defaultResponse = new DefaultResponse();

        if (response != null) {
            defaultResponse.httpStatus = response.code();
        }

        return defaultResponse;
    }

    public void setSuccess() {
        this.httpStatus = 200;
    }

    public void setFail() {
        this.httpStatus = 400;
    }

    public void setUnauthorized() {
        this.httpStatus = 403;
    }

    /**
     * Only 200 and 204 count as success; other 2xx codes such as 201 return false.
     */
    public boolean isSuccess() {
        if (httpStatus != null) {
            switch (httpStatus) {
                case HttpURLConnection.HTTP_NO_CONTENT:
                case HttpURLConnection.HTTP_OK:
                    return true;
            }
        }
        return false;
    }

    public boolean isNotFound() {
        if (httpStatus != null) {
            switch (httpStatus) {
                case HttpURLConnection.HTTP_NOT_FOUND:
                    return true;
            }
        }
        return false;
    }

    public boolean isAuthorizationError() {
        if (httpStatus != null) {
            switch (httpStatus) {
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                case HttpURLConnection.HTTP_FORBIDDEN:
                    return true;
            }
        }
        return false;
    }

    /**
     * A null code gives false, since equalsIgnoreCase returns false for a null argument.
     */
    public boolean isUserBanned() {
        String code = getCode();
        return String.valueOf(BANNED).equalsIgnoreCase(code);
    }

    public boolean isUserFraudBanned() {
        String code = getCode();
        return String.valueOf(FRAUD_BANNED).equalsIgnoreCase(code);
    }

    public boolean violateRidePolicy() {
        return String.valueOf(CODE_RIDE_POLICY).equals(getCode());
    }

    @Deprecated
    public void setResponse(Response response) {
        /**
         * Check null, and avoid replacing response if defaultResponse.setFailure was already called.
         */
        if (response == null || httpStatus != null) {
            return;
        }

        // Recorded before the body is parsed, so the status survives even when parsing fails.
        httpStatus = response.code();

        DefaultResponse errorResponse = null;
        if (response.errorBody() != null) {
            try {
                // An IOException or IllegalStateException during parsing is logged and leaves
                // errorResponse null; other exceptions propagate to the caller.
                Converter errorConverter = PassengerAPI.getInstance().getErrorConverter(DefaultResponse.class);

                if (errorConverter != null) {
                    errorResponse = (DefaultResponse) errorConverter.convert(response.errorBody());
                }
            } catch (
                    IOException | IllegalStateException e) {
                Logger.logException(e);
            }
        }

        // Copied only when parsing produced an entity, so an error body that is not JSON leaves
        // these fields at their previous values.
        if (errorResponse != null) {
            message = errorResponse.getMessage();
            developerMessage = errorResponse.getDeveloperMessage();
            property = errorResponse.getProperty();
            code = errorResponse.getCode();
        }

        // error body could be /not/ in the desired JSON format, which is fine for null report.
    }

    public void setFailure(Throwable t) {
        if (httpStatus == null) {
            // Status 0 marks a failure with no HTTP response and matches none of the status
            // checks; the message field is left as it was.
            this.httpStatus = 0;
            // Upon failure, set everything else to empty string
            this.developerMessage = "";
            this.property = "";
            this.code = "";

            // The timeout has to be tested before IOException because SocketTimeoutException is a
            // subclass of it, and otherwise timeouts would get the generic text. Other throwables
            // keep the empty developer message.
            if (t instanceof SocketTimeoutException) {
                this.developerMessage = "SocketTimeoutException, " + t.getMessage();
            } else if (t instanceof IOException) {
                this.developerMessage = "IOException, no network connection error, " + t.getMessage();
            }
        }
    }

    public final Integer getHttpStatus() {
        return httpStatus;
    }

    public final String getProperty() {
        return property;
    }

    @Deprecated
    public final String getMessage() {
        return message;
    }

    public final String getDeveloperMessage() {
        return developerMessage;
    }

    /**
     * Not final, unlike the other getters, so a subclass can override it and change what
     * isUserBanned, isUserFraudBanned and violateRidePolicy see.
     */
    public String getCode() {
        return code;
    }

    public void setHttpStatus(Integer httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeveloperMessage(String developerMessage) {
        this.developerMessage = developerMessage;
    }


}
