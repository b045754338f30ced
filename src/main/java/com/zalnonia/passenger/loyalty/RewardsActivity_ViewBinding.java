/*
 * Fills RewardsActivity's pager and tab-layout fields from a view hierarchy and clears them again
 * in unbind().
 */
package com.zalnonia.passenger.loyalty;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalnonia.passenger.R;

public class RewardsActivity_ViewBinding implements Unbinder {
    private RewardsActivity target;

    public RewardsActivity_ViewBinding(RewardsActivity target) {
        // Defaults to the window's decor view, so views anywhere in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public RewardsActivity_ViewBinding(RewardsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        RewardsActivity target = this.target;
        // unbind() may run only once; the null target marks the bindings as already cleared, and a
        // repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.tabLayout = null;
    }
}
