/*
 * Carries out the PIN operations by building request bodies and calling IGrabPinAPI, with two side
 * effects on local state. setupPin records in preferences whether the returned status is
 * ACTIVATED. validatePin stores the returned MFA token in PassengerStorage. changePin and
 * updateEmail send that stored token as a header, so a successful validatePin has to come before
 * them.
 */
package com.zalnonia.passenger.grabpin.repo;

import com.solrazo.passenger.rest.model.grabpin.PinParamRequest;
import com.solrazo.passenger.rest.model.grabpin.SetupPinRequest;
import com.solrazo.passenger.rest.model.grabpin.SetupPinResponse;
import com.solrazo.passenger.rest.model.grabpin.ValidatePinResponse;
import com.solrazo.passenger.rest.model.profile.PatchProfileRequest;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Repository class for providing grab pin operation data
 */

public class GrabPinRepositoryImpl implements GrabPinRepository {

  private IGrabPinAPI api;
  private final PassengerStorage storage;
  private final PreferenceUtils preferenceUtils;

  public GrabPinRepositoryImpl(IGrabPinAPI grabPinService, PassengerStorage passengerStorage,
      PreferenceUtils preferenceUtils) {
    this.api = grabPinService;
    this.storage = passengerStorage;
    this.preferenceUtils = preferenceUtils;
  }

  @Override
  public Single<String> setupPin(String email, String pin) {
    return api.setupPin(
        SetupPinRequest
            .builder()
            .setPin(pin)
            .setEmail(email)
            .build())
        .map(new Function<SetupPinResponse, String>() {
          @Override
          public String apply(SetupPinResponse response) throws Exception {
            // Only the exact status ACTIVATED enables the flag; any other status, including null,
            // sets it to false, and this runs only when the request succeeds.
            preferenceUtils.setGrabPinEnabled(
                "ACTIVATED".equals(response.pinStatus()));
            return response.pinStatus();
          }
        });
  }

  @Override
  public Completable sendResetLink() {
    return api.sendResetLink();
  }

  @Override
  public Completable changePin(String pin) {
    // The token is read from storage when changePin is called, not when the Completable is
    // subscribed, so a token stored later is not picked up by an already built call.
    return api.updatePin(
        storage.getGrabPinMfaToken(),
        PinParamRequest
            .builder()
            .setPin(pin)
            .build()
    );
  }

  @Override
  public Single<ValidatePinResponse> validatePin(String pin) {
    return api.requestPinToken(
        PinParamRequest
            .builder()
            .setPin(pin)
            .build()
    ).doOnSuccess(new Consumer<ValidatePinResponse>() {
      @Override
      public void accept(ValidatePinResponse response) throws Exception {
        storeMfaToken(response);
      }

      private void storeMfaToken(ValidatePinResponse response) throws Exception {
        storage.setGrabPinMfaToken(response.mfaPinToken());
      }
    });
  }

  @Override
  public Completable updateEmail(String email) {
    return api.patchProfile(
        storage.getGrabPinMfaToken(),
        PatchProfileRequest.builder().setEmail(email).build());
  }
}
