/*
 * Fills LatestRewardsView's pager and indicator fields by id lookups and clears them again on
 * unbind. The view passed as source is searched for the ids; the one-argument constructor searches
 * the target itself.
 */
package com.zalnonia.passenger.loyalty.membership;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.CirclePageIndicator;

public class LatestRewardsView_ViewBinding implements Unbinder {
  private LatestRewardsView target;

  public LatestRewardsView_ViewBinding(LatestRewardsView target) {
    this(target, target);
  }

  public LatestRewardsView_ViewBinding(LatestRewardsView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // the wrong type, so a layout change shows up at bind time rather than as a later null.
    target.mRewardsViewPager = Utils.findRequiredViewAsType(source, R.id.vp_rewards, "field 'mRewardsViewPager'", ViewPager.class);
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.vp_indicator, "field 'mPageIndicator'", CirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    LatestRewardsView target = this.target;
    // A second unbind fails instead of silently nulling fields that were never rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRewardsViewPager = null;
    target.mPageIndicator = null;
  }
}
