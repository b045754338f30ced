/*
 * Chooses which support screen to open. The Zendesk webview screen opens when the WatchTower flag
 * supportZendeskWebview is on, the caller does not skip the flag, and the current country has a
 * non-blank Zendesk URL. Otherwise it opens HitchSupportActivity for hitch bookings or
 * SupportActivity for the rest. The URL comes from a Leanplum-synced per-country variable, keyed
 * by the location provider's country code. isZendeskSupportEnabled applies the same flag and URL
 * tests without the skip argument, so callers can check in advance.
 */
package com.zalnonia.passenger.support;

import android.app.Activity;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.BuildConfig;
import com.zalnonia.passenger.hitch.support.HitchSupportActivity;
import com.zalnonia.passenger.support.zendesk.ZendeskActivityDataBundle;

public class SupportNavigatorImpl implements ISupportNavigator {
    public static final String TAG = SupportNavigatorImpl.class.getSimpleName();

    private Activity mActivity;
    private SDKLocationProvider mSDKLocationProvider;
    private WatchTower mWatchTower;
    private String mBookingId;
    private boolean mIsHitch;
    private HitchBooking mHitchBooking;
    /**
     * Set only when the Zendesk screen is opened, and it keeps the last bundle built.
     */
    private ZendeskActivityDataBundle mZendeskActivityDataBundle;


    public SupportNavigatorImpl(Activity activity,
                                SDKLocationProvider sdkLocationProvider,
                                WatchTower watchTower,
                                String bookingId,
                                boolean isHitch,
                                HitchBooking hitchBooking) {

        mActivity = activity;
        mSDKLocationProvider = sdkLocationProvider;
        mWatchTower = watchTower;
        mBookingId = bookingId;
        mIsHitch = isHitch;
        mHitchBooking = hitchBooking;
    }

    @Override
    public void openSupportScreen(boolean skipCheckingFeatureFlag) {
        String zendeskUrl = getZendeskUrl();
        boolean openZendeskWebview = mWatchTower.isEnabled(BuildConfig.supportZendeskWebview);

        Logger.debug(TAG, ">>>openSupportScreen featureEnabled:" + openZendeskWebview + ";zendeskUrl:" + zendeskUrl + " ;skipCheckingFeatureFlag:" + skipCheckingFeatureFlag);

        // For example, with the flag on and skip false but a blank country code, getZendeskUrl
        // returns null and the call falls through to a legacy screen.
        if (openZendeskWebview && !skipCheckingFeatureFlag && !StringUtils.isBlank(getZendeskUrl())) {
            //Prepare data
            mZendeskActivityDataBundle = ZendeskActivityDataBundle.builder()
                    .setZendeskUrl(zendeskUrl)
                    .setBookingId(mBookingId)
                    .setIsHitch(mIsHitch)
                    .setHitchBooking(mHitchBooking)
                    .build();

            //Open Zendesk screen
            ZendeskSupportActivity.start(mActivity, mZendeskActivityDataBundle);

        } else if (mIsHitch) {
            //Open legacy screen
            HitchSupportActivity.start(mActivity, mHitchBooking);

        } else {
            //Open legacy screen
            SupportActivity.start(mActivity, mBookingId);

        }
    }

    @Override
    public boolean isZendeskSupportEnabled() {
        return mWatchTower.isEnabled(BuildConfig.supportZendeskWebview)
                && !StringUtils.isBlank(getZendeskUrl());
    }

    private String getZendeskUrl() {
        String countryCode = mSDKLocationProvider.getCountryCode();
        // A blank country code returns null without asking Leanplum. A null or blank URL disables
        // the Zendesk path through StringUtils.isBlank.
        return StringUtils.isBlank(countryCode) ? null : LeanplumSyncedVariables.getLpZendeskUrl(countryCode);
    }
}
