package com.zalnonia.passenger.loyalty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the five header views, searching within the header itself.
 */
public class RewardsHeaderLayout_ViewBinding implements Unbinder {
    private RewardsHeaderLayout target;

    public RewardsHeaderLayout_ViewBinding(RewardsHeaderLayout target) {
        // The layout is its own source, so binding must run after the child layout is inflated
        // into it.
        this(target, target);
    }

    public RewardsHeaderLayout_ViewBinding(RewardsHeaderLayout target, View source) {
        this.target = target;

        target.mCrownView = Utils.findRequiredViewAsType(source, 2131756839, "field 'mCrownView'", ImageView.class);
        target.mTierView = Utils.findRequiredViewAsType(source, 2131756840, "field 'mTierView'", TextView.class);
        target.mAvailablePointsView = Utils.findRequiredViewAsType(source, 2131756841, "field 'mAvailablePointsView'", TextView.class);
        target.mMyRewardsView = Utils.findRequiredViewAsType(source, 2131756842, "field 'mMyRewardsView'", TextView.class);
        target.mDetailsView = Utils.findRequiredViewAsType(source, 2131756843, "field 'mDetailsView'", TextView.class);
    }

    @Override
    public void unbind() {
        RewardsHeaderLayout target = this.target;
        // Unbinding twice throws. Afterwards the header's view fields are null, so refresh() must
        // not run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCrownView = null;
        target.mTierView = null;
        target.mAvailablePointsView = null;
        target.mMyRewardsView = null;
        target.mDetailsView = null;
    }
}
