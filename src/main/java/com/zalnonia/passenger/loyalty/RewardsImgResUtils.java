package com.zalnonia.passenger.loyalty;

/**
 * Maps a tier name to resources. Matching ignores case, and null or unknown names get the "member"
 * resource.
 */
public class RewardsImgResUtils {

    public static int getTierIconRes(String tier) {
        if ("member".equalsIgnoreCase(tier)) {
            return 2130838410;
        } else if ("silver".equalsIgnoreCase(tier)) {
            return 2130838456;
        } else if ("gold".equalsIgnoreCase(tier)) {
            return 2130838349;
        } else if ("platinum".equalsIgnoreCase(tier)) {
            return 2130838426;
        }
        return 2130838410;
    }

    /**
     * Takes the same tiers with the same fallback as getTierIconRes. A new tier must be added to
     * all five methods.
     */
    public static int getTierLargeIconRes(String tier) {
        if ("member".equalsIgnoreCase(tier)) {
            return 2130838533;
        } else if ("silver".equalsIgnoreCase(tier)) {
            return 2130838531;
        } else if ("gold".equalsIgnoreCase(tier)) {
            return 2130838529;
        } else if ("platinum".equalsIgnoreCase(tier)) {
            return 2130838530;
        }
        return 2130838533;
    }

    public static int getTierSmallIconRes(String tier) {
        if ("member".equalsIgnoreCase(tier)) {
            return 2130837768;
        } else if ("silver".equalsIgnoreCase(tier)) {
            return 2130837769;
        } else if ("gold".equalsIgnoreCase(tier)) {
            return 2130837766;
        } else if ("platinum".equalsIgnoreCase(tier)) {
            return 2130837767;
        }
        return 2130837768;
    }


    public static int getTierBackgroundRes(String tier) {
        if ("member".equalsIgnoreCase(tier)) {
            return 2130838451;
        } else if ("silver".equalsIgnoreCase(tier)) {
            return 2130838460;
        } else if ("gold".equalsIgnoreCase(tier)) {
            return 2130838351;
        } else if ("platinum".equalsIgnoreCase(tier)) {
            return 2130838428;
        }
        return 2130838451;
    }

    public static int getTierNameRes(String tier) {
        if ("member".equalsIgnoreCase(tier)) {
            return 2131231724;
        } else if ("silver".equalsIgnoreCase(tier)) {
            return 2131231768;
        } else if ("gold".equalsIgnoreCase(tier)) {
            return 2131231717;
        } else if ("platinum".equalsIgnoreCase(tier)) {
            return 2131231740;
        }
        return 2131231724;
    }
}
