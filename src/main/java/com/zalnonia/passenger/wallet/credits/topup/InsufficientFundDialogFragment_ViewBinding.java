/*
 * ButterKnife binding for the insufficient-fund dialog. The constructor finds both buttons in the
 * given view, stores the choose-payment button in the fragment, and attaches debounced click
 * listeners that call the fragment's handlers. unbind undoes all of this, and it may be called
 * only once.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class InsufficientFundDialogFragment_ViewBinding implements Unbinder {
  private InsufficientFundDialogFragment target;

  private View choosePaymentView;
  private View topUpView;

  public InsufficientFundDialogFragment_ViewBinding(final InsufficientFundDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is not found, naming the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.btn_choose_payment_method, "field 'mChoosePaymentButton' and method 'onClickChoosePayment'");
    target.mChoosePaymentButton = Utils.castView(view, R.id.btn_choose_payment_method, "field 'mChoosePaymentButton'", Button.class);
    choosePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChoosePayment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_up_credits, "method 'onClickTopUp'");
    topUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTopUp();
      }
    });
  }

  @Override
  public void unbind() {
    InsufficientFundDialogFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChoosePaymentButton = null;

    choosePaymentView.setOnClickListener(null);
    choosePaymentView = null;
    topUpView.setOnClickListener(null);
    topUpView = null;
  }
}
