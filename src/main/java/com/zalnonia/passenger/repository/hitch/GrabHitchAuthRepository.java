/*
 * Declares the hitch auth operations: bank account verification and vehicle update as
 * Completables, plus a referral code check that returns void.
 */
package com.zalnonia.passenger.repository.hitch;

import io.reactivex.Completable;

public interface GrabHitchAuthRepository {

    Completable verifyBankAccount(String taxiTypeId, String bankId, String bankAccount, String bankNumber);

    Completable updateHitchVehicle(String taxiTypeId, String vehicleMake, String vehicleModel, String vehicleImg, String vehiclePlateNumber);

    void checkReferralCode(String referralCode, String taxiTypeId);

}
