/*
 * Converts reward response objects into new UserReward objects and keeps no state between calls.
 * fromDetailsResponse copies fields directly. fromRewardResponse and fromUserRewardResponse share
 * populateReward, which copies the reward fields, rebuilds eligibility POIs and derives the CTA
 * through populateCta. fromUserRewardResponse then adds the per-user fields and steps on top and
 * marks the reward redeemed.
 */
package com.zalnonia.passenger.loyalty.utils;

import com.solrazo.passenger.model.rewards.PartnerRewardDetail;
import com.solrazo.passenger.model.rewards.RewardEligibility;
import com.solrazo.passenger.model.rewards.RewardResponse;
import com.solrazo.passenger.model.rewards.Steps;
import com.solrazo.passenger.model.rewards.UserRewardResponseV3;
import com.solrazo.passenger.poi.model.SolraZoPOI;
import com.solrazo.passenger.rest.model.rewards.Reward;
import com.solrazo.passenger.rest.model.rewards.RewardDetailsResponse;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class RewardUtils {
    /**
     * Copies fields one to one, passing times through as the response returns them. The user
     * reward id is set only when a pay promo exists and carries an id; otherwise UserReward keeps
     * its own default.
     */
    public static UserReward fromDetailsResponse(RewardDetailsResponse rewardDetailsResponse) {
        UserReward reward = new UserReward();
        reward.setName(rewardDetailsResponse.getName());
        reward.setType(rewardDetailsResponse.getType());
        reward.setDescription(rewardDetailsResponse.getDescription());
        reward.setIcon(rewardDetailsResponse.getIcon());
        reward.setBackground(rewardDetailsResponse.getBackground());
        reward.setStartTime(rewardDetailsResponse.getStartTime());
        reward.setEndTime(rewardDetailsResponse.getEndTime());
        reward.setExpired(rewardDetailsResponse.isExpired());
        reward.setFullyUsed(rewardDetailsResponse.isFullyUsed());
        reward.setEligibility(rewardDetailsResponse.getEligibility());

        if (rewardDetailsResponse.getPayPromo() != null) {
            if (rewardDetailsResponse.getPayPromo().userRewardID() != null) {
                reward.setUserRewardID(rewardDetailsResponse.getPayPromo().userRewardID());
            }
        }

        return reward;
    }

    public static UserReward fromRewardResponse(RewardResponse response) {
        UserReward reward = new UserReward();
        populateReward(reward, response);
        return reward;
    }

    /**
     * Needs a non-null response whose reward() is also non-null, because populateReward reads from
     * that reward directly.
     */
    public static UserReward fromUserRewardResponse(UserRewardResponseV3 response) {
        UserReward reward = new UserReward();
        // Populate Reward
        populateReward(reward, response.reward());

        // Populate Relevant UserReward fields
        reward.setUserRewardID(response.id());
        reward.setUserRewardStatus(response.status());
        reward.setRedeemedTime(DateTimeUtils.parseIsoMillis(response.redeemedTime()));
        reward.setExpireTime(DateTimeUtils.parseIsoMillis(response.expireTime()));
        reward.setUniqueCode(response.uniqueCode());
        reward.setUseBalance(response.useBalance());
        // Steps are set only when the response has them; null steps leave the reward's steps
        // untouched.
        populateSteps(reward, response.steps());

        // Every reward built from a user reward response is flagged redeemed, whatever its status
        // value.
        reward.setRedeemed(true);
        return reward;
    }

    /**
     * Fills the Reward fields shared by both response kinds. Start and end times are parsed from
     * ISO strings into epoch seconds, the unit Reward keeps them in.
     */
    private static void populateReward(Reward reward, RewardResponse response) {
        // Populate Reward
        reward.setRewardID(response.id());
        reward.setName(response.name());
        reward.setType(response.type());
        reward.setDescription(response.description());
        reward.setPromoCode(response.promoCode());
        reward.setIcon(response.icon());
        reward.setBackground(response.background());
        reward.setStartTime(DateTimeUtils.parseIsoMillis(response.startTime()) / 1000);
        reward.setEndTime(DateTimeUtils.parseIsoMillis(response.endTime()) / 1000);
        reward.setQrCode(response.qrCode());
        reward.setPointsValue(response.pointsValue());
        reward.setHighlight(response.highlight());
        reward.setStatus(response.status());
        reward.setFavorite(response.favorite());

        RewardEligibility eligibility = response.eligibility();
        // Without eligibility in the response, setEligibility is never called and the reward keeps
        // whatever eligibility it already had.
        if (eligibility != null) {
            List<SolraZoPOI> pois = new ArrayList<>();
            // Each eligible POI becomes a SolraZoPOI carrying its id, address, city name, city id
            // and coordinates. Response order is kept.
            for (RewardEligibility.EligiblePoi eligiblePoi : eligibility.pois()) {
                SolraZoPOI.Address address = SolraZoPOI.Address.builder()
                        .setName(eligiblePoi.address().name())
                        .setCombinedAddress(eligiblePoi.address().combinedAddress())
                        .setCombinedCity(eligiblePoi.address().city().name())
                        .build();
                SolraZoPOI.SolraZo solraZo = SolraZoPOI.SolraZo.builder()
                        .setCityId(eligiblePoi.address().city().id())
                        .build();
                SolraZoPOI solraZoPOI = SolraZoPOI.builder()
                        .setId(eligiblePoi.id())
                        .setAddress(address)
                        .setSolrazo(solraZo)
                        .setLatlng(eligiblePoi.latLng())
                        .setDistanceBetween(eligiblePoi.distanceBetween())
                        .build();
                pois.add(solraZoPOI);
            }
            // Wraps the POI uuid and the converted list into the Reward's own Eligibility type,
            // which replaces the response type on the reward.
            Reward.Eligibility ccEligibility = Reward.Eligibility.builder()
                    .setPoiUuid(eligibility.poiUUID())
                    .setPoi(pois)
                    .build();
            reward.setEligibility(ccEligibility);
        }
        reward.setPartnerReward(response.partnerReward());
        reward.setTermsAndConditions(response.termsAndConditions());
        reward.setDisplayedImages(response.displayedImages());
        // partnerReward() must be non-null here, since cta() is called on it. A null cta is still
        // passed on, and populateCta then clears the reward's CTA.
        populateCta(reward, response.partnerReward().cta());
    }

    /**
     * Copies the response steps into the rest model's Steps class. That class shares its simple
     * name with the parameter type, so it is written fully qualified.
     */
    private static void populateSteps(UserReward reward, Steps steps) {
        // Populate Relevant Steps fields
        com.solrazo.passenger.rest.model.rewards.Steps rewardSteps =
                new com.solrazo.passenger.rest.model.rewards.Steps();
        if (steps != null) {
            rewardSteps.setCodeDisplayIndex(steps.codeDisplayIndex());
            rewardSteps.setSteps(steps.steps());
            reward.setSteps(rewardSteps);
        }
    }

    /**
     * Picks a single CTA format. A web URL takes priority: it gives format "web" with only webURL
     * set. Otherwise Android links give format "app" with the three Android fields set. For
     * example, a cta with both a web URL and Android data yields "web", and the Android links are
     * dropped. If the cta has neither, a Cta is still built with every field null.
     */
    private static void populateCta(Reward reward, PartnerRewardDetail.PartnerCta cta) {
        Reward.Cta ccCta;
        if (cta == null) {
            reward.setCta(null);
        } else {
            String type = null;
            String link = null;
            String aDownload = null;
            String aLaunch = null;
            String aSmartLink = null;

            if (cta.webURL() != null) {
                type = "web";
                link = cta.webURL();
            } else if (cta.android() != null) {
                type = "app";
                aDownload = cta.android().download();
                aLaunch = cta.android().launch();
                aSmartLink = cta.android().smartlink();
            }
            ccCta = Reward.Cta.builder()
                    .setFormat(type)
                    .setAndroidDownload(aDownload)
                    .setAndroidLaunch(aLaunch)
                    .setAndroidSmartlink(aSmartLink)
                    .setWebURL(link)
                    .build();
            reward.setCta(ccCta);
        }
    }
}
