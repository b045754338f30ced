/*
 * Wraps the raw Retrofit response of an HttpException in a DefaultResponse; any other throwable,
 * or null, yields null.
 */
package com.solrazo.passenger.rest.utils;

import com.solrazo.passenger.rest.model.DefaultResponse;

import retrofit2.HttpException;

public class DefaultErrorHelper {

    public static DefaultResponse getError(Throwable throwable) {
        DefaultResponse result = null;

        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            result = new DefaultResponse();
            result.setResponse(httpException.response());
        }

        return result;
    }

}
