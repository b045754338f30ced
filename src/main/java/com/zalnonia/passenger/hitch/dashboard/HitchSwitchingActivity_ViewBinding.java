/*
 * ButterKnife binding for HitchSwitchingActivity. The constructor finds the loading layout and
 * hint text in the source view, which defaults to the window's decor view, and assigns them to the
 * activity's fields. It fails if either view is missing or has the wrong type, and unbind nulls
 * both fields.
 */
package com.zalnonia.passenger.hitch.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class HitchSwitchingActivity_ViewBinding implements Unbinder {
  private HitchSwitchingActivity target;

  @UiThread
  public HitchSwitchingActivity_ViewBinding(HitchSwitchingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HitchSwitchingActivity_ViewBinding(HitchSwitchingActivity target, View source) {
    this.target = target;

    target.mSwitchLoadingLayout = Utils.findRequiredViewAsType(source, R.id.hitch_switch_loading, "field 'mSwitchLoadingLayout'", LinearLayout.class);
    target.mSwitchLoadingHintTextView = Utils.findRequiredViewAsType(source, R.id.hitch_switch_loading_hintview, "field 'mSwitchLoadingHintTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HitchSwitchingActivity target = this.target;
    // A second unbind throws, because target is cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchLoadingLayout = null;
    target.mSwitchLoadingHintTextView = null;
  }
}
