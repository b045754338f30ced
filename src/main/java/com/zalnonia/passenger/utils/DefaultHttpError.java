/*
 * Exception wrapping a ResponseErrorEntity, using its developer message as the exception message
 * and exposing its status, code and message.
 */
package com.zalnonia.passenger.utils;

import com.solrazo.passenger.rest.model.ResponseErrorEntity;

import java.net.HttpURLConnection;

public class DefaultHttpError extends Exception {

    private ResponseErrorEntity error;

    public DefaultHttpError(ResponseErrorEntity error) {
        super(error.developerMessage());

        this.error = error;
    }

    public boolean isSpecificErrorCode() {
        String errorCode = getCode();
        // True only when the code string equals "4031", case ignored; a null code gives false.
        return String.valueOf(4031).equalsIgnoreCase(errorCode);
    }

    public int getHttpStatus() {
        return this.error.httpStatus();
    }

    public String getErrorMessage() {
        return this.error.message();
    }

    public String getCode() {
        return this.error.code();
    }

    public boolean isUnauthorizedOrForbidden() {
        // Status 401 or 403 gives true; any other status gives false.
        switch (getHttpStatus()) {
            case HttpURLConnection.HTTP_UNAUTHORIZED:
            case HttpURLConnection.HTTP_FORBIDDEN:
                return true;
            default:
                return false;
        }
    }
}
