/*
 * Declares the user and profile operations as reactive calls. Calls that yield data return a
 * Single with one response or list. registerDeviceToken and clearSession return a Completable,
 * which signals only completion or failure. The interface fixes only signatures, so ordering,
 * threading and error mapping are left to the implementation.
 */
package com.zalnonia.passenger.repository;

import android.location.Location;

import com.solrazo.passenger.model.appstart.AppFeatureResponse;
import com.solrazo.passenger.model.profile.GetProfileResponse;
import com.solrazo.passenger.rest.model.LinkProfileResponse;
import com.solrazo.passenger.rest.model.PassengerFeatureResponse;
import com.solrazo.passenger.rest.model.ProfileCompleteEditResponse;
import com.solrazo.passenger.rest.model.ProfileEditResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface UserRepository {
    /**
     * The caller's Location is passed in, so the features can vary with position. A null
     * location's handling is up to the implementation.
     */
    Single<PassengerFeatureResponse> getPassengerFeatures(Location location);

    Single<GetProfileResponse> getProfile();

    /**
     * The link method and its token travel together; pass both.
     */
    Single<LinkProfileResponse> linkProfile(String linkMethod, String token);

    /**
     * Takes the same link method and token pair as linkProfile.
     */
    Single<LinkProfileResponse> unlinkProfile(String linkMethod, String token);

    Completable registerDeviceToken();

    Single<ProfileCompleteEditResponse> completeProfileEdit(String passengerName, String password);

    /**
     * userGroupId is a primitive int, so callers must always supply a value. The String fields may
     * be null.
     */
    Single<ProfileEditResponse> editProfile(String firstname,
                                            String lastname,
                                            int userGroupId,
                                            String email,
                                            String password,
                                            String promotionCode);

    /**
     * Has the same eight String parameters, in the same order, as getAppFeatures. It differs only
     * in returning a plain list of strings instead of an AppFeatureResponse.
     */
    Single<List<String>> getFeatureList(String firstname,
                                        String lastname,
                                        String password,
                                        String email,
                                        String promotionCode,
                                        String profileId,
                                        String parameter,
                                        String featureList);

    Single<AppFeatureResponse> getAppFeatures(String firstname,
                                              String lastname,
                                              String password,
                                              String email,
                                              String promotionCode,
                                              String profileId,
                                              String parameter,
                                              String featureList);

    /**
     * Like registerDeviceToken, this completes without a value, so callers learn only success or
     * failure.
     */
    Completable clearSession();
}
