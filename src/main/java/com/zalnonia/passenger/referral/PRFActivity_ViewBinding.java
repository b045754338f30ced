/*
 * ButterKnife binding for the referral screen. It looks up the description and referral-code
 * TextViews and wires five views to the activity's click handlers. A required view missing from
 * the layout throws at bind time. unbind clears the fields and listeners and may run only once.
 */
package com.zalnonia.passenger.referral;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class PRFActivity_ViewBinding implements Unbinder {
  private PRFActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener later.
   */
  private View referralCodeView;

  private View smsView;

  private View facebookView;

  private View whatsappView;

  private View moreView;

  public PRFActivity_ViewBinding(PRFActivity target) {
    // The decor view is used as the search root, so the layout must already be set with
    // setContentView before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public PRFActivity_ViewBinding(final PRFActivity target, View source) {
    this.target = target;

    View view;
    target.mPrfDescriptionView = Utils.findRequiredViewAsType(source, R.id.tv_prf_description, "field 'mPrfDescriptionView'", TextView.class);
    // The referral-code view is both a bound field and a click target. It is looked up once, then
    // cast to TextView with a checked cast.
    view = Utils.findRequiredView(source, R.id.tv_referral_code, "field 'mUserReferralCodeTv' and method 'onReferralCodeViewClick'");
    target.mUserReferralCodeTv = Utils.castView(view, R.id.tv_referral_code, "field 'mUserReferralCodeTv'", TextView.class);
    referralCodeView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one is handled.
    // This keeps a double tap from copying or sharing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReferralCodeViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.View_sms, "method 'onSmsClick'");
    smsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSmsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.View_facebook, "method 'onFacebookClick'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.View_whatsapp, "method 'onWhatsappClick'");
    whatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWhatsappClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.View_more, "method 'onMoreClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    PRFActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrfDescriptionView = null;
    target.mUserReferralCodeTv = null;

    // The listeners capture the activity, so removing them keeps the views from holding it after
    // unbind.
    referralCodeView.setOnClickListener(null);
    referralCodeView = null;
    smsView.setOnClickListener(null);
    smsView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    whatsappView.setOnClickListener(null);
    whatsappView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
