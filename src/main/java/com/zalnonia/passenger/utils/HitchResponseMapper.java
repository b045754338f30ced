/*
 * Turns Retrofit HttpExceptions into DefaultHitchError, taking the HTTP status from the response
 * and arg and devMessage from the error body when it parses; other throwables pass through
 * unchanged. When the new error is an authorization error, the stored passenger, driver, switch
 * and driver-mode flags are all set to false.
 */
package com.zalnonia.passenger.utils;

import com.solrazo.passenger.rest.model.hitch.HitchErrorEntity;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.utils.Logger;

import java.io.IOException;
import java.lang.annotation.Annotation;

import javax.inject.Inject;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HitchResponseMapper extends ResponseMapper {

    @Inject
    public HitchResponseMapper(Retrofit retrofit) {
        super(retrofit);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Throwable mapError(Throwable error) {
        if (error instanceof HttpException) {
            Response<?> response = ((HttpException) error).response();

            HitchErrorEntity.Builder errorBuilder = HitchErrorEntity.builder();
            // Set first so the error still carries the status when the body is missing or fails to
            // parse.
            errorBuilder.setStatus(response.code());

            if (response.errorBody() != null) {
                try {
                    // Parse failures of IOException or IllegalStateException are logged and leave
                    // the entity with only its status.
                    Converter converter = retrofit.responseBodyConverter(HitchErrorEntity.class, new Annotation[0]);
                    if (converter != null) {
                        HitchErrorEntity errorEntity = (HitchErrorEntity) converter.convert(response.errorBody());
                        if (errorEntity != null) {
                            errorBuilder.setArg(errorEntity.arg());
                            errorBuilder.setDevMessage(errorEntity.devMessage());
                        }
                    }

                } catch (IOException | IllegalStateException e) {
                    Logger.logException(e);
                }
            }

            error = new DefaultHitchError(errorBuilder.build());
            clearAuthIfUnauthorized((DefaultHitchError) error);
        }

        return error;
    }

    private void clearAuthIfUnauthorized(DefaultHitchError error) {
        // All four stored flags are set to false together on an authorization error.
        if (error != null && error.isAuthorizationError()) {
            HitchUserStorage.getInstance().setPassenger(false);
            HitchDriverProfileStorage.getInstance().setDriver(false);
            HitchUserStorage.getInstance().setShowSwitch(false);
            HitchUserStorage.getInstance().setDriverModeOpen(false);
        }
    }
}
