/*
 * Reads stored deep-link campaign data and the deferred deep-link URI and turns them into a
 * partner referral, a reward id or a screen type. getRewardId calls clearDeferredDeepLink as soon
 * as it finds a link, even a non-reward one.
 */
package com.zalnonia.passenger.utils;

import android.content.Context;
import android.net.Uri;

import com.solrazo.passenger.rest.v3.models.requests.RideRequest;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.deeplink.DeepLinkingUtils;

import java.util.HashMap;

public class DeepLinkingHelper {

    private final Context context;

    public DeepLinkingHelper(Context context) {
        this.context = context;
    }

    public void clearPreferences() {
        // Stores empty strings for the campaign and id rather than removing them.
        PreferenceUtils.setDeepLinkingSourceCampaign(context, "");
        PreferenceUtils.setDeepLinkingSourceId(context, "");
    }

    public RideRequest.PartnerReferral getPartnerReferral() {
        final HashMap<String, String> campaignInfo = DeepLinkingUtils.getCampaignInfo(context);
        RideRequest.PartnerReferral referral;
        // No campaign info gives a referral of two empty strings; with info, a missing key gives
        // null for that part.
        if (campaignInfo != null) {
            referral = RideRequest.PartnerReferral.create(
                    campaignInfo.get("sourceID"),
                    campaignInfo.get("sourceCampaignName")
            );
        } else {
            referral = RideRequest.PartnerReferral.create("", "");
        }
        return referral;
    }

    public String getRewardId() {
        // Stays null unless a deferred link exists and its screenType is exactly "REWARD"; a link
        // with screenType=REWARD and rewardID=42 yields "42".
        String rewardId = null;
        Uri deferredDeepLinkUri = DeepLinkingUtils.getDeferredDeepLinkUri(context);
        if (deferredDeepLinkUri != null) {
            DeepLinkingUtils.clearDeferredDeepLink(context);
            String screenType = deferredDeepLinkUri.getQueryParameter("screenType");
            if ("REWARD".equals(screenType) && screenType.equals("REWARD")) {
                rewardId = deferredDeepLinkUri.getQueryParameter("rewardID");
            }
        }

        return rewardId;
    }

    public String getScreenType() {
        Uri deferredDeepLinkUri = DeepLinkingUtils.getDeferredDeepLinkUri(context);
        // Null when no deferred link is stored or it lacks screenType; this read does not clear
        // the link.
        return deferredDeepLinkUri == null ? null : deferredDeepLinkUri.getQueryParameter("screenType");
    }
}
