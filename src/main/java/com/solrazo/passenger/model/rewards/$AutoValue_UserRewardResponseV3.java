/*
 * Immutable value combining an id, status, redeemedTime, expireTime and useBalance with a nested
 * RewardResponse, an optional UserRewardUniqueCode and optional Steps. status, redeemedTime,
 * expireTime and reward are required; uniqueCode and steps may be null. equals and hashCode call
 * into the nested objects, so the nested types' own equality decides whether two instances match.
 */
package com.solrazo.passenger.model.rewards;

abstract class $AutoValue_UserRewardResponseV3 extends UserRewardResponseV3 {

    private final int id;
    private final String status;
    private final String redeemedTime;
    private final String expireTime;
    private final int useBalance;
    private final UserRewardUniqueCode uniqueCode;
    private final RewardResponse reward;
    private final Steps steps;

    $AutoValue_UserRewardResponseV3(
            int id,
            String status,
            String redeemedTime,
            String expireTime,
            int useBalance,
            UserRewardUniqueCode uniqueCode,
            RewardResponse reward,
            Steps steps) {
        // Null checks run in order status, redeemedTime, expireTime, reward, and the first null
        // one names itself in the exception. id and useBalance take any int, including zero or
        // negative values.
        this.id = id;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        if (redeemedTime == null) {
            throw new NullPointerException("Null redeemedTime");
        }
        this.redeemedTime = redeemedTime;
        if (expireTime == null) {
            throw new NullPointerException("Null expireTime");
        }
        this.expireTime = expireTime;
        this.useBalance = useBalance;
        this.uniqueCode = uniqueCode;
        if (reward == null) {
            throw new NullPointerException("Null reward");
        }
        this.reward = reward;
        this.steps = steps;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String status() {
        return status;
    }

    @Override
    public String redeemedTime() {
        return redeemedTime;
    }

    @Override
    public String expireTime() {
        return expireTime;
    }

    @Override
    public int useBalance() {
        return useBalance;
    }

    @Override
    public UserRewardUniqueCode uniqueCode() {
        return uniqueCode;
    }

    @Override
    public RewardResponse reward() {
        return reward;
    }

    @Override
    public Steps steps() {
        return steps;
    }

    @Override
    public String toString() {
        // Nested reward, uniqueCode and steps print through their own toString, so the output
        // embeds the whole reward text.
        return "UserRewardResponseV3{"
                + "id=" + id + ", "
                + "status=" + status + ", "
                + "redeemedTime=" + redeemedTime + ", "
                + "expireTime=" + expireTime + ", "
                + "useBalance=" + useBalance + ", "
                + "uniqueCode=" + uniqueCode + ", "
                + "reward=" + reward + ", "
                + "steps=" + steps
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserRewardResponseV3) {
            UserRewardResponseV3 that = (UserRewardResponseV3) o;
            // Comparing reward delegates to the nested object's equals, so two entries with the
            // same id but any differing reward field are unequal. A null uniqueCode or steps
            // matches only another null.
            return (this.id == that.id())
                    && (this.status.equals(that.status()))
                    && (this.redeemedTime.equals(that.redeemedTime()))
                    && (this.expireTime.equals(that.expireTime()))
                    && (this.useBalance == that.useBalance())
                    && ((this.uniqueCode == null) ? (that.uniqueCode() == null) : this.uniqueCode.equals(that.uniqueCode()))
                    && (this.reward.equals(that.reward()))
                    && ((this.steps == null) ? (that.steps() == null) : this.steps.equals(that.steps()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes fields in the same order as equals, and a null uniqueCode or steps contributes 0.
        // reward.hashCode folds in the whole nested reward, so equal entries need equal nested
        // rewards to hash alike.
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        h ^= this.redeemedTime.hashCode();
        h *= 1000003;
        h ^= this.expireTime.hashCode();
        h *= 1000003;
        h ^= this.useBalance;
        h *= 1000003;
        h ^= (uniqueCode == null) ? 0 : this.uniqueCode.hashCode();
        h *= 1000003;
        h ^= this.reward.hashCode();
        h *= 1000003;
        h ^= (steps == null) ? 0 : this.steps.hashCode();
        return h;
    }

}
