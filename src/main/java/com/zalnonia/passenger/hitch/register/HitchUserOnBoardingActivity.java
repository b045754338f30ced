/*
 * Runs the Hitch sign-up wizard as a ViewPager of register pages, chosen once in onCreate from the
 * stored passenger flag, the stored Facebook-skip flag and the stored driver auth states. Pages
 * move the flow on through the callback methods setNextEnabled, nextPage and submitDriverAuth. A
 * page change listener grows a progress bar and calls updatePageState, which sets the bottom
 * buttons and the analytics state name. Facebook login results come back through the connect
 * manager callbacks. Driver submission replies arrive on the event bus in EventListener, which
 * runs a driver status check and then opens the dashboard.
 */
package com.zalnonia.passenger.hitch.register;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.hitch.HitchFBConnectAnalytics;
import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchCheckDriverResponse;
import com.solrazo.passenger.rest.model.hitch.HitchDriverAuthResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.hitch.HitchFBConnectManagerModule;
import com.zalnonia.passenger.hitch.HitchFaceBookConnectManager;
import com.zalnonia.passenger.hitch.dashboard.HitchDriverDashboardActivity;
import com.zalnonia.passenger.hitch.register.acknowledge.HitchAcknowledgeFragment;
import com.zalnonia.passenger.hitch.register.fbconnect.HitchFBGuideFragment;
import com.zalnonia.passenger.hitch.register.fbconnect.HitchFBUserInfoFragment;
import com.zalnonia.passenger.hitch.register.license.HitchNewLicenseFragment;
import com.zalnonia.passenger.hitch.register.referralcode.HitchReferralCodeFragment;
import com.zalnonia.passenger.hitch.register.vehicle.HitchNewVehicleFragment;
import com.zalnonia.passenger.hitch.utils.HitchFaceBookUtils;
import com.zalnonia.passenger.hitch.utils.HitchStorageUtils;
import com.zalnonia.passenger.hitch.widget.DisabledSlideViewPager;
import com.zalnonia.passenger.runtimePermission.RuntimePermissionActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Serves as the callback for the injected Facebook connect manager, which initInjector builds from
 * this activity. Its page-flow methods move the pager or finish the activity.
 */
public class HitchUserOnBoardingActivity extends ATrackedActivity implements HitchFaceBookConnectManager.HitchFaceBookConnectCallback, IHitchUserOnBoardingCallBack {

    private static final String TAG = HitchUserOnBoardingActivity.class.getSimpleName();

    /**
     * Intent extra key, plus the only two user type values the class recognises; any other value
     * makes both isPassenger and isDriver return false.
     */
    private static final String HITCH_EXTRA_USER_TYPE = "hitch_extra_user_type";
    private static final String HITCH_USER_TYPE_PASSENGER = "hitch_user_type_passenger";
    private static final String HITCH_USER_TYPE_DRIVER = "hitch_user_type_driver";

    @Inject
    HitchFaceBookConnectManager faceBookConnectManager;

    @BindView(R.id.hitch_layout)
    LinearLayout mFacebookLayout;
    @BindView(R.id.tv_hitch_connect_facebook)
    TextView mConnectWithFacebookTextView;
    @BindView(R.id.tv_hitch_skip_facebook)
    TextView mSkipFacebookTextView;
    @BindView(R.id.tv_hitch_facebook_connected)
    TextView mFacebookConnectedTextView;
    @BindView(R.id.hitch_pager)
    DisabledSlideViewPager mViewPager;
    @BindView(R.id.btn_hitch_driver_next)
    Button mNextButton;
    @BindView(R.id.tv_hitch_driver_skip)
    TextView mSkipTextView;
    @BindView(R.id.tv_hitch_driver_title)
    TextView mTitleTextView;
    @BindView(R.id.hitch_progress_layout)
    FrameLayout mProgressLayout;
    @BindView(R.id.hitch_progress)
    TextView mProgressTextView;
    @BindView(R.id.layout_hitch_bottom_operate)
    LinearLayout mBottomOperateLayout;

    /**
     * Analytics state name returned by getAnalyticsStateName. It is defaulted in onCreate, changed
     * by updatePageState and kept across recreation under "state_state_name".
     */
    private String stateName;
    /**
     * Holds the last upload-failed dialog so that showing a new one can dismiss it first.
     */
    private AlertDialog dialog;
    /**
     * Id of the latest driver status check; onCheckHitchUser drops any response carrying a
     * different id, so only the newest check can open the dashboard.
     */
    private long requestId = System.currentTimeMillis();

    /**
     * Stays passenger when the launching intent carries no user type extra.
     */
    private String userType = HITCH_USER_TYPE_PASSENGER;
    /**
     * Computed by updateViews for drivers; it picks the title and the from-type extra that
     * openDashboard passes on.
     */
    private boolean isResubmission = false;

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT moves the launching activity's reply target to this activity,
     * so a result set here reaches whoever started the launcher.
     */
    public static void start(Activity from, String userType) {
        Intent intent = new Intent(from, HitchUserOnBoardingActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString(HITCH_EXTRA_USER_TYPE, userType);
        intent.putExtras(bundle);

        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        from.startActivity(intent);
    }

    public static void startForResult(Activity from, String userType, int requestCode) {
        Intent intent = new Intent(from, HitchUserOnBoardingActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString(HITCH_EXTRA_USER_TYPE, userType);
        intent.putExtras(bundle);

        from.startActivityForResult(intent, requestCode);
    }

    /**
     * The result goes to the fragment's onActivityResult; the fragment's activity is used as the
     * context, so the fragment must be attached.
     */
    public static void startForResultFromFragment(Fragment from, String userType, int requestCode) {
        Intent intent = new Intent(from.getActivity(), HitchUserOnBoardingActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString(HITCH_EXTRA_USER_TYPE, userType);
        intent.putExtras(bundle);

        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before anything else so faceBookConnectManager is set before any click or
        // result callback can use it.
        initInjector();

        setContentView(R.layout.activity_hitch_on_boarding);

        // get extra user type from intent data.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (bundle.containsKey(HITCH_EXTRA_USER_TYPE)) {
                    // If the extra holds null, userType becomes null and both isPassenger and
                    // isDriver return false rather than throwing.
                    userType = bundle.getString(HITCH_EXTRA_USER_TYPE);
                }
            }
        }

        // The local isPassenger is the stored registration flag, while isPassenger() is the role
        // requested by the caller; both true means there is nothing to register, so RESULT_OK is
        // returned at once.
        boolean isSkipFacebook = HitchUserStorage.getInstance().isSkipFacebook();
        boolean isPassenger = HitchUserStorage.getInstance().isPassenger();
        if (isPassenger && isPassenger()) {
            Logger.debug(TAG, "User has been a Hitch Passenger!");
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }

        ArrayList<IHitchUserRegister> hitchRegisters = new ArrayList<>();
        // Facebook pages are added only for users not yet stored as passengers, so a driver who is
        // already a passenger starts at the license or vehicle page.
        if (!isPassenger) { // If user hasn't been a hitch passenger!
            // add Facebook Guide if needed!
            if (!isSkipFacebook) {
                hitchRegisters.add(HitchFBGuideFragment.newInstance());
            }
            // add Facebook User Info
            hitchRegisters.add(HitchFBUserInfoFragment.newInstance());
        }

        // Drivers get a license or vehicle page only when that stored state is neither PENDING nor
        // NORMAL. The boolean passed in is whether the taxi-type state is REJECTED. Example:
        // stored license REJECTED, vehicle PENDING, taxi-type states [REJECTED, PENDING] gives the
        // pages license(true) then acknowledge, with no vehicle or referral page.
        if (isDriver()) {
            HitchDriverProfileStorage.HitchDriverAuthState licenseAuthState = HitchDriverProfileStorage.getInstance().getLicenseAuthState();
            HitchDriverProfileStorage.HitchDriverAuthState vehicleAuthState = HitchDriverProfileStorage.getInstance().getVehicleAuthState();
            // [license state, vehicle state]
            HitchDriverProfileStorage.HitchDriverAuthState[] hitchAuthState = HitchStorageUtils.getAuthStates(CacheUtils.getTaxiTypeId());
            if (HitchDriverProfileStorage.HitchDriverAuthState.PENDING != licenseAuthState
                    && HitchDriverProfileStorage.HitchDriverAuthState.NORMAL != licenseAuthState) {
                hitchRegisters.add(HitchNewLicenseFragment.newInstance(HitchDriverProfileStorage.HitchDriverAuthState.REJECTED == hitchAuthState[0]));
            }
            if (HitchDriverProfileStorage.HitchDriverAuthState.PENDING != vehicleAuthState
                    && HitchDriverProfileStorage.HitchDriverAuthState.NORMAL != vehicleAuthState) {
                hitchRegisters.add(HitchNewVehicleFragment.newInstance(HitchDriverProfileStorage.HitchDriverAuthState.REJECTED == hitchAuthState[1]));
            }
            // The referral page appears only when neither taxi-type state has any auth yet; the
            // acknowledge page after it is added for every driver.
            if (HitchDriverProfileStorage.HitchDriverAuthState.NONE == hitchAuthState[0]
                    && HitchDriverProfileStorage.HitchDriverAuthState.NONE == hitchAuthState[1]) {
                hitchRegisters.add(HitchReferralCodeFragment.newInstance());
            }
            hitchRegisters.add(HitchAcknowledgeFragment.newInstance());

            // show progress layout as default.
            mProgressLayout.setVisibility(View.VISIBLE);
        } else {
            // Hide progress bar for passenger!
            mProgressLayout.setVisibility(View.GONE);
        }

        // The list can be empty only when the stored passenger flag is set and userType is neither
        // recognised value, because the user info page or the acknowledge page is added otherwise;
        // the caller then gets RESULT_CANCELED.
        if (hitchRegisters.size() == 0) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        } else {
            SignUpPagerAdapter adapter = new SignUpPagerAdapter(getSupportFragmentManager(), hitchRegisters);
            mViewPager.setAdapter(adapter);

            // Each page owns an equal slice of the screen width for the progress bar, for example
            // 1080 px over 4 pages gives 270 px per page.
            int itemWidth = calculatePageWidth(hitchRegisters.size());
            mViewPager.addOnPageChangeListener(new SignUpPagerChangeListener(this, itemWidth));

            // The listener is not told about the page shown when the adapter is first set, so page
            // 0's buttons and state name are set up directly.
            updatePageState(0);
        }

        // stateName may already have been set by updatePageState(0); this default only covers
        // first pages that set no state name.
        if (stateName == null) {
            stateName = isPassenger() ? "PAX_FACEBOOK_CONNECTION" : "HITCH_DRIVER_FACEBOOK_CONNECTION";
        }

        // Restoring after updatePageState lets a saved state name override the one just computed
        // for page 0.
        restoreState(savedInstanceState);
        updateViews();

        // Request code 99 is matched in onActivityResult, which finishes this activity unless the
        // result reports the permission as requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RuntimePermissionActivity.startForPermission(this, 99, R.string.permission_rationale_storage,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void restoreState(Bundle mBundleToRestore) {
        if (mBundleToRestore != null) {
            if (mBundleToRestore.containsKey("state_state_name")) {
                stateName = mBundleToRestore.getString("state_state_name");
            }
        }
    }


    /**
     * For a passenger who reaches this point, the stored passenger flag is false, so page 0 is the
     * Facebook guide unless Facebook was skipped; that is why position 0 selects the Facebook
     * title.
     */
    private void updateViews() {
        if (isSafe() && mViewPager != null) {
            int position = mViewPager.getCurrentItem();
            if (isPassenger()) {
                mNextButton.setText(R.string.book_check_out);
                if (HitchUserStorage.getInstance().isSkipFacebook()) {
                    mTitleTextView.setText(getText(R.string.hitch_signup_title_profile));
                } else {
                    mTitleTextView.setText(getText(position == 0 ? R.string.hitch_signup_title_facebook : R.string.hitch_signup_title_profile));
                }
            } else { // It is for Hitch Driver!

                // A driver with an auth issue for the current taxi type sees the resubmission
                // title, and the same flag later selects the dashboard from-type.
                isResubmission = HitchStorageUtils.hasAuthIssue(CacheUtils.getTaxiTypeId());
                mTitleTextView.setText(isResubmission ? R.string.hitch_driver_resubmission_title : R.string.hitch_driver_signup);
                mNextButton.setText(R.string.hitch_driver_next);
            }
        }
    }

    /**
     * Calling equalsIgnoreCase on the constant keeps a null userType from throwing.
     */
    private boolean isPassenger() {
        return HITCH_USER_TYPE_PASSENGER.equalsIgnoreCase(userType);
    }

    private boolean isDriver() {
        return HITCH_USER_TYPE_DRIVER.equalsIgnoreCase(userType);
    }

    /**
     * Builds the on-boarding component with a module made from this activity, then fills
     * faceBookConnectManager and the base-class fields through the members injector.
     */
    private void initInjector() {
        PassengerApplication.from(this).getComponent()
                .createHitchUserOnBoardingComponent(new HitchFBConnectManagerModule(this, this)).inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back by restoreState on recreation.
        outState.putString("state_state_name", stateName);
    }
    
    /**
     * Enabled and disabled differ in text color and background drawable as well as in
     * clickability.
     */
    @Override
    public void setNextEnabled(boolean enabled) {
        mNextButton.setEnabled(enabled);
        mNextButton.setTextColor(enabled ? ContextCompat.getColor(this, R.color.b_FFFFFF) : ContextCompat.getColor(this, R.color.b_4D555E));
        mNextButton.setBackgroundResource(enabled ? R.drawable.bg_hitch_btn_blue_enabled : R.drawable.bg_hitch_btn_gray_disabled);
    }


    /**
     * This sends every stored license and vehicle field in one request. On success, EventListener
     * chains into checkDriverStatus and then openDashboard. The progress dialog stays up until a
     * reply arrives. With an empty taxi type id nothing is sent and no dialog is shown.
     */
    @Override
    public void submitDriverAuth() {


        /** for Hitch Drive while next with referral code fragment,
         *  must check the driver status firstly according to current auth state.
         */
        String taxiTypeId = CacheUtils.getTaxiTypeId();
        if (!TextUtils.isEmpty(taxiTypeId)) {
            showProgressDialog(getString(R.string.loading), false);
            // get vehicle info and referral code, as the vehicle and referral pages stored them.
            String vehMake = HitchDriverProfileStorage.getInstance().getLocalVehicleMake();
            String vehModel = HitchDriverProfileStorage.getInstance().getLocalVehicleModel();
            String plateNo = HitchDriverProfileStorage.getInstance().getLocalVehiclePlateNumber();
            // The referral code is null when the referral page was skipped, because onSkipClick
            // clears it.
            String referralCode = HitchDriverProfileStorage.getInstance().getLocalReferralCode();

            // get the server paths of the uploaded license and vehicle photos.
            String licenseFront = HitchDriverProfileStorage.getInstance().getLocalServerLicenseFrontAvatarPath();
            String licenseBack = HitchDriverProfileStorage.getInstance().getLocalServerLicenseBackAvatarPath();
            String licenseSelfie = HitchDriverProfileStorage.getInstance().getLocalServerLicenseSelfieAvatarPath();
            String vehiclePhoto = HitchDriverProfileStorage.getInstance().getLocalServerVehicleAvatarPath();

            // apply hitch driver auth!
            GrabHitchAPI.getInstance().applyDriverAuth(
                    taxiTypeId,
                    vehMake, vehModel, plateNo, referralCode,
                    licenseFront, licenseBack, licenseSelfie, vehiclePhoto
            );
        }
    }

    private void checkDriverStatus() {
        // A fresh id on every call makes any earlier check still in flight stale.
        requestId = System.currentTimeMillis();
        GrabHitchAPI.getInstance().checkHitchDriver(requestId);
    }

    /**
     * Tells the dashboard whether this was a first sign-up or a resubmission, then finishes so
     * Back does not return to the wizard.
     */
    private void openDashboard() {
        Bundle bundle = new Bundle();
        bundle.putString("extra_from_type",
                isResubmission ? "from_type_resubmission" : "from_type_first_sign_up");
        HitchDriverDashboardActivity.start(this, bundle);

        finish();
    }

    /**
     * Advances one page, or on the last page finishes with RESULT_OK; with 3 pages at position 2,
     * 2 is not below 3 - 1, so the activity finishes.
     */
    @Override
    public void nextPage() {
        if (isSafe() && mViewPager != null) {
            int newPosition = mViewPager.getCurrentItem();
            if (newPosition < (mViewPager.getAdapter().getCount() - 1)) {
                mViewPager.setCurrentItem(++newPosition);
            } else {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void showUploadImageFailedDialog() {
        if (isSafe()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater mInflater = getLayoutInflater();
            View mInflateView = mInflater.inflate(R.layout.dialog_hitch_back, null);
            builder.setView(mInflateView);
            builder.setCancelable(true);

            // Any earlier dialog is dismissed first, so at most one such dialog is ever shown.
            if (dialog != null) {
                dialog.dismiss();
            }

            dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            // A zero color is fully transparent, so only the inflated layout's own background
            // shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
        }
    }

    /**
     * Records the back event, then follows the same page-by-page path as the hardware back key.
     */
    @OnClick(R.id.iv_hitch_back)
    public void onBackClick() {
        GeneralAnalytics.trackBack();

        onBackPressed();
    }

    @OnClick(R.id.tv_hitch_connect_facebook)
    public void onFacebookClick() {
        HitchFBConnectAnalytics.connectToFacebook();

        // The manager reports back through the HitchFaceBookConnectCallback methods below;
        // onActivityResult forwards every activity result to it.
        if (faceBookConnectManager != null) {
            faceBookConnectManager.login();
        }
    }

    /**
     * On a FragmentPagerAdapter, instantiateItem returns the fragment already added for that
     * position, so goToNextPage reaches the live page even after recreation.
     */
    @OnClick(R.id.btn_hitch_driver_next)
    public void onNextClick() {
        ((IHitchUserRegister) mViewPager.getAdapter().instantiateItem(mViewPager, mViewPager.getCurrentItem())).goToNextPage();
    }

    @OnClick(R.id.tv_hitch_skip_facebook)
    public void onSkipFacebookClick() {
        // The stored skip flag means later runs of onCreate leave out the Facebook guide page.
        HitchFBConnectAnalytics.notConnectToFacebook();

        // Remember that the user skipped Facebook.
        HitchUserStorage.getInstance().setSkipFacebook(true);
        nextPage();
    }

    @OnClick(R.id.tv_hitch_driver_skip)
    public void onSkipClick() {
        // The skip text is visible only on the referral page, so clearing the stored code there
        // makes submitDriverAuth send a null referral code.
        Fragment fragment = ((SignUpPagerAdapter)mViewPager.getAdapter()).getItem(mViewPager.getCurrentItem());
        if (fragment != null && fragment instanceof HitchReferralCodeFragment) { // Only for Referral Code page!
            HitchDriverProfileStorage.getInstance().setLocalReferralCode(null); // Remove referral code!
        }
        nextPage();
    }

    /**
     * Every result goes to the Facebook manager first; for request 99 the activity finishes when
     * the data has no requested_permission flag or the flag is false, and null data leaves it
     * open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug(TAG, "requestCode:" + requestCode + ",resultCode:" + resultCode);
        if (faceBookConnectManager != null) {
            faceBookConnectManager.onActivityResult(requestCode, resultCode, data);
        }

        if (99 == requestCode) {
            if (data != null) {
                boolean requested = data.getBooleanExtra("requested_permission", false);
                if (!requested) {
                    finish();
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Steps back one page; on page 0 a passenger is finished with RESULT_CANCELED, and any other
     * user type falls back to the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        if (isSafe()) {
            int position = mViewPager.getCurrentItem();
            if (position > 0) {
                mViewPager.setCurrentItem(--position);
            } else if(HITCH_USER_TYPE_PASSENGER.equalsIgnoreCase(userType)){
                setResult(Activity.RESULT_CANCELED);
                finish();
            }else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Swaps the bottom bar for the Facebook panel; skip is offered only while a Facebook login is
     * still needed, otherwise the connected label and the done text are shown.
     */
    private void showFacebookLayout() {
        mFacebookLayout.setVisibility(View.VISIBLE);
        mBottomOperateLayout.setVisibility(View.GONE);

        mSkipTextView.setVisibility(View.GONE);

        boolean isFacebookLoginNeeded = HitchFaceBookUtils.isFacebookLoginNeeded();
        if (isFacebookLoginNeeded) { // facebook is not connected yet!
            mSkipFacebookTextView.setVisibility(View.VISIBLE);
            mFacebookConnectedTextView.setVisibility(View.GONE);

            mConnectWithFacebookTextView.setText(R.string.hitch_connect_with_facebook);
        } else { // Facebook is connected!
            mSkipFacebookTextView.setVisibility(View.GONE);
            mFacebookConnectedTextView.setVisibility(View.VISIBLE);

            mConnectWithFacebookTextView.setText(R.string.hitch_connect_with_facebook_done);
        }
    }

    private void showNextOnlyLayout() {
        mBottomOperateLayout.setVisibility(View.VISIBLE);
        mNextButton.setVisibility(View.VISIBLE);

        mSkipTextView.setVisibility(View.GONE);
        mFacebookLayout.setVisibility(View.GONE);

        mNextButton.setText(R.string.hitch_driver_next);
    }

    private void showReferralLayout() {
        mBottomOperateLayout.setVisibility(View.VISIBLE);
        mNextButton.setVisibility(View.VISIBLE);

        mNextButton.setText(getText(R.string.hitch_driver_next));
        mSkipTextView.setVisibility(View.VISIBLE);
        mFacebookLayout.setVisibility(View.GONE);
    }

    /**
     * Uses getItem, the instance in the page list, only to test the page type. The guide and
     * referral pages get their own layouts; every other page gets Next only, and the user info
     * page and the acknowledge page then change its text and the state name.
     */
    private void updatePageState(int position) {
        if (isSafe() && mViewPager != null) {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null) {
                Fragment fragment = ((SignUpPagerAdapter) adapter).getItem(position);
                if (fragment != null) {
                    if (fragment instanceof HitchFBGuideFragment) {
                        stateName = isPassenger() ? "PAX_FACEBOOK_CONNECTION" : "HITCH_DRIVER_FACEBOOK_CONNECTION";
                        GeneralAnalytics.setState(getAnalyticsStateName());
                        showFacebookLayout();
                    } else if (fragment instanceof HitchReferralCodeFragment) {
                        showReferralLayout();
                    } else {
                        showNextOnlyLayout();
                        if (fragment instanceof HitchFBUserInfoFragment) {
                            if (isPassenger()) {
                                mNextButton.setText(R.string.book_check_out);
                            }
                            stateName = isPassenger() ? "PAX_SET_PROFILE" : "HITCH_DRIVER_SIGNUP_PROFILE";
                            GeneralAnalytics.setState(getAnalyticsStateName());
                        }

                        if (fragment instanceof HitchAcknowledgeFragment) {
                            mNextButton.setText(R.string.hitch_driver_done);
                        }
                    }
                }
            }
        }
    }

    /**
     * The item count is never zero here because the empty list returns earlier. Integer division
     * drops the remainder, for example 1080 / 7 = 154, so a full bar is 1078 px.
     */
    private int calculatePageWidth(int itemCount) {
        Display dis = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        dis.getMetrics(dm);
        return dm.widthPixels / itemCount;
    }

    @Override
    public void onUserInfoReceived(String facebookId, String gender, String imageUrl) {
        if (isSafe()) {
            hideProgressDialog();

            // update facebook info if needed.
            Object fragment = mViewPager.getAdapter().instantiateItem(mViewPager, 1);
            if (fragment != null && fragment instanceof HitchFBUserInfoFragment) {
                HitchFBUserInfoFragment infoFragment = (HitchFBUserInfoFragment) fragment;
                infoFragment.setFacebookInfo(facebookId, gender, imageUrl);
            }

            mConnectWithFacebookTextView.setText(R.string.hitch_connect_with_facebook_done);

            nextPage();
        }
    }

    @Override
    public void onFacebookLoginReady() {
        if (isSafe()) {
            showProgressDialog(getString(R.string.loading), false);
            if (faceBookConnectManager != null) {
                faceBookConnectManager.fetchUserInfo();
            }
        }
    }

    @Override
    public void onFacebookFailed() {
        if (isSafe()) {
            hideProgressDialog();
            Toast.makeText(this, getText(R.string.login_failed_message), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFacebookCancelled() {
        if (isSafe()) {
            hideProgressDialog();
        }
    }

    @Override
    public String getAnalyticsScreenName() {
        return "HITCH_DRIVER_SIGNUP";
    }

    @Override
    public String getAnalyticsStateName() {
        return stateName;
    }

    @Override
    protected Object getEventListener() {
        return new EventListener(this);
    }

    /**
     * Holds the activity weakly, so a registered listener does not keep a finished activity alive;
     * every handler checks that the activity is still present and isSafe.
     */
    private static final class EventListener {
        private final WeakReference<HitchUserOnBoardingActivity> activityRef;

        public EventListener(HitchUserOnBoardingActivity activity) {
            this.activityRef = new WeakReference<HitchUserOnBoardingActivity>(activity);
        }

        @Subscribe
        public void applyDriverAuth(HitchDriverAuthResponse response) {
            HitchUserOnBoardingActivity activity = activityRef.get();
            if (activity != null && activity.isSafe()&&response != null) {
                // On success the progress dialog stays up through the status check; on failure it
                // is hidden and a toast is shown.
                if (response.isSuccess()) {
                    activity.checkDriverStatus();
                } else {
                    activity.hideProgressDialog();
                    Toast.makeText(activity, activity.getString(R.string.login_failed_message), Toast.LENGTH_LONG).show();
                }
            }
        }

        @Subscribe
        public void onCheckHitchUser(HitchCheckDriverResponse response) {
            HitchUserOnBoardingActivity activity = activityRef.get();
            if (activity != null && activity.isSafe() && response != null) {
                // Responses for an earlier request id are dropped, so only the check made by the
                // latest checkDriverStatus call hides the dialog and opens the dashboard.
                if (activity.requestId != response.getRequestId()) {
                    Logger.debug(TAG, "different requestId, should ignore.");
                    return;
                }

                activity.hideProgressDialog();

                activity.openDashboard();
            }
        }
    }

    /**
     * Serves the fixed page list built in onCreate. FragmentPagerAdapter calls getItem only when
     * no fragment is yet added for a position.
     */
    private static class SignUpPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<IHitchUserRegister> fragments;

        public SignUpPagerAdapter(FragmentManager fm, ArrayList<IHitchUserRegister> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null past the end of the list, and the callers that use getItem directly
            // check for null.
            return fragments != null && position < fragments.size() ? (Fragment) fragments.get(position) : null;
        }

        @Override
        public int getCount() {
            return fragments != null ? fragments.size() : 0;
        }
    }

    /**
     * Grows the progress bar as the pager scrolls and, once a page settles, sets up that page's
     * layout.
     */
    private static class SignUpPagerChangeListener implements ViewPager.OnPageChangeListener {

        private WeakReference<HitchUserOnBoardingActivity> activityRef;
        private int itemWidth;

        public SignUpPagerChangeListener(HitchUserOnBoardingActivity activity, int itemWidth) {
            activityRef = new WeakReference<>(activity);
            this.itemWidth = itemWidth;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            HitchUserOnBoardingActivity activity = activityRef.get();
            if (activity != null && activity.isSafe()) {
                // Only drivers see the progress bar, because onCreate hides the progress layout
                // for every other user type.
                if (!activity.isPassenger() && activity.mProgressTextView != null) {
                    // The width follows the swipe smoothly, for example itemWidth 270 at position
                    // 1 with offset 0.5 gives 270 * 2.5 = 675 px.
                    int width = (int) (itemWidth * (position + 1 + positionOffset));
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.mProgressTextView.getLayoutParams();
                    params.width = width;
                    activity.mProgressTextView.setLayoutParams(params);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            HitchUserOnBoardingActivity activity = activityRef.get();
            if (activity != null && activity.isSafe()) {
                if (activity.mProgressTextView != null) {
                    // Snaps the bar to the whole-page width and then tells the newly selected
                    // page it is shown.
                    activity.mProgressTextView.setWidth(itemWidth * (position + 1));
                    activity.updatePageState(position);
                    ((IHitchUserRegister) activity.mViewPager.getAdapter().instantiateItem(activity.mViewPager, position)).onPageShown();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
