/*
 * Drives the hitch driver drawer through a presenter: onAttach requires the host activity to be an
 * OnNavigationListener, onCreateView injects the presenter and binds the views, and each onResume
 * asks the presenter to push the profile, vehicle and unread count back into the setters here. Row
 * clicks and unchecking the mode switch only store the target id in pendingItemId and close the
 * drawer; when the DrawerListener callback onDrawerClosed arrives, handleDrawerItemSelected opens
 * the stored target and clears it. onDrawerOpened refreshes the unread count so the badge is
 * current whenever the drawer is shown.
 */
package com.zalnonia.passenger.hitch.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.analytics.hitchdriver.HitchNavigationDrawerAnalytics;
import com.solrazo.passenger.utils.ImageDownloader;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.hitch.HitchNavigatorModule;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule;
import com.zalnonia.passenger.hitch.cashless.wallet.HitchDriverWalletActivity;
import com.zalnonia.passenger.hitch.dashboard.HitchSwitchingActivity;
import com.zalnonia.passenger.hitch.invite.HitchInviteDriverActivity;
import com.zalnonia.passenger.hitch.job.HitchJobHistoryActivity;
import com.zalnonia.passenger.hitch.profile.driverprofile.HitchDriverProfileActivity;
import com.zalnonia.passenger.hitch.widget.HitchNavigationSwitchView;
import com.zalnonia.passenger.support.NavigatorHelper;

/**
 * Navigation drawer of the hitch driver dashboard: the driver's profile and vehicle, the driver's
 * screens, and the switch back to passenger mode. Like the passenger drawer, a tapped entry only
 * closes the drawer; the entry is opened once the drawer has closed.
 */
public class HitchNavigationDrawerFragment extends ASafeFragment
        implements DrawerLayout.DrawerListener,
        HitchNavigationSwitchView.OnSwitchViewCheckedListener,
        HitchNavigationContract.View {

    /**
     * Implemented by the activity hosting the drawer.
     */
    public interface OnNavigationListener {
        /**
         * Asked for on each click rather than cached, so the fragment never keeps the layout past
         * onDetach.
         */
        DrawerLayout getDrawerLayout();

        /**
         * Unread messages, shown as a badge on the host's menu button.
         */
        void updateBadgeCount(int matchCount);
    }

    /**
     * These six views are assigned by the view binding in onCreateView and set back to null by its
     * unbind(), so they are usable only in between.
     */
    @BindView(R.id.hitch_drawer_profile_photo)
    ImageView mProfilePhoto;

    @BindView(R.id.hitch_drawer_profile_name)
    TextView mProfileName;

    @BindView(R.id.hitch_drawer_vehicle_name)
    TextView mVehicleName;

    @BindView(R.id.hitch_drawer_vehicle_photo)
    ImageView mVehiclePhoto;

    @BindView(R.id.hitch_drawer_unread_messages)
    TextView mUnreadMessages;

    /**
     * Its id also serves as the pending id for a mode switch, since the switch is not one of the
     * clickable rows.
     */
    @BindView(R.id.hitch_drawer_switch_view)
    HitchNavigationSwitchView mSwitchView;

    /**
     * Set by injection in onCreateView.
     */
    HitchNavigationContract.Presenter presenter;

    /**
     * Set in onAttach and cleared in onDetach; while null there is no drawer to close and no badge
     * to update.
     */
    private OnNavigationListener navigationListener;
    /**
     * -1 means no entry is waiting for the drawer to close.
     */
    private int pendingItemId = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.hitch_navigation_drawer, container, false);
        v.setFitsSystemWindows(true);

        // Injection must come before the first presenter call in onResume, and binding before any
        // setter touches a view.
        injectDependencies();

        ButterKnife.bind(this, v);
        return v;
    }

    private void injectDependencies() {
        Activity activity = getActivity();
        // HitchNavigatorModule receives this fragment in both arguments, and inject(this) fills
        // the presenter field; getActivity() is non-null here because onCreateView runs while
        // attached.
        PassengerApplication.from(activity).getComponent()
                .createHitchNavigationDrawerComponent(new SupportNavigatorModule(activity, null, true, null),
                        new HitchNavigatorModule(this, this))
                .inject(this);
    }

    @Override
    public void onResume() {
        // Profile and unread count are re-read on every resume, so changes made while the fragment
        // was away appear when it returns.
        super.onResume();

        // Mode 2 is driver mode: the switch shows checked, and unchecking it asks to go back.
        mSwitchView.setMode(2, this);
        presenter.updateProfile();
        presenter.updateUnreadMessages();
    }

    @Override
    protected void trackState() {
        // do nothing
    }

    @Override
    public void setProfile(String name, String photoUrl) {
        // An empty or null name falls back to the default passenger name string; any other name
        // passes through StringUtils.toTitleCase.
        mProfileName.setText(TextUtils.isEmpty(name) ? getString(R.string.default_passenger_name) : StringUtils.toTitleCase(name));
        loadImage(photoUrl, mProfilePhoto);
    }

    @Override
    public void setVehicle(String vehicleName, String vehicleAvatar) {
        mVehicleName.setText(vehicleName);
        // GONE rather than INVISIBLE, so the row takes no space when joinVehicleName gave an empty
        // string, as with neither make nor model stored.
        mVehicleName.setVisibility(TextUtils.isEmpty(vehicleName) ? View.GONE : View.VISIBLE);
        loadImage(vehicleAvatar, mVehiclePhoto);
    }

    /**
     * Shared by both photos: an empty url sets the placeholder directly without Picasso, otherwise
     * Picasso shows the same placeholder while the url loads.
     */
    private void loadImage(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.ic_user_placeholder);
        } else {
            ImageDownloader.getPicasso(getActivity())
                    .load(url)
                    .placeholder(R.drawable.ic_user_placeholder)
                    .into(imageView);
        }
    }

    @Override
    public void setUnreadMessageCount(int unreadMessageCount) {
        if (isSafe()) {
            // For example, 3 shows "3" here and 3 on the host badge; 0 leaves the text "0" but
            // hides the label, and the host still receives 0.
            mUnreadMessages.setText(String.valueOf(unreadMessageCount));
            mUnreadMessages.setVisibility(unreadMessageCount > 0 ? View.VISIBLE : View.GONE);
            if (navigationListener != null) {
                navigationListener.updateBadgeCount(unreadMessageCount);
            }
        }
    }

    @Override
    public void openPassengerMode() {
        if (isSafe()) {
            HitchSwitchingActivity.startPassengerModeSwitch(getActivity());
            // The dashboard leaves the stack, as when the dashboard itself switches back.
            getActivity().finish();
        }
    }

    /**
     * All six rows share this handler. A second tap before the close finishes replaces the queued
     * id, so only the last tapped row opens; with no host or an unsafe state the tap is dropped
     * and nothing is queued.
     */
    @OnClick({
            R.id.hitch_drawer_profile_row,
            R.id.hitch_drawer_wallet_row,
            R.id.hitch_drawer_history_row,
            R.id.hitch_drawer_inbox_row,
            R.id.hitch_drawer_support_row,
            R.id.hitch_drawer_invite_row
    })
    public void onDrawerItemClick(View view) {
        DrawerLayout drawerLayout = getDrawerLayout();
        if (isSafe() && drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
            pendingItemId = view.getId();
        }
    }

    /**
     * Runs only from onDrawerClosed; a close with nothing queued (-1), such as a plain swipe shut,
     * opens no screen.
     */
    private void handleDrawerItemSelected() {
        if (isSafe() && pendingItemId != -1) {
            Activity activity = getActivity();
            switch (pendingItemId) {
                // Queued only by onSwitchChecked; the presenter answers by calling
                // openPassengerMode on this fragment.
                case R.id.hitch_drawer_switch_view:
                    presenter.onSwitchModeRequested();
                    break;
                case R.id.hitch_drawer_profile_row:
                    HitchNavigationDrawerAnalytics.editProfileFromDrawer();
                    HitchDriverProfileActivity.start(activity);
                    break;
                case R.id.hitch_drawer_wallet_row:
                    HitchNavigationDrawerAnalytics.wallet();
                    HitchDriverWalletActivity.start(activity);
                    break;
                case R.id.hitch_drawer_history_row:
                    HitchNavigationDrawerAnalytics.history();
                    HitchJobHistoryActivity.start(activity);
                    break;
                case R.id.hitch_drawer_inbox_row:
                    HitchNavigationDrawerAnalytics.notification();
                    NavigatorHelper.openHitchInboxActivity(activity);
                    break;
                case R.id.hitch_drawer_support_row:
                    HitchNavigationDrawerAnalytics.support();
                    presenter.onSupportClicked();
                    break;
                case R.id.hitch_drawer_invite_row:
                    HitchNavigationDrawerAnalytics.inviteFriends();
                    HitchInviteDriverActivity.start(activity);
                    break;
                default:
                    break;
            }
            // Reset even for an id that matched no case, so a stale id never fires on a later
            // close.
            pendingItemId = -1;
        }
    }

    @Override
    public void onSwitchChecked(boolean isChecked) {
        DrawerLayout drawerLayout = getDrawerLayout();
        // Only unchecking (leaving driver mode) queues the switch.
        if (!isChecked && drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
            // This overwrites any row queued by a tap whose close has not finished yet.
            pendingItemId = R.id.hitch_drawer_switch_view;
        }
    }

    private DrawerLayout getDrawerLayout() {
        return navigationListener != null ? navigationListener.getDrawerLayout() : null;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // nothing to do
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Keeps the count and host badge current without waiting for the next onResume.
        presenter.updateUnreadMessages();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        handleDrawerItemSelected();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // nothing to do
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement the interface crashes here at attach time, so
        // getDrawerLayout and the badge always have a host while attached.
        if (!(context instanceof OnNavigationListener)) {
            throw new ClassCastException(context.toString() + " should implement OnNavigationListener");
        }
        navigationListener = (OnNavigationListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Later clicks and count updates see null and skip the host.
        navigationListener = null;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "HITCH_NAVIGATION_MENU";
    }

    @Override
    protected String getAnalyticsStateName() {
        return "HITCH_NAVIGATION_DRAWER";
    }

    @Override
    protected Object getEventListener() {
        return null;
    }
}
