/*
 * Shows the side drawer's profile header, badges and menu rows, and routes taps on them. A
 * presenter injected in onCreateView works out the state and answers through the setter methods
 * here, driven from onStart, onResume and onStop. A tapped row is not acted on at once: its id
 * goes into pendingItemId and the drawer closes. onDrawerClosed then dispatches the matching
 * action and clears the id. The host activity must implement OnNavigationListener, which supplies
 * the DrawerLayout, the guest flag and an analytics state name and receives badge, invite and
 * refresh updates.
 */
package com.zalnonia.passenger.navigation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.booking.BookingAnalytics;
import com.solrazo.passenger.analytics.navigation.NavigationAnalytics;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.ImageDownloader;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.StringUtils;
import com.leanplum.Leanplum;
import com.leanplum.callbacks.NewsfeedChangedCallback;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.NavigationDrawerModule;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule;
import com.zalnonia.passenger.favorite.FavoriteActivity;
import com.zalnonia.passenger.grabpin.presentation.SettingsActivity;
import com.zalnonia.passenger.history.HistoryActivity;
import com.zalnonia.passenger.hitch.dashboard.HitchSwitchingActivity;
import com.zalnonia.passenger.hitch.dashboard.choosedriver.HitchChooseDriverDialogFragment;
import com.zalnonia.passenger.hitch.widget.HitchNavigationSwitchView;
import com.zalnonia.passenger.loyalty.RewardsActivity;
import com.zalnonia.passenger.loyalty.RewardsImgResUtils;
import com.zalnonia.passenger.loyalty.membership.MembershipInfoActivity;
import com.zalnonia.passenger.loyalty.utils.RewardsActivityData;
import com.zalnonia.passenger.referral.PRFActivity;
import com.zalnonia.passenger.register.editprofile.EditProfileActivity;
import com.zalnonia.passenger.schedule.ScheduleActivity;
import com.zalnonia.passenger.support.ISupportNavigator;
import com.zalnonia.passenger.support.NavigatorHelper;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.wallet.decline.FailedPaymentDialogFragment;
import com.zalnonia.passenger.wallet.main.GrabPayActivity;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends ASafeFragment
        implements DrawerLayout.DrawerListener,
        HitchNavigationSwitchView.OnSwitchViewCheckedListener,
        NavigationContract.View {

    @BindView(R.id.navigation_edit_profile_row)
    ImageView mEditProfileView;

    @BindView(R.id.profile_name)
    TextView mProfileName;

    @BindView(R.id.profile_photo)
    ImageView mProfilePhoto;

    @BindView(R.id.profile_background)
    View mProfileBackground;

    @BindView(R.id.menu_unread_message_text_view)
    TextView mUnreadMessages;

    @BindView(R.id.menu_grabpay_notification_text_view)
    TextView mGrabPayNotificationTextView;

    @BindView(R.id.drawer_grabpay_notification_background)
    View mGrabPayNotificationView;

    /**
     * Wallet row red dot, shown to members until the wallet row has been tapped once.
     */
    @BindView(R.id.grabpay_red_dot)
    View mGrabPayRedDotView;

    @BindView(R.id.navigation_invite_friends_row)
    View mInviteFriendsView;

    @BindView(R.id.navigation_support_row)
    TextView mMenuSupportView;

    @BindView(R.id.navigation_rate_row)
    View mRateOurApp;

    @BindView(R.id.grab_reward_row)
    View mRewardsView;

    @BindView(R.id.navigation_settings_row)
    View mSettingsView;

    @BindView(R.id.navigation_pin_enable_row)
    View mPinEnabledView;

    /**
     * Points area, toggled by setUserPoints, hideUserPoints and the membership check in onResume.
     */
    @BindView(R.id.profile_points)
    View mUserPointsView;

    @BindView(R.id.navigation_grabpoints_points_tv)
    TextView mUserPointsTv;

    @BindView(R.id.navigation_grabpoints_level_tv)
    TextView mUserTierTv;

    @BindView(R.id.profile_tier)
    ImageView mProfileTierView;

    @BindView(R.id.hitch_switch_layout)
    LinearLayout mSwitchLayout;

    @BindView(R.id.hitch_switch_view)
    HitchNavigationSwitchView mSwitchView;

    /**
     * Set by injection in onCreateView, before onStart and onResume call into it.
     */
    NavigationContract.Presenter presenter;

    ISupportNavigator supportNavigator;

    /**
     * Used only by openRewards, for the last known location.
     */
    SDKLocationProvider locationProvider;

    /*
     * NewsfeedChangedCallback is called whenever a newsfeed has been refreshed and its items have changed
     * */
    NewsfeedChangedCallback newsfeedCallback = new NewsfeedChangedCallback() {
        @Override
        public void newsfeedChanged() {
            presenter.onNewsfeedChanged();
        }
    };

    /**
     * Navigation drawer listener interface
     */
    public interface OnNavigationListener {
        /**
         * May return null; getDrawerLayout and setDrawerEnabled both check for that.
         */
        DrawerLayout getDrawer();

        /**
         * A guest gets no edit-profile icon, and tapping edit profile then only records analytics
         * without opening the editor.
         */
        boolean isGuest();

        void onUnreadMessageCountChanged(int unreadCount);

        void onInviteVisibilityChanged(boolean visible);

        void onRefreshNavigation();

        /*
         * used to track analytics
         */
        String getAnalyticsStateName();
    }

    /**
     * Cached by getDrawerLayout from the first non-null drawer the listener returns.
     */
    private DrawerLayout drawerLayout;
    /**
     * Set in onAttach from the host context.
     */
    private OnNavigationListener navigationListener;
    /**
     * Id of the row tapped while the drawer is closing; -1 means nothing is pending.
     */
    private int pendingItemId = -1;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.navigation_drawer, container, false);
        v.setFitsSystemWindows(true);

        // Injection happens here so presenter, supportNavigator and locationProvider are set
        // before onStart and onResume use them.
        injectDependencies();

        ButterKnife.bind(this, v);
        return v;
    }

    private void injectDependencies() {
        // Goes through the application's component using getActivity(), which is non-null while
        // the fragment is attached.
        PassengerApplication.from(getActivity()).getComponent()
                .createNavigationDrawerComponent(new SupportNavigatorModule(getActivity(), null, false, null), new NavigationDrawerModule(this, this))
                .inject(this);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Registered on each resume and removed in onStop, so newsfeed changes reach the presenter
        // from resume until stop.
        Leanplum.newsfeed().addNewsfeedChangedHandler(newsfeedCallback);

        presenter.updateProfile();

        presenter.loadUserPoints();
        presenter.loadHitchSwitch();

        // Without membership the points, tier, rewards row and wallet red dot are hidden and the
        // header is green with white text; with membership it turns black, rewards are loaded and
        // the rewards row shows.
        if(!PassengerStorage.getInstance().isMembershipEnabled()) {
            mGrabPayRedDotView.setVisibility(View.GONE);
            mUserPointsView.setVisibility(View.GONE);
            mProfileTierView.setVisibility(View.GONE);
            mProfileBackground.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.default_green));
            mProfileName.setTextColor(ContextCompat.getColor(getContext(), R.color.default_white));
            mEditProfileView.setImageResource(R.drawable.icon_editprofile_white);
            mRewardsView.setVisibility(View.GONE);
        } else {
            // The dot stays until the wallet row is tapped, which sets this preference in
            // handleDrawerItemSelected.
            boolean isShowingDot = !PreferenceUtils.isClickedRewardsPayment(getActivity());
            mGrabPayRedDotView.setVisibility(isShowingDot ? View.VISIBLE : View.GONE);

            mProfileBackground.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.default_black));
            mProfileName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_profile_name));
            mEditProfileView.setImageResource(R.drawable.icon_editprofile);
            presenter.loadRewards();
            mRewardsView.setVisibility(View.VISIBLE);
        }
        // These requests run on every resume; the answers come back through setters below such as
        // setUnreadMessageCount or setRateOurAppVisible.
        presenter.updateGrabPayNotification();
        presenter.updateUnreadMessages();
        presenter.updateEditProfile();
        // Decided here from the host's guest flag rather than by the presenter.
        updateEditProfileVisibility();
        presenter.updateSupportMenu();
        presenter.updateRateOurAppVisibility();
        presenter.refreshMenu();
        presenter.updatePinEnabled();
        presenter.updateSettingsVisibility();
  }

    @Override
    protected void trackState() {
        // do nothing
    }

    @Override
    public void onStart() {
        super.onStart();

        // Starts the presenter when the fragment becomes visible; onStop stops it.
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();

        presenter.stop();

        Leanplum.newsfeed().removeNewsfeedChangedHandler(newsfeedCallback);
    }

    private void updateEditProfileVisibility() {
        // Relies on navigationListener, which onAttach sets before any resume.
        mEditProfileView.setVisibility((navigationListener.isGuest()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setRateOurAppVisible(boolean visible) {
        mRateOurApp.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setGrabPayNotification(int unreadNotificationCount, boolean isOnline) {
        mGrabPayNotificationTextView.setText(String.valueOf(unreadNotificationCount));
        mGrabPayNotificationTextView.setVisibility((unreadNotificationCount > 0) ? View.VISIBLE : View.GONE);
        // The badge's background shows only when the count is exactly 0 and the user is online.
        // A count of 2 shows the badge "2" but hides the background. Going offline hides the
        // background whatever the count, and a negative count hides both.
        mGrabPayNotificationView.setVisibility((unreadNotificationCount != 0 || !isOnline) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setProfile(String profileName, String photoUrl) {
        // The name is title-cased; Picasso fits the photo to the view and shows a placeholder
        // while it loads.
        mProfileName.setText(StringUtils.toTitleCase(profileName));

        ImageDownloader
                .getPicasso(getActivity())
                .load(photoUrl)
                .placeholder(R.drawable.ic_user_placeholder).fit()
                .into(mProfilePhoto);
    }

    @Override
    public void setDrawerEnabled(boolean enabled) {
        // LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and stops the user opening it; with no
        // host drawer nothing happens.
        if (navigationListener != null && navigationListener.getDrawer() != null) {
            navigationListener.getDrawer().setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * Message count to be displayed. If 0 or less, do not display any message count.
     */
    @Override
    public void setUnreadMessageCount(int unreadMessageCount) {
        // Skipped entirely unless isSafe() holds and a listener is set; otherwise the host is also
        // told the count, so 3 shows "3" and forwards 3.
        if (isSafe() && navigationListener != null) {
            mUnreadMessages.setText(String.valueOf(unreadMessageCount));
            mUnreadMessages.setVisibility(unreadMessageCount > 0 ? View.VISIBLE : View.GONE);
            navigationListener.onUnreadMessageCountChanged(unreadMessageCount);
        }
    }

    @Override
    public void setInviteFriendsVisible(boolean isVisible) {
        // The row's visibility changes even without a listener; only the host notification needs
        // one.
        if (isSafe()) {
            mInviteFriendsView.setVisibility(isVisible ? View.VISIBLE : View.GONE);

            if (navigationListener != null) {
                navigationListener.onInviteVisibilityChanged(isVisible);
            }
        }
    }

    @Override
    public void openGrabPay() {
        if (isSafe()) {
            AnalyticsManager.getInstance().trackGrabPayClicked();
            GrabPayActivity.startForResult(getActivity(), 102);
        }
    }

    @Override
    public void openRewards() {
        // Records the same wallet-click event as openGrabPay before opening rewards.
        if (isSafe()) {
            AnalyticsManager.getInstance().trackGrabPayClicked();
            // The last location may be null, in which case rewards get no reference point.
            Location location = locationProvider.getLastLocation();
            RewardsActivityData rewardsActivityData = RewardsActivityData.builder()
                    .requestCode(-22)
                    .setReferencePoint((location == null) ? null : new LatLng(location.getLatitude(), location.getLongitude()))
                    .setSelectedTab(1)
                    .setOutedOut(PassengerStorage.getInstance().isMembershipOptedOut())
                    .setUsingRewardId(PassengerStorage.getInstance().getUsingRewardId())
                    .setUsingUserRewardId(PassengerStorage.getInstance().getUsingUserRewardId())
                    .setInTransit(false)
                    .setFromPromoField(false)
                    .build();
            RewardsActivity.start(getActivity(), rewardsActivityData);
        }
    }

    @Override
    public void showFailedPaymentDialog() {
        if (isSafe()) {
            // Casts the host to ATrackedActivity, so any other host fails here with
            // ClassCastException; the flag passed is true for non-guests and false for guests.
            FailedPaymentDialogFragment.showWithOption((ATrackedActivity) getActivity(), !navigationListener.isGuest());
        }
    }

    @Override
    public void setSwitchChecked(boolean isChecked) {
        // Does nothing unless isSafe() holds and the switch view is bound.
        if (isSafe() && mSwitchView != null) {
            mSwitchView.setSwitchChecked(isChecked);
        }
    }

    @Override
    public void setHitchSwitchVisible(boolean isVisible) {
        if(isVisible){
            mSwitchLayout.setVisibility(View.VISIBLE);
            // Passing this fragment as the listener is what routes switch toggles to
            // onSwitchChecked.
            mSwitchView.setMode(1, this);
        }else{
            mSwitchLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshNavigation() {
        // Only relays to the host; nothing in this fragment changes.
        if (navigationListener != null) {
            navigationListener.onRefreshNavigation();
        }
    }

    private DrawerLayout getDrawerLayout() {
        // Fetched from the listener and cached once non-null; while the host has no drawer it
        // stays null and is retried on the next call.
        if (drawerLayout != null) {
            return drawerLayout;
        } else {
            if (navigationListener != null) {
                drawerLayout = navigationListener.getDrawer();
            }

            return drawerLayout;
        }
    }

    @Override
    public void setUserPoints(int userPoints, String userTier) {
        mUserPointsView.setVisibility(View.VISIBLE);
        mProfileTierView.setVisibility(View.VISIBLE);

        // Shows the points and tier badge that hideUserPoints and the non-member branch of
        // onResume hide.
        mUserPointsTv.setText(getString(R.string.member_grab_points, CurrencyUtils.formatWholeNumber(userPoints)));
        mUserTierTv.setText(RewardsImgResUtils.getTierNameRes(userTier));
        mProfileTierView.setImageResource(RewardsImgResUtils.getTierIconRes(userTier));
    }

    @Override
    public void hideUserPoints() {
        mUserPointsView.setVisibility(View.GONE);
        mProfileTierView.setVisibility(View.GONE);
    }

    @Override
    public void setSupportMenuText(boolean isFacilitySupport) {
        // Facility support relabels the same row as lost and found.
        mMenuSupportView.setText(isFacilitySupport ? R.string.support_lost_and_found : R.string.support_support);
    }

    @Override
    public void showHitchChooseDriver() {
        // Removes any dialog already shown under this tag before showing a new one with the same
        // tag.
        Fragment chooseDriverDf = getFragmentManager().findFragmentByTag(HitchChooseDriverDialogFragment.TAG);
        if(chooseDriverDf != null) {
            getFragmentManager().beginTransaction().remove(chooseDriverDf).commit();
        }
        new HitchChooseDriverDialogFragment().show(getFragmentManager(), HitchChooseDriverDialogFragment.TAG);
    }

    @Override
    public void openHitchSwitching() {
        HitchSwitchingActivity.startDriverModeForResult(getActivity(), 111);
    }

    /**
     * ButterKnife sends taps on every listed id here; the tap only closes the drawer and queues
     * the id, and the action waits for the close.
     */
    @OnClick({
            R.id.navigation_new_booking_row,
            R.id.navigation_booking_row,
            R.id.navigation_favourite_row,
            R.id.navigation_inbox_row,
            R.id.navigation_invite_friends_row,
            R.id.navigation_support_row,
            R.id.navigation_drive_row,
            R.id.navigation_schedule_row,
            R.id.navigation_settings_row,
            R.id.navigation_grabpay_row,
            R.id.navigation_rate_row,
            R.id.edit_profile_button,
            R.id.profile_name,
            R.id.grab_reward_row,
            R.id.rl_profile_clickable_area
    })
    public void onDrawerItemClick(View view) {

        // getDrawerLayout() in the condition fills the drawerLayout field that the next line uses
        // directly.
        if (isSafe() && getDrawerLayout() != null) {
            drawerLayout.closeDrawer(GravityCompat.START);

            // save selected view ID for later
            pendingItemId = view.getId();
        }
    }

    /**
     * notify the activity that an item has been selected, only activate once the drawer has closed
     */
    private void handleDrawerItemSelected() {
        // Runs from onDrawerClosed; ids with no case, such as navigation_new_booking_row, only
        // close the drawer, and when isSafe() fails the id stays pending for the next close.
        if (isSafe() && pendingItemId != -1) {
            FragmentActivity activity = getActivity();

            switch (pendingItemId) {
                case R.id.navigation_switch_mode_layout:
                case R.id.hitch_switch_view:
                    // Reached from onSwitchChecked, which queues navigation_switch_mode_layout,
                    // rather than from a row tap.
                    presenter.onSwitchModeRequested();
                    break;

                case R.id.profile_name:
                case R.id.rl_profile_clickable_area:
                    // Tapping the name or header area only records analytics and opens nothing.
                    NavigationAnalytics.trackProfilePhoto(getAnalyticsStateName());
                    break;

                case R.id.profile_photo:
                case R.id.edit_profile_button:
                    NavigationAnalytics.trackEdit(getAnalyticsStateName());

                    if (!navigationListener.isGuest()) {
                        EditProfileActivity.start(activity);
                    }

                    break;

                case R.id.navigation_grabpay_row:
                    // Recording the tap hides the wallet red dot on the next onResume.
                    PreferenceUtils.setClickedRewardsPayment(getActivity(), true);
                    presenter.onGrabPayClicked();
                    NavigationAnalytics.trackGrabPay(getAnalyticsStateName());
                    break;

                case R.id.navigation_rewards_details_row:
                    presenter.onRewardsDetailsClicked();
                    NavigationAnalytics.trackGrabRewardMembershipDetails(getAnalyticsStateName());
                    break;

                case R.id.navigation_booking_row: {
                    AnalyticsManager.getInstance().trackHistoryClicked();
                    // History opens with the hitch registration and food availability flags read
                    // from storage at tap time.
                    HistoryActivity.start(activity, HitchUserStorage.getInstance().isRegistered(), PassengerStorage.getInstance().isGrabFoodAvailable());
                    NavigationAnalytics.trackHistory(getAnalyticsStateName());
                }
                break;
                case R.id.navigation_favourite_row: {
                    AnalyticsManager.getInstance().trackFavouritesClicked();
                    FavoriteActivity.start(activity, 1011);
                    NavigationAnalytics.trackFavourites(getAnalyticsStateName());
                }
                break;
                case R.id.navigation_schedule_row: {
                    AnalyticsManager.getInstance().trackScheduleClicked();
                    ScheduleActivity.start(activity, HitchUserStorage.getInstance().isRegistered(), false);
                    NavigationAnalytics.trackScheduled(getAnalyticsStateName());
                }
                break;
                case R.id.navigation_inbox_row: {
                    AnalyticsManager.getInstance().trackInboxClicked();
                    NavigatorHelper.openInboxActivity(activity);
                    NavigationAnalytics.trackNotification(getAnalyticsStateName());
                }
                break;
                case R.id.navigation_invite_friends_row: {
                    AnalyticsManager.getInstance().trackInviteFriendsClicked();
                    PRFActivity.start(activity);
                    NavigationAnalytics.trackInviteFriends(getAnalyticsStateName());
                }
                break;
                case R.id.navigation_support_row: {
                    AnalyticsManager.getInstance().trackSupportClicked();
                     // Unlike most rows, support is handed to the presenter instead of being
                     // opened here.
                     presenter.onSupportClicked();
                    NavigationAnalytics.trackSupport(getAnalyticsStateName());
                }
                break;
                case R.id.navigation_drive_row: {
                    AnalyticsManager.getInstance().trackDriveWithGrabClicked();
                    // Opens the drive web page whose address comes from a string resource.
                    SupportUtils.openUrl(activity, getString(R.string.drive_grab_web_url));
                    NavigationAnalytics.trackDriveWithGrab(getAnalyticsStateName());
                }
                break;
                case R.id.navigation_settings_row: {
                    // Settings is the only row here that records no analytics.
                    SettingsActivity.startSettings(activity);
                }
                break;
                case R.id.navigation_rate_row: {
                    AnalyticsManager.getInstance().trackRateAppClicked();
                    SupportUtils.openBrandingPage(activity);
                    NavigationAnalytics.trackRateOurApp(getAnalyticsStateName());
                }
                break;
                case R.id.grab_reward_row: {
                    NavigationAnalytics.trackGrabRewardMembershipDetails(getAnalyticsStateName());
                    MembershipInfoActivity.startWithCurrentBooking(activity, navigationListener.isGuest());
                    break;
                }
            }

            // Cleared after any dispatch, so a later close without a tap does nothing.
            pendingItemId = -1;
        }
    }

    @Override
    public void onSwitchChecked(boolean isChecked) {
        // Only a switch turned on closes the drawer and queues the mode switch; turning it off
        // does nothing here.
        DrawerLayout drawerLayout = getDrawerLayout();
        if (drawerLayout != null) {
            if (isChecked) {
                drawerLayout.closeDrawer(GravityCompat.START);

                pendingItemId = R.id.navigation_switch_mode_layout;
            }
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // nothing to do
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Refreshes the menu on each open; the menu-opened event carries the host's state name,
        // then the general state becomes this drawer's name.
        presenter.refreshMenu();

        BookingAnalytics.trackMenuOpened(navigationListener.getAnalyticsStateName());
        GeneralAnalytics.setState(getAnalyticsStateName());
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // The queued row action runs before the analytics state is reset to HOMEPAGE.
        handleDrawerItemSelected();

        NavigationAnalytics.trackCloseMenu(getAnalyticsStateName());
        GeneralAnalytics.setState("HOMEPAGE");
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // nothing to do
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement OnNavigationListener; any other host fails at attach time with
        // ClassCastException.
        if (!(context instanceof OnNavigationListener)) {
            throw new ClassCastException(context.toString() + " should implement OnNavigationListener");
        }

        navigationListener = (OnNavigationListener) context;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "NAVIGATION_MENU";
    }

    @Override
    protected String getAnalyticsStateName() {
        return "NAVIGATION_DRAWER";
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    public void setSettingsVisible(boolean visible) {
        mSettingsView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPinEnabledVisible(boolean visible) {
        mPinEnabledView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
