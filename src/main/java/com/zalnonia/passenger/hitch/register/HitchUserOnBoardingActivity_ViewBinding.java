/*
 * Binds the on-boarding activity's views and click handlers from a view tree, then clears them
 * again. The constructor looks up each view by id, stores it in the activity's fields and routes
 * five clicks to activity methods through debouncing listeners. It also keeps its own references
 * to those five clickable views so that unbind can detach their listeners. unbind works once: it
 * drops the target first, so a second call throws.
 */
package com.zalnonia.passenger.hitch.register;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.widget.DisabledSlideViewPager;

public class HitchUserOnBoardingActivity_ViewBinding implements Unbinder {
  private HitchUserOnBoardingActivity target;

  /**
   * Kept only so unbind can remove the listener; the same view also sits in the activity's
   * mNextButton field.
   */
  private View nextButtonView;

  private View skipFacebookView;

  private View skipView;

  private View backView;

  /**
   * The back and Facebook views have no activity field, so these two references are the only way
   * unbind can reach them.
   */
  private View facebookView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set or the
   * required lookups will throw.
   */
  public HitchUserOnBoardingActivity_ViewBinding(HitchUserOnBoardingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HitchUserOnBoardingActivity_ViewBinding(final HitchUserOnBoardingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text only names the binding in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.hitch_pager, "field 'mViewPager'", DisabledSlideViewPager.class);
    target.mProgressTextView = Utils.findRequiredViewAsType(source, R.id.hitch_progress, "field 'mProgressTextView'", TextView.class);
    // Looked up untyped first because the one view feeds both a field and a click method; castView
    // then checks the type for the field.
    view = Utils.findRequiredView(source, R.id.btn_hitch_driver_next, "field 'mNextButton' and method 'onNextClick'");
    target.mNextButton = Utils.castView(view, R.id.btn_hitch_driver_next, "field 'mNextButton'", Button.class);
    nextButtonView = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself, so
    // one quick double tap calls onNextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onNextClick();
      }
    });
    target.mFacebookLayout = Utils.findRequiredViewAsType(source, R.id.hitch_layout, "field 'mFacebookLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hitch_skip_facebook, "field 'mSkipFacebookTextView' and method 'onSkipFacebookClick'");
    target.mSkipFacebookTextView = Utils.castView(view, R.id.tv_hitch_skip_facebook, "field 'mSkipFacebookTextView'", TextView.class);
    skipFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSkipFacebookClick();
      }
    });
    target.mFacebookConnectedTextView = Utils.findRequiredViewAsType(source, R.id.tv_hitch_facebook_connected, "field 'mFacebookConnectedTextView'", TextView.class);
    target.mConnectWithFacebookTextView = Utils.findRequiredViewAsType(source, R.id.tv_hitch_connect_facebook, "field 'mConnectWithFacebookTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hitch_driver_skip, "field 'mSkipTextView' and method 'onSkipClick'");
    target.mSkipTextView = Utils.castView(view, R.id.tv_hitch_driver_skip, "field 'mSkipTextView'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSkipClick();
      }
    });
    target.mBottomOperateLayout = Utils.findRequiredViewAsType(source, R.id.layout_hitch_bottom_operate, "field 'mBottomOperateLayout'", LinearLayout.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_hitch_driver_title, "field 'mTitleTextView'", TextView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.hitch_progress_layout, "field 'mProgressLayout'", FrameLayout.class);
    // Bound only to a method and never to a field, so the activity holds no reference to this
    // view.
    view = Utils.findRequiredView(source, R.id.back_click, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_click, "method 'onFacebookClick'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFacebookClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and cleared before any field is touched, so a repeated unbind fails at
    // the check instead of nulling fields twice.
    HitchUserOnBoardingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbind.
    target.mViewPager = null;
    target.mProgressTextView = null;
    target.mNextButton = null;
    target.mFacebookLayout = null;
    target.mSkipFacebookTextView = null;
    target.mFacebookConnectedTextView = null;
    target.mConnectWithFacebookTextView = null;
    target.mSkipTextView = null;
    target.mBottomOperateLayout = null;
    target.mTitleTextView = null;
    target.mProgressLayout = null;

    // Removing each listener cuts the link from the view back to the target that the anonymous
    // listener holds.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    skipFacebookView.setOnClickListener(null);
    skipFacebookView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    backView.setOnClickListener(null);
    backView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
  }
}
