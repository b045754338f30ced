/*
 * Builds map helpers from one FragmentActivity: the activity's support fragment manager, and a
 * MapUtils made from a given fragment manager plus the same activity.
 */
package com.zalnonia.passenger.di.module.map;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.zalnonia.passenger.booking.utils.MapUtils;

public class MapModule
{

    FragmentActivity activity;

    public MapModule(FragmentActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Returns a new instance on each call.
     */
    MapUtils createMapUtils(FragmentManager fragmentManager)
    {
        return new MapUtils(fragmentManager, activity);
    }

    FragmentManager getFragmentManager()
    {
        return activity.getSupportFragmentManager();
    }

}
