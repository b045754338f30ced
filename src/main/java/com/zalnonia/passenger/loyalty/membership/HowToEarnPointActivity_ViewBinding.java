/*
 * Connects HowToEarnPointActivity's bound fields and click methods to views found under a root
 * view, and undoes that in unbind. Each required lookup fails with a message naming the field or
 * method when the ID is missing or has the wrong type. The four clickable views are kept so unbind
 * can detach their listeners, and unbind may run only once.
 */
package com.zalnonia.passenger.loyalty.membership;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class HowToEarnPointActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the binding was already released.
   */
  private HowToEarnPointActivity target;

  /**
   * Clickable views are kept only so their listeners can be removed later.
   */
  private View viewLeft;

  private View viewRight;

  private View viewClose;

  private View viewLearnMore;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public HowToEarnPointActivity_ViewBinding(HowToEarnPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HowToEarnPointActivity_ViewBinding(final HowToEarnPointActivity target, View source) {
    this.target = target;

    View view;
    target.mMultiplierPager = Utils.findRequiredViewAsType(source, R.id.how_to_earn_point_pager, "field 'mMultiplierPager'", ViewPager.class);
    target.mMultiplierTable = Utils.findRequiredView(source, R.id.how_to_earn_point_table, "field 'mMultiplierTable'");
    target.mMultiplierList = Utils.findRequiredViewAsType(source, R.id.how_to_earn_point_service_layout, "field 'mMultiplierList'", LinearLayout.class);
    // The left chevron is both a field and a click target, so one lookup serves both before the
    // cast.
    view = Utils.findRequiredView(source, R.id.left, "field 'mLeftChevronView' and method 'onClickLeft'");
    target.mLeftChevronView = Utils.castView(view, R.id.left, "field 'mLeftChevronView'", ImageView.class);
    viewLeft = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // pending, then forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'mRightChevronView' and method 'onClickRight'");
    target.mRightChevronView = Utils.castView(view, R.id.right, "field 'mRightChevronView'", ImageView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRight();
      }
    });
    target.mLoadingView = Utils.findRequiredView(source, R.id.how_to_earn_point_loading_layout, "field 'mLoadingView'");
    target.mContentView = Utils.findRequiredView(source, R.id.how_to_earn_point_content_layout, "field 'mContentView'");
    target.mContextTextView = Utils.findRequiredViewAsType(source, R.id.how_to_earn_point_rate_info, "field 'mContextTextView'", TextView.class);
    // The close and learn-more buttons only get click handlers and have no fields.
    view = Utils.findRequiredView(source, R.id.how_to_earn_point_close_button, "method 'onClickClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.how_to_earn_point_learn_more_button, "method 'onClickLearnMore'");
    viewLearnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLearnMore();
      }
    });
  }

  @Override
  public void unbind() {
    HowToEarnPointActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views.
    target.mMultiplierPager = null;
    target.mMultiplierTable = null;
    target.mMultiplierList = null;
    target.mLeftChevronView = null;
    target.mRightChevronView = null;
    target.mLoadingView = null;
    target.mContentView = null;
    target.mContextTextView = null;

    // Every clickable view was assigned in the constructor, so each listener can be detached here
    // without a null check.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewLearnMore.setOnClickListener(null);
    viewLearnMore = null;
  }
}
