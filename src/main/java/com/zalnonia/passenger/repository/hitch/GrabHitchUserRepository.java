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
 * Reactive access to hitch user data. Most calls take the taxi type id as their first argument.
 */
public interface GrabHitchUserRepository {
    Single<HitchUserInfo> getUserInfo(String taxiTypeId);

    Single<HitchNearestAndMatchedHitchersResponse> getNearestAndMatchedHitchers(double lat, double lng, String taxiTypeId);

    Completable registerAsDriver(String facebookId, String gender, String avatar, String name, String email, String taxiTypeId, String agent);

    Single<HitchUserUpdateResponse> updateUser(String avatar);

    Single<HitchMutualFriendResponse> getMutualFriends(String anotherUserId, String facebookToken, String agent);

    Single<HitchReferralCodeResponse> getReferralCode(String taxiTypeId);

    /**
     * Currency, amount and taxi type id are passed on unchanged.
     */
    Completable cashOutWallet(String currency, double amount, String taxiTypeId);

    Single<HitchGetBankInfoResponse> getBankInfo(String taxiTypeId);

    /**
     * lastJournalId is passed to the API unchanged.
     */
    Single<HitchCashOutJournalResponse> getCashOutJournal(String taxiTypeId, int lastJournalId);
}
