/*
 * Hosts the latest rewards pager and its dot indicator inside a LinearLayout that inflates its own
 * child layout. The three-argument constructor inflates the layout into this view, onFinishInflate
 * binds the pager and indicator fields, and setRewards then wires a new LatestRewardsAdapter to
 * both.
 */
package com.zalnonia.passenger.loyalty.membership;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.rest.model.rewards.Reward;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.CirclePageIndicator;

import java.util.List;

public class LatestRewardsView extends LinearLayout {

    @BindView(R.id.vp_rewards)
    ViewPager mRewardsViewPager;
    @BindView(R.id.vp_indicator)
    CirclePageIndicator mPageIndicator;

    public LatestRewardsView(Context context) {
        super(context, null);
    }

    public LatestRewardsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LatestRewardsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated layout as children of this view, which is where the pager and
        // indicator that ButterKnife later looks up come from.
        LayoutInflater.from(context).inflate(R.layout.layout_latest_rewards, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Needs the fields bound by onFinishInflate; each call replaces the adapter, so pages always
     * reflect the latest list and callback.
     */
    public void setRewards(List<Reward> rewards, LatestRewardsAdapter.Callback callback) {
        LatestRewardsAdapter adapter = new LatestRewardsAdapter(rewards, callback);
        mRewardsViewPager.setAdapter(adapter);

        // The dots appear only with two or more pages: 4 rewards gives 1 page and hides them, 5
        // rewards gives 2 pages and shows them.
        mPageIndicator.setVisibility(adapter.getCount() > 1 ? VISIBLE : GONE);
        // The indicator is attached only after the pager has its new adapter.
        mPageIndicator.setViewPager(mRewardsViewPager);
        mPageIndicator.setCentered(true);
        mPageIndicator.setSnap(true);
    }

}
