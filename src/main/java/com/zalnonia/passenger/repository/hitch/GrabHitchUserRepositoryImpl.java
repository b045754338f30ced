/*
 * Reads and writes hitch user data through GrabHitchUserApi and copies some results into local
 * storage. Calls that compose responseMapper's error transformers hand back the parsed body or an
 * error. On success, getUserInfo, registerAsDriver and getCashOutJournal also write into
 * HitchUserStorage or HitchDriverProfileStorage, inside doOnSuccess or doOnComplete, before the
 * subscriber is notified. updateUser, getMutualFriends and getReferralCode instead map the raw
 * Retrofit Response themselves: they substitute a null object for a missing body and attach the
 * Response so the caller can check the HTTP status.
 */
package com.zalnonia.passenger.repository.hitch;

import com.solrazo.passenger.model.HitchFaceBookFriend;
import com.solrazo.passenger.rest.model.hitch.HitchCashOutJournalResponse;
import com.solrazo.passenger.rest.model.hitch.HitchGetBankInfoResponse;
import com.solrazo.passenger.rest.model.hitch.HitchMutualFriendResponse;
import com.solrazo.passenger.rest.model.hitch.HitchNearestAndMatchedHitchersResponse;
import com.solrazo.passenger.rest.model.hitch.HitchReferralCodeResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUserInfo;
import com.solrazo.passenger.rest.model.hitch.HitchUserUpdateResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.rest.service.GrabHitchUserApi;
import com.zalnonia.passenger.utils.HitchResponseMapper;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import retrofit2.Response;

public class GrabHitchUserRepositoryImpl implements GrabHitchUserRepository {

    private GrabHitchUserApi userApi;
    private HitchResponseMapper responseMapper;
    /**
     * User-level flags are written here by getUserInfo and registerAsDriver; driver profile data
     * goes to driverProfileStorage instead.
     */
    private HitchUserStorage userStorage;
    private HitchDriverProfileStorage driverProfileStorage;

    public GrabHitchUserRepositoryImpl(GrabHitchUserApi userApi, HitchResponseMapper responseMapper,
                                       HitchUserStorage userStorage, HitchDriverProfileStorage driverProfileStorage) {
        this.userApi = userApi;
        this.responseMapper = responseMapper;
        this.userStorage = userStorage;
        this.driverProfileStorage = driverProfileStorage;
    }

    @Override
    public Single<HitchUserInfo> getUserInfo(String taxiTypeId) {
        // The error transformer runs before doOnSuccess, so storeUserInfo only ever sees a parsed
        // HitchUserInfo. If storeUserInfo throws, RxJava turns that into an error for the
        // subscriber even though the request itself succeeded.
        return userApi.getHitchUserInfo(taxiTypeId, 3)
                .compose(responseMapper.<HitchUserInfo>singleErrorTransformer())
                .doOnSuccess(new Consumer<HitchUserInfo>() {
                    @Override
                    public void accept(HitchUserInfo hitchUserInfo) throws Exception {
                        storeUserInfo(hitchUserInfo);
                    }

                    // Copies the kept fields of HitchUserInfo into the two storages. The user
                    // storage gets the registered and passenger flags, avatar, country and city
                    // codes. The driver profile gets auth states, terms, rating, earnings, vehicle
                    // data and join time.
                    public void storeUserInfo(HitchUserInfo hitchUserInfo) throws Exception {
                        userStorage.setRegistered(hitchUserInfo.isPassenger());
                        userStorage.setPassenger(hitchUserInfo.isPassenger());
                        userStorage.setAvatar(hitchUserInfo.avatar());
                        userStorage.setDriverCountryCode(hitchUserInfo.countryCode());
                        userStorage.setDriverCityCode(hitchUserInfo.cityCode());
                        driverProfileStorage.loadPreferences();
                        String vehicleAuthState = hitchUserInfo.vehicleAuthState();

                        // All three auth states are parsed the same way. A blank value maps to
                        // NONE; otherwise the string is upper-cased and looked up with valueOf, so
                        // "pending" would be looked up as PENDING. A value with no matching
                        // constant throws IllegalArgumentException, which is logged and also
                        // stored as NONE, so an unknown server value does not fail the call.
                        try {
                            if (!StringUtils.isBlank(vehicleAuthState)) {
                                driverProfileStorage.setVehicleAuthState(HitchDriverProfileStorage.HitchDriverAuthState.valueOf(vehicleAuthState.toUpperCase()));
                            } else {
                                driverProfileStorage.setVehicleAuthState(HitchDriverProfileStorage.HitchDriverAuthState.NONE);
                            }
                        } catch (IllegalArgumentException e) {
                            Logger.logException(e);
                            driverProfileStorage.setVehicleAuthState(HitchDriverProfileStorage.HitchDriverAuthState.NONE);
                        }

                        String licenseAuthState = hitchUserInfo.licenseAuthState();

                        try {
                            if (!StringUtils.isBlank(licenseAuthState)) {
                                driverProfileStorage.setLicenseAuthState(HitchDriverProfileStorage.HitchDriverAuthState.valueOf(licenseAuthState.toUpperCase()));
                            } else {
                                driverProfileStorage.setLicenseAuthState(HitchDriverProfileStorage.HitchDriverAuthState.NONE);
                            }
                        } catch (IllegalArgumentException e) {
                            Logger.logException(e);
                            driverProfileStorage.setLicenseAuthState(HitchDriverProfileStorage.HitchDriverAuthState.NONE);
                        }

                        String bankAuthState = hitchUserInfo.bankAuthState();

                        try {
                            if (!StringUtils.isBlank(bankAuthState)) {
                                driverProfileStorage.setBankAuthState(HitchDriverProfileStorage.HitchDriverAuthState.valueOf(bankAuthState.toUpperCase()));
                            } else {
                                driverProfileStorage.setBankAuthState(HitchDriverProfileStorage.HitchDriverAuthState.NONE);
                            }
                        } catch (IllegalArgumentException e) {
                            Logger.logException(e);
                            driverProfileStorage.setBankAuthState(HitchDriverProfileStorage.HitchDriverAuthState.NONE);
                        }

                        // A blank terms state is stored as the literal "no"; any other value is
                        // lower-cased first, so "YES" is stored as "yes".
                        if (StringUtils.isBlank(hitchUserInfo.termsState())) {
                            driverProfileStorage.setTermsAuth("no");
                        } else {
                            driverProfileStorage.setTermsAuth(hitchUserInfo.termsState().toLowerCase());
                        }
                        // The remaining fields are copied as received, with no blank checks. The
                        // country and city codes end up written to both storages.
                        driverProfileStorage.setRating(hitchUserInfo.driverRating());
                        driverProfileStorage.setTotalEarning(hitchUserInfo.totalEarning());
                        driverProfileStorage.setTotalEarningCurrencySymbol(hitchUserInfo.totalEarningCurrencySymbol());
                        driverProfileStorage.setDriver(hitchUserInfo.isDriver());
                        driverProfileStorage.setCountryCode(hitchUserInfo.countryCode());
                        driverProfileStorage.setCityCode(hitchUserInfo.cityCode());
                        driverProfileStorage.setTotalRides(hitchUserInfo.totalRides());
                        driverProfileStorage.setVehiclePlateNumber(hitchUserInfo.vehiclePlateNumber());
                        driverProfileStorage.setVehicleAvatar(hitchUserInfo.vehicleAvatar());
                        driverProfileStorage.setVehicleModel(hitchUserInfo.vehicleRealModel());
                        driverProfileStorage.setVehicleMake(hitchUserInfo.vehicleMake());
                        driverProfileStorage.setJoinTime(hitchUserInfo.joinTime());
                        // This one goes to the user storage, unlike the driver fields just above.
                        userStorage.setUpgradePage(hitchUserInfo.upgradePage());
                    }
                });

    }

    @Override
    public Single<HitchNearestAndMatchedHitchersResponse> getNearestAndMatchedHitchers(double lat, double lng, String taxiTypeId) {
        // Only passes the call through the error transformer; nothing is stored.
        return userApi.getNearestAndMatchedHitchers(lat, lng, taxiTypeId).compose(responseMapper.<HitchNearestAndMatchedHitchersResponse>singleErrorTransformer());
    }

    @Override
    public Completable registerAsDriver(final String facebookId, final String gender, String avatar, String name,
                                        String email, String taxiTypeId, String agent) {
        // The API takes taxi type id, Facebook id, name, email, gender in that order, which differs
        // from this method's parameter order. The argument after gender is always null.
        return userApi.createHitchUser(taxiTypeId, facebookId, name, email, gender, null, agent, avatar)
                .compose(responseMapper.completableErrorTransformer())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs only after the API call completes without error. Only the gender
                        // argument is stored here; name, email, avatar and Facebook id are only
                        // sent.
                        userStorage.setGender(gender);
                        userStorage.setPassenger(true);
                        userStorage.setRegistered(true);
                    }
                });
    }

    @Override
    public Single<HitchUserUpdateResponse> updateUser(String avatar) {
        // No error transformer here: map receives every Response, including error statuses, and
        // always emits a value.
        return userApi.updateHitchAvatar(avatar)
                .map(new Function<Response<HitchUserUpdateResponse>, HitchUserUpdateResponse>() {
                    @Override
                    public HitchUserUpdateResponse apply(Response<HitchUserUpdateResponse> response) throws Exception {
                        HitchUserUpdateResponse updateResponse;
                        // A missing body becomes HitchUserUpdateResponse.nullObject(), so
                        // setResponse always has an object to attach to. The caller checks the
                        // attached Response for success.
                        if (response.body() == null) {
                            updateResponse = HitchUserUpdateResponse.nullObject();
                        } else {
                            updateResponse = response.body();
                        }
                        updateResponse.setResponse(response);
                        return updateResponse;
                    }
                });
    }

    @Override
    public Single<HitchMutualFriendResponse> getMutualFriends(String anotherUserId, final String facebookToken, final String agent) {
        return userApi.getMutualFriends(anotherUserId, facebookToken, agent)
                .map(new Function<Response<ArrayList<HitchFaceBookFriend>>, HitchMutualFriendResponse>() {
                    @Override
                    public HitchMutualFriendResponse apply(Response<ArrayList<HitchFaceBookFriend>> response) throws Exception {
                        HitchMutualFriendResponse updateResponse;
                        if (response.body() == null) {
                            updateResponse = HitchMutualFriendResponse.nullObject();
                        } else {
                            // The API returns a bare friend list, so the list is wrapped in a new
                            // response object through the builder. facebookToken and agent are
                            // forwarded as given.
                            updateResponse = HitchMutualFriendResponse.builder().friends(response.body()).build();
                        }
                        updateResponse.setResponse(response);
                        return updateResponse;
                    }
                });
    }

    @Override
    public Single<HitchReferralCodeResponse> getReferralCode(String taxiTypeId) {
        return userApi.getHitchReferralCode(taxiTypeId)
                .map(new Function<Response<HitchReferralCodeResponse>, HitchReferralCodeResponse>() {
                    @Override
                    public HitchReferralCodeResponse apply(Response<HitchReferralCodeResponse> response) throws Exception {
                        HitchReferralCodeResponse referralCodeResponse;
                        // Same null-object pattern as updateUser: the result is the body or a null
                        // object, with the raw Response attached either way.
                        if (response.body() == null) {
                            referralCodeResponse = HitchReferralCodeResponse.nullObject();
                        } else {
                            referralCodeResponse = response.body();
                        }
                        referralCodeResponse.setResponse(response);
                        return referralCodeResponse;
                    }
                });
    }

    @Override
    public Completable cashOutWallet(String currency, double amount, String taxiTypeId) {
        // Stored earnings are not touched here; getCashOutJournal and getUserInfo are the calls
        // that write them.
        return userApi.cashOutWallet(currency, amount, taxiTypeId)
                .compose(responseMapper.completableErrorTransformer());
    }

    @Override
    public Single<HitchGetBankInfoResponse> getBankInfo(String taxiTypeId) {
        // Passed through the error transformer with no storage side effect.
        return userApi.getHitchBankInfo(taxiTypeId)
                .compose(responseMapper.<HitchGetBankInfoResponse>singleErrorTransformer());
    }

    @Override
    public Single<HitchCashOutJournalResponse> getCashOutJournal(String taxiTypeId, int lastJournalId) {
        // lastJournalId is forwarded to the wallet journal call unchanged.
        return userApi.getWalletJournal(taxiTypeId, lastJournalId)
                .compose(responseMapper.<HitchCashOutJournalResponse>singleErrorTransformer())
                .doOnSuccess(new Consumer<HitchCashOutJournalResponse>() {
                    @Override
                    public void accept(HitchCashOutJournalResponse hitchCashOutJournalResponse) throws Exception {
                        storeCashOutJournal(hitchCashOutJournalResponse);
                    }

                    // Earnings are updated only when the response has a balance; otherwise the
                    // previously stored total and currency stay. The minimum cash-out amount is
                    // always written with whatever getMinCashOut returns.
                    public void storeCashOutJournal(HitchCashOutJournalResponse journalResponse) {
                        HitchCashOutJournalResponse.HitchBalance balance = journalResponse.getBalance();
                        if (balance != null) {
                            driverProfileStorage.setTotalEarning(balance.getAmount());
                            driverProfileStorage.setTotalEarningCurrencySymbol(balance.getCurrency());
                        }
                        driverProfileStorage.setCashOutMinimalAmount(journalResponse.getMinCashOut());
                    }
                });
    }
}
