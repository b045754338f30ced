/*
 * Implements the passenger user repository on top of UserApi. Each REST call becomes an RxJava
 * Single or Completable, and parts of successful results are written to local stores. Most calls
 * attach clientInfo.getInfo() and pass their result through the shared HttpResponseMapper. The
 * calls that map a Retrofit Response put an empty model in place of a missing body, so the chain
 * still emits a value. Work in doOnSuccess runs before the subscriber sees the result: profile and
 * feature responses are copied into PreferenceUtils and PassengerStorage. The two app-start calls
 * first wait for a location from SDKLocationProvider and then switch to the io scheduler.
 */
package com.zalnonia.passenger.repository;

import android.location.Location;
import android.text.TextUtils;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.appstart.AppFeatureResponse;
import com.solrazo.passenger.model.profile.GetProfileResponse;
import com.solrazo.passenger.rest.model.LinkProfileResponse;
import com.solrazo.passenger.rest.model.PassengerFeatureResponse;
import com.solrazo.passenger.rest.model.ProfileCompleteEditResponse;
import com.solrazo.passenger.rest.model.ProfileEditResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PhoneUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.StringUtils;
import com.solrazo.passenger.utils.ThreatMetrix;
import com.zalnonia.passenger.rest.service.UserApi;
import com.zalnonia.passenger.utils.ClientInfo;
import com.zalnonia.passenger.utils.HttpResponseMapper;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class UserRepositoryImpl implements UserRepository {

    private PreferenceUtils preferenceUtils;
    private HttpResponseMapper responseMapper;
    private ClientInfo clientInfo;
    private UserApi userApi;
    private final SDKLocationProvider locationProvider;
    private final PassengerStorage passengerStorage;
    /**
     * The exact strings searched for in GetProfileResponse.linkedProfiles() when getProfile sets
     * the linked-Google and linked-Facebook preferences.
     */
    private final String googleLinkMethod = "GOOGLE";
    private final String facebookLinkMethod = "FACEBOOK";

    public UserRepositoryImpl(UserApi userApi, ClientInfo clientInfo, HttpResponseMapper responseMapper,
                              PassengerStorage passengerStorage, final SDKLocationProvider locationProvider,
                              PreferenceUtils preferenceUtils) {
        this.userApi = userApi;
        this.clientInfo = clientInfo;
        this.responseMapper = responseMapper;
        this.passengerStorage = passengerStorage;
        this.preferenceUtils = preferenceUtils;
        this.locationProvider = locationProvider;
    }

    @Override
    public Single<ProfileCompleteEditResponse> completeProfileEdit(String phoneNumber, String otp) {
        // Only phoneNumber is checked before the request. An empty or null phone number fails at
        // once with the mapper's bad-request error and makes no network call, while otp is sent as
        // given.
        if (TextUtils.isEmpty(phoneNumber)) {
            return responseMapper.badRequestError();
        }

        return userApi.completeProfileEdit(phoneNumber, otp)
                .compose(responseMapper.<ProfileCompleteEditResponse>singleResponseTransformer())
                .map(new Function<Response<ProfileCompleteEditResponse>, ProfileCompleteEditResponse>() {
                    @Override
                    public ProfileCompleteEditResponse apply(Response<ProfileCompleteEditResponse> response) throws Exception {
                        // RxJava 2 does not let map return null, so an empty body becomes a blank
                        // ProfileCompleteEditResponse instead of failing the Single.
                        return response.body() == null ? new ProfileCompleteEditResponse() : response.body();
                    }
                }).doOnSuccess(new Consumer<ProfileCompleteEditResponse>() {
                    @Override
                    public void accept(ProfileCompleteEditResponse profileCompleteEditResponse) throws Exception {
                        // Runs only after a successful, mapped response and before the subscriber
                        // receives it. A failed request leaves the ThreatMetrix session as it was.
                        ThreatMetrix.resetSession();
                    }
                });
    }

    @Override
    public Single<ProfileEditResponse> editProfile(String otp, String phoneNumber,
                                                   int nationalPhoneNumber, String email, String name,
                                                   String countryCode) {

        // All four text fields must be non-empty or the request is never sent. countryCode and
        // nationalPhoneNumber are not checked.
        if (TextUtils.isEmpty(otp) || TextUtils.isEmpty(email)
                || TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(name)) {
            return responseMapper.badRequestError();
        }

        // The second argument is the int and the otp joined as text. For example,
        // nationalPhoneNumber 812 with otp "4821" sends "8124821".
        return userApi.editProfile(phoneNumber,
                nationalPhoneNumber + otp, name, email, countryCode,
                clientInfo.getInfo())
                .compose(responseMapper.<ProfileEditResponse>singleResponseTransformer())
                .map(new Function<Response<ProfileEditResponse>, ProfileEditResponse>() {
                    @Override
                    public ProfileEditResponse apply(Response<ProfileEditResponse> response) throws Exception {
                        // An empty body becomes a blank ProfileEditResponse, because map cannot
                        // emit null.
                        return response.body() == null ? new ProfileEditResponse() : response.body();
                    }
                });
    }

    @Override
    public Single<PassengerFeatureResponse> getPassengerFeatures(Location currentLocation) {
        // Without a stored session id no request is made, and the Single fails with the mapper's
        // unauthorized error.
        if (!passengerStorage.hasSessionId()) {
            return responseMapper.unauthorizedError();
        }

        // With no location both values stay null and are passed to the API as null. Otherwise
        // currCurr holds the latitude and currDestn the longitude.
        Double currCurr = null, currDestn = null;
        if (currentLocation != null ) {
            currCurr = currentLocation.getLatitude();
            currDestn = currentLocation.getLongitude();
        }
        return userApi.getProfileFeatures(currCurr, currDestn, clientInfo.getInfo())
                .compose(responseMapper.<PassengerFeatureResponse>singleResponseTransformer())
                .map(new Function<Response<PassengerFeatureResponse>, PassengerFeatureResponse>() {
                    @Override
                    public PassengerFeatureResponse apply(Response<PassengerFeatureResponse> response)
                            throws Exception {
                        return response.body() == null ? new PassengerFeatureResponse() : response.body();
                    }
                }).doOnSuccess(new Consumer<PassengerFeatureResponse>() {
                    @Override
                    public void accept(PassengerFeatureResponse passengerFeatureResponse) throws Exception {
                        // Stores the mapped response as a JSON string. This also happens when it
                        // is the empty object used in place of a missing body.
                        preferenceUtils.setPaxFeatureApiResponse(passengerFeatureResponse.toJsonString());
                    }
                });
    }

    @Override
    public Completable registerDeviceToken() {
        // Nothing to send without a device token
        if (StringUtils.isBlank(clientInfo.getDeviceToken())) {
            return Completable.complete();
        }
        // Sends the client info through fetchProfileFeatures and keeps only completion or the
        // error mapped by completableErrorTransformer; any response body is dropped.
        return userApi.fetchProfileFeatures(clientInfo.getInfo())
                .compose(responseMapper.completableErrorTransformer());
    }

    @Override
    public Single<GetProfileResponse> getProfile() {
        // No responseMapper transformer is applied here, so errors from UserApi reach the
        // subscriber as UserApi emits them. An exception thrown while storing the fields below
        // also fails the Single.
        return userApi.getProfile()
                .doOnSuccess(new Consumer<GetProfileResponse>() {
                    @Override
                    public void accept(GetProfileResponse response) throws Exception {
                        preferenceUtils.setGrabPinEnabled(response.pinExist());
                        passengerStorage.setEmailVerified(response.email().verified());
                        // Each linked flag is true only when linkedProfiles() holds the exact
                        // string GOOGLE or FACEBOOK, so an empty list sets both flags to false.
                        preferenceUtils.setLinkedGoogle(!response.linkedProfiles().isEmpty()
                                && response.linkedProfiles().contains(googleLinkMethod));
                        preferenceUtils.setLinkedFacebook(!response.linkedProfiles().isEmpty()
                                && response.linkedProfiles().contains(facebookLinkMethod));
                        // The fourth value is the numeric calling code that PhoneUtils' phone
                        // number util derives from countryISOCode. It is stored next to the ISO
                        // code itself.
                        passengerStorage.saveProfile(
                                response.email().address(),
                                response.name(),
                                response.countryISOCode(),
                                PhoneUtils.getPhoneNumberUtil().getCountryCodeForRegion(response.countryISOCode()),
                                response.phoneNumber());
                    }
                });
    }

    @Override
    public Single<AppFeatureResponse> getAppFeatures(final String deviceToken, final String dynamicProperties,
                                                     final String sessionId, final String uuid,
                                                     final String paxId, final String screenSize,
                                                     final String loginId, final String recommendedCC) {
        // Each subscription waits for one location and then moves to the io scheduler. The
        // getAppStart request and the writes in doOnSuccess therefore run off the thread that
        // delivered the location.
        return locationProvider.getLocationSingle()
                .observeOn(Schedulers.io())
                .flatMap(new Function<Location, SingleSource<AppFeatureResponse>>() {
                    @Override
                    public SingleSource<AppFeatureResponse> apply(Location locationOptional) throws Exception {
                        // The third argument is true here and false in getFeatureList, which
                        // otherwise sends the same values through fetchAppStart.
                        return userApi.getAppStart(
                                locationOptional.getLatitude(),
                                locationOptional.getLongitude(),
                                true,
                                deviceToken,
                                dynamicProperties,
                                uuid,
                                sessionId,
                                paxId,
                                screenSize,
                                loginId,
                                recommendedCC);
                    }
                }).doOnSuccess(new Consumer<AppFeatureResponse>() {
                    @Override
                    public void accept(AppFeatureResponse response) throws Exception {
                        // Records the arrival time as epoch milliseconds and the pooling flag read
                        // from features().application().
                        preferenceUtils.setFeatureApiResponseTime(System.currentTimeMillis());
                        preferenceUtils.setPoolingFlagEnabled(response.features().application().taxiPoolinUI());
                    }
                });

    }

    @Override
    public Single<List<String>> getFeatureList(final String deviceToken, final String dynamicProperties,
                                               final String sessionId, final String uuid,
                                               final String paxId, final String screenSize,
                                               final String loginId, final String recommendedCC) {
        // Follows the same location-then-io order as getAppFeatures, but stores nothing and emits
        // only the response's tasks() list.
        return locationProvider.getLocationSingle()
                .observeOn(Schedulers.io())
                .flatMap(new Function<Location, SingleSource<AppFeatureResponse>>() {
                    @Override
                    public SingleSource<AppFeatureResponse> apply(Location locationOptional) throws Exception {
                        return userApi.fetchAppStart(
                                locationOptional.getLatitude(),
                                locationOptional.getLongitude(),
                                false,
                                deviceToken,
                                dynamicProperties,
                                uuid,
                                sessionId,
                                paxId,
                                screenSize,
                                loginId,
                                recommendedCC);
                    }
                }).flatMap(new Function<AppFeatureResponse, SingleSource<List<String>>>() {
                    @Override
                    public SingleSource<List<String>> apply(AppFeatureResponse response) throws Exception {
                        // Single.just does not accept null, so a null tasks() list fails the
                        // Single with a NullPointerException.
                        return Single.just(response.tasks());
                    }
                });
    }


    @Override
    public Completable clearSession() {
        // Reports only completion or the mapped error. This method clears no local session state.
        return userApi.logoutProfile(clientInfo.getInfo())
                .compose(responseMapper.completableErrorTransformer());
    }

    @Override
    public Single<LinkProfileResponse> linkProfile(final String linkMethod, String token) {
        // The caller's linkMethod is written onto the result, including the empty object used when
        // the body is missing, so subscribers can tell which link method the response belongs to.
        return userApi.linkProfile(linkMethod, token, clientInfo.getInfo())
                .compose(responseMapper.<LinkProfileResponse>singleResponseTransformer())
                .map(new Function<Response<LinkProfileResponse>, LinkProfileResponse>() {
                    @Override
                    public LinkProfileResponse apply(Response<LinkProfileResponse> response)
                            throws Exception {
                        LinkProfileResponse linkProfileResponse = response.body() == null
                                ? new LinkProfileResponse() : response.body();
                        linkProfileResponse.setLinkMethod(linkMethod);
                        return linkProfileResponse;
                    }
                });
    }

    /**
     * Result handling is the same as in linkProfile.
     */
    @Override
    public Single<LinkProfileResponse> unlinkProfile(final String linkMethod, String token) {
        return userApi.unlinkProfile(linkMethod, token, clientInfo.getInfo())
                .compose(responseMapper.<LinkProfileResponse>singleResponseTransformer())
                .map(new Function<Response<LinkProfileResponse>, LinkProfileResponse>() {
                    @Override
                    public LinkProfileResponse apply(Response<LinkProfileResponse> response)
                            throws Exception {
                        LinkProfileResponse linkProfileResponse = response.body() == null
                                ? new LinkProfileResponse() : response.body();
                        linkProfileResponse.setLinkMethod(linkMethod);
                        return linkProfileResponse;
                    }
                });
    }
}
