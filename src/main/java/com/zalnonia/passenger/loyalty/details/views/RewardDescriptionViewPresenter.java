/*
 * Stores the data for one reward and decides which sections the view shows. bindReward must come
 * first: it saves every argument, asks the view to loadContent (which calls the load methods
 * here), and then sends the instructions. Highlight and description are hidden when their string
 * is null or empty, and the gallery when its list is null or empty. Terms, contact and brand are
 * read without null checks, so they need a reward and terms to have been bound. The getters return
 * the stored values for the view's click handlers.
 */
package com.zalnonia.passenger.loyalty.details.views;

import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.rewards.PartnerRewardDetail;
import com.solrazo.passenger.model.rewards.RewardImage;
import com.solrazo.passenger.model.rewards.RewardTermsAndConditions;
import com.solrazo.passenger.model.rewards.UserRewardUniqueCode;
import com.solrazo.passenger.rest.model.rewards.Reward;
import com.solrazo.passenger.rest.model.rewards.Steps;

import java.util.Collection;
import java.util.List;

public class RewardDescriptionViewPresenter implements RewardDescriptionViewContract.IPresenter {
    private PartnerRewardDetail partnerReward;
    private RewardTermsAndConditions terms;
    private String highlight;
    private Reward.Eligibility eligibility;
    private String description;
    private Steps steps;
    private List<RewardImage> images;
    private RewardDescriptionViewContract.IView view;



    /**
     * Every show and hide call goes to the view given here.
     */
    public RewardDescriptionViewPresenter(RewardDescriptionViewContract.IView view) {
        this.view = view;
    }

    @Override
    public void bindReward(PartnerRewardDetail reward, RewardTermsAndConditions termsAndConditions, String highlight, Reward.Eligibility eligibility, List<RewardImage> images
            , String description, Steps steps, UserRewardUniqueCode code) {
        partnerReward = reward;
        terms = termsAndConditions;
        this.highlight = highlight;
        this.eligibility = eligibility;
        this.images = images;
        this.description = description;
        this.steps = steps;

        // All fields are set before this call because the view calls back into the load methods
        // during it. Calling it earlier would push stale or null data.
        view.loadContent();

        // Sent apart from loadContent, and skipped entirely when steps is null.
        showInstructions(this.steps, code);

    }

    @Override
    public void loadTerms() {
        // The view shows the same details list that getTerms later returns for the full terms
        // screen.
        view.showTerms(terms.details());
    }

    @Override
    public void loadPartnerContact() {
        // Expects the bound reward to have a brand with contact details.
        view.showPartnerContact(partnerReward.brand().name(), partnerReward.brand().contact().phone(), partnerReward.brand().contact().email());
    }

    @Override
    public void loadEligibility() {
        view.showEligibility(eligibility);
    }

    @Override
    public void loadHighlight() {
        if(hasText(highlight)) {
            view.showHighlight(highlight);
        } else {
            view.hideHighlight();
        }
    }

    @Override
    public void loadDescription() {
        if(hasText(description)) {
            view.showDescription(description, partnerReward.brand().name());
        } else {
            view.hideDescription();
        }
    }

    @Override
    public void loadImages() {
        if(hasItems(images)) {
            view.showGallery(images);
        } else {
            view.hideGallery();
        }
    }

    public void showInstructions(Steps steps, UserRewardUniqueCode code) {
        if(steps != null) {
            // A null code becomes an empty string. The code row still appears, but blank, when the
            // display index is 2 or more.
            view.showInstructions(steps.getSteps(), code == null ? "" : code.code(), steps.getCodeDisplayIndex());
        }
    }

    @Override
    public void loadPromotions() {
        // With no promotions nothing is sent, so the view keeps whatever its promotions section
        // already showed.
        if(hasItems(partnerReward.promotions())) {
            view.showPromotions(partnerReward.promotions());
        }
    }

    @Override
    public Reward.Eligibility getEligibility() {
        return eligibility;
    }

    boolean hasText(String str) {
        // Both null and "" count as no text; a string of only spaces counts as text.
        return str != null && !str.isEmpty();
    }

    boolean hasItems(Collection collection) {
        // Takes a raw Collection so it can check both the image list and the promotions list.
        return !(collection == null || collection.size() == 0);
    }

    @Override
    public List<String> getTerms() {
        return terms.details();
    }

    @Override
    public String getTermsUrl() {
        return terms.url();
    }

    @Override
    public List<RewardImage> getRewardImages() {
        return images;
    }

    @Override
    public String getBrandName() {
        return partnerReward.brand().name();
    }

    @Override
    public PointOfInterest getPointOfInterest() {
        // Only the first POI is used. Null eligibility, a null or empty list or a null first entry
        // gives null.
        return eligibility != null && eligibility.poi() != null && !eligibility.poi().isEmpty() && eligibility.poi().get(0) != null
                ? eligibility.poi().get(0).getPointOfInterest(null)
                : null;
    }

}
