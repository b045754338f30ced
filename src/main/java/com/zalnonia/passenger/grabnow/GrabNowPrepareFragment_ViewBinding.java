/*
 * Binds GrabNowPrepareFragment's loading image and message text on top of the parent's route-info
 * views. Taps on the start button go to startPairing() through a debouncing listener, so a burst
 * of taps starts pairing once. The button view is kept only so unbind() can detach its listener
 * before the parent binding clears its own fields.
 */
package com.zalnonia.passenger.grabnow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class GrabNowPrepareFragment_ViewBinding extends GrabNowRouteInfoBaseFragment_ViewBinding {
  private GrabNowPrepareFragment target;

  private View viewStartPairing;

  public GrabNowPrepareFragment_ViewBinding(final GrabNowPrepareFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mIvAnimation = Utils.findRequiredViewAsType(source, R.id.img_fragment_grabnow_prepare_loading, "field 'mIvAnimation'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_grabnow_prepare_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_pairing, "method 'startPairing'");
    viewStartPairing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startPairing();
      }
    });
  }

  @Override
  public void unbind() {
    GrabNowPrepareFragment target = this.target;
    // A repeated unbind() throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAnimation = null;
    target.mTvContent = null;

    viewStartPairing.setOnClickListener(null);
    viewStartPairing = null;

    super.unbind();
  }
}
