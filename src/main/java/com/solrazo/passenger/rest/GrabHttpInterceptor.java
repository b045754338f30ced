/*
 * Adds headers to every outgoing OkHttp request and checks each response for authorization
 * failures. The constructor works out the Accept-Language and User-Agent values once, reduces them
 * to ASCII with flattenNonAscii, and then injects the session repository. For each request,
 * intercept copies those values onto it, may add a gzip Content-Encoding header and a session id,
 * sends it down the chain and hands the response to handleResponse. On a 401 or 403,
 * handleResponse reads the body from a copy of its buffer, looks for ban flags and posts a
 * LogOutNotification on the event bus. It then returns the same response.
 */
package com.solrazo.passenger.rest;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.BuildConfigHelper;
import com.solrazo.passenger.rest.model.DefaultResponse;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.utils.BrandingUtils;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.HttpHeaderUtils;
import com.solrazo.passenger.utils.LogOutNotification;
import com.solrazo.passenger.utils.Logger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.text.Normalizer;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

public class GrabHttpInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * These two flags are fixed per instance. They decide whether intercept adds the gzip header
     * and whether it asks the session repository for a token.
     */
    private boolean mWithSessionId;
    private boolean mWithGzipHeader;
    /**
     * These header values are worked out once. Each stays null when its source string is empty,
     * and intercept then leaves that header out.
     */
    private String mAcceptLanguage;
    private String mUserAgent;

    @Inject
    SessionRepository sessionRepository;

    /**
     * Fills sessionRepository through the app component. It must run before any intercept call
     * that needs a session id, which is why the constructor calls it last.
     */
    private void setupDependencyInjection() {
        APassengerSDKApplication.getInstance().getComponent().injectGrabHttpInterceptor(this);
    }

    public GrabHttpInterceptor(boolean addSessionId, boolean addGzipToHeader) {
        mWithSessionId = addSessionId;
        mWithGzipHeader = addGzipToHeader;

        String acceptLanguage = HttpHeaderUtils.getAcceptLanguage();
        if (!TextUtils.isEmpty(acceptLanguage)) {
            // Header values must be ASCII, so accented characters are flattened here. For example,
            // "fr-CA,français" becomes "fr-CA,francais".
            mAcceptLanguage = flattenNonAscii(acceptLanguage);
        }

        // Built with joinNonEmpty from the brand name, the app version and a base user-agent
        // string. An empty result leaves mUserAgent null.
        String userAgent = HttpHeaderUtils.joinNonEmpty(BrandingUtils.getBranding().getNewName(), BuildConfigHelper.versionName, HttpHeaderUtils.userAgent);
        if (!TextUtils.isEmpty(userAgent)) {
            mUserAgent = flattenNonAscii(userAgent);
        }
        setupDependencyInjection();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        final Request.Builder builder = request.newBuilder();

        // Set request ID
        builder.addHeader("x-request-id", UUID.randomUUID().toString());

        if(mWithGzipHeader) {
            builder.addHeader("Content-Encoding", "gzip");
        }

        if (!(TextUtils.isEmpty(mAcceptLanguage))) {
            builder.addHeader("Accept-Language", mAcceptLanguage);
        }

        if (!TextUtils.isEmpty(mUserAgent)) {
            // header() replaces any User-Agent already on the request, while the addHeader calls
            // in this method append to existing values.
            builder.header("User-Agent", mUserAgent);
        }

        if (mWithSessionId) {
            // The flag is false only for the token endpoint path (see isTokenAPI) and true for
            // every other request. A null or empty result sends the request without the session
            // header.
            String sessionId = sessionRepository.getTokenOrRefresh(!isTokenAPI(chain.request()));
            if(sessionId != null && !sessionId.isEmpty()) {
                builder.addHeader("x-mts-ssid", sessionId);
            }
        }

        // Proceeds with the request that carries every header added above. The caller gets the
        // response only after handleResponse has examined it.
        Response response = chain.proceed(builder.build());

        return handleResponse(response);
    }

    private Response handleResponse(Response response) throws IOException {
        // Handle ban response
        int responseCode = response.code();
        // Any 401 or 403 posts a LogOutNotification, even when the body is missing or cannot be
        // parsed. Every other code passes through untouched.
        if(responseCode == 401 || responseCode == 403) {
            LogOutNotification notification = new LogOutNotification();

            if(HttpHeaders.hasBody(response) && response.body() != null) {
                ResponseBody responseBody = response.body();
                BufferedSource source = responseBody.source();
                // Buffers the whole body. Reading from a clone of the buffer leaves the original
                // bytes in place for whoever consumes the response later.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();

                Charset charset = UTF8;
                long contentLength = responseBody.contentLength();
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        // Uses the charset from the Content-Type and falls back to UTF-8 when none
                        // is declared. An unsupported charset name is ignored and UTF-8 is kept.
                        charset = contentType.charset(UTF8);
                    } catch (UnsupportedCharsetException e) {
                    }
                }

                // contentLength is -1 when the length is unknown, so this check skips only a body
                // declared as empty.
                if (contentLength != 0) {
                    Buffer clone = buffer.clone();
                    String body = clone.readString(charset);
                    clone.close();

                    try {
                        Gson autoValueGson = GsonUtils.getAutoValueGson();
                        DefaultResponse apiResponse = autoValueGson.fromJson(body, DefaultResponse.class);
                        // Sets value 3 when isUserBanned is true, or value 2 when only
                        // isUserFraudBanned is true. Otherwise the notification keeps its default
                        // value. A null parse result or malformed JSON throws inside the try and
                        // is only logged.
                        if(apiResponse.isUserBanned()) {
                            notification.setValue(3);
                        } else if(apiResponse.isUserFraudBanned()) {
                            notification.setValue(2);
                        }
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }
            }
            EventBus.post(notification);
        }

        return response;
    }

    private boolean isTokenAPI(Request request) {
        // Compares the encoded path exactly. A trailing slash or a different version segment does
        // not count as the token API.
        return "/api/passenger/v3/token".equals(request.url().encodedPath());
    }

    // Decomposes accented characters and keeps only the ASCII ones
    private String flattenNonAscii(String text) {
        // The array is sized to the input length. The loop keeps only characters at or below
        // U+007F from the NFD form. An accented letter keeps its base letter and loses its
        // combining mark, and characters with no ASCII base, such as CJK, are removed entirely.
        char[] result = new char[text.length()];
        int resultPos = 0;
        String tempString = Normalizer.normalize(text, Normalizer.Form.NFD);

        for (int i = 0, max = tempString.length(); i < max; ++i) {
            char currentChar = tempString.charAt(i);
            if (currentChar <= '\u007F') {
                result[resultPos++] = currentChar;
            }
        }

        return new String(result, 0, resultPos);
    }
}
