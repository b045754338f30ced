/*
 * Maps a tier name to its drawable and string resources. Each method compares the name against
 * member, silver, gold and platinum without regard to case, so "GOLD" and "Gold" match the same
 * entry. Any other value returns the member resource, and so does null, because equalsIgnoreCase
 * called on a literal returns false for null.
 */
package com.zalnonia.passenger.loyalty;

import com.zalnonia.passenger.R;

public class RewardsImgResUtils {

    /**
     * For example, getTierIconRes("Silver") returns rewards_img_res_utils_icon_11, while "bronze"
     * falls through to the member icon.
     */
    public static int getTierIconRes(String tier) {
        if ("member".equalsIgnoreCase(tier)) {
            return R.drawable.rewards_img_res_utils_icon_7;
        } else if ("silver".equalsIgnoreCase(tier)) {
            return R.drawable.rewards_img_res_utils_icon_11;
        } else if ("gold".equalsIgnoreCase(tier)) {
            return R.drawable.rewards_img_res_utils_icon_5;
        } else if ("platinum".equalsIgnoreCase(tier)) {
            return R.drawable.rewards_img_res_utils_icon_8;
        }
        return R.drawable.rewards_img_res_utils_icon_7;
    }

    /**
     * The large tier icon, chosen with the same order and the same member fallback.
     */
    public static int getTierLargeIconRes(String tier) {
        if ("member".equalsIgnoreCase(tier)) {
            return R.drawable.rewards_img_res_utils_icon_16;
        } else if ("silver".equalsIgnoreCase(tier)) {
            return R.drawable.rewards_img_res_utils_icon_15;
        } else if ("gold".equalsIgnoreCase(tier)) {
            return R.drawable.rewards_img_res_utils_icon_13;
        } else if ("platinum".equalsIgnoreCase(tier)) {
            return R.drawable.rewards_img_res_utils_icon_14;
        }
        return R.drawable.rewards_img_res_utils_icon_16;
    }

    /**
     * The small tier icon, chosen the same way.
     */
    public static int getTierSmallIconRes(String tier) {
        if ("member".equalsIgnoreCase(tier)) {
            return R.drawable.rewards_img_res_utils_icon_3;
        } else if ("silver".equalsIgnoreCase(tier)) {
            return R.drawable.rewards_img_res_utils_icon_4;
        } else if ("gold".equalsIgnoreCase(tier)) {
            return R.drawable.rewards_img_res_utils_icon;
        } else if ("platinum".equalsIgnoreCase(tier)) {
            return R.drawable.rewards_img_res_utils_icon_2;
        }
        return R.drawable.rewards_img_res_utils_icon_3;
    }


    /**
     * The tier background drawable, chosen the same way.
     */
    public static int getTierBackgroundRes(String tier) {
        if ("member".equalsIgnoreCase(tier)) {
            return R.drawable.rewards_img_res_utils_icon_10;
        } else if ("silver".equalsIgnoreCase(tier)) {
            return R.drawable.rewards_img_res_utils_icon_12;
        } else if ("gold".equalsIgnoreCase(tier)) {
            return R.drawable.rewards_img_res_utils_icon_6;
        } else if ("platinum".equalsIgnoreCase(tier)) {
            return R.drawable.rewards_img_res_utils_icon_9;
        }
        return R.drawable.rewards_img_res_utils_icon_10;
    }

    /**
     * Returns a string resource id for the tier's name, which RewardsHeaderLayout passes to
     * setText.
     */
    public static int getTierNameRes(String tier) {
        if ("member".equalsIgnoreCase(tier)) {
            return R.string.rewards_img_res_utils_text_2;
        } else if ("silver".equalsIgnoreCase(tier)) {
            return R.string.rewards_img_res_utils_text_4;
        } else if ("gold".equalsIgnoreCase(tier)) {
            return R.string.rewards_img_res_utils_text;
        } else if ("platinum".equalsIgnoreCase(tier)) {
            return R.string.rewards_img_res_utils_text_3;
        }
        return R.string.rewards_img_res_utils_text_2;
    }
}
