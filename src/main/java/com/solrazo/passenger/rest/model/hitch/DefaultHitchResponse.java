/*
 * Records the outcome of one hitch HTTP call as a status, an argument code and a developer
 * message, and classifies it through the is* checks. setResponse copies the status and parses any
 * error body as this same class to take its message and arg; setFailure records a transport error
 * as status 0.
 */
package com.solrazo.passenger.rest.model.hitch;

import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.utils.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import retrofit2.Converter;
import retrofit2.Response;

@Deprecated
public class DefaultHitchResponse {
    private static final String TAG = DefaultHitchResponse.class.getSimpleName();

    /**
     * The same code means different things per operation ("401" is both a duplicate booking and a
     * too-late grab), so its meaning depends on which request produced the response.
     */
    public static final String HTTP_ARG_CREATE_BOOKING_DUPLICATE = "401";
    public static final String HTTP_ARG_CREATE_BOOKING_INTERCITY_NOT_SUPPORTED = "404";
    public static final String HTTP_ARG_CREATE_BOOKING_INVALID_INTERCOUNYRY_PAYMENT = "405";
    public static final String HTTP_ARG_CREATE_BOOKING_WITHIN_ADVANCE_BOOKING_TIME = "406";
    public static final String HTTP_ARG_CREATE_BOOKING_AFTER_PRE_BOOKING_DAYS = "407";
    public static final String HTTP_ARG_CREATE_BOOKING_PROMO_CODE_INVALID = "412";
    public static final String HTTP_ARG_GRAB_BOOKING_TOO_LATE = "401";
    public static final String HTTP_ARG_GRAB_BOOKING_CANCELLED_EXPIRED = "402";
    public static final String HTTP_ARG_PLAN_GRABHITCH_NOT_SUPPORTED = "403";
    public static final String HTTP_ARG_PLAN_INTERCITY_NOT_SUPPORTED = "402";
    public static final String HTTP_ARG_PLAN_EDIT_UNFINISHED = "405";
    public static final String HTTP_ARG_PLAN_WITHIN_ADVANCE_ROUTE_TIME = "406";
    public static final String HTTP_ARG_PLAN_AFTER_PRE_ROUTE_DAYS = "407";
    public static final String HTTP_ARG_PLAN_NOT_ROUTE_DRIVER = "404";
    public static final String HTTP_ARG_DRIVER_REJECTED = "404";
    public static final String HTTP_ARG_DRIVER_BANNED = "406";
    public static final String HTTP_ARG_DRIVER_KICKED = "405";

    private String devMessage;
    /**
     * Holds the HTTP code, or 0 after setFailure.
     */
    private int status;
    private String arg;
    private long requestId;

    public void setSuccess() {
        status = HttpURLConnection.HTTP_OK;
    }

    public void setFail(){
        status = HttpURLConnection.HTTP_BAD_REQUEST;
    }

    public void setUnauthorized(){
        status = HttpURLConnection.HTTP_FORBIDDEN;
    }

    /**
     * Only 200 and 204 count; other 2xx codes such as 201 return false.
     */
    public boolean isSuccess() {
        switch (status) {
            case HttpURLConnection.HTTP_OK:
            case HttpURLConnection.HTTP_NO_CONTENT:
                return true;
            default:
                return false;
        }
    }

    public boolean isAuthorizationError() {
        switch (status) {
            case HttpURLConnection.HTTP_UNAUTHORIZED:
            case HttpURLConnection.HTTP_FORBIDDEN:
                return true;
            default:
                return false;
        }
    }

    /**
     * Requires 401 or 403 first, so arg "404" under status 400 is not a rejection.
     */
    public boolean isRejected(){
        return !isAuthorizationError() ? false : HTTP_ARG_DRIVER_REJECTED.equals(arg);
    }

    public  boolean isBanned(){
        return !isAuthorizationError() ? false : HTTP_ARG_DRIVER_BANNED.equals(arg);
    }

    public  boolean isKicked(){
        return !isAuthorizationError() ? false : HTTP_ARG_DRIVER_KICKED.equals(arg);
    }

    /**
     * A null response changes nothing; any exception from the converter is caught and ignored,
     * leaving devMessage and arg as they were while status is still updated.
     */
    public void setResponse(final Response response) {
        if (response == null) return;
        status = response.code();

        if (response.errorBody() != null) {
            DefaultHitchResponse err = null;
            try {
                Converter converter = GrabHitchAPI.getInstance().getErrorConverter(DefaultHitchResponse.class);
                err = converter != null ? (DefaultHitchResponse)converter.convert(response.errorBody()) : null;
            } catch (Exception e) {
            }
            if (err != null) {
                this.devMessage = err.getDeveloperMessage();
                this.arg = err.getArgMessage();
            }
        }
    }

    /**
     * SocketTimeoutException is tested first because it is itself an IOException; a timeout with
     * message "timeout" becomes "SocketTimeoutException, timeout". arg is left unchanged.
     */
    public void setFailure(Throwable throwable) {
        status = 0;
        this.devMessage = throwable.getMessage();

        if (throwable instanceof SocketTimeoutException) {
            devMessage = "SocketTimeoutException, " + devMessage;
        } else if (throwable instanceof IOException) {
            devMessage = "IOException, no network connection error, " + devMessage;
        }

        Logger.debug(TAG, "Failure message: " + devMessage);
    }

    public final int getHttpStatus() {
        return status;
    }

    public final String getArgMessage() {
        return arg;
    }

    public final String getDeveloperMessage() {
        return devMessage;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }
}
