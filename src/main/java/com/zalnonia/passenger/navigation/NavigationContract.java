/*
 * Declares the two sides of the navigation drawer's view/presenter split. View takes what the
 * presenter has worked out, such as profile, badge counts, points, and which items are visible,
 * and it opens screens and dialogs. Presenter takes lifecycle calls, refresh requests and the
 * drawer's clicks. No behaviour or call order is set here; both come from the implementing
 * classes.
 */
package com.zalnonia.passenger.navigation;

/**
 * Contract between the navigation drawer (NavigationDrawerFragment) and NavigationPresenter.
 */
public class NavigationContract {

    public interface View {
        void setProfile(String profileName, String photoUrl);

        void setDrawerEnabled(boolean enabled);

        void setSupportMenuText(boolean isFacilitySupport);

        void setRateOurAppVisible(boolean visible);

        /**
         * Takes the unread notification count together with an online flag, so the view can show
         * the badge according to connectivity.
         */
        void setGrabPayNotification(int unreadNotificationCount, boolean isOnline);

        void setUnreadMessageCount(int unreadMessageCount);

        void setInviteFriendsVisible(boolean isVisible);

        /**
         * Shows the user's points and tier; hideUserPoints is the counterpart for when they are
         * not shown.
         */
        void setUserPoints(int userPoints, String userTier);

        void hideUserPoints();

        void setHitchSwitchVisible(boolean isVisible);

        void setSwitchChecked(boolean isChecked);

        void setSettingsVisible(boolean visible);

        void setPinEnabledVisible(boolean visible);

        void refreshNavigation();

        void openGrabPay();

        void openRewards();

        void showFailedPaymentDialog();

        void showHitchChooseDriver();

        void openHitchSwitching();
    }

    public interface Presenter {
        /**
         * Lifecycle pair for the presenter's work.
         */
        void start();

        void stop();

        void onNewsfeedChanged();

        void updateProfile();

        void updateEditProfile();

        void updateSupportMenu();

        void updateRateOurAppVisibility();

        void updateGrabPayNotification();

        void updateUnreadMessages();

        void loadUserPoints();

        void loadRewards();

        void loadHitchSwitch();

        void refreshMenu();

        void updatePinEnabled();

        void updateSettingsVisibility();

        /**
         * Click and switch entry points; the view methods openGrabPay, openRewards,
         * openHitchSwitching and showHitchChooseDriver are how the presenter can answer them.
         */
        void onSwitchModeRequested();

        void onGrabPayClicked();

        void onRewardsDetailsClicked();

        void onSupportClicked();
    }
}
