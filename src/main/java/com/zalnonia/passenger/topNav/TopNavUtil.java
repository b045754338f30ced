/*
 * Passes TopNavData between activities in the intent extra "TOP_NAV_DATA" and reads it back.
 */
package com.zalnonia.passenger.topNav;

import android.app.Activity;
import android.content.Intent;

import com.zalnonia.passenger.model.TopNavData;

public class TopNavUtil
{
    /**
     * Starts the next activity, finishes the caller, and passes 0, 0 to overridePendingTransition
     * so the switch runs without an animation.
     */
    public static void startWithData(Activity activity, Intent intent, TopNavData data)
    {
        intent.putExtra("TOP_NAV_DATA", data);

        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    public static TopNavData getData(Activity activity)
    {
        return activity.getIntent().getParcelableExtra("TOP_NAV_DATA");
    }

    public static boolean hasData(Activity activity)
    {
        // Uses the same lookup as getData and is true only when the extra is present and non-null.
        return activity.getIntent().getParcelableExtra("TOP_NAV_DATA") != null;
    }
}
