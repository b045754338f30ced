package com.zalnonia.passenger.repository.hitch;

import com.solrazo.passenger.rest.model.hitch.HitchCashOutJournalResponse;
import com.solrazo.passenger.rest.model.hitch.HitchGetBankInfoResponse;
import com.solrazo.passenger.rest.model.hitch.HitchMutualFriendResponse;
import com.solrazo.passenger.rest.model.hitch.HitchNearestAndMatchedHitchersResponse;
import com.solrazo.passenger.rest.model.hitch.HitchReferralCodeResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUserInfo;
import com.solrazo.passenger.rest.model.hitch.HitchUserUpdateResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Reactive access to hitch user data. Most calls take the access token as their first argument.
 */
public interface GrabHitchUserRepository {
    Single<HitchUserInfo> getUserInfo(String token);

    Single<HitchNearestAndMatchedHitchersResponse> getNearestAndMatchedHitchers(double lat, double lng, String token);

    Completable registerAsDriver(String name, String gender, String avatar, String country, String city, String token, String referral);

    Single<HitchUserUpdateResponse> updateUser(String avatar);

    Single<HitchMutualFriendResponse> getMutualFriends(String token, String userId, String facebookToken);

    Single<HitchReferralCodeResponse> getReferralCode(String token);

    /**
     * Currency, amount and taxi type id are passed on unchanged.
     */
    Completable cashOutWallet(String currency, double amount, String taxiTypeId);

    Single<HitchGetBankInfoResponse> getBankInfo(String token);

    /**
     * offset is passed to the API unchanged.
     */
    Single<HitchCashOutJournalResponse> getCashOutJournal(String token, int offset);
}
