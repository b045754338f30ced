/*
 * Holds one reward record as an immutable value. The constructor checks the required fields and
 * stores all twenty, and the accessors return them unchanged. equals, hashCode and toString are
 * all built from those same twenty fields. startTime, endTime, type, status and name must be
 * non-null, so equals and hashCode call them directly. The other reference fields may be null and
 * are compared and hashed behind null guards. The class is abstract and package-private, so
 * instances come from a subclass in this package.
 */
package com.solrazo.passenger.model.rewards;

import java.util.List;

abstract class $AutoValue_RewardResponse extends RewardResponse {

    private final int id;
    private final String startTime;
    private final String endTime;
    private final boolean favorite;
    private final boolean awarded;
    private final int pointsValue;
    private final RewardType type;
    private final String status;
    private final int usageBalance;
    private final RewardEligibility eligibility;
    private final String qrCode;
    private final String promoCode;
    private final String background;
    private final String icon;
    private final List<RewardImage> displayedImages;
    private final String name;
    private final String description;
    private final String highlight;
    private final RewardTermsAndConditions termsAndConditions;
    private final PartnerRewardDetail partnerReward;

    /**
     * Throws NullPointerException naming the first null required field, checked in parameter
     * order: startTime, endTime, type, status, name. Every other field is stored exactly as
     * passed. Empty strings and zero or negative ints are accepted.
     */
    $AutoValue_RewardResponse(
            int id,
            String startTime,
            String endTime,
            boolean favorite,
            boolean awarded,
            int pointsValue,
            RewardType type,
            String status,
            int usageBalance,
            RewardEligibility eligibility,
            String qrCode,
            String promoCode,
            String background,
            String icon,
            List<RewardImage> displayedImages,
            String name,
            String description,
            String highlight,
            RewardTermsAndConditions termsAndConditions,
            PartnerRewardDetail partnerReward) {
        this.id = id;
        if (startTime == null) {
            throw new NullPointerException("Null startTime");
        }
        this.startTime = startTime;
        if (endTime == null) {
            throw new NullPointerException("Null endTime");
        }
        this.endTime = endTime;
        this.favorite = favorite;
        this.awarded = awarded;
        this.pointsValue = pointsValue;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.usageBalance = usageBalance;
        // eligibility through partnerReward, except name, may be null; later code relies on that
        // split when choosing guarded or direct calls.
        this.eligibility = eligibility;
        this.qrCode = qrCode;
        this.promoCode = promoCode;
        this.background = background;
        this.icon = icon;
        // The caller's list reference is stored as is, so later changes made through that
        // reference show up in displayedImages(), equals and hashCode.
        this.displayedImages = displayedImages;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.description = description;
        this.highlight = highlight;
        this.termsAndConditions = termsAndConditions;
        this.partnerReward = partnerReward;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String startTime() {
        return startTime;
    }

    @Override
    public String endTime() {
        return endTime;
    }

    @Override
    public boolean favorite() {
        return favorite;
    }

    @Override
    public boolean awarded() {
        return awarded;
    }

    @Override
    public int pointsValue() {
        return pointsValue;
    }

    @Override
    public RewardType type() {
        return type;
    }

    @Override
    public String status() {
        return status;
    }

    @Override
    public int usageBalance() {
        return usageBalance;
    }

    @Override
    public RewardEligibility eligibility() {
        return eligibility;
    }

    @Override
    public String qrCode() {
        return qrCode;
    }

    @Override
    public String promoCode() {
        return promoCode;
    }

    @Override
    public String background() {
        return background;
    }

    @Override
    public String icon() {
        return icon;
    }

    @Override
    public List<RewardImage> displayedImages() {
        // Returns the stored list itself; modifying it changes this object's hash and can strand
        // it inside a HashSet or HashMap.
        return displayedImages;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public String highlight() {
        return highlight;
    }

    @Override
    public RewardTermsAndConditions termsAndConditions() {
        return termsAndConditions;
    }

    @Override
    public PartnerRewardDetail partnerReward() {
        return partnerReward;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order; null optional fields print as the word null,
        // and nested values use their own toString.
        return "RewardResponse{"
                + "id=" + id + ", "
                + "startTime=" + startTime + ", "
                + "endTime=" + endTime + ", "
                + "favorite=" + favorite + ", "
                + "awarded=" + awarded + ", "
                + "pointsValue=" + pointsValue + ", "
                + "type=" + type + ", "
                + "status=" + status + ", "
                + "usageBalance=" + usageBalance + ", "
                + "eligibility=" + eligibility + ", "
                + "qrCode=" + qrCode + ", "
                + "promoCode=" + promoCode + ", "
                + "background=" + background + ", "
                + "icon=" + icon + ", "
                + "displayedImages=" + displayedImages + ", "
                + "name=" + name + ", "
                + "description=" + description + ", "
                + "highlight=" + highlight + ", "
                + "termsAndConditions=" + termsAndConditions + ", "
                + "partnerReward=" + partnerReward
                + "}";
    }

    /**
     * Accepts any RewardResponse, not only this class, and reads the other side through its
     * accessors, so two implementations with equal values compare equal. Primitives use ==,
     * required fields call equals directly, and a nullable field matches when both sides are null.
     * Evaluation stops at the first mismatch, starting with id.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for a null argument, so equals(null) falls through to false.
        if (o instanceof RewardResponse) {
            RewardResponse that = (RewardResponse) o;
            return (this.id == that.id())
                    && (this.startTime.equals(that.startTime()))
                    && (this.endTime.equals(that.endTime()))
                    && (this.favorite == that.favorite())
                    && (this.awarded == that.awarded())
                    && (this.pointsValue == that.pointsValue())
                    && (this.type.equals(that.type()))
                    && (this.status.equals(that.status()))
                    && (this.usageBalance == that.usageBalance())
                    && ((this.eligibility == null) ? (that.eligibility() == null) : this.eligibility.equals(that.eligibility()))
                    && ((this.qrCode == null) ? (that.qrCode() == null) : this.qrCode.equals(that.qrCode()))
                    && ((this.promoCode == null) ? (that.promoCode() == null) : this.promoCode.equals(that.promoCode()))
                    && ((this.background == null) ? (that.background() == null) : this.background.equals(that.background()))
                    && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
                    && ((this.displayedImages == null) ? (that.displayedImages() == null) : this.displayedImages.equals(that.displayedImages()))
                    && (this.name.equals(that.name()))
                    && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
                    && ((this.highlight == null) ? (that.highlight() == null) : this.highlight.equals(that.highlight()))
                    && ((this.termsAndConditions == null) ? (that.termsAndConditions() == null) : this.termsAndConditions.equals(that.termsAndConditions()))
                    && ((this.partnerReward == null) ? (that.partnerReward() == null) : this.partnerReward.equals(that.partnerReward()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes fields in the same order as equals: multiply the running value by 1000003, then
        // XOR in the field's hash. For id 5, h goes 1, then 1000003, then 1000003 ^ 5 = 1000006,
        // before startTime is folded in. int overflow wraps silently and throws nothing.
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.startTime.hashCode();
        h *= 1000003;
        h ^= this.endTime.hashCode();
        h *= 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // returns.
        h ^= this.favorite ? 1231 : 1237;
        h *= 1000003;
        h ^= this.awarded ? 1231 : 1237;
        h *= 1000003;
        h ^= this.pointsValue;
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        h ^= this.usageBalance;
        h *= 1000003;
        // A null optional field contributes 0, matching equals, where two nulls count as equal.
        h ^= (eligibility == null) ? 0 : this.eligibility.hashCode();
        h *= 1000003;
        h ^= (qrCode == null) ? 0 : this.qrCode.hashCode();
        h *= 1000003;
        h ^= (promoCode == null) ? 0 : this.promoCode.hashCode();
        h *= 1000003;
        h ^= (background == null) ? 0 : this.background.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : this.icon.hashCode();
        h *= 1000003;
        h ^= (displayedImages == null) ? 0 : this.displayedImages.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : this.description.hashCode();
        h *= 1000003;
        h ^= (highlight == null) ? 0 : this.highlight.hashCode();
        h *= 1000003;
        h ^= (termsAndConditions == null) ? 0 : this.termsAndConditions.hashCode();
        h *= 1000003;
        h ^= (partnerReward == null) ? 0 : this.partnerReward.hashCode();
        return h;
    }

}
