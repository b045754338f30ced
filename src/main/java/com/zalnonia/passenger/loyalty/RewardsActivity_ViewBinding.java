package com.zalnonia.passenger.loyalty;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the pager and tab layout. RewardsActivity also looks both up again by id in
 * setupViewPager.
 */
public class RewardsActivity_ViewBinding implements Unbinder {
    private RewardsActivity target;

    public RewardsActivity_ViewBinding(RewardsActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RewardsActivity_ViewBinding(RewardsActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, 2131755749, "field 'mViewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, 2131755748, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        RewardsActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.tabLayout = null;
    }
}
