/*
 * Binds GrabNowHowToUseActivity's views on top of the base binding. The super constructor binds
 * the shared views first, and then the two required content views are bound. unbind clears its own
 * fields and then delegates, so the base views and listeners are also released.
 */
package com.zalnonia.passenger.grabnow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import com.zalnonia.passenger.R;

public class GrabNowHowToUseActivity_ViewBinding extends GrabNowBaseActivity_ViewBinding {
  private GrabNowHowToUseActivity target;

  public GrabNowHowToUseActivity_ViewBinding(GrabNowHowToUseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GrabNowHowToUseActivity_ViewBinding(GrabNowHowToUseActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required, so a layout missing either one fails while binding.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mIvTitle'", ImageView.class);
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mTvContent1'", TextView.class);
  }

  @Override
  public void unbind() {
    GrabNowHowToUseActivity target = this.target;
    // A second unbind throws here, before the base class's own check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitle = null;
    target.mTvContent1 = null;

    super.unbind();
  }
}
