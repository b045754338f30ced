/*
 * Holds one reward's data: its id, type, points, display strings, start and end times, usage
 * flags, an Eligibility with its points of interest, and a Cta with link strings. Derived answers
 * come from the type and points: the is* checks compare type against RewardType constants, and
 * isFree also looks at pointsValue. getDropOff picks one point of interest out of the eligibility
 * list by index. Fields marked transient are skipped by Gson and are not written by
 * Reward$$Parcelable, so they must be set again after either step. UserReward extends this class
 * with per-user state.
 */
package com.solrazo.passenger.rest.model.rewards;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.rewards.PartnerRewardDetail;
import com.solrazo.passenger.model.rewards.RewardImage;
import com.solrazo.passenger.model.rewards.RewardTermsAndConditions;
import com.solrazo.passenger.model.rewards.RewardType;
import com.solrazo.passenger.poi.model.SolraZoPOI;

import java.util.List;

public class Reward implements IReward {

    /**
     * Fields without a modifier are package-private, so Reward$$Parcelable and
     * UserReward$$Parcelable in this package assign them directly.
     */
    int rewardID;

    String name;

    RewardType type;

    String description;

    int pointsValue;

    String icon;

    String background;

    long startTime;

    long endTime;

    boolean expired;

    String qrCode;

    boolean redeemed;

    /**
     * status, usageBalance and highlight are private, so the parcel wrappers reach them by
     * reflection using the field name as a string. Renaming any of them breaks that lookup at
     * runtime, not at compile time.
     */
    private String status;

    private int usageBalance;

    boolean consumed;

    private String highlight;

    boolean fullyUsed;

    boolean available;

    Eligibility eligibility;

    String promoCode;

    boolean favorite;

    Cta cta;

    /**
     * The four transient fields (confirm-view flag, partner detail, terms and images) are neither
     * parceled nor read by Gson. After either step they come back as false or null.
     */
    private transient boolean isShowConfirmView;

    private transient PartnerRewardDetail partnerReward;

    /**
     * Although protected rather than package-private, isUsing is still read and written directly
     * by both parcel wrappers.
     */
    protected boolean isUsing;

    private transient RewardTermsAndConditions termsAndConditions;

    private transient List<RewardImage> displayedImages;

    /**
     * Returns null when eligibility or its POI list is missing or empty, or when index is past the
     * end. For example, with two POIs index 1 gives the second one and index 2 gives null. Only
     * the upper bound is checked, so callers must pass an index of 0 or more.
     */
    public PointOfInterest getDropOff(int index) {
        if ((eligibility != null) && (eligibility.poi() != null)
            && !eligibility.poi().isEmpty() && (eligibility.poi().size() > index)) {
            // The chosen SolraZoPOI is converted by its own getPointOfInterest, which receives the
            // eligibility's poiUuid.
            return eligibility.poi().get(index).getPointOfInterest(eligibility.poiUuid());
        }
        return null;
    }

    @Override
    public boolean isPromo() {
        // Both PROMO and HITCH_PROMO count as promos here.
        return type == RewardType.PROMO || type == RewardType.HITCH_PROMO;
    }

    public boolean isPartner() {
        return type == RewardType.PARTNER_REWARD;
    }

    public boolean isRide() {
        return type == RewardType.RIDE_REWARD;
    }

    public boolean isBulkUpload() {
        return type == RewardType.BULK_UPLOAD_REWARD;
    }

    public boolean isRefer() {
        return type == RewardType.PRF;
    }

    public boolean isFree() {
        // Only plain PROMO is excluded. A reward with 0 points is free even when its type is
        // HITCH_PROMO or null, while a PROMO with 0 points is not; any nonzero pointsValue is
        // never free.
        return !(type == RewardType.PROMO) && (pointsValue == 0);
    }

    public int getPointsValue() {
        return pointsValue;
    }

    public void setPointsValue(int pointsValue) {
        this.pointsValue = pointsValue;
    }

    public void setRewardID(int rewardID) {
        this.rewardID = rewardID;
    }

    public int getRewardID() {
        return rewardID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isRedeemed() {
        return redeemed;
    }

    public void setRedeemed(boolean redeemed) {
        this.redeemed = redeemed;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isShowConfirmView() {
        return isShowConfirmView;
    }

    public void setShowConfirmView(boolean showConfirmView) {
        isShowConfirmView = showConfirmView;
    }

    /**
     * Returns the same field as getName(); this form is the IReward one, as is promoCode().
     */
    @Override
    public String name() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RewardType getType() {
        return type;
    }

    public void setType(RewardType type) {
        this.type = type;
    }

    @Override
    public String promoCode() {
        return promoCode;
    }

    public String getName() {
        return name;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public Eligibility getEligibility() {
        return eligibility;
    }

    public void setEligibility(Eligibility eligibility) {
        this.eligibility = eligibility;
    }

    public boolean isFullyUsed() {
        return fullyUsed;
    }

    public void setFullyUsed(boolean fullyUsed) {
        this.fullyUsed = fullyUsed;
    }

    public boolean isUsing() {
        return isUsing;
    }

    public void setUsing(boolean using) {
        isUsing = using;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public Cta getCta() {
        return cta;
    }

    public void setCta(Cta cta) {
        this.cta = cta;
    }

    public PartnerRewardDetail getPartnerReward() {
        return partnerReward;
    }

    public void setPartnerReward(PartnerRewardDetail partnerReward) {
        this.partnerReward = partnerReward;
    }

    public String getHighlight() {
        return highlight;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public RewardTermsAndConditions getTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(RewardTermsAndConditions termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public List<RewardImage> getDisplayedImages() {
        return displayedImages;
    }

    public void setDisplayedImages(List<RewardImage> displayedImages) {
        this.displayedImages = displayedImages;
    }

    public int getUsageBalance() {
        return usageBalance;
    }

    public void setUsageBalance(int usageBalance) {
        this.usageBalance = usageBalance;
    }

    //region: EligibilityModel
    public static abstract class Eligibility implements Parcelable {

        /**
         * The list that getDropOff indexes into; getDropOff treats null or empty as having no
         * drop-off.
         */
        public abstract List<SolraZoPOI> poi();
        /**
         * Handed to each POI's getPointOfInterest by getDropOff.
         */
        public abstract String poiUuid();

        /**
         * Gson cannot instantiate this abstract class itself, so Eligibility JSON must go through
         * the adapter from $AutoValue_Reward_Eligibility.
         */
        public static TypeAdapter<Eligibility> typeAdapter(Gson gson) {
            return new $AutoValue_Reward_Eligibility.GsonTypeAdapter(gson);
        }

        /**
         * Returns a builder whose build() yields the concrete Eligibility once poi and poiUuid
         * have been set.
         */
        public static Builder builder() {
            return new $$AutoValue_Reward_Eligibility.Builder();
        }

        public static abstract class Builder {
            public abstract Builder setPoi(List<SolraZoPOI> poi);
            public abstract Builder setPoiUuid(String poiUuid);
            public abstract Eligibility build();
        }

    }
    //endRegion

    //region: Cta
    public static abstract class Cta implements Parcelable {
        /**
         * These five strings are read from JSON through typeAdapter and carried inside Reward's
         * parcel via writeParcelable.
         */
        public abstract String androidSmartlink();
        public abstract String androidLaunch();
        public abstract String androidDownload();
        public abstract String webURL();
        public abstract String format();

        /**
         * Plays the same role as Eligibility.typeAdapter, for Cta JSON.
         */
        public static TypeAdapter<Cta> typeAdapter(Gson gson) {
            return new $AutoValue_Reward_Cta.GsonTypeAdapter(gson);
        }

        /**
         * Returns a builder whose setters fill the five strings before build().
         */
        public static Builder builder() {
            return new $$AutoValue_Reward_Cta.Builder();
        }

        public static abstract class Builder {
            public abstract Builder setAndroidSmartlink(String androidSmartlink);
            public abstract Builder setAndroidLaunch(String androidLaunch);
            public abstract Builder setAndroidDownload(String androidDownload);
            public abstract Builder setWebURL(String webURL);
            public abstract Builder setFormat(String format);
            public abstract Cta build();
        }
    }
    //endRegion

}
