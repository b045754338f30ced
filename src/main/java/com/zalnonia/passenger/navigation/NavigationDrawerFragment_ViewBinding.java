/*
 * Wires the navigation drawer's views into a NavigationDrawerFragment. The constructor looks up
 * each view by id in source, stores it in the matching field on target, and gives each clickable
 * view a debouncing listener that forwards to onDrawerItemClick. Fifteen clickable views are also
 * held in this object's own fields, since several of them have no field on target. unbind reverses
 * all of it by nulling target's fields and detaching every listener; it may run only once after
 * the constructor, and a second call throws IllegalStateException.
 */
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
 * onDrawerItemClick, which tells them apart by id. Each clickable view is also kept here so unbind
 * can remove its listener.
 */
public class NavigationDrawerFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here is how unbind detects that
     * the bindings were already cleared.
     */
    private NavigationDrawerFragment target;
    /**
     * Each of these fifteen fields holds one view that received a click listener. They are kept so
     * unbind can remove the listener even when target has no field for that view, as with the new
     * booking, inbox and schedule rows.
     */
    private View viewNavigationNewBookingRow;
    private View viewNavigationBookingRow;
    private View viewNavigationFavouriteRow;
    private View viewNavigationInboxRow;
    private View viewNavigationInviteFriendsRow;
    private View viewNavigationSupportRow;
    private View viewNavigationDriveRow;
    private View viewNavigationScheduleRow;
    private View viewNavigationSettingsRow;
    private View viewNavigationGrabpayRow;
    private View viewNavigationRateRow;
    private View viewEditProfileButton;
    private View viewProfileName;
    private View viewGrabRewardRow;
    private View viewRlProfileClickableArea;

    /**
     * Every lookup is required, so a layout missing any of these ids throws here rather than
     * leaving a null field. The quoted strings are used only in that error message.
     */
    public NavigationDrawerFragment_ViewBinding(final NavigationDrawerFragment target, View source) {
        this.target = target;

        // Reused for every lookup; each block copies it into one of the fields above before the
        // next lookup overwrites it.
        View view;
        target.mEditProfileView = Utils.findRequiredViewAsType(source, R.id.navigation_edit_profile_row, "field 'mEditProfileView'", ImageView.class);
        // The name view is both a field and a click target, so it is looked up once as a plain
        // View, cast separately for the field, and the uncast reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.profile_name, "field 'mProfileName' and method 'onDrawerItemClick'");
        target.mProfileName = Utils.castView(view, R.id.profile_name, "field 'mProfileName'", TextView.class);
        viewProfileName = view;
        // Butter Knife's debouncing listener ignores a click that arrives before its re-enable
        // step has run on the main thread. That flag is shared by all these listeners, so two
        // drawer items tapped at the same moment produce only one onDrawerItemClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener passes the clicked view itself, so onDrawerItemClick has to tell
                // the fifteen items apart by the id of v.
                target.onDrawerItemClick(v);
            }
        });
        target.mProfilePhoto = Utils.findRequiredViewAsType(source, R.id.profile_photo, "field 'mProfilePhoto'", ImageView.class);
        // No type is given, so the field receives the view as found, with no cast check.
        target.mProfileBackground = Utils.findRequiredView(source, R.id.profile_background, "field 'mProfileBackground'");
        target.mUnreadMessages = Utils.findRequiredViewAsType(source, R.id.menu_unread_message_text_view, "field 'mUnreadMessages'", TextView.class);
        target.mGrabPayNotificationTextView = Utils.findRequiredViewAsType(source, R.id.menu_grabpay_notification_text_view, "field 'mGrabPayNotificationTextView'", TextView.class);
        target.mGrabPayNotificationView = Utils.findRequiredView(source, R.id.drawer_grabpay_notification_background, "field 'mGrabPayNotificationView'");
        // Bound only for clicks: target has no field for this row, so the reference stored on the
        // next line is the only one this class keeps.
        view = Utils.findRequiredView(source, R.id.navigation_grabpay_row, "method 'onDrawerItemClick'");
        viewNavigationGrabpayRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        target.mGrabPayRedDotView = Utils.findRequiredView(source, R.id.grabpay_red_dot, "field 'mGrabPayRedDotView'");
        view = Utils.findRequiredView(source, R.id.navigation_invite_friends_row, "field 'mInviteFriendsView' and method 'onDrawerItemClick'");
        // Stored as a plain View, unlike the name and support views, which go through castView.
        target.mInviteFriendsView = view;
        viewNavigationInviteFriendsRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.navigation_support_row, "field 'mMenuSupportView' and method 'onDrawerItemClick'");
        // castView throws an exception naming the field if the view under this id is not a
        // TextView. The listener below is attached to the uncast view.
        target.mMenuSupportView = Utils.castView(view, R.id.navigation_support_row, "field 'mMenuSupportView'", TextView.class);
        viewNavigationSupportRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.navigation_rate_row, "field 'mRateOurApp' and method 'onDrawerItemClick'");
        target.mRateOurApp = view;
        viewNavigationRateRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.grab_reward_row, "field 'mRewardsView' and method 'onDrawerItemClick'");
        target.mRewardsView = view;
        viewGrabRewardRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.navigation_settings_row, "field 'mSettingsView' and method 'onDrawerItemClick'");
        target.mSettingsView = view;
        viewNavigationSettingsRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        // These views are read by the fragment but get no listener, so unbind only nulls their
        // fields.
        target.mPinEnabledView = Utils.findRequiredView(source, R.id.navigation_pin_enable_row, "field 'mPinEnabledView'");
        target.mUserPointsView = Utils.findRequiredView(source, R.id.profile_points, "field 'mUserPointsView'");
        target.mUserPointsTv = Utils.findRequiredViewAsType(source, R.id.navigation_grabpoints_points_tv, "field 'mUserPointsTv'", TextView.class);
        target.mUserTierTv = Utils.findRequiredViewAsType(source, R.id.navigation_grabpoints_level_tv, "field 'mUserTierTv'", TextView.class);
        target.mProfileTierView = Utils.findRequiredViewAsType(source, R.id.profile_tier, "field 'mProfileTierView'", ImageView.class);
        target.mSwitchLayout = Utils.findRequiredViewAsType(source, R.id.hitch_switch_layout, "field 'mSwitchLayout'", LinearLayout.class);
        target.mSwitchView = Utils.findRequiredViewAsType(source, R.id.hitch_switch_view, "field 'mSwitchView'", HitchNavigationSwitchView.class);
        // From here on, each view is bound only to onDrawerItemClick and has no field on target.
        view = Utils.findRequiredView(source, R.id.navigation_new_booking_row, "method 'onDrawerItemClick'");
        viewNavigationNewBookingRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.navigation_booking_row, "method 'onDrawerItemClick'");
        viewNavigationBookingRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.navigation_favourite_row, "method 'onDrawerItemClick'");
        viewNavigationFavouriteRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.navigation_inbox_row, "method 'onDrawerItemClick'");
        viewNavigationInboxRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.navigation_drive_row, "method 'onDrawerItemClick'");
        viewNavigationDriveRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.navigation_schedule_row, "method 'onDrawerItemClick'");
        viewNavigationScheduleRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_profile_button, "method 'onDrawerItemClick'");
        viewEditProfileButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_profile_clickable_area, "method 'onDrawerItemClick'");
        viewRlProfileClickableArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerItemClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        NavigationDrawerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditProfileView = null;
        target.mProfileName = null;
        target.mProfilePhoto = null;
        target.mProfileBackground = null;
        target.mUnreadMessages = null;
        target.mGrabPayNotificationTextView = null;
        target.mGrabPayNotificationView = null;
        target.mGrabPayRedDotView = null;
        target.mInviteFriendsView = null;
        target.mMenuSupportView = null;
        target.mRateOurApp = null;
        target.mRewardsView = null;
        target.mSettingsView = null;
        target.mPinEnabledView = null;
        target.mUserPointsView = null;
        target.mUserPointsTv = null;
        target.mUserTierTv = null;
        target.mProfileTierView = null;
        target.mSwitchLayout = null;
        target.mSwitchView = null;

        // Removing the listener matters because it captures target. Without this, a view that
        // outlives the binding would keep the fragment reachable and could still call
        // onDrawerItemClick on it.
        viewNavigationNewBookingRow.setOnClickListener(null);
        viewNavigationNewBookingRow = null;
        viewNavigationBookingRow.setOnClickListener(null);
        viewNavigationBookingRow = null;
        viewNavigationFavouriteRow.setOnClickListener(null);
        viewNavigationFavouriteRow = null;
        viewNavigationInboxRow.setOnClickListener(null);
        viewNavigationInboxRow = null;
        viewNavigationInviteFriendsRow.setOnClickListener(null);
        viewNavigationInviteFriendsRow = null;
        viewNavigationSupportRow.setOnClickListener(null);
        viewNavigationSupportRow = null;
        viewNavigationDriveRow.setOnClickListener(null);
        viewNavigationDriveRow = null;
        viewNavigationScheduleRow.setOnClickListener(null);
        viewNavigationScheduleRow = null;
        viewNavigationSettingsRow.setOnClickListener(null);
        viewNavigationSettingsRow = null;
        viewNavigationGrabpayRow.setOnClickListener(null);
        viewNavigationGrabpayRow = null;
        viewNavigationRateRow.setOnClickListener(null);
        viewNavigationRateRow = null;
        viewEditProfileButton.setOnClickListener(null);
        viewEditProfileButton = null;
        viewProfileName.setOnClickListener(null);
        viewProfileName = null;
        viewGrabRewardRow.setOnClickListener(null);
        viewGrabRewardRow = null;
        viewRlProfileClickableArea.setOnClickListener(null);
        viewRlProfileClickableArea = null;
    }
}
