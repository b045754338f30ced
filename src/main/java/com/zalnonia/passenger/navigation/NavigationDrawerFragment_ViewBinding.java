package com.zalnonia.passenger.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.widget.HitchNavigationSwitchView;

/**
 * Binds the drawer's views from source into fields on target and sends every clickable item to
 * onDrawerItemClick. Each clickable view is also kept here so unbind can remove its listener,
 * including the six items that have no field on target.
 */
public class NavigationDrawerFragment_ViewBinding implements Unbinder {
    private NavigationDrawerFragment target;

    private View viewInviteFriends;
    private View viewRateOurApp;
    private View viewSwitchLayout;

    private View viewProfileTier;
    private View viewUserPoints;

    private View viewProfilePhoto;
    private View viewProfileName;
    private View viewEditProfile;

    private View viewRewards;
    private View viewMenuSupport;
    private View viewSettings;

    private View viewTripHistory;
    private View viewPayment;
    private View viewPromo;
    private View viewHelp;
    private View viewManagePlaces;
    private View viewBusinessProfile;

    /**
     * Every lookup is required, so a layout missing any of these ids throws here rather than
     * leaving a null field. The quoted strings are used only in that error message. Once the
     * constructor returns, all fields and listeners are set.
     */
    public NavigationDrawerFragment_ViewBinding(final NavigationDrawerFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.drawer_item_invite_friends_view, "field 'mInviteFriendsView' and method 'onDrawerItemClick'");
        target.mInviteFriendsView = view;
        viewInviteFriends = view;
        // The debouncing listener drops rapid repeat clicks, so one tap reaches onDrawerItemClick
        // only once. All items share the same handler, which must tell them apart by the view
        // passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        // The typed lookup also throws if the view under this id is not a TextView.
        target.mUnreadMessages = Utils.findRequiredViewAsType(source, R.id.id_drawer_item_unread_messages_textview, "field 'mUnreadMessages'", TextView.class);
        view = Utils.findRequiredView(source, R.id.drawer_item_rate_our_app, "field 'mRateOurApp' and method 'onDrawerItemClick'");
        target.mRateOurApp = view;
        viewRateOurApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        target.mGrabPayNotificationTextView = Utils.findRequiredViewAsType(source, R.id.drawer_grabpay_notification_textview, "field 'mGrabPayNotificationTextView'", TextView.class);
        target.mGrabPayRedDotView = Utils.findRequiredView(source, R.id.id_drawer_grabpay_red_dot, "field 'mGrabPayRedDotView'");
        view = Utils.findRequiredView(source, R.id.id_drawer_switch_layout, "field 'mSwitchLayout' and method 'onDrawerItemClick'");
        // The cast checks the type for the field only. The uncast view is stored for unbind,
        // because unbind needs nothing more than setOnClickListener.
        target.mSwitchLayout = Utils.castView(view, R.id.id_drawer_switch_layout, "field 'mSwitchLayout'", LinearLayout.class);
        viewSwitchLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        target.mSwitchView = Utils.findRequiredViewAsType(source, R.id.drawer_item_switch_view, "field 'mSwitchView'", HitchNavigationSwitchView.class);

        view = Utils.findRequiredView(source, R.id.id_profile_user_tier_view, "field 'mProfileTierView' and method 'onDrawerItemClick'");
        target.mProfileTierView = Utils.castView(view, R.id.id_profile_user_tier_view, "field 'mProfileTierView'", ImageView.class);
        viewProfileTier = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.userPointsView, "field 'mUserPointsView' and method 'onDrawerItemClick'");
        target.mUserPointsView = view;
        viewUserPoints = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        target.mUserPointsTv = Utils.findRequiredViewAsType(source, R.id.userPointsTv, "field 'mUserPointsTv'", TextView.class);
        target.mUserTierTv = Utils.findRequiredViewAsType(source, R.id.userTierTv, "field 'mUserTierTv'", TextView.class);

        target.mProfileBackground = Utils.findRequiredView(source, R.id.id_profile_background_view, "field 'mProfileBackground'");
        view = Utils.findRequiredView(source, R.id.profile_photo_view, "field 'mProfilePhoto' and method 'onDrawerItemClick'");
        target.mProfilePhoto = Utils.castView(view, R.id.profile_photo_view, "field 'mProfilePhoto'", ImageView.class);
        viewProfilePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_drawer_profile_name_textview, "field 'mProfileName' and method 'onDrawerItemClick'");
        target.mProfileName = Utils.castView(view, R.id.id_drawer_profile_name_textview, "field 'mProfileName'", TextView.class);
        viewProfileName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_drawer_edit_profile_view, "field 'mEditProfileView' and method 'onDrawerItemClick'");
        target.mEditProfileView = Utils.castView(view, R.id.id_drawer_edit_profile_view, "field 'mEditProfileView'", ImageView.class);
        viewEditProfile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });

        target.mGrabPayNotificationView = Utils.findRequiredView(source, R.id.drawer_grabpay_notification_background, "field 'mGrabPayNotificationView'");
        view = Utils.findRequiredView(source, R.id.drawer_item_rewards_view, "field 'mRewardsView' and method 'onDrawerItemClick'");
        target.mRewardsView = view;
        viewRewards = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.drawer_support_view, "field 'mMenuSupportView' and method 'onDrawerItemClick'");
        target.mMenuSupportView = Utils.castView(view, R.id.drawer_support_view, "field 'mMenuSupportView'", TextView.class);
        viewMenuSupport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.drawer_item_settings_view, "field 'mSettingsView' and method 'onDrawerItemClick'");
        target.mSettingsView = view;
        viewSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        target.mPinEnabledView = Utils.findRequiredView(source, R.id.drawer_pin_enabled, "field 'mPinEnabledView'");

        // From here on, the items are bound only for clicks. No field on target refers to them, so
        // these binding fields are their only references.
        view = Utils.findRequiredView(source, R.id.drawer_item_trip_history_view, "method 'onDrawerItemClick'");
        viewTripHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.drawer_item_payment_view, "method 'onDrawerItemClick'");
        viewPayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.drawer_item_promo_view, "method 'onDrawerItemClick'");
        viewPromo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.drawer_item_help_view, "method 'onDrawerItemClick'");
        viewHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.drawer_item_manage_places_view, "method 'onDrawerItemClick'");
        viewManagePlaces = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.drawer_item_business_profile_view, "method 'onDrawerItemClick'");
        viewBusinessProfile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
    }

    /**
     * Unbind may be called only once. Target is cleared before anything else, so a second call
     * fails at the guard instead of touching views that were already released.
     */
    @Override
    public void unbind() {
        NavigationDrawerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views that belong to a destroyed
        // layout.
        target.mInviteFriendsView = null;
        target.mUnreadMessages = null;
        target.mRateOurApp = null;
        target.mGrabPayNotificationTextView = null;
        target.mGrabPayRedDotView = null;
        target.mSwitchLayout = null;
        target.mSwitchView = null;
        target.mProfileTierView = null;
        target.mUserPointsView = null;
        target.mUserPointsTv = null;
        target.mUserTierTv = null;
        target.mProfileBackground = null;
        target.mProfilePhoto = null;
        target.mProfileName = null;
        target.mEditProfileView = null;
        target.mGrabPayNotificationView = null;
        target.mRewardsView = null;
        target.mMenuSupportView = null;
        target.mSettingsView = null;
        target.mPinEnabledView = null;

        // Each anonymous listener captures target. Detaching the listeners means the views no
        // longer keep the fragment reachable.
        viewInviteFriends.setOnClickListener(null);
        viewInviteFriends = null;
        viewRateOurApp.setOnClickListener(null);
        viewRateOurApp = null;
        viewSwitchLayout.setOnClickListener(null);
        viewSwitchLayout = null;
        viewProfileTier.setOnClickListener(null);
        viewProfileTier = null;
        viewUserPoints.setOnClickListener(null);
        viewUserPoints = null;
        viewProfilePhoto.setOnClickListener(null);
        viewProfilePhoto = null;
        viewProfileName.setOnClickListener(null);
        viewProfileName = null;
        viewEditProfile.setOnClickListener(null);
        viewEditProfile = null;
        viewRewards.setOnClickListener(null);
        viewRewards = null;
        viewMenuSupport.setOnClickListener(null);
        viewMenuSupport = null;
        viewSettings.setOnClickListener(null);
        viewSettings = null;
        viewTripHistory.setOnClickListener(null);
        viewTripHistory = null;
        viewPayment.setOnClickListener(null);
        viewPayment = null;
        viewPromo.setOnClickListener(null);
        viewPromo = null;
        viewHelp.setOnClickListener(null);
        viewHelp = null;
        viewManagePlaces.setOnClickListener(null);
        viewManagePlaces = null;
        viewBusinessProfile.setOnClickListener(null);
        viewBusinessProfile = null;
    }
}
