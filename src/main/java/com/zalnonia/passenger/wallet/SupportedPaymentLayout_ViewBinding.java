/*
 * Assigns SupportedPaymentLayout's seven badge fields from views found by id under a source view,
 * and nulls them all again on unbind. The one-argument constructor uses the layout itself as the
 * source, which matches the constructor's ButterKnife.bind(this) call.
 */
package com.zalnonia.passenger.wallet;

import android.view.View;

import com.zalnonia.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SupportedPaymentLayout_ViewBinding implements Unbinder {
  private SupportedPaymentLayout target;

  public SupportedPaymentLayout_ViewBinding(SupportedPaymentLayout target) {
    this(target, target);
  }

  public SupportedPaymentLayout_ViewBinding(SupportedPaymentLayout target, View source) {
    this.target = target;

    // findRequiredView fails with a message naming the field if the id is absent under source, so
    // a layout missing any badge stops binding at once.
    target.mSupportVisaView = Utils.findRequiredView(source, R.id.support_visa, "field 'mSupportVisaView'");
    target.mSupportMasterView = Utils.findRequiredView(source, R.id.support_master, "field 'mSupportMasterView'");
    target.mSupportAmexView = Utils.findRequiredView(source, R.id.support_amex, "field 'mSupportAmexView'");
    target.mSupportAlipayView = Utils.findRequiredView(source, R.id.support_alipay, "field 'mSupportAlipayView'");
    target.mSupportMandiriView = Utils.findRequiredView(source, R.id.support_mandiri, "field 'mSupportMandiriView'");
    target.mSupportAndroidPayView = Utils.findRequiredView(source, R.id.support_android_pay, "field 'mSupportAndroidPayView'");
    target.mSupportChinaUnionPayView = Utils.findRequiredView(source, R.id.support_china_union_pay, "field 'mSupportChinaUnionPayView'");
  }

  @Override
  public void unbind() {
    SupportedPaymentLayout target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of quietly repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSupportVisaView = null;
    target.mSupportMasterView = null;
    target.mSupportAmexView = null;
    target.mSupportAlipayView = null;
    target.mSupportMandiriView = null;
    target.mSupportAndroidPayView = null;
    target.mSupportChinaUnionPayView = null;
  }
}
