package com.zalnonia.passenger.loyalty;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.loyalty.wallet.SavedRewardsFragment;

import java.util.List;

/**
 * Pages of the rewards screen, in the order given. FragmentPagerAdapter tags each page
 * "android:switcher:&lt;pager id&gt;:&lt;position&gt;", which RewardsActivity looks them up by.
 */
public class RewardsPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final List<? extends ASafeFragment> fragments;

    public RewardsPagerAdapter(Context context, FragmentManager fragmentManager, List<? extends ASafeFragment> fragments) {
        super(fragmentManager);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * The saved rewards page is "My rewards"; any other page is the catalogue.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(fragments.get(position) instanceof SavedRewardsFragment
                ? R.string.rewards_tab_my_rewards : R.string.rewards_tab_all_rewards);
    }
}
