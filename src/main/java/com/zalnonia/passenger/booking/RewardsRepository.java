/*
 * Thin implementation of IRewardsRepository that forwards every rewards operation to the
 * RewardsAPI singleton, passing arguments through mostly unchanged. Methods come in two styles:
 * void methods start a request and hand nothing back, and Single-returning methods give the caller
 * the reactive result to subscribe to. A few methods add work of their own: request bodies are
 * built from a UserReward's id and promo code, the V3 purchase and detail responses are mapped
 * into UserReward through RewardUtils, and publishMembership re-posts the cached membership on the
 * EventBus. The class keeps no state.
 */
package com.zalnonia.passenger.booking;

import android.location.Location;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.rewards.BulkUploadRewardResponse;
import com.solrazo.passenger.model.rewards.OutletLocation;
import com.solrazo.passenger.model.rewards.RewardResponse;
import com.solrazo.passenger.model.rewards.TierPrivilege;
import com.solrazo.passenger.model.rewards.UserRewardResponseV3;
import com.solrazo.passenger.rest.RewardsAPI;
import com.solrazo.passenger.rest.model.rewards.EarnPointRateResponse;
import com.solrazo.passenger.rest.model.rewards.EmptyResponse;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.rest.model.rewards.PrequalifyPaymentRewardResponse;
import com.solrazo.passenger.rest.model.rewards.RewardDetailsResponse;
import com.solrazo.passenger.rest.model.rewards.SaveRewardBody;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.rest.model.rewards.UserRewardResponse;
import com.solrazo.passenger.rest.model.rewards.VerifyPaymentRewardResponse;
import com.solrazo.passenger.rest.model.rewards.VerifyRewardBody;
import com.solrazo.passenger.rest.model.rewards.VerifyRewardResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.EventBus;
import com.zalnonia.passenger.loyalty.utils.RewardUtils;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import retrofit2.Response;

public class RewardsRepository implements IRewardsRepository {

    /**
     * Void variant: the caller gets no result back; fetchMembership below returns the same lookup
     * as a Single instead.
     */
    @Override
    public void requestMembership(Location location) {
        RewardsAPI.getInstance().getMembership(location);
    }

    @Override
    public Single<MembershipResponse> fetchMembership(Location location) {
        return RewardsAPI.getInstance().getMembershipRX(location);
    }

    @Override
    public void publishMembership() {
        // Reads the locally stored membership rather than calling the network. An event is posted
        // only when one is stored, so subscribers receive nothing if storage is empty.
        MembershipResponse membership = PassengerStorage.getInstance().getMembership();
        if (membership != null) {
            EventBus.post(membership);
        }
    }

    @Override
    public void requestAllRewards(double lat, double lng) {
        // Coordinates go through as given; the location-free variant is refreshRewards below.
        RewardsAPI.getInstance().getAllRewards(lat, lng);
    }

    @Override
    public void refreshRewards() {
        // Calls getMyRewards, the user's own rewards, and takes no location.
        RewardsAPI.getInstance().getMyRewards();
    }

    @Override
    public void searchRewards(double lat, double lng, String text) {
        RewardsAPI.getInstance().searchRewards(lat, lng, text);
    }

    @Override
    public void redeemReward(UserReward reward, String id) {
        // The request body carries the reward's id and promo code, and the separate id parameter
        // goes first. The reward must be non-null because both fields are read from it.
        RewardsAPI.getInstance().redeemReward(id, new SaveRewardBody(reward.getRewardID(), reward.promoCode()));
    }

    @Override
    public Single<UserRewardResponse> purchaseReward(UserReward reward, String id){
        // Builds the same body as redeemReward but returns the call as a Single.
        return RewardsAPI.getInstance().purchaseReward(id, new SaveRewardBody(reward.getRewardID(), reward.promoCode()));
    }

    @Override
    public Single<UserReward> purchaseRewardV3(double latitude, double longitude, String id, int typeId){
        // The id is passed first, before the coordinates, which is not the parameter order of this
        // method. The V3 response is converted to a UserReward so callers get the same model as
        // the other reward methods.
        return RewardsAPI.getInstance().purchaseRewardV3(id, latitude, longitude, typeId)
                .map(new Function<UserRewardResponseV3, UserReward>() {
                    @Override
                    public UserReward apply(UserRewardResponseV3 rewardResponseV3) throws Exception {
                        return RewardUtils.fromUserRewardResponse(rewardResponseV3);
                    }
                });
    }

    @Override
    public Single<Response<EmptyResponse>> favoriteRewardRx(int rewardId, String promoCode){
        // Returns the raw retrofit Response because the body is an EmptyResponse, so only the HTTP
        // status tells the caller whether the call succeeded.
        return RewardsAPI.getInstance().favoriteRewardRx(rewardId, promoCode);
    }

    @Override
    public void favoriteReward(UserReward reward) {
        // Void counterpart of favoriteRewardRx that takes a whole UserReward and sends its id and
        // promo code as a SaveRewardBody.
        RewardsAPI.getInstance().favoriteReward(new SaveRewardBody(reward.getRewardID(), reward.promoCode()));
    }

    @Override
    public void unfavoriteReward(UserReward reward) {
        RewardsAPI.getInstance().unFavoriteReward(new SaveRewardBody(reward.getRewardID(), reward.promoCode()));
    }

    @Override
    public Single<Response<EmptyResponse>> unfavoriteRewardRx(int rewardId, String promoCode){
        return RewardsAPI.getInstance().unFavoriteRewardRx(rewardId, promoCode);
    }

    @Override
    public Single<VerifyRewardResponse> verifyReward(UserReward reward, Booking booking){
        // The reward and the booking are wrapped together into a single request body.
        return RewardsAPI.getInstance().verifyReward(new VerifyRewardBody(reward, booking));
    }

    /**
     * The only call made here is getPointsHistory.
     */
    @Override
    public void requestPointsHistory() {
        RewardsAPI.getInstance().getPointsHistory();
    }

    @Override
    public void optInGrabRewards() {
        // Takes no arguments and returns nothing; optOutOfGrabRewards below behaves the same way.
        RewardsAPI.getInstance().optInGrabRewards();
    }

    @Override
    public void optOutOfGrabRewards() {
        RewardsAPI.getInstance().optOutOfGrabRewards();
    }

    @Override
    public Single<RewardDetailsResponse> fetchRewardDetails(int id) {
        return RewardsAPI.getInstance().getRewardDetails(id);
    }

    @Override
    public Single<VerifyPaymentRewardResponse> verifyPaymentReward(int rewardId, int paymentId, double latitude, double longitude,
                                                             float fare, String rideDatetime) {
        // Forwards to validatePaymentReward, whose name differs from this method's, with all six
        // arguments in the same order.
        return RewardsAPI.getInstance().validatePaymentReward(rewardId, paymentId, latitude, longitude, fare, rideDatetime);
    }

    @Override
    public Single<PrequalifyPaymentRewardResponse> prequalifyPaymentReward(double latitude, double longitude) {
        return RewardsAPI.getInstance().prequalifyPaymentReward(latitude, longitude);
    }

    @Override
    public Single<EarnPointRateResponse> fetchEarnPointRate(double latitude, double longitude, List<String> taxiTypes) {
        // The taxi type list is passed through as is.
        return RewardsAPI.getInstance().getRewardsEarnPointInfo(latitude, longitude, taxiTypes);
    }

    @Override
    public Single<List<TierPrivilege>> fetchTierPrivileges() {
        return RewardsAPI.getInstance().getTierPrivileges();
    }

    @Override
    public Single<UserReward> fetchUserReward(double latitude, double longitude, int rewardId){
        // Uses the V3 details endpoint and maps its response to a UserReward. fetchRewardDetails
        // above returns the unmapped RewardDetailsResponse.
        return RewardsAPI.getInstance().getRewardDetailsV3(latitude, longitude, rewardId).map(new Function<RewardResponse, UserReward>() {
            @Override
            public UserReward apply(RewardResponse rewardResponse) throws Exception {
                return RewardUtils.fromRewardResponse(rewardResponse);
            }
        });
    }

    @Override
    public Single<BulkUploadRewardResponse> uploadBulkRewards(int userRewardId, String filePath) {
        return RewardsAPI.getInstance().redeemBulkUploadReward(userRewardId, filePath);
    }

    @Override
    public Single<List<OutletLocation>> fetchOutlets(int rewardId, double latitude, double longitude, int radius,  int limit) {
        // Radius and limit reach the API unchanged; no defaults are applied here.
        return RewardsAPI.getInstance().getOutlets(rewardId, latitude, longitude, radius, limit);
    }
}
