/*
 * Declares the PIN operations as RxJava types: calls that yield a value return Single, and calls
 * that only succeed or fail return Completable.
 */
package com.zalnonia.passenger.grabpin.repo;

import com.solrazo.passenger.rest.model.grabpin.ValidatePinResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Interface to execute Grab Pin operations
 */

public interface GrabPinRepository {
    Single<String> setupPin(String email, String pin);
    Completable sendResetLink();
    Completable changePin(String pin);
    Single<ValidatePinResponse> validatePin(String pin);
    Completable updateEmail(String email);
}
