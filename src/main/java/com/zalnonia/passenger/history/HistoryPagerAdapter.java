/*
 * Supplies the history pager's pages and tab titles from two parallel lists filled once in the
 * constructor, so a page's fragment and its title share an index. The booking history page is
 * always at index 0. The hitch page and then the food page follow only when their flags are set.
 * With both flags set the order is booking, hitch, food; with only the food flag, the food page
 * sits at index 1.
 */
package com.zalnonia.passenger.history;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.history.booking.HistoryFragment;
import com.zalnonia.passenger.history.food.HistoryGrabFoodFragment;
import com.zalnonia.passenger.history.hitch.HistoryHitchFragment;

import java.util.ArrayList;
import java.util.List;

public class HistoryPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public HistoryPagerAdapter(Context context, FragmentManager fm, boolean isShowGrabFood, boolean isShowGrabHitch) {
        super(fm);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        fragments.add(HistoryFragment.newInstance());
        titles.add(context.getString(R.string.history));

        if (isShowGrabHitch) {
            fragments.add(HistoryHitchFragment.newInstance());
            titles.add(context.getString(R.string.tab_hitch));
        }
        if (isShowGrabFood) {
            fragments.add(HistoryGrabFoodFragment.newInstance());
            titles.add(context.getString(R.string.histories_grab_food));
        }
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount(), which is the size of both lists.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
