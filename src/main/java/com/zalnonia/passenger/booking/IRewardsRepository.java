/*
 * Declares the data operations for rewards: fetching, purchasing, verifying, favoriting, redeeming
 * and uploading rewards, plus membership, points history, tier privileges and opting in or out.
 * Methods returning an RxJava Single deliver one result or one error to the subscriber. The void
 * methods return nothing to the caller. Location comes in either as latitude and longitude doubles
 * or as an android Location.
 */
package com.zalnonia.passenger.booking;

import android.location.Location;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.rewards.BulkUploadRewardResponse;
import com.solrazo.passenger.model.rewards.OutletLocation;
import com.solrazo.passenger.model.rewards.TierPrivilege;
import com.solrazo.passenger.rest.model.rewards.EarnPointRateResponse;
import com.solrazo.passenger.rest.model.rewards.EmptyResponse;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.rest.model.rewards.PrequalifyPaymentRewardResponse;
import com.solrazo.passenger.rest.model.rewards.RewardDetailsResponse;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.rest.model.rewards.UserRewardResponse;
import com.solrazo.passenger.rest.model.rewards.VerifyPaymentRewardResponse;
import com.solrazo.passenger.rest.model.rewards.VerifyRewardResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;

public interface IRewardsRepository {
  Single<UserReward> fetchUserReward(double latitude, double longitude, int serviceType);

  /**
   * Purchases by reward code and coordinates and returns a UserReward; purchaseReward below takes
   * the reward object and a job id instead, and returns a UserRewardResponse.
   */
  Single<UserReward> purchaseRewardV3(double latitude, double longitude, String rewardCode, int serviceType);

  Single<EarnPointRateResponse> fetchEarnPointRate(double latitude, double longitude, List<String> rewardCodes);

  Single<RewardDetailsResponse> fetchRewardDetails(int rewardId);

  Single<List<OutletLocation>> fetchOutlets(int rewardId, double latitude, double longitude, int country, int serviceType);

  Single<VerifyPaymentRewardResponse> verifyPaymentReward(int rewardId, int paymentMethodId, double latitude, double longitude, float amt, String token);

  /**
   * The body type is EmptyResponse, so the caller has only the retrofit Response status to check.
   */
  Single<Response<EmptyResponse>> favoriteRewardRx(int rewardId, String token);

  Single<VerifyRewardResponse> verifyReward(UserReward reward, Booking booking);

  void publishMembership();

  void requestAllRewards(double latitude, double longitude);

  void searchRewards(double latitude, double longitude, String streetAddress);

  /**
   * Takes the same Location as fetchMembership but returns nothing, unlike the Single-returning
   * variant.
   */
  void requestMembership(Location location);

  /**
   * Takes the whole UserReward, unlike the Rx variant, which takes an id and a token.
   */
  void favoriteReward(UserReward selectedReward);

  void redeemReward(UserReward reward, String time);

  Single<PrequalifyPaymentRewardResponse> prequalifyPaymentReward(double latitude, double longitude);

  /**
   * Like favoriteRewardRx, success is judged from the Response status rather than from a body.
   */
  Single<Response<EmptyResponse>> unfavoriteRewardRx(int rewardId, String token);

  Single<MembershipResponse> fetchMembership(Location location);

  Single<UserRewardResponse> purchaseReward(UserReward userReward, String jobId);

  void refreshRewards();

  void unfavoriteReward(UserReward reward);

  Single<BulkUploadRewardResponse> uploadBulkRewards(int redemptionType, String jobId);

  void requestPointsHistory();

  void optOutOfGrabRewards();

  void optInGrabRewards();

  Single<List<TierPrivilege>> fetchTierPrivileges();
}
