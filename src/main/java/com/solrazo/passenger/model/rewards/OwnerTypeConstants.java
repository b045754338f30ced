/*
 * String values naming who owns an image, with a source-retained @StringDef so lint flags other
 * strings wherever OWNER_TYPE is applied, as on RewardImage.ownerType.
 */
package com.solrazo.passenger.model.rewards;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OwnerTypeConstants {
    @StringDef({REWARD, BRAND, LOCATION, PARTNER })
    @Retention(RetentionPolicy.SOURCE)
    public @interface OWNER_TYPE{}

    public static final String REWARD = "reward";
    public static final String BRAND = "brand";
    public static final String LOCATION = "location";
    public static final String PARTNER = "partner";
}
