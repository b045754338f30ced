/*
 * Assigns RewardsHeaderLayout's five view fields from a source view and clears them in unbind(),
 * which may run only once.
 */
package com.zalnonia.passenger.loyalty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalnonia.passenger.R;

public class RewardsHeaderLayout_ViewBinding implements Unbinder {
    private RewardsHeaderLayout target;

    public RewardsHeaderLayout_ViewBinding(RewardsHeaderLayout target) {
        // The layout is its own source, because the header inflates its children into itself.
        this(target, target);
    }

    public RewardsHeaderLayout_ViewBinding(RewardsHeaderLayout target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.mCrownView = Utils.findRequiredViewAsType(source, R.id.crown_view, "field 'mCrownView'", ImageView.class);
        target.mTierView = Utils.findRequiredViewAsType(source, R.id.tier_view, "field 'mTierView'", TextView.class);
        target.mAvailablePointsView = Utils.findRequiredViewAsType(source, R.id.available_points_view, "field 'mAvailablePointsView'", TextView.class);
        target.mMyRewardsView = Utils.findRequiredViewAsType(source, R.id.my_rewards_view, "field 'mMyRewardsView'", TextView.class);
        target.mDetailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'mDetailsView'", TextView.class);
    }

    @Override
    public void unbind() {
        RewardsHeaderLayout target = this.target;
        // A repeated unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCrownView = null;
        target.mTierView = null;
        target.mAvailablePointsView = null;
        target.mMyRewardsView = null;
        target.mDetailsView = null;
    }
}
