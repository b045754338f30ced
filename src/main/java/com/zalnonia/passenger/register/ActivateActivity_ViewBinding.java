/*
 * A ButterKnife binder that assigns the pin view, resend button and progress bar fields by view
 * id. The one-argument constructor searches the window's decor view. findRequiredViewAsType throws
 * if an id is missing or has the wrong type. unbind nulls the fields, and calling it twice throws
 * IllegalStateException.
 */
package com.zalnonia.passenger.register;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class ActivateActivity_ViewBinding implements Unbinder {
  private ActivateActivity target;

  public ActivateActivity_ViewBinding(ActivateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivateActivity_ViewBinding(ActivateActivity target, View source) {
    this.target = target;

    target.mPinCodeView = Utils.findRequiredViewAsType(source, R.id.activate_pin_code_view, "field 'mPinCodeView'", PinCodeView.class);
    target.mSMSVoiceButton = Utils.findRequiredViewAsType(source, R.id.activate_sms_voice_button, "field 'mSMSVoiceButton'", Button.class);
    target.mActivationProgressBar = Utils.findRequiredViewAsType(source, R.id.activate_progress_bar, "field 'mActivationProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ActivateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above instead of
    // running again.
    this.target = null;

    target.mPinCodeView = null;
    target.mSMSVoiceButton = null;
    target.mActivationProgressBar = null;
  }
}
