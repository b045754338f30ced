/*
 * Binds the tier dialog's views into the fragment's fields and makes a tap on the tier info layout
 * call hideDialogFragment. The constructor looks up every view at once and fails if any required
 * view is missing from the layout. unbind clears those fields and the click listener, and it can
 * run only once per binding.
 */
package com.zalnonia.passenger.loyalty.membership;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalnonia.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TierUpgradeDialogFragment_ViewBinding implements Unbinder {
  private TierUpgradeDialogFragment target;

  /**
   * Kept so that unbind can remove the click listener. It is the same view as mTierInfoLayout,
   * looked up a second time.
   */
  private View dismissView;

  public TierUpgradeDialogFragment_ViewBinding(final TierUpgradeDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mTierInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_tier_info, "field 'mTierInfoLayout'", LinearLayout.class);
    target.mHeading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'mHeading'", TextView.class);
    target.mSubHeading = Utils.findRequiredViewAsType(source, R.id.sub_heading, "field 'mSubHeading'", TextView.class);
    target.mInfoMessage = Utils.findRequiredViewAsType(source, R.id.info_message, "field 'mInfoMessage'", TextView.class);
    target.mTierPrivilegeList = Utils.findRequiredViewAsType(source, R.id.tier_privileges_list, "field 'mTierPrivilegeList'", RecyclerView.class);
    target.mLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'mLoadingIndicator'", ProgressBar.class);
    // The tier info layout both fills mTierInfoLayout and dismisses the dialog when it is tapped.
    view = Utils.findRequiredView(source, R.id.layout_tier_info, "method 'hideDialogFragment'");
    dismissView = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // does not dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.hideDialogFragment();
      }
    });
  }

  @Override
  public void unbind() {
    TierUpgradeDialogFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws here rather than touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTierInfoLayout = null;
    target.mHeading = null;
    target.mSubHeading = null;
    target.mInfoMessage = null;
    target.mTierPrivilegeList = null;
    target.mLoadingIndicator = null;

    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
