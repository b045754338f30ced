/*
 * ButterKnife binding for TaxiInfoActivity that sets the pager and page-indicator fields from the
 * layout and clears them on unbind.
 */
package com.zalnonia.passenger.booking;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class TaxiInfoActivity_ViewBinding implements Unbinder {
  private TaxiInfoActivity target;

  public TaxiInfoActivity_ViewBinding(TaxiInfoActivity target) {
    // An activity is not a View, so its window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public TaxiInfoActivity_ViewBinding(TaxiInfoActivity target, View source) {
    this.target = target;

    // Both views are required: a missing view or one of the wrong type throws instead of leaving
    // the field null.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.llPageIndicator = Utils.findRequiredViewAsType(source, R.id.ll_page_indicator, "field 'llPageIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaxiInfoActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.llPageIndicator = null;
  }
}
