/*
 * Binds the dashboard's five view fields from its layout and attaches click listeners that call
 * onMenuClick and onAddClick. It keeps those two clicked views so that unbind can detach them.
 * Required lookups throw when a view is missing from the layout.
 */
package com.zalnonia.passenger.hitch.dashboard;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class HitchDriverDashboardActivity_ViewBinding implements Unbinder {
  private HitchDriverDashboardActivity target;

  private View mainMenuView;

  private View addView;

  public HitchDriverDashboardActivity_ViewBinding(HitchDriverDashboardActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HitchDriverDashboardActivity_ViewBinding(final HitchDriverDashboardActivity target,
      View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mBadgeNumberImageButton = Utils.findRequiredView(source, R.id.hitch_navigation_drawer_badge_number, "field 'mBadgeNumberImageButton'");
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.main_menu, "field 'mMainMenu' and method 'onMenuClick'");
    target.mMainMenu = Utils.castView(view, R.id.main_menu, "field 'mMainMenu'", ImageView.class);
    mainMenuView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so a fast double tap opens the drawer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick();
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_tabs, "field 'mTabLayout'", TabLayout.class);
    // The add button is only listened to; it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_add, "method 'onAddClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    HitchDriverDashboardActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view fields so the activity no longer refers to views after unbinding.
    target.mViewPager = null;
    target.mBadgeNumberImageButton = null;
    target.mDrawerLayout = null;
    target.mMainMenu = null;
    target.mTabLayout = null;

    mainMenuView.setOnClickListener(null);
    mainMenuView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
