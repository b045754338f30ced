/*
 * Fills the widget's bound fields with views from the layout. The one-argument constructor, used
 * when the widget binds itself, searches the widget's own view tree. Each lookup fails with an
 * error naming the field if the id is missing or the view has the wrong type. unbind nulls every
 * bound field and may run only once; a second call finds target already null and throws.
 */
package com.zalnonia.passenger.wallet.decline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class PayFailedPaymentWidget_ViewBinding implements Unbinder {
  private PayFailedPaymentWidget target;

  @UiThread
  public PayFailedPaymentWidget_ViewBinding(PayFailedPaymentWidget target) {
    this(target, target);
  }

  @UiThread
  public PayFailedPaymentWidget_ViewBinding(PayFailedPaymentWidget target, View source) {
    this.target = target;

    target.mCountDownText = Utils.findRequiredViewAsType(source, R.id.countDownText, "field 'mCountDownText'", TextView.class);
    target.mResultTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mResultTitle'", TextView.class);
    target.mResultMsg = Utils.findRequiredViewAsType(source, R.id.resultMsg, "field 'mResultMsg'", TextView.class);
    target.mCancelLayout = Utils.findRequiredView(source, R.id.cancelLayout, "field 'mCancelLayout'");
    target.mOptionLayout = Utils.findRequiredView(source, R.id.optionLayout, "field 'mOptionLayout'");
    target.mResultImage = Utils.findRequiredViewAsType(source, R.id.iconResult, "field 'mResultImage'", ImageView.class);
    target.mLoadingBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'mLoadingBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled, since a null target is
    // what marks the bindings as cleared.
    PayFailedPaymentWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountDownText = null;
    target.mResultTitle = null;
    target.mResultMsg = null;
    target.mCancelLayout = null;
    target.mOptionLayout = null;
    target.mResultImage = null;
    target.mLoadingBar = null;
  }
}
