package com.zalnonia.passenger.repository.hitch;

import io.reactivex.Completable;

/**
 * Hitch driver sign-up calls. checkReferralCode returns void and reports its result through posted
 * events.
 */
public interface GrabHitchAuthRepository {

    Completable signIn(String driverId, String bankID, String bankAcc, String bankAccName);

    Completable signInWithCredentials(String driverId, String vehicleMake, String vehicleColor, String vehiclePlateNumber, String vehicleModel);

    void checkReferralCode(String referralCode, String countryIso);

}
