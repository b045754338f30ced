/*
 * ButterKnife binding that, when constructed, finds the fragment's pin view, resend button and
 * progress bar and wires click listeners to activateSmsVoice and onMenuActivate; unbind reverses
 * all of this.
 */
package com.zalnonia.passenger.register.simplifiedregistration.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.register.PinCodeView;

public class ActivateFragment_ViewBinding implements Unbinder {
  private ActivateFragment target;

  private View smsVoiceButtonView;

  private View menuActivateView;

  public ActivateFragment_ViewBinding(final ActivateFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when an id is missing from the inflated layout, so the layout
    // and the fragment fields must stay in step.
    target.mPinCodeView = Utils.findRequiredViewAsType(source, R.id.pin_code, "field 'mPinCodeView'", PinCodeView.class);
    view = Utils.findRequiredView(source, R.id.activate_sms_voice, "field 'mSMSVoiceButton' and method 'activateSmsVoice'");
    target.mSMSVoiceButton = Utils.castView(view, R.id.activate_sms_voice, "field 'mSMSVoiceButton'", Button.class);
    smsVoiceButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls activateSmsVoice
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.activateSmsVoice();
      }
    });
    target.mActivationProgressBar = Utils.findRequiredViewAsType(source, R.id.activation_progress, "field 'mActivationProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.menu_activate, "method 'onMenuActivate'");
    menuActivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuActivate();
      }
    });
  }

  @Override
  public void unbind() {
    ActivateFragment target = this.target;
    // A second unbind throws. Afterwards the fragment's view fields are null, which
    // updateCountdownUi and updateProgress check for before touching views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPinCodeView = null;
    target.mSMSVoiceButton = null;
    target.mActivationProgressBar = null;

    smsVoiceButtonView.setOnClickListener(null);
    smsVoiceButtonView = null;
    menuActivateView.setOnClickListener(null);
    menuActivateView = null;
  }
}
