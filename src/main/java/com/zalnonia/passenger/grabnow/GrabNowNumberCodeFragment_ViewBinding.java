/*
 * Binds the code entry view, error text and route container of GrabNowNumberCodeFragment, after
 * the parent binding has bound the shared route-info views. unbind() releases these three fields
 * and then lets the parent release its own.
 */
package com.zalnonia.passenger.grabnow;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.register.PinCodeView;

public class GrabNowNumberCodeFragment_ViewBinding extends GrabNowRouteInfoBaseFragment_ViewBinding {
  private GrabNowNumberCodeFragment target;

  public GrabNowNumberCodeFragment_ViewBinding(GrabNowNumberCodeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSpcvNumberCode = Utils.findRequiredViewAsType(source, R.id.spcv_grabnow_number_code, "field 'mSpcvNumberCode'", PinCodeView.class);
    target.mTvErrorMsg = Utils.findRequiredViewAsType(source, R.id.txt_number_code_error, "field 'mTvErrorMsg'", TextView.class);
    target.mView = Utils.findRequiredView(source, R.id.view_container, "field 'mView'");
  }

  @Override
  public void unbind() {
    GrabNowNumberCodeFragment target = this.target;
    // Throws if called twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpcvNumberCode = null;
    target.mTvErrorMsg = null;
    target.mView = null;

    super.unbind();
  }
}
