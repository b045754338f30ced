/*
 * Feeds the rich-POI pager the fragments in the order they were added, and gives each page the
 * icon of the PoiTabEnum constant with the same ordinal.
 */
package com.zalnonia.passenger.richpoi;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class RichPoiPagerAdapter extends RichPoiSlidingTabStrip.DrawablePagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();

    public RichPoiPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Position is used as the enum ordinal, so the nth added fragment shows the nth constant's
     * icon; a sixth page would get NONE's resource 0.
     */
    @Override public int getDrawable(int position) {
        return PoiTabEnum.values()[position].getResId();
    }

    @Override public Parcelable saveState() {
        return null;
    }

    @Override public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override public int getCount() {
        return mFragments.size();
    }

    public void addFragment(Fragment fragment) {
        if (fragment != null) {
            mFragments.add(fragment);
            notifyDataSetChanged();
        }
    }
}
