/*
 * Holds a rewards membership snapshot: the current and next tiers, point totals, a period end
 * time, support contact details and featured rewards. Opt-out is stored as the tier name OPT_OUT
 * rather than as a separate flag, so isOptedOut and setOptOut both work through currentTier. The
 * balance can also be lowered locally through updateBalance.
 */
package com.solrazo.passenger.rest.model.rewards;

import com.solrazo.passenger.rest.model.DefaultResponse;

import java.util.List;

public class MembershipResponse extends DefaultResponse {
    public static final String OPT_OUT = "opt-out";

    private boolean enable;
    private Tier currentTier;
    private List<Tier> nextTier;
    private int cumulativePoints;
    private int balance;
    private int expiringPoints;
    private long periodEndDate;
    private int myRewardCount;
    private String rewardInfoURL;
    private SupportCall supportCall;
    private List<Reward> featuredRewards;

    public boolean isOptedOut() {
        // A missing tier counts as opted out. Otherwise the tier name is compared with OPT_OUT
        // ignoring case, so "Opt-Out" also matches.
        return currentTier == null ? true : OPT_OUT.equalsIgnoreCase(currentTier.getTier());
    }

    public void setOptOut() {
        // With no current tier nothing changes, and isOptedOut already returns true in that case.
        if (null != currentTier) {
            currentTier.setTier(OPT_OUT);
        }
    }

    public int getBalance() {
        return balance;
    }

    public int getCumulativePoints() {
        return cumulativePoints;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void updateBalance(int usedBalance) {
        // Subtracts the spent points but never goes below zero: a balance of 100 minus 30 gives
        // 70, and a balance of 20 minus 30 gives 0.
        this.balance = (this.balance <= usedBalance) ? 0 : this.balance - usedBalance;
    }

    public int getMyRewardCount() {
        return myRewardCount;
    }

    public String getRewardInfoURL() {
        return rewardInfoURL;
    }

    public Tier getCurrentTier() {
        return currentTier;
    }

    public List<Tier> getNextTier() {
        return nextTier;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getExpiringPoints() {
        return expiringPoints;
    }

    public long getPeriodEndDateMillis() {
        // periodEndDate holds seconds. Because it is a long, multiplying by 1000 gives
        // milliseconds without int overflow, e.g. 90 becomes 90000.
        return periodEndDate * 1000;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public SupportCall getSupportCall() {
        return supportCall;
    }

    public List<Reward> getFeaturedRewards() {
        return featuredRewards;
    }

    public static class Tier {
        private String tier;
        private int tierPointRequirement;

        public String getTier() {
            return tier;
        }

        public int getTierPointRequirement() {
            return tierPointRequirement;
        }

        public void setTier(String tier) {
            this.tier = tier;
        }
    }

    public static class SupportCall {
        private String countryCode;
        private String flagIcon;
        private String phoneNumber;

        public String getCountryCode() {
            return countryCode;
        }

        public String getFlagIcon()  {
            return flagIcon;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }
}
