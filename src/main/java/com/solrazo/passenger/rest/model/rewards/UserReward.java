/*
 * Extends Reward with per-user state: a user reward id, a status string, redeemed and expiry
 * times, a balance and Steps, all carried through UserReward$$Parcelable. uniqueCode is transient,
 * so it is skipped by Gson and parcels.
 */
package com.solrazo.passenger.rest.model.rewards;

import com.solrazo.passenger.model.rewards.UserRewardUniqueCode;

public class UserReward extends Reward {

    /**
     * 0 means no user-level id has been set; every new instance starts with it.
     */
    public static final int NO_USER_REWARD_ID = 0;

    public int userRewardID = NO_USER_REWARD_ID;

    private String userRewardStatus;

    private long redeemedTime;

    private long expireTime;
    /**
     * Transient, so it is neither parceled nor read by Gson and must be set again afterwards.
     */
    private transient UserRewardUniqueCode uniqueCode;

    /**
     * Kept separate from the inherited usageBalance; each has its own getter and parcel slot.
     */
    private int useBalance;

    private Steps steps;

    public int getUserRewardID() {
        return userRewardID;
    }

    public void setUserRewardID(int userRewardID) {
        this.userRewardID = userRewardID;
    }

    public String getUserRewardStatus() {
        return userRewardStatus;
    }

    public void setUserRewardStatus(String status) {
        userRewardStatus = status;
    }

    public long getRedeemedTime() {
        return redeemedTime;
    }

    public void setRedeemedTime(long redeemedTime) {
        this.redeemedTime = redeemedTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public UserRewardUniqueCode getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(UserRewardUniqueCode uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public int getUseBalance() {
        return useBalance;
    }

    public void setUseBalance(int useBalance) {
        this.useBalance = useBalance;
    }

    public Steps getSteps() {
        return steps;
    }

    public void setSteps(Steps steps) {
        this.steps = steps;
    }
}
