/*
 * Shows the driver side of the hitch feature: a side drawer and a three-tab pager of scheduled
 * bookings, quick hitch offers and the driver's routes, filled from lists passed in the launching
 * intent. Dependencies are injected before the base onCreate runs. The presenter is started on
 * every onStart and reports back through the contract's View methods, which show toasts or the
 * match dialog, update the badge or switch modes. Dialog buttons lead back to onClick, which picks
 * the next step by the button's text. Replies from launched screens come back through
 * onActivityResult, which picks a tab and asks the fragment there to refresh.
 */
package com.zalnonia.passenger.hitch.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrazo.passenger.R;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.hitchdriver.HitchDriverHomeAnalytics;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.HitchPlan;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.di.module.hitch.HitchDriverDashboardModule;
import com.zalnonia.passenger.hitch.candidate.HitchCandidateActivity;
import com.zalnonia.passenger.hitch.dashboard.confirmed.HitchConfirmedFragment;
import com.zalnonia.passenger.hitch.dashboard.quickhitch.HitchQuickHitchFragment;
import com.zalnonia.passenger.hitch.dashboard.route.HitchCreatePlanActivity;
import com.zalnonia.passenger.hitch.dashboard.route.HitchMyRoutesFragment;
import com.zalnonia.passenger.hitch.navigation.HitchNavigationDrawerFragment;
import com.zalnonia.passenger.hitch.utils.HitchDateUtils;
import com.zalnonia.passenger.hitch.utils.HitchStorageUtils;
import com.zalnonia.passenger.utils.ToastUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The activity is its own listener for pager, drawer, dialog-click and drawer-navigation events,
 * so all these callbacks share the single dialog field and the pager adapter.
 */
public class HitchDriverDashboardActivity extends ATrackedActivity implements ViewPager.OnPageChangeListener,
        DrawerLayout.DrawerListener, View.OnClickListener, HitchDriverDashboardContract.View, HitchNavigationDrawerFragment.OnNavigationListener {
    private static final String logTag = HitchDriverDashboardActivity.class.getSimpleName();
    private HitchNavigationDrawerFragment navigationDrawerFragment;
    private DashboardPagerAdapter pagerAdapter;
    /**
     * Tracks the one dialog on screen. Each show method dismisses the previous dialog before
     * replacing it, and onDestroy dismisses and clears it.
     */
    private AlertDialog dialog;

    @BindView(R.id.fragment_dashboard_viewpager) ViewPager mViewPager;
    @BindView(R.id.hitch_navigation_drawer_badge_number) View mBadgeNumberImageButton;
    @BindView(R.id.drawer_layout) DrawerLayout mDrawerLayout;
    @BindView(R.id.main_menu) ImageView mMainMenu;
    @BindView(R.id.fragment_dashboard_tabs) TabLayout mTabLayout;

    @Inject HitchDriverDashboardContract.Presenter presenter;
    @Inject ToastUtils toastUtils;

    /**
     * Extras are copied only when given, so a null bundle gives onCreate's defaults: the normal
     * type, no lists and tab 1. FLAG_ACTIVITY_FORWARD_RESULT passes the caller's own reply target
     * to this screen, so if the caller was started for a result, the RESULT_OK set in
     * onBackPressed reaches that caller's requester.
     */
    public static void start(Activity activity, Bundle extras) {
        Intent intent = new Intent(activity, HitchDriverDashboardActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        // Runs before super.onCreate so that presenter, toastUtils and the base-class fields
        // filled by the injector are already set when base setup code runs.
        injectDependencies();

        super.onCreate(savedInstance);
        setContentView(R.layout.activity_driver_dashboard);

        navigationDrawerFragment = (HitchNavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        // Both the drawer fragment and this activity listen for drawer events. Of the activity's
        // callbacks, only onDrawerClosed does anything.
        mDrawerLayout.addDrawerListener(navigationDrawerFragment);
        mDrawerLayout.addDrawerListener(this);

        // Marks driver mode as open in the shared user storage each time the screen is created.
        HitchUserStorage.getInstance().setDriverModeOpen(true);

        String fromType = "from_type_normal";
        ArrayList<HitchBooking> confirmedItemAllUpcomings = null;
        ArrayList<HitchPlan> plans = null;
        ArrayList<HitchBooking> quickHitchPlans = null;
        String inviteDaxFriendsBonusAmount = null;

        /*****************************************
         * RECEIVE LIST OF HITCH ITEMS FROM CALLER
         *****************************************/
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            // The lists are read only for the normal type. The sign-up and resubmission types
            // leave all three lists and the bonus amount null, so the fragments start without
            // preloaded data.
            fromType = arguments.getString("extra_from_type", fromType);
            if ("from_type_normal".equals(fromType)) {
                confirmedItemAllUpcomings = arguments.getParcelableArrayList("extra_hitch_confirmed_list");
                plans = arguments.getParcelableArrayList("extra_hitch_plan_list");
                quickHitchPlans = arguments.getParcelableArrayList("extra_hitch_quick_hitch_list");
                inviteDaxFriendsBonusAmount = arguments.getString("extra_hitch_invite_dax_friends_bonus");
            }
        }

        /*****************************************
         * SETUP VIEW PAGER
         *****************************************/
        pagerAdapter = new DashboardPagerAdapter(getSupportFragmentManager());

        // The order of addPage fixes the page indices used elsewhere: 0 is the schedule page, 1 is
        // quick hitch and 2 is my routes. onActivityResult, onClick and selectTab all hard-code
        // these numbers.
        pagerAdapter.addPage(HitchConfirmedFragment.newInstance(confirmedItemAllUpcomings), getString(R.string.hitch_title_schedule));
        pagerAdapter.addPage(HitchQuickHitchFragment.newInstance(quickHitchPlans, inviteDaxFriendsBonusAmount), getString(R.string.hitch_quick_hitch_tab_name));
        pagerAdapter.addPage(HitchMyRoutesFragment.newInstance(plans), getString(R.string.hitch_dashboard_tab_routes_page));

        // With three pages, a limit of 2 keeps the views of all three pages alive, so switching
        // tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(this);

        // Runs after setAdapter so that setCurrentItem has pages to move to.
        selectInitialTab();

        // Any other fromType, including the normal default, shows no dialog here.
        if ("from_type_first_sign_up".equals(fromType)) {
            showSignUpDialog(false);
        } else if ("from_type_resubmission".equals(fromType)) {
            showSignUpDialog(true);
        }
    }

    /**
     * The OK button's listener is this activity, but its text matches none of the three action
     * strings in onClick, so tapping it only dismisses the dialog. The close button is hidden and
     * cancelling is turned off, which leaves OK as the only way out.
     */
    private void showSignUpDialog(boolean isDriverDocResubmit) {
        if (!isSafe()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.layout_grab_dialog, null);
        layout.findViewById(R.id.layout_grab_dialog_vs_1_ok_button).setOnClickListener(this);
        TextView headerText = (TextView) layout.findViewById(R.id.layout_grab_dialog_id_header);
        TextView contentText = (TextView) layout.findViewById(R.id.layout_grab_dialog_id_content);
        Button leftButton = (Button) layout.findViewById(R.id.layout_grab_dialog_vs_1_ok_button);
        leftButton.setText(getText(R.string.layout_grab_dialog_ok));
        layout.findViewById(R.id.layout_grab_dialog_vs_1_close_button).setVisibility(View.GONE);
        ((ImageView) layout.findViewById(R.id.layout_grab_dialog_iv)).setImageResource(R.drawable.ic_car_full);

        if (isDriverDocResubmit) {
            headerText.setText(getText(R.string.line_driver_header_resubmit));
            contentText.setText(getText(R.string.line_driver_content_resubmit));
        } else {
            headerText.setText(getText(R.string.line_driver_header_welcome));
            contentText.setText(getText(R.string.line_driver_content_welcome));
        }

        builder.setView(layout);
        builder.setCancelable(false);

        // Dismissing first keeps at most one dialog on screen, because the field is overwritten
        // just below.
        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Shows appropriate dialog
     */
    @Override
    public void showMatchDialog(int confirmedCount, int plansCount, int requestsCount, HitchPlan plan) {
        // The button and the text are chosen from the three counts. With no requests, the button
        // opens route creation. With requests and plans, it opens the match center for plan. With
        // requests and no plans but confirmed bookings, it shows requests. With requests and both
        // other counts at zero, it is a plain OK with no close button. For example, requestsCount
        // 2, plansCount 1 and confirmedCount 0 give the match-center button and
        // line_driver_zero_trips with the plural for 1.
        if (!isSafe()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.layout_grab_dialog, null);

        TextView headerText = (TextView) layout.findViewById(R.id.layout_grab_dialog_id_header);
        TextView contentText = (TextView) layout.findViewById(R.id.layout_grab_dialog_id_content);
        Button leftButton = (Button) layout.findViewById(R.id.layout_grab_dialog_vs_1_ok_button);
        // This activity also handles the close button, and onClick only dismisses the dialog for
        // it.
        ImageView closeButton = (ImageView) layout.findViewById(R.id.layout_grab_dialog_vs_1_close_button);

        headerText.setText(getText(R.string.line_driver_continuous_header));
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(this);
        ((ImageView) layout.findViewById(R.id.layout_grab_dialog_iv)).setImageResource(R.drawable.ic_car_green);
        leftButton.setOnClickListener(this);

        // A count of zero or below is treated as no requests.
        if (requestsCount <= 0) {
            leftButton.setText(getText(R.string.dashboard_tab_create_title));
            if (confirmedCount > 0) {
                final String confirmedCountString = getResources().getQuantityString(R.plurals.hitch_dashboard_driver_quick_hitch_dialog_to_send_offers, confirmedCount, confirmedCount);
                contentText.setText(getString(R.string.line_driver_without_request_api, confirmedCountString));
            } else {
                contentText.setText(getString(R.string.line_driver_zero_trips_scheduled));
            }
        } else {
            if (plansCount > 0) {
                leftButton.setText(getText(R.string.hitch_dialog_match_center_view));
                // onClick reads this tag back only when the button text is the match-center
                // string. The other branches leave the tag unset.
                leftButton.setTag(plan);
                final String plansCountString = getResources().getQuantityString(R.plurals.hitch_dashboard_driver_quick_hitch_dialog_to_send_offers, plansCount, plansCount);
                if (confirmedCount > 0) {
                    final String confirmedCountString = getResources().getQuantityString(R.plurals.hitch_dashboard_driver_quick_hitch_dialog_to_send_offers, confirmedCount, confirmedCount);

                    contentText.setText(getString(R.string.line_driver_with_preview, plansCountString, confirmedCountString));
                } else {
                    contentText.setText(getString(R.string.line_driver_zero_trips, plansCountString));
                }
            } else {
                if (confirmedCount > 0) {
                    leftButton.setText(getText(R.string.hitch_dialog_view_requests));
                    final String confirmedCountString = getResources().getQuantityString(R.plurals.hitch_dashboard_driver_quick_hitch_dialog_to_send_offers, confirmedCount, confirmedCount);
                    contentText.setText(getString(R.string.line_driver_passenger_waiting, confirmedCountString));
                } else {
                    leftButton.setText(getText(R.string.layout_grab_dialog_ok));
                    // With close hidden, the only way out is the OK button, whose text triggers no
                    // action in onClick.
                    closeButton.setVisibility(View.GONE);
                    contentText.setText(getString(R.string.line_driver_equally_busy));
                }
            }
        }

        builder.setView(layout);
        builder.setCancelable(false);

        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    private void selectInitialTab() {
        // Defaults to page 1, quick hitch. Unlike selectTab, this passes the extra straight to
        // setCurrentItem, which clamps it to the page range, so a value of 7 lands on page 2.
        int tabToSelect = 1;
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                tabToSelect = extras.getInt("extra_hitch_tab", tabToSelect);
            }
        }
        if (mViewPager != null) {
            mViewPager.setCurrentItem(tabToSelect, true);
        }
    }

    private void selectTab(int tabNumber) {
        // Does nothing when isSafe is false, when the pager has no adapter yet, or when the index
        // is outside 0 to count-1, which is 0 to 2 for the three pages.
        if (isSafe() && mViewPager != null && mViewPager.getAdapter() != null) {
            PagerAdapter pagerAdapter = mViewPager.getAdapter();
            if (pagerAdapter != null && tabNumber >= 0 && tabNumber < pagerAdapter.getCount()) {
                mViewPager.setCurrentItem(tabNumber);
            }
        }
    }

    @OnClick(R.id.main_menu)
    public void onMenuClick() {
        // Logs the menu opening first. onDrawerClosed later sets the analytics state back to the
        // home state.
        HitchDriverHomeAnalytics.openMenu(getAnalyticsStateName());
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    @OnClick(R.id.fragment_dashboard_add)
    public void onAddClick() {
        HitchDriverHomeAnalytics.openCreateRoute(getAnalyticsStateName());
        // Passes 1, the same value that the first case of onActivityResult handles.
        HitchCreatePlanActivity.launch(this, 1);
    }

    @Override
    public void onClick(View v) {
        // Does nothing while isSafe is false, and the dialog is left as it is.
        if (!isSafe()) {
            return;
        }
        switch (v.getId()) {

        case R.id.layout_grab_dialog_vs_1_ok_button:

            if (dialog != null) {
                dialog.dismiss();
            }

            if (v instanceof Button) {
                Button button = (Button) v;
                String text = button.getText().toString();

                // The action is chosen by comparing the button text, ignoring case, with the
                // string resources that showMatchDialog assigned. Changing those strings or which
                // branch sets them changes this dispatch.
                if (text.equalsIgnoreCase(getText(R.string.hitch_dialog_view_requests).toString())) {
                    // Page 1 is the quick hitch page.
                    mViewPager.setCurrentItem(1);
                } else if (text.equalsIgnoreCase(getText(R.string.hitch_dialog_match_center_view).toString())) {
                    Object object = v.getTag();
                    if (object != null && object instanceof HitchPlan) {
                        // Passes 3, the value handled by case 3 of onActivityResult.
                        HitchCandidateActivity.start(this, (HitchPlan) object, 3, false);
                    }
                } else if (text.equalsIgnoreCase(getText(R.string.dashboard_tab_create_title).toString())) {
                    HitchCreatePlanActivity.launch(this, 1);
                }
            }
            break;

        case R.id.layout_grab_dialog_vs_1_close_button:

            // Only dismisses the dialog; no other action follows.
            if ((dialog != null) && dialog.isShowing()) {
                dialog.dismiss();
            }

            break;

        default:
            break;

        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first, so a second back press is needed to end the screen with
        // RESULT_OK.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void navigateToSwitching() {
        HitchSwitchingActivity.startPassengerModeSwitch(this);
        // finish takes the dashboard off the back stack once the switching screen starts.
        finish();
    }

    @Override
    public void showErrorToast() {
        toastUtils.showToast(getString(R.string.hitch_error_normal), Toast.LENGTH_LONG);
    }

    @Override
    public void showWarningToast() {
        toastUtils.showToast(getString(R.string.hitch_error_generic), Toast.LENGTH_LONG);
    }

    @Override
    public void showSuccessToast() {
        toastUtils.showToast(getString(R.string.line_hitch_cancel_entry_success), Toast.LENGTH_LONG);
    }

    @Override
    public void showFormattedToast(String message) {
        // Inserts message into the hitch_cancel_x string.
        toastUtils.showToast(getString(R.string.hitch_cancel_x, message), Toast.LENGTH_LONG);
    }

    private void injectDependencies() {
        // Builds a dashboard subcomponent from the application component, passing this activity
        // twice to the module, and fills presenter, toastUtils and the base-class fields.
        PassengerApplication.from(this)
                .getComponent()
                .createHitchDriverDashboardComponent(new HitchDriverDashboardModule(this, this))
                .inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the presenter starts again each time the user returns from
        // another screen.
        presenter.start();
        AnalyticsManager.getInstance().onHitchDriverStart();
        AnalyticsManager.getInstance().onHitchDriverHomeShown();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the onHitchDriverStart call in onStart.
        AnalyticsManager.getInstance().onHitchDriverStop();
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog's window does not outlive the activity.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "HITCH_DRIVER_HOME_SCREEN";
    }

    @Override
    public String getAnalyticsStateName() {
        // Every analytics call on this screen passes this state name, and onDrawerClosed sets it
        // again.
        return "HITCH_DRIVER_HOME";
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return mDrawerLayout;
    }

    @Override
    public void updateBadgeCount(int matchCount) {
        if (isSafe()) {
            setBadgeVisible(matchCount);
        }
    }

    private void setBadgeVisible(int matchCount) {
        if (!isSafe()) {
            return;
        }
        // INVISIBLE keeps the badge's layout space, so nearby views do not shift. Any count of 0
        // or below hides the badge.
        mBadgeNumberImageButton.setVisibility(matchCount > 0 ? View.VISIBLE : View.INVISIBLE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, before the isSafe check returns early.
        super.onActivityResult(requestCode, resultCode, data);

        if (!isSafe()) {
            return;
        }

        Bundle extras;
        switch (requestCode) {
        case 1:
        case 2:

            // Continues only for a RESULT_OK reply that carries a non-null plan under the key
            // "plan"; anything else is ignored.
            if (resultCode == Activity.RESULT_OK && data != null) {
                extras = data.getExtras();
                if (extras != null && extras.containsKey("plan")) {

                    HitchPlan plan = extras.getParcelable("plan");
                    if (plan != null) {
                        if (HitchStorageUtils.isAuthPending()) {
                            //Register Quick hitch first plan creation clicked 
                            HitchUserStorage.getInstance().setQuickHitchCreateFirstRouteClosed(true);
                        }

                        // The plan's start-time fields are set before it is passed on with 4,
                        // whose reply comes back to case 4 below.
                        HitchCandidateActivity.start(this, HitchDateUtils.setStartTimeFields(plan), 4, true);
                    }
                }
            }

            break;
        case 3:
            // Any result other than 1, including RESULT_OK (-1) and RESULT_CANCELED (0), goes to
            // the routes page. A result of 1 goes to the schedule page and marks it to refresh.
            if (resultCode != 1) {
                // instantiateItem returns the fragment that the FragmentManager already holds for
                // this position. After re-creation, that may not be the instance kept in the
                // adapter's list, so it is used here instead of getItem.
                HitchMyRoutesFragment plansFragment = (HitchMyRoutesFragment) pagerAdapter.instantiateItem(mViewPager, 2);
                selectTab(2);
                // Plans are reloaded at once only when the fragment reports itself visible to the
                // user.
                if (plansFragment.getUserVisibleHint()) {
                    plansFragment.loadPlans();
                }
            } else {
                HitchConfirmedFragment confirmedFragment = (HitchConfirmedFragment) pagerAdapter.instantiateItem(mViewPager, 0);
                confirmedFragment.setShouldRefresh(true);
                selectTab(0);
            }
            break;

        case 4:

            // Handled the same way as case 3.
            if (resultCode != 1) {
                HitchMyRoutesFragment plansFragment = (HitchMyRoutesFragment) pagerAdapter.instantiateItem(mViewPager, 2);
                selectTab(2);
                if (plansFragment.getUserVisibleHint()) {
                    plansFragment.loadPlans();
                }
            } else {
                HitchConfirmedFragment confirmedFragment = (HitchConfirmedFragment) pagerAdapter.instantiateItem(mViewPager, 0);
                confirmedFragment.setShouldRefresh(true);
                selectTab(0);
            }

            break;

        case 5:

            // Only RESULT_OK marks both the schedule and quick hitch pages to refresh and moves to
            // page 0. Other results do nothing.
            if (resultCode == RESULT_OK) {
                HitchConfirmedFragment fragment = (HitchConfirmedFragment) pagerAdapter.instantiateItem(mViewPager, 0);
                fragment.setShouldRefresh(true);
                HitchQuickHitchFragment quickHitchFragment = (HitchQuickHitchFragment) pagerAdapter.instantiateItem(mViewPager, 1);
                quickHitchFragment.setShouldRefresh(true);
                selectTab(0);
            }
            break;

        case 6:

            // Runs for any result code: moves to the schedule page and reloads bookings if that
            // fragment reports itself visible.
            HitchConfirmedFragment fragment = (HitchConfirmedFragment) pagerAdapter.instantiateItem(mViewPager, 0);
            selectTab(0);
            if (fragment.getUserVisibleHint()) {
                fragment.loadBookings();
            }
            break;

        default:
            break;
        }
    }

    // ====================
    // View Pager Adapter
    // ====================

    private static class DashboardPagerAdapter extends FragmentPagerAdapter {
        /**
         * fragments and titles are parallel lists indexed by page position. addPage appends to
         * both, so they always have the same length.
         */
        private final ArrayList<ASafeFragment> fragments = new ArrayList<>();
        private final ArrayList<String> titles = new ArrayList<>();

        public DashboardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Pages must be added before the adapter is attached to the pager, because nothing here
         * tells the pager the count has changed.
         */
        protected void addPage(ASafeFragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the FragmentManager has no fragment for
            // the position yet. onPageSelected also calls it directly, just to read the page's
            // type.
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
    // ====================
    // View Pager Adapter ENDS
    // ====================

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Restores the home analytics state once the drawer closes.
        GeneralAnalytics.setState(getAnalyticsStateName());
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onPageSelected(int position) {
        // Uses the list's instance only for its type, which is the same as the type of whatever
        // instance the pager shows at that position.
        Fragment fragment = pagerAdapter.getItem(position);
        if (fragment != null) {
            if (fragment instanceof HitchConfirmedFragment) {
                HitchDriverHomeAnalytics.confirmed(getAnalyticsStateName());
            } else if (fragment instanceof HitchQuickHitchFragment) {
                HitchDriverHomeAnalytics.quickHitch(getAnalyticsStateName());
            } else if (fragment instanceof HitchMyRoutesFragment) {
                HitchDriverHomeAnalytics.openMyRoute(getAnalyticsStateName());
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixel) {
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
