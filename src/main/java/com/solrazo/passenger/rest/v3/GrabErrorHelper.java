/*
 * Reads fields from the JSON error bodies of Retrofit HttpExceptions and classifies those
 * exceptions by HTTP status. The body is parsed as a flat string-to-string map, so a nested object
 * or array value makes Gson throw. An OkHttp ResponseBody can be consumed only once, so reading
 * both the developer message and the reason from one exception cannot rely on the second read
 * seeing the body.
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
 * Helper class for extracting information from error response and
 * allowing discrimination of certain errors.
 */
public class GrabErrorHelper {

    private static final String DEV_MESSAGE = "developerMessage";
    private static final String REASON = "reason";

    /**
     * Status code compared by isSupportedPaxVersion.
     */
    private static final int UNSUPPORTED_VERSION = 451;

    /**
     * Returns "" unless the throwable is an HttpException whose error body is a JSON object with a
     * developerMessage key; for example, {"developerMessage":"x"} yields "x".
     */
    public static String getV2DevMessage(Throwable throwable) {
        String devMessage = "";
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            Gson gson = new Gson();
            ResponseBody body = httpException.response().errorBody();

            if (body != null) {
                TypeToken<Map<String, String>> typeToken = new TypeToken<Map<String, String>>() {
                };
                Map<String, String> mapObj = gson.fromJson(body.charStream(), typeToken.getType());
                if (mapObj != null && mapObj.containsKey(DEV_MESSAGE)) {
                    devMessage = mapObj.get(DEV_MESSAGE);
                }
            }
        }
        return devMessage;
    }

    /**
     * Parses the body only for a 409 status; every other status, or a body without a reason key,
     * yields "".
     */
    public static String getReason(Throwable throwable) {
        String reason = "";
        if (throwable instanceof HttpException && isConflict(throwable)) {
            Gson gson = new Gson();
            ResponseBody body = ((HttpException) throwable).response().errorBody();

            if (body != null) {
                TypeToken<Map<String, String>> typeToken = new TypeToken<Map<String, String>>() {
                };
                Map<String, String> mapObj = gson.fromJson(body.charStream(), typeToken.getType());
                if (mapObj != null && mapObj.containsKey(REASON)) {
                    reason = mapObj.get(REASON);
                }
            }
        }
        return reason;
    }

    /**
     * True for any status of 500 or above, including codes beyond 599.
     */
    public static boolean isServerError(Throwable throwable) {
        return throwable instanceof HttpException
                && ((HttpException) throwable).code() >= 500;
    }

    public static boolean isBanned(Throwable throwable) {
        return throwable instanceof HttpException
                && ((HttpException) throwable).code() == HttpURLConnection.HTTP_FORBIDDEN;
    }

    private static boolean isConflict(Throwable throwable) {
        return throwable instanceof HttpException
                && ((HttpException) throwable).code() == HttpURLConnection.HTTP_CONFLICT;
    }

    /**
     * True only when the status equals 451.
     */
    public static boolean isSupportedPaxVersion(Throwable throwable) {
        return throwable instanceof HttpException
                && ((HttpException) throwable).code() == UNSUPPORTED_VERSION;
    }

    /**
     * Builds an HttpException around an error Response with the given code and a JSON body, in the
     * shape the parsers above expect.
     */
    public static HttpException create(int code, String body) {
        return new HttpException(
                Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body))
        );
    }

}
