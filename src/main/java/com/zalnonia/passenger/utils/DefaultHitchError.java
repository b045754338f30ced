/*
 * Exception wrapping a HitchErrorEntity: its devMessage becomes the exception message, and the
 * status checks delegate to the entity.
 */
package com.zalnonia.passenger.utils;

import com.solrazo.passenger.rest.model.hitch.HitchErrorEntity;

public class DefaultHitchError extends Exception {
    private HitchErrorEntity error;

    /**
     * The entity must be non-null, since its devMessage is read here.
     */
    public DefaultHitchError(HitchErrorEntity error) {
        super(error.devMessage());

        this.error = error;
    }

    public boolean isAuthorizationError() {
        return error.isAuthorizationError();
    }

    public boolean isRejected() {
        return this.error.isRejected();
    }

    public boolean isBanned() {
        return this.error.isBanned();
    }

    public boolean isKicked() {
        return this.error.isKicked();
    }
}
