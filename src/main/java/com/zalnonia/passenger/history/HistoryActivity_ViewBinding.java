/*
 * Looks up the history screen's toolbar, pager, tab strip and app bar by id and stores them in the
 * activity's fields; unbind nulls the same four fields.
 */
package com.zalnonia.passenger.history;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Searches from the window's decor view, so binding must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, naming the field in the
    // message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    // Guards against a double unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mAppBarLayout = null;
  }
}
