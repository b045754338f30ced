/*
 * Fills the activity's bound view fields by looking up each id under a root view and assigning the
 * result. The one-argument constructor uses the window's decor view as that root. Each lookup is
 * required, so a missing id or wrong view type fails at construction rather than later. unbind
 * nulls every field and can run only once.
 */
package com.zalnonia.passenger.wallet.mandiri;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.register.simplifiedregistration.SimplifiedPinCodeView;

public class AddMandiriActivity_ViewBinding implements Unbinder {
  private AddMandiriActivity target;

  public AddMandiriActivity_ViewBinding(AddMandiriActivity target) {
    // The decor view covers the whole window, so every id in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public AddMandiriActivity_ViewBinding(AddMandiriActivity target, View source) {
    this.target = target;

    // The description string names the field in the error thrown when the view is absent or of
    // another type.
    target.mMobileNumTextView = Utils.findRequiredViewAsType(source, R.id.mobile_num_textview, "field 'mMobileNumTextView'", TextView.class);
    target.mECashView = Utils.findRequiredViewAsType(source, R.id.ecash_view, "field 'mECashView'", CardView.class);
    target.mECashPinView = Utils.findRequiredViewAsType(source, R.id.ecash_pin_view, "field 'mECashPinView'", SimplifiedPinCodeView.class);
    target.mSubmitPinButton = Utils.findRequiredViewAsType(source, R.id.ecash_pin_submit_button, "field 'mSubmitPinButton'", Button.class);
    target.mTermsConditionsTextView = Utils.findRequiredViewAsType(source, R.id.terms_text, "field 'mTermsConditionsTextView'", TextView.class);
    // mOtpView and mResultView are plain View fields, so they are looked up without a type check.
    target.mOtpView = Utils.findRequiredView(source, R.id.otp_view, "field 'mOtpView'");
    target.mOtpPinView = Utils.findRequiredViewAsType(source, R.id.otp_pin_view, "field 'mOtpPinView'", SimplifiedPinCodeView.class);
    target.mResendOtpButton = Utils.findRequiredViewAsType(source, R.id.resend_otp_button, "field 'mResendOtpButton'", Button.class);
    target.mSubmitOtpButton = Utils.findRequiredViewAsType(source, R.id.otp_submit_button, "field 'mSubmitOtpButton'", Button.class);
    target.mResultView = Utils.findRequiredView(source, R.id.result_view, "field 'mResultView'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mResultImageView = Utils.findRequiredViewAsType(source, R.id.result_imageView, "field 'mResultImageView'", ImageView.class);
    target.mResultPriTextView = Utils.findRequiredViewAsType(source, R.id.result_primary_textview, "field 'mResultPriTextView'", TextView.class);
    target.mResultSecTextView = Utils.findRequiredViewAsType(source, R.id.result_secondary_textview, "field 'mResultSecTextView'", TextView.class);
    target.mResendOtpProgressBar = Utils.findRequiredViewAsType(source, R.id.otp_resend_progress_bar, "field 'mResendOtpProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AddMandiriActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the bindings as released before the fields are nulled.
    this.target = null;

    target.mMobileNumTextView = null;
    target.mECashView = null;
    target.mECashPinView = null;
    target.mSubmitPinButton = null;
    target.mTermsConditionsTextView = null;
    target.mOtpView = null;
    target.mOtpPinView = null;
    target.mResendOtpButton = null;
    target.mSubmitOtpButton = null;
    target.mResultView = null;
    target.mProgressBar = null;
    target.mResultImageView = null;
    target.mResultPriTextView = null;
    target.mResultSecTextView = null;
    target.mResendOtpProgressBar = null;
  }
}
