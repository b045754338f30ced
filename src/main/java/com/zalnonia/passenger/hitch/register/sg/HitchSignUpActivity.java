/*
 * Hosts the two-step driver sign-up, a licence page and a vehicle page, in a ViewPager that
 * ignores touch, so pages change only through tab taps or nextPage. Each tab title is drawn in
 * white when selected and grey otherwise, with an icon once that step's auth state in
 * HitchDriverProfileStorage is no longer NONE. A mask over the pager shows pending or passed text
 * for the current page. Back goes first to the current page's doBack, so an upload in progress can
 * be cancelled. When both steps have left NONE, nextPage ends sign-up; until then it moves to the
 * other page.
 */
package com.zalnonia.passenger.hitch.register.sg;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrazo.passenger.R;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.hitch.register.HitchAcknowledgementActivity;
import com.zalnonia.passenger.runtimePermission.RuntimePermissionActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class HitchSignUpActivity extends ATrackedActivity {

    private static final String TAG = HitchSignUpActivity.class.getSimpleName();

    private ViewPager mViewPager;
    private TextView mMaskTextView;
    private TabLayout mTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hitch_sign);

        // Restores the page shown before recreation, defaulting to the first.
        int currentPage = 0;
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("current_page", 0);
        }

        setupActionbar();

        mViewPager = (ViewPager) findViewById(R.id.id_hitch_viewpager);
        mMaskTextView = (TextView) findViewById(R.id.id_hitch_mask_textview);
        // Alpha 180 out of 255 keeps the mask partly transparent over the page.
        mMaskTextView.getBackground().setAlpha(180);
        mTabLayout = (TabLayout) findViewById(R.id.id_tab_layout);

        // List order fixes the page positions: 0 is the licence step and 1 the vehicle step.
        // initTab, setTab, setMaskTextView, onBackPressed and onKeyDown all rely on these indices.
        ArrayList<ASafeFragment> mList = new ArrayList<>();
        mList.add(HitchLicenseFragment.newInstance());
        mList.add(HitchVehicleFragment.newInstance());
        mViewPager.setAdapter(new SignUpPagerAdapter(getSupportFragmentManager(), mList));
        // Swiping is disabled; pages change only through tabs or nextPage()
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mTabLayout.setupWithViewPager(mViewPager);
        // This listener moves the pager itself in onTabSelected and recolours the tab being
        // entered and the one being left.
        mTabLayout.setOnTabSelectedListener(new HitchSignUpActivity.ViewPagerOnTabSelectedListener(this));
        initTab(currentPage);
        mViewPager.setCurrentItem(currentPage);
        setMaskTextView(currentPage);


        // From Android 6.0 (API 23) the storage write permission is requested at runtime with
        // request code 99, and onActivityResult handles the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RuntimePermissionActivity.startForPermission(this, 99,
                    R.string.write_external_storage_rationale, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

    }

    /**
     * Gives both tabs the tab_item layout. The current page's title gets -1, which as an ARGB
     * colour is opaque white, and the other gets font_grey.
     */
    private void initTab(int currentPage) {
      int dismissColor = ContextCompat.getColor(this, R.color.font_grey);
       int  mColor = -1;

        TabLayout.Tab tab = mTabLayout.getTabAt(0);
        if (tab != null) {
            tab.setCustomView(R.layout.tab_item);
            setTab(tab, currentPage == 0 ? mColor : dismissColor);
        }

        TabLayout.Tab tab2 = mTabLayout.getTabAt(1);
        if (tab2 != null) {
            tab2.setCustomView(R.layout.tab_item);
            setTab(tab2, 1 == currentPage ? mColor : dismissColor);
        }
    }

    /**
     * Takes the licence state for position 0 and the vehicle state for position 1. The mask is
     * hidden for NONE and shows pending or passed text for PENDING or NORMAL. Any other position
     * or state leaves the mask unchanged.
     */
    private void setMaskTextView(int position){

        HitchDriverProfileStorage.HitchDriverAuthState mAuthState = null;

        if (position == 0){
            mAuthState = HitchDriverProfileStorage.getInstance().getLicenseAuthState();
        }

        if (position == 1){
            mAuthState = HitchDriverProfileStorage.getInstance().getVehicleAuthState();
        }

        if (mAuthState != null) {
            if (mAuthState == HitchDriverProfileStorage.HitchDriverAuthState.NONE) {
                mMaskTextView.setVisibility(View.GONE);
            } else if (mAuthState == HitchDriverProfileStorage.HitchDriverAuthState.PENDING) {
                mMaskTextView.setVisibility(View.VISIBLE);
                mMaskTextView.setText(getString(R.string.hitch_sign_pending_text));
            } else if (mAuthState == HitchDriverProfileStorage.HitchDriverAuthState.NORMAL) {
                mMaskTextView.setVisibility(View.VISIBLE);
                mMaskTextView.setText(getString(R.string.hitch_sign_pass_text));
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (mViewPager != null) {
            // The page index saved here is read back in onCreate.
            outState.putInt("current_page", mViewPager.getCurrentItem());
        }

        super.onSaveInstanceState(outState);
    }

    private void setupActionbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.act_setting_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setTitle(getString(R.string.hitch_driver_sign_title));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onStart() {
        // Called on every onStart. The measurement is reported in nextPage through
        // sendSpendingTimeForHitchSignUp when sign-up completes.
        AnalyticsManager.getInstance().startMeasureTimeForHitchSignUp();
        super.onStart();
    }

    @Override
    public void onBackPressed() {

        if (isSafe() && mViewPager != null && mViewPager.getAdapter() != null) {
            // FragmentPagerAdapter.instantiateItem returns the fragment already attached for that
            // position when there is one, so doBack reaches the page the user sees.
            Fragment fragment = (Fragment) mViewPager.getAdapter()
                    .instantiateItem(mViewPager, mViewPager.getCurrentItem());

            if (mViewPager.getCurrentItem() == 0 && fragment instanceof HitchLicenseFragment) {
                ((HitchLicenseFragment) fragment).doBack();
            }

            if (1 == mViewPager.getCurrentItem() && fragment instanceof HitchVehicleFragment) {
                ((HitchVehicleFragment) fragment).doBack();
            }
        }

        // The default handling still runs after any doBack call here, so this path also leaves the
        // activity.
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pressed while the current page is loading is consumed here. The upload is cancelled
        // and true is returned, so the activity stays open; every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isSafe() && mViewPager != null && mViewPager.getAdapter() != null) {
                Fragment fragment = (Fragment) mViewPager.getAdapter()
                        .instantiateItem(mViewPager, mViewPager.getCurrentItem());

                if (mViewPager.getCurrentItem() == 0 && fragment instanceof HitchLicenseFragment
                        && ((HitchLicenseFragment) fragment).isLoading()) {
                    ((HitchLicenseFragment) fragment).doBack();
                    return true;
                }

                if (1 == mViewPager.getCurrentItem() && fragment instanceof HitchVehicleFragment
                        && ((HitchVehicleFragment) fragment).isLoading()) {
                    ((HitchVehicleFragment) fragment).doBack();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * HitchLicenseFragment calls this after a successful licence response. When both steps have
     * left NONE, sign-up ends: it goes to the acknowledgement screen when getTermsAuth() is "no",
     * and otherwise reports the timing analytics and finishes. Until then it advances and wraps:
     * with 2 pages, position 0 goes to 1 and 1 goes back to 0.
     */
    protected void nextPage() {
        if (isSafe()) {
            if (checkSuccess()) {

                if ("no".equals(HitchDriverProfileStorage.getInstance().getTermsAuth())) {
                    HitchAcknowledgementActivity.start(this);
                    finish();
                } else {
                    AnalyticsManager.getInstance().sendSpendingTimeForHitchActivateSignUp(
                            true, PassengerStorage.getInstance().getFullPhoneNumber());
                    AnalyticsManager.getInstance().sendSpendingTimeForHitchSignUp();
                    finish();
                }

            } else {
                if (mViewPager.getCurrentItem() < mViewPager.getAdapter().getCount() - 1) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                } else {
                    mViewPager.setCurrentItem(0);
                }
            }
        }
    }


    /**
     * True only when neither the vehicle nor the licence auth state is NONE.
     */
    private boolean checkSuccess() {
        return HitchDriverProfileStorage.getInstance().getVehicleAuthState()
                != HitchDriverProfileStorage.HitchDriverAuthState.NONE
                && HitchDriverProfileStorage.getInstance().getLicenseAuthState()
                != HitchDriverProfileStorage.HitchDriverAuthState.NONE;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. The permission request (code 99) closes the activity
        // when its requested_permission flag is false, and other request codes go to the
        // superclass.
        if (Activity.RESULT_OK == resultCode) {
            if (99 == requestCode && null != data) {
                boolean hasRequested = data.getBooleanExtra("requested_permission", false);
                if (!hasRequested) {
                    finish();
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "HITCH_DRIVER_SIGNUP";
    }

    @Override
    public String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }


    /**
     * Picks the auth state and title for the tab's position. The icon is transparent while the
     * state is NONE and ic_action_11 otherwise, and the whole title is coloured with
     * selectedColor.
     */
    private void setTab(TabLayout.Tab tab, int selectedColor) {
        String text = null;
        HitchDriverProfileStorage.HitchDriverAuthState mAuthState = null;
        if (tab.getPosition() == 0) {
            mAuthState = HitchDriverProfileStorage.getInstance().getLicenseAuthState();
            text = getString(R.string.hitch_sign_license_information);
        }

        if (1 == tab.getPosition()) {
            mAuthState = HitchDriverProfileStorage.getInstance().getVehicleAuthState();
            text = getString(R.string.hitch_driver_upload_vehicle_information);
        }

        ImageView tabImageView = (ImageView) tab.getCustomView().findViewById(R.id.id_tab_item_textview);
        if (mAuthState == HitchDriverProfileStorage.HitchDriverAuthState.NONE){
            tabImageView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            tabImageView.setImageResource(R.drawable.ic_action_11);
        }

        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(selectedColor), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tab.setText(spannableString);
    }

    /**
     * Holds the activity through a WeakReference so the TabLayout's listener does not keep a
     * finished activity reachable.
     */
    private static class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        private WeakReference<HitchSignUpActivity> mListener;

        public ViewPagerOnTabSelectedListener(HitchSignUpActivity activity) {
            this.mListener = new WeakReference<HitchSignUpActivity>(activity);
        }


        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            Logger.debug(TAG, "onTabSelected:" + tab.getPosition());
            HitchSignUpActivity activity = mListener.get();

            if (activity != null && activity.isSafe()) {

                // -1 is the same opaque white initTab uses for the selected tab; the pager and the
                // mask then follow the new position.
                activity.setTab(tab, -1);
                activity.mViewPager.setCurrentItem(tab.getPosition());
                activity.setMaskTextView(tab.getPosition());
            }
        }


        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            Logger.debug(TAG, "onTabUnselected:" + tab.getPosition());
            HitchSignUpActivity activity = mListener.get();
            if (activity != null && activity.isSafe()) {
                // The tab being left goes back to font_grey.
                activity.setTab(tab, ContextCompat.getColor(activity, R.color.font_grey));
            }
        }


        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    /**
     * Serves the fragments built in onCreate by position; a position at or past the end of the
     * list yields null.
     */
    private static class SignUpPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<ASafeFragment> mList;

        public SignUpPagerAdapter(FragmentManager fm, ArrayList<ASafeFragment> list) {
            super(fm);
            mList = list;
        }

        @Override
        public Fragment getItem(int position) {
            return mList != null && position < mList.size() ? mList.get(position) : null;
        }

        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
        }
    }

}
