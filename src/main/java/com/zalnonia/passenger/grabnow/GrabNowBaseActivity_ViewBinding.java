/*
 * Binds GrabNowBaseActivity's views with ButterKnife. The constructor looks up the views in a
 * given root and assigns them to the target's fields. It also attaches debounced click listeners
 * to the info and back views when those exist, and unbind reverses all of this. The toolbar, title
 * and root views are required; the info and back views may be absent from a layout.
 */
package com.zalnonia.passenger.grabnow;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.R;

public class GrabNowBaseActivity_ViewBinding implements Unbinder {
  private GrabNowBaseActivity target;

  private View infoView;

  private View backView;

  public GrabNowBaseActivity_ViewBinding(GrabNowBaseActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public GrabNowBaseActivity_ViewBinding(final GrabNowBaseActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Uses a plain lookup because the info view is optional; the click listener is attached only
    // when the view exists.
    view = source.findViewById(R.id.iv_info);
    target.mIvInfo = Utils.castView(view, R.id.iv_info, "field 'mIvInfo'", ImageView.class);
    if (view != null) {
      infoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.info();
        }
      });
    }
    target.mLLRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLLRoot'", LinearLayout.class);
    // The back view is also optional; without it the layout has no clickable back control.
    view = source.findViewById(R.id.grab_now_base_activity_view);
    if (view != null) {
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goBack();
        }
      });
    }
  }

  @Override
  public void unbind() {
    GrabNowBaseActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of doing the work twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mIvInfo = null;
    target.mLLRoot = null;

    // Removing the listeners stops the views from holding the activity through their click
    // handlers.
    if (infoView != null) {
      infoView.setOnClickListener(null);
      infoView = null;
    }
    if (backView != null) {
      backView.setOnClickListener(null);
      backView = null;
    }
  }
}
