/*
 * Defines the two sides of the reward description screen. The presenter holds the reward data and
 * answers the view's getters; the view draws what the presenter pushes. After bindReward, the
 * presenter calls loadContent on the view, which calls the presenter's load methods in turn. Each
 * load method answers with one or more show or hide calls on the view. The getters serve click
 * handling, which needs the stored terms, images, brand, eligibility and point of interest.
 */
package com.zalnonia.passenger.loyalty.details.views;

import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.rewards.PartnerRewardDetail;
import com.solrazo.passenger.model.rewards.RewardImage;
import com.solrazo.passenger.model.rewards.RewardTermsAndConditions;
import com.solrazo.passenger.model.rewards.UserRewardUniqueCode;
import com.solrazo.passenger.rest.model.rewards.Reward;
import com.solrazo.passenger.rest.model.rewards.Steps;

import java.util.List;

public interface RewardDescriptionViewContract {

    interface IPresenter {
        void loadTerms();

        void bindReward(PartnerRewardDetail reward, RewardTermsAndConditions termsAndConditions, String highlight, Reward.Eligibility eligibility, List<RewardImage> imageList
                , String description, Steps steps, UserRewardUniqueCode code);

        void loadPartnerContact();

        void loadEligibility();

        void loadHighlight();

        void loadDescription();

        void loadImages();

        Reward.Eligibility getEligibility();

        List<String> getTerms();

        String getTermsUrl();

        List<RewardImage> getRewardImages();

        String getBrandName();

        void loadPromotions();

        PointOfInterest getPointOfInterest();
    }

    interface IView {
        void loadContent();
        void showEligibility(Reward.Eligibility eligibility);
        void showHighlight(String highlight);
        void showDescription(String description, String brandName);
        void showPartnerContact(String brandname, String contact, String email);
        void showTerms(List<String> terms);
        /**
         * couponPosition is the 1-based row of the code, counted as the view's instruction adapter
         * uses it.
         */
        void showInstructions(List<String> steps, String code, int couponPosition);
        void showGallery(List<RewardImage> rewardImages);
        void hideHighlight();
        void showPromotions(List<PartnerRewardDetail.PartnerPromotion> promotions);
        void hideDescription();
        void hideGallery();

    }
}
