/*
 * Classifies Retrofit HttpExceptions from the passenger hitch endpoints. A 401 or 403 status
 * counts as an authorization error. isBanned and isKicked then parse the JSON error body as a flat
 * string map and compare its "arg" value with a fixed string. Each of those two checks reads the
 * body, and an OkHttp ResponseBody can be consumed only once, so calling both on the same
 * exception cannot rely on the second read seeing the body.
 */
package com.solrazo.passenger.rest.v3;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.HttpURLConnection;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Helper class for extracting information from error response thrown from
 * passenger service for hitch.
 */
public class GrabHitchErrorHelper {

    /**
     * These are compared as strings with the body's "arg" field, not with the HTTP status.
     */
    private static final String HTTP_ARG_DRIVER_KICKED = "405";
    private static final String HTTP_ARG_DRIVER_BANNED = "406";
    private static final String DEV_ARG = "arg";

    /**
     * True only for 401 or 403; a null or non-HTTP throwable yields false.
     */
    public static boolean isAuthorizationError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            switch (((HttpException) throwable).code()) {
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                case HttpURLConnection.HTTP_FORBIDDEN:
                    return true;
            }
        }
        return false;
    }

    /**
     * True only for a 401 or 403 whose body has "arg" equal to "406"; for example, 403 with
     * {"arg":"406"} gives true, while 403 with {"arg":"405"} gives false.
     */
    public static boolean isBanned(Throwable throwable) {
        boolean banned = false;
        if (isAuthorizationError(throwable)) {
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                Gson gson = new Gson();
                ResponseBody body = httpException.response().errorBody();

                if (body != null) {
                    TypeToken<Map<String, String>> tt = new TypeToken<Map<String, String>>() {
                    };
                    Map<String, String> mapObj = gson.fromJson(body.charStream(), tt.getType());
                    if (mapObj != null && mapObj.containsKey(DEV_ARG)) {
                        banned = HTTP_ARG_DRIVER_BANNED.equals(mapObj.get(DEV_ARG));
                    }
                }
            }
        }
        return banned;
    }

    /**
     * Same parse as isBanned but matches "405"; a missing body or a missing arg key yields false.
     */
    public static boolean isKicked(Throwable throwable) {
        boolean kicked = false;
        if (isAuthorizationError(throwable)) {
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                Gson gson = new Gson();
                ResponseBody body = httpException.response().errorBody();

                if (body != null) {
                    TypeToken<Map<String, String>> tt = new TypeToken<Map<String, String>>() {
                    };
                    Map<String, String> mapObj = gson.fromJson(body.charStream(), tt.getType());
                    if (mapObj != null && mapObj.containsKey(DEV_ARG)) {
                        kicked = HTTP_ARG_DRIVER_KICKED.equals(mapObj.get(DEV_ARG));
                    }
                }
            }
        }
        return kicked;
    }

    /**
     * Builds an HttpException with the given code and a JSON body, in the shape isBanned and
     * isKicked parse.
     */
    public static HttpException create(int code, String body) {
        return new HttpException(
                Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body))
        );
    }
}
