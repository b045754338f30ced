/*
 * Both lookups are asynchronous RxJava Singles. The country comes wrapped in an Optional, so an
 * absent country arrives as a normal value that callers must check.
 */
package com.zalnonia.passenger.referral;

import com.solrazo.passenger.rest.model.features.FeatureReferral;
import com.solrazo.passenger.utils.optional.Optional;

import io.reactivex.Single;

/**
 * Interface for Referral Repository
 */
public interface IPrfRepository {

    Single<String> getReferralCode();

    Single<Optional<FeatureReferral.FeatureReferralCountry>> getReferralCountry();
}
