/*
 * Converts Retrofit HttpExceptions into DefaultHttpError, copying the HTTP status from the
 * response and message, developer message, property and code from a parsed error body; other
 * throwables are returned as they are. It also offers ready-made failing Singles for 400 and 401,
 * and an older path that copies the same fields into a DefaultResponse the caller passes in.
 */
package com.zalnonia.passenger.utils;

import com.solrazo.passenger.rest.model.DefaultResponse;
import com.solrazo.passenger.rest.model.ResponseErrorEntity;
import com.solrazo.passenger.utils.Logger;

import io.reactivex.Single;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.HttpURLConnection;

import javax.inject.Inject;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HttpResponseMapper extends ResponseMapper {

    @Inject
    public HttpResponseMapper(Retrofit retrofit) {
        super(retrofit);
    }

    /**
     * Raw Single that emits no value and fails with a DefaultHttpError holding status 400 and
     * nothing else.
     */
    public Single badRequestError() {
        return Single.error(
                new DefaultHttpError(
                        ResponseErrorEntity
                                .builder()
                                .setHttpStatus(HttpURLConnection.HTTP_BAD_REQUEST)
                                .build()));
    }

    /**
     * Like badRequestError but with status 401 and developer message "HTTP_UNAUTHORIZED", which
     * becomes the exception message; isUnauthorizedOrForbidden is true for it.
     */
    public Single unauthorizedError() {
        return Single.error(
                new DefaultHttpError(
                        ResponseErrorEntity
                                .builder()
                                .setHttpStatus(HttpURLConnection.HTTP_UNAUTHORIZED)
                                .setDeveloperMessage("HTTP_UNAUTHORIZED")
                                .build()));
    }

    @Override
    protected Throwable mapError(Throwable error) {
        if (error instanceof HttpException) {
            Response<?> response = ((HttpException) error).response();

            ResponseErrorEntity.Builder errorBuilder = ResponseErrorEntity.builder();
            // Recorded before parsing, so a missing or unreadable body still yields a
            // DefaultHttpError with the right status.
            errorBuilder.setHttpStatus(response.code());

            if (response.errorBody() != null) {
                try {
                    // Parse errors are logged and swallowed; a 404 whose body read throws
                    // IOException gives a DefaultHttpError with only status 404.
                    Converter converter = retrofit.responseBodyConverter(ResponseErrorEntity.class, new Annotation[0]);
                    if (converter != null) {
                        ResponseErrorEntity errorEntity = (ResponseErrorEntity) converter.convert(response.errorBody());
                        if (errorEntity != null) {
                            errorBuilder.setMessage(errorEntity.message());
                            errorBuilder.setDeveloperMessage(errorEntity.developerMessage());
                            errorBuilder.setProperty(errorEntity.property());
                            errorBuilder.setCode(errorEntity.code());
                        }
                    }
                } catch (IOException | IllegalStateException e) {
                    Logger.logException(e);
                }
            }

            error = new DefaultHttpError(errorBuilder.build());
        }
        return error;
    }

    /**
     * use {@link #mapError(Throwable)} or build your custom self-error logic
     *
     * @param response    contains base http error
     * @param errorEntity IN/OUT parameters to copy to
     */
    @Deprecated
    @SuppressWarnings({"ConstantConditions", "unchecked"})
    public void copyErrorFields(Response response, DefaultResponse errorEntity) {
        // Writes into the caller's errorEntity: the status always, and the four text fields only
        // when the body parses into a DefaultResponse; a failed read or missing converter leaves
        // those fields with their earlier values.
        errorEntity.setHttpStatus(response.code());
        if (response.errorBody() != null) {
            DefaultResponse clone = null;
            try {
                Converter converter = retrofit.responseBodyConverter(DefaultResponse.class, new Annotation[0]);
                if (converter != null) {
                    clone = (DefaultResponse) converter.convert(response.errorBody());
                }
            } catch (IOException | IllegalStateException e) {
                Logger.logException(e);
            }

            if (clone != null) {
                errorEntity.setMessage(clone.getMessage());
                errorEntity.setDeveloperMessage(clone.getDeveloperMessage());
                errorEntity.setProperty(clone.getProperty());
                errorEntity.setCode(clone.getCode());
            }
        }
    }
}
