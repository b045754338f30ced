/*
 * Pairs the membership screen's view and presenter so each side depends only on these methods. The
 * presenter pushes tier details, privileges, latest rewards and progress and error states to
 * IView; the view calls IPresenter to start loading, to opt out and to fetch the membership URL it
 * opens.
 */
package com.zalnonia.passenger.loyalty.membership;

import com.solrazo.passenger.model.rewards.TierPrivilege;
import com.solrazo.passenger.rest.model.rewards.Reward;

import java.util.List;

public interface MembershipContract {

    /**
     * MembershipInfoActivity implements this, forwarding the tier and privilege calls to its tier
     * tabs view and drawing the summary card itself.
     */
    interface IView {

        /**
         * The basic tier is the only one given the points needed for the next tier and that tier's
         * name instead of expiring points and an expiry date.
         */
        void setBasicTierInfo(int cumulativePoints, int nextTierStartPoints, String nextTierName);

        void setSilverTierInfo(int pointsExpiring, int cumulativePoints, String pointExpiryDate);

        void setGoldTierInfo(int pointsExpiring, int cumulativePoints, String pointExpiryDate);

        void setPlatinumTierInfo(int pointsExpiring, int cumulativePoints, String pointExpiryDate);

        void setSilverPrivileges(List<TierPrivilege.Privilege> tierPrivilege);

        void setGoldPrivileges(List<TierPrivilege.Privilege> tierPrivilege);

        void setPlatinumPrivileges(List<TierPrivilege.Privilege> tierPrivilege);

        /**
         * Blocking dialog for whole-screen work; showTierProgress below toggles only the progress
         * bar inside the tier tabs.
         */
        void showProgress();

        void showTierProgress(boolean isShow);

        void hideProgress();

        /**
         * showError also dismisses the progress dialog at once; showErrorToast only shows the
         * message.
         */
        void showError();

        void showErrorToast();

        void closeScreen();

        void showLatestRewards(List<Reward> latestRewards);

        /**
         * The expiry time is epoch milliseconds; the activity formats it into a short date itself.
         */
        void showMembershipInfo(String tierType,
                                int balance,
                                int cumulativePoints,
                                int expiringPoints,
                                long pointsExpiryTimeMillis,
                                int savedRewardsCount,
                                String membershipUrl);
    }

    /**
     * The activity calls subscribe and then loadTierPrivileges on every onStart.
     */
    interface IPresenter {

        void subscribe();

        void loadTierPrivileges();

        void optOutOfGrabRewards();

        /**
         * The activity opens this URL both from the how-to-earn link and from the points intro
         * dialog's learn-more action.
         */
        String getMembershipUrl();
    }
}
