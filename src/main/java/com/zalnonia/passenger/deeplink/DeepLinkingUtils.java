/*
 * Keeps deferred deep-link data and campaign attribution in preferences, and submits device and
 * app details through ClientRepository. handleDeferredDeepLink filters incoming attribution data
 * and saves the link. For booking links it also records the click time, the open time, the source
 * id and the campaign name. getCampaignInfo returns the source id and campaign name only within an
 * hour of that open time. getDeferredDeepLinkUri rebuilds the saved link, and
 * clearDeferredDeepLink removes it.
 */
package com.zalnonia.passenger.deeplink;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.leanplum.R;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.repository.ClientRepository;
import com.zalnonia.passenger.utils.RxUtils;

import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DeepLinkingUtils {

    private static final String TAG = DeepLinkingUtils.class.getSimpleName();

    /**
     * Returns null for a null context. Otherwise the map is empty unless the stored open time is
     * positive and less than 3600000 ms old. A call 30 minutes after opening returns both values,
     * while one 65 minutes after blanks both stored values and returns an empty map.
     */
    public static HashMap<String, String> getCampaignInfo(Context context) {
        HashMap<String, String> mMap = null;
        if (context != null) {
            mMap = new HashMap<>();
            long timeStamp = PreferenceUtils.getDeepLinkingAppOpenTime(context);
            // campaign info is only kept for one hour after the app was opened from the link
            if (timeStamp > 0 && System.currentTimeMillis() - timeStamp < 3600000L) {
                String sourceCampaignName = PreferenceUtils.getDeepLinkingSourceCampaign(context);
                String sourceId = PreferenceUtils.getDeepLinkingSourceId(context);
                mMap.put("sourceCampaignName", sourceCampaignName);
                mMap.put("sourceID", sourceId);
            } else {
                PreferenceUtils.setDeepLinkingSourceCampaign(context, "");
                PreferenceUtils.setDeepLinkingSourceId(context, "");
            }
        }
        return mMap;
    }

    public static String getSourceCampaignName(Context context) {
        return PreferenceUtils.getDeepLinkingSourceCampaign(context);
    }

    public static String getSourceId(Context context) {
        return PreferenceUtils.getDeepLinkingSourceId(context);
    }

    /**
     * Acts only when af_status is Non-organic and click_time is non-empty, differs from the stored
     * click time, and parses to a positive time within 604800000 ms of now.
     */
    public static void handleDeferredDeepLink(Map<String, String> map, Context context) {
        if (map == null || context == null) {
            return;
        }

        if ("Non-organic".equals(map.get("af_status"))) {
            String clickTimeString = map.get("click_time");
            String previousClickTime = PreferenceUtils.getDeepLinkingClickTime(context);
            // An equal click time means this click was already handled, so it is skipped.
            if (TextUtils.isEmpty(clickTimeString) || clickTimeString.equals(previousClickTime)) {
                return;
            }

            Date clickTime = DateTimeUtils.parseDateMillisString(clickTimeString);
            // clicks older than seven days are ignored
            if (clickTime != null && clickTime.getTime() > 0
                && System.currentTimeMillis() - clickTime.getTime() <= 604800000L) {
                String deepLinkContent = map.get("af_dp");
                Logger.debug(TAG, "Deferred DeepLinking, media source:" + map.get("media_source") + ","
                    + "campaign:" + map.get("campaign") + "deepLinkingContent:" + deepLinkContent);
                Uri data = deepLinkContent == null ? null : Uri.parse(deepLinkContent);
                if (data != null) {
                    // The link is saved whatever its screenType, but only BOOKING links also store
                    // the click time, so a non-booking click is not caught by the duplicate check
                    // on a later call.
                    PreferenceUtils.setDeepLinkingContent(context, data);
                    if ("BOOKING".equals(data.getQueryParameter("screenType"))) {
                        PreferenceUtils.setDeepLinkingClickTime(context, clickTimeString);
                        // Starts the one-hour window that getCampaignInfo checks.
                        PreferenceUtils.setDeepLinkingAppOpenTime(context, System.currentTimeMillis());
                        String sourceIdParams = data.getQueryParameter("sourceID");
                        String sourceCampaignNameParams = data.getQueryParameter("sourceCampaignName");
                        // Empty parameters leave earlier stored source values untouched rather
                        // than blanking them.
                        if (!TextUtils.isEmpty(sourceIdParams)) {
                            PreferenceUtils.setDeepLinkingSourceId(context, sourceIdParams);
                        }
                        if (!TextUtils.isEmpty(sourceCampaignNameParams)) {
                            PreferenceUtils.setDeepLinkingSourceCampaign(context, sourceCampaignNameParams);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports device model and "app name vVersion"; success does nothing and errors go to
     * RxUtils.errorConsumer.
     */
    public static void reportAppInfo(ClientRepository opRepository, String singularId, String source, String deviceId) {
        // get app version and name
        StringBuilder mAppName = new StringBuilder();
        mAppName.append(PassengerApplication.getInstance().getString(R.string.app_name));
        mAppName.append(" v");
        mAppName.append(PassengerApplication.getInstance().getVersionString());

        // subscribeOn(Schedulers.io()) runs the request off the calling thread, and the method
        // returns without waiting for it.
        opRepository.submitDeeplink(singularId, source, Build.MODEL, deviceId, mAppName.toString())
            .subscribeOn(Schedulers.io())
            .subscribe(new Action() {
                @Override
                public void run() throws Exception {
                }
            }, RxUtils.errorConsumer());
    }

    public static Uri getDeferredDeepLinkUri(Context context) {

        Uri uri = null;
        // Returns null when nothing is stored or parsing throws; the exception is logged, not
        // rethrown.
        String deepLinkingContent = PreferenceUtils.getDeepLinkingContent(context);
        if (!TextUtils.isEmpty(deepLinkingContent)) {
            try {
                uri = Uri.parse(deepLinkingContent);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        return uri;
    }

    public static void clearDeferredDeepLink(Context context){

        // Removes the stored link content through PreferenceUtils.
        PreferenceUtils.clearDeepLinkingContent(context);

    }
}
