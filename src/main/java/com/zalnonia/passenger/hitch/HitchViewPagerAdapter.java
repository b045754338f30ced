/*
 * Adapts a fixed list of prebuilt views to a ViewPager, and each page object is the view itself.
 */
package com.zalnonia.passenger.hitch;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class HitchViewPagerAdapter extends PagerAdapter
{
    private ArrayList<View> views;

    public HitchViewPagerAdapter(ArrayList<View> views)
    {
        this.views = views;
    }

    @Override
    public int getCount()
    {
        // A null list counts as zero pages.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o)
    {
        // Works because instantiateItem returns the view itself as the page key.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // The view is added to the container and also returned as that page's key object.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // Removes by position from the list and ignores the passed object; both refer to the same
        // view.
        container.removeView(views.get(position));
    }
}
