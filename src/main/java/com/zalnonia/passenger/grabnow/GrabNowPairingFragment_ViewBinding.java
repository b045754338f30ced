/*
 * Binds GrabNowPairingFragment's progress bar and second-approach panel, sends taps on the
 * number-code link to go2NumberCodeScene(), and copies four integer resources into the fragment's
 * duration and progress fields. It has no parent binding, so it binds and clears everything
 * itself.
 */
package com.zalnonia.passenger.grabnow;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class GrabNowPairingFragment_ViewBinding implements Unbinder {
  private GrabNowPairingFragment target;

  private View viewGoNumberCode;

  public GrabNowPairingFragment_ViewBinding(final GrabNowPairingFragment target, View source) {
    this.target = target;

    View view;
    target.mLLSecondApproach = Utils.findRequiredViewAsType(source, R.id.ll_loading_finished, "field 'mLLSecondApproach'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_pairing, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.txt_go_number_code, "method 'go2NumberCodeScene'");
    viewGoNumberCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.go2NumberCodeScene();
      }
    });
    // The integers come from the resources of the view's context and are plain values, so unbind()
    // leaves them in place.
    Resources res = source.getContext().getResources();
    target.FULL_DURATION = res.getInteger(R.integer.pairing_wait_timeout_duration);
    target.PART_DURATION = res.getInteger(R.integer.pairing_wait_first_timeout_duration);
    target.FULL_PROGRESS = res.getInteger(R.integer.pairing_wait_timeout_progress);
    target.PART_PROGRESS = res.getInteger(R.integer.pairing_wait_timeout_first_timeout);
  }

  @Override
  public void unbind() {
    GrabNowPairingFragment target = this.target;
    // Target is cleared before the views, so a second call fails here instead of touching released
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLSecondApproach = null;
    target.mProgressBar = null;

    viewGoNumberCode.setOnClickListener(null);
    viewGoNumberCode = null;
  }
}
