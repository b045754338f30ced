/*
 * Runs the hitch driver sign-up as a two-tab pager, a license page and a vehicle page, whose
 * fragments are chosen by the country in HitchDriverProfileStorage. Swiping is blocked, so pages
 * change only through the tabs or through nextPage, which the fragments call. Tab colours, tab
 * check icons and a translucent mask over the pager follow the license and vehicle auth states
 * read from the same storage. nextPage finishes the activity once neither state is NONE. Otherwise
 * it moves to the next page, wrapping around to the first. On Android M and later it also asks for
 * storage permission and closes if the permission helper reports it was not granted. The current
 * page survives recreation through the saved instance state.
 */
package com.zalnonia.passenger.hitch.register;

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
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.R;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchDriverProfileStorage.HitchDriverAuthState;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.hitch.register.sg.HitchLicenseFragment;
import com.zalnonia.passenger.hitch.register.sg.HitchVehicleFragment;
import com.zalnonia.passenger.runtimePermission.RuntimePermissionActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class HitchSignUpActivity extends ATrackedActivity {

    private final static String TAG = HitchSignUpActivity.class.getSimpleName();
    /**
     * At most one upload-failure dialog is kept. It is replaced on each show and dismissed in
     * onDestroy so it does not outlive the window.
     */
    private AlertDialog mUploadImageFailedDialog;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Overlay over the pager, shown when the current page's item is pending or already set; its
     * text depends on that state.
     */
    private TextView mMaskTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hitch_sign_up);

        int cachePageSelectedIndex = 0; // default first page
        if (null != savedInstanceState) {
            // Reads the page index that onSaveInstanceState stored under "current_page".
            cachePageSelectedIndex = savedInstanceState.getInt("current_page", 0);
        }

        setupActionbar();

        mViewPager = (ViewPager) findViewById(R.id.activity_hitch_sign_up_viewpager);
        mMaskTextView = (TextView) findViewById(R.id.activity_hitch_sign_up_mask);
        // An alpha of 180 out of 255 makes the mask background about 70% opaque, so the page stays
        // faintly visible behind it.
        mMaskTextView.getBackground().setAlpha(180);
        mTabLayout = (TabLayout) findViewById(R.id.activity_hitch_sign_up_tabs);

        ArrayList<ASafeFragment> list = new ArrayList<>();
        CountryEnum countryCode = HitchDriverProfileStorage.getInstance().getCountry();
        // A country other than these four leaves the list empty, and the adapter then reports zero
        // pages.
        switch (countryCode) {
            case SINGAPORE:
                list.add(HitchLicenseFragment.newInstance());
                list.add(HitchVehicleFragment.newInstance());
                break;
            case MALAYSIA:
                list.add(com.zalnonia.passenger.hitch.register.my.HitchLicenseFragment.newInstance());
                list.add(com.zalnonia.passenger.hitch.register.my.HitchVehicleFragment.newInstance());
                break;
            case INDONESIA:
                list.add(com.zalnonia.passenger.hitch.register.in.HitchLicenseFragment.newInstance());
                list.add(com.zalnonia.passenger.hitch.register.in.HitchVehicleFragment.newInstance());
                break;
            case THAILAND:
                list.add(com.zalnonia.passenger.hitch.register.th.HitchLicenseFragment.newInstance());
                list.add(com.zalnonia.passenger.hitch.register.th.HitchVehicleFragment.newInstance());
                break;
        }

        SignUpPagerAdapter adapter = new SignUpPagerAdapter(getSupportFragmentManager(),
                list);
        mViewPager.setAdapter(adapter);

        /**
         * disable scroll
         */
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mTabLayout.setupWithViewPager(mViewPager);
        // This listener moves the pager itself and recolours both the newly selected and the
        // previously selected tab.
        mTabLayout.setOnTabSelectedListener(new ViewPagerOnTabSelectedListener(this));
        // Runs before setCurrentItem because setTab, called from the tab listener, reads each
        // tab's custom view.
        initTab(cachePageSelectedIndex);
        mViewPager.setCurrentItem(cachePageSelectedIndex);
        setMaskTextView(cachePageSelectedIndex);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 99 is the one onActivityResult checks for the permission result.
            RuntimePermissionActivity.startForPermission(this, 99, R.string.gpspermission_storage,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void initTab(int cachePageSelectedIndex) {
        int normalColor = ContextCompat.getColor(this, R.color.fragment_signup_tablayout_color);
        int selectedColor = Color.WHITE;

        TabLayout.Tab tab1 = mTabLayout.getTabAt(0);
        if (tab1 != null) {
            tab1.setCustomView(R.layout.item_view_tablayout_custom_view);

            // The restored page gets the white label and the other tab the normal colour.
            int color = 0 == cachePageSelectedIndex ? selectedColor : normalColor;
            setTab(tab1, color);
        }

        TabLayout.Tab tab2 = mTabLayout.getTabAt(1);
        if (tab2 != null) {
            tab2.setCustomView(R.layout.item_view_tablayout_custom_view);

            int color = 1 == cachePageSelectedIndex ? selectedColor : normalColor;
            setTab(tab2, color);
        }
    }

    /**
     * Positions other than 0 and 1 leave state null, and the mask is left as it was.
     */
    private void setMaskTextView(int position) {
        HitchDriverAuthState state = null;
        if (position == 0) {
            state = HitchDriverProfileStorage.getInstance().getLicenseAuthState();
        }
        if (position == 1) {
            state = HitchDriverProfileStorage.getInstance().getVehicleAuthState();
        }

        if (state != null) {
            // NONE means nothing has been submitted, so the page stays usable; PENDING and NORMAL
            // cover it with different texts.
            if (state == HitchDriverAuthState.NONE) {
                mMaskTextView.setVisibility(View.GONE);
            } else if (state == HitchDriverAuthState.PENDING) {
                mMaskTextView.setVisibility(View.VISIBLE);
                mMaskTextView.setText(getString(R.string.hitch_sign_up_mask_pending_text));
            } else if (state == HitchDriverAuthState.NORMAL) {
                mMaskTextView.setVisibility(View.VISIBLE);
                mMaskTextView.setText(getString(R.string.hitch_sign_up_mask_text));
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (mViewPager != null) {
            // Under the same key that onCreate reads back.
            outState.putInt("current_page", mViewPager.getCurrentItem());
        }
        super.onSaveInstanceState(outState);
    }

    private void setupActionbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.setting_menu_pegasus));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }


    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    protected void onDestroy() {
        if (mUploadImageFailedDialog != null) {
            mUploadImageFailedDialog.dismiss();
            mUploadImageFailedDialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        // The timer starts on every onStart; nextPage sends the elapsed time once sign-up
        // completes with terms not marked "no".
        AnalyticsManager.getInstance().startMeasureTimeForHitchSignUp();
        super.onStart();
    }

    public void showUploadImageFailedDialog() {
        if (isSafe()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View customView = getLayoutInflater().inflate(R.layout.view_dialog_hitch_upload_image_failed, null);
            builder.setView(customView);
            builder.setCancelable(true);

            // Dismisses any earlier copy first so dialogs do not stack.
            if (mUploadImageFailedDialog != null) {
                mUploadImageFailedDialog.dismiss();
            }

            mUploadImageFailedDialog = builder.create();
            mUploadImageFailedDialog.setCanceledOnTouchOutside(true);
            // A transparent window background leaves only the custom layout's own background
            // visible.
            mUploadImageFailedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mUploadImageFailedDialog.show();
        }
    }

    public void nextPage() {
        if (isSafe()) {
            // Sign-up is complete once neither the license nor the vehicle state is NONE.
            if (checkSuccess()) {
                // A terms value of "no" leads to the acknowledgement screen. Any other value, null
                // included, sends the sign-up timing analytics instead; both paths close this
                // screen.
                if ("no".equals(HitchDriverProfileStorage.getInstance().getTermsAuth())) {
                    HitchAcknowledgementActivity.start(this);
                    finish();
                } else {
                    AnalyticsManager.getInstance().sendSpendingTimeForHitchActivateSignUp(true, PassengerStorage
                            .getInstance().getFullPhoneNumber());
                    AnalyticsManager.getInstance().sendSpendingTimeForHitchSignUp();
                    finish();
                }
            } else if (mViewPager.getCurrentItem() < mViewPager.getAdapter().getCount() - 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            } else {
                mViewPager.setCurrentItem(0);
            }
        }
    }

    private boolean checkSuccess() {
        HitchDriverProfileStorage instance = HitchDriverProfileStorage.getInstance();
        return instance.getVehicleAuthState() != HitchDriverAuthState.NONE &&
                instance.getLicenseAuthState() != HitchDriverAuthState.NONE;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            // Only the permission request with data is handled here. Results other than RESULT_OK
            // reach neither branch, so super never sees them.
            if (99 == requestCode && data != null) {
                boolean requestedPermission = data.getBooleanExtra("requested_permission", false);
                // Closes sign-up when the extra is false or absent.
                if (!requestedPermission) {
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

    private static class SignUpPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<ASafeFragment> mList;

        public SignUpPagerAdapter(FragmentManager fm, ArrayList<ASafeFragment> list) {
            super(fm);
            this.mList = list;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions past the end give null instead of throwing.
            return mList != null && position < mList.size() ? mList.get(position) : null;
        }

        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
        }
    }

    private static class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        /**
         * A weak reference, so the tab layout's listener does not keep a finished activity
         * reachable.
         */
        private WeakReference<HitchSignUpActivity> mListener;

        public ViewPagerOnTabSelectedListener(HitchSignUpActivity hitchSignUpActivity) {
            mListener = new WeakReference<HitchSignUpActivity>(hitchSignUpActivity);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            Logger.debug(TAG, "onTabSelected:" + tab.getPosition());
            HitchSignUpActivity activity = mListener.get();
            if (activity != null && activity.isSafe()) {
                activity.setTab(tab, Color.WHITE);
                // Moves the pager from the tab, since touches on the pager are swallowed and tabs
                // are the only user navigation.
                activity.mViewPager.setCurrentItem(tab.getPosition());
                activity.setMaskTextView(tab.getPosition());
            }

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            Logger.debug(TAG, "onTabUnselected:" + tab.getPosition());
            HitchSignUpActivity activity = mListener.get();
            if (activity != null && activity.isSafe()) {
                // Only the label colour changes; the check icon is recomputed from the current
                // state.
                activity.setTab(tab, ContextCompat.getColor(activity, R.color.fragment_signup_tablayout_color));
            }
        }
    }

    private void setTab(TabLayout.Tab tab, int color) {
        String text = null;
        HitchDriverAuthState state = null;
        // Position 0 is the license tab and position 1 the vehicle tab, which matches the order in
        // which onCreate adds the fragments.
        if (0 == tab.getPosition()) {
            state = HitchDriverProfileStorage.getInstance().getLicenseAuthState();
            text = getString(R.string.fragment_right_menu_my_license);
        }
        if (1 == tab.getPosition()) {
            state = HitchDriverProfileStorage.getInstance().getVehicleAuthState();
            text = getString(R.string.hitch_vehicle);
        }

        View root = tab.getCustomView();
        ImageView imageView = (ImageView) root.findViewById(R.id.view_tablayout_image);
        // NONE hides the icon with a transparent drawable; any other state shows the check mark.
        if (state == HitchDriverAuthState.NONE) {
            imageView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            imageView.setImageResource(R.drawable.ic_correct);
        }

        SpannableString ss = new SpannableString(text);
        // The span covers the whole label, so the colour applies to all of the text.
        ss.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        tab.setText(ss);
    }
}
