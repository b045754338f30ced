/*
 * Resolves CreditActivity's views by id, wires five click targets to its handler methods through
 * debouncing listeners, and reads one dimension; unbind then nulls every field and detaches every
 * listener. The one-argument constructor uses the activity window's decor view as the lookup root,
 * so setContentView must already have run. Every lookup is required: a missing id or wrong view
 * type throws with the quoted field or method name, so the layout must contain even the ids used
 * only for clicks.
 */
package com.zalnonia.passenger.wallet.credits.main;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class CreditActivity_ViewBinding implements Unbinder {
  private CreditActivity target;

  /**
   * Each click target is kept here only so unbind can remove its listener; the bound fields on the
   * activity are cleared separately.
   */
  private View voucherOptionView;
  private View sendCreditsView;
  private View receiveCreditsView;
  private View closePromoView;
  private View learnMoreView;

  public CreditActivity_ViewBinding(CreditActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content, toolbar
    // included, can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CreditActivity_ViewBinding(final CreditActivity target, View source) {
    this.target = target;

    View view;
    target.mCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.currency, "field 'mCurrencyTextView'", TextView.class);
    target.mBalanceTextView = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mBalanceTextView'", TextView.class);
    target.mPrimaryStatusTextView = Utils.findRequiredViewAsType(source, R.id.status, "field 'mPrimaryStatusTextView'", TextView.class);
    target.mExpiryTextView = Utils.findRequiredViewAsType(source, R.id.expiry, "field 'mExpiryTextView'", TextView.class);
    target.mPrimarySwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'mPrimarySwitch'", SwitchCompat.class);
    target.mPrimaryLayout = Utils.findRequiredView(source, R.id.layout_primary, "field 'mPrimaryLayout'");
    // voucher_container is both a bound field and a click target, so the same view is stored on
    // the activity and in voucherOptionView.
    view = Utils.findRequiredView(source, R.id.voucher_container, "field 'mVoucherOptionView' and method 'onClickVoucher'");
    target.mVoucherOptionView = view;
    voucherOptionView = view;
    // Debouncing drops further clicks until the main thread has run once after an accepted click,
    // so a double tap starts one action, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVoucher();
      }
    });
    target.mEmptyCreditsView = Utils.findRequiredView(source, R.id.no_credits, "field 'mEmptyCreditsView'");
    target.mCreditsBalanceView = Utils.findRequiredView(source, R.id.credits_balance, "field 'mCreditsBalanceView'");
    target.mAllCurrencyTextView = Utils.findRequiredView(source, R.id.currenciesTextView, "field 'mAllCurrencyTextView'");
    target.mPromoView = Utils.findRequiredView(source, R.id.promo, "field 'mPromoView'");
    target.mTransferCreditsContainerView = Utils.findRequiredView(source, R.id.layout_transfer_credits, "field 'mTransferCreditsContainerView'");
    view = Utils.findRequiredView(source, R.id.send_credits, "method 'onClickSendCredits'");
    sendCreditsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSendCredits();
      }
    });
    view = Utils.findRequiredView(source, R.id.receive_credits, "method 'onClickReceiveCredits'");
    receiveCreditsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReceiveCredits();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClickClosePromo'");
    closePromoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClosePromo();
      }
    });
    view = Utils.findRequiredView(source, R.id.learn_more, "method 'onClickLearnMore'");
    learnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLearnMore();
      }
    });
    Context context = source.getContext();
    // getDimensionPixelSize converts the dimen to whole pixels for the current density, rounding;
    // for example 16dp at density 1.5 gives 24.
    target.mSwitchedToGpcMargin = context.getResources().getDimensionPixelSize(
        R.dimen.credit_padding_header_switched_to_gpc);
  }

  @Override
  public void unbind() {
    CreditActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrencyTextView = null;
    target.mBalanceTextView = null;
    target.mPrimaryStatusTextView = null;
    target.mExpiryTextView = null;
    target.mPrimarySwitch = null;
    target.mPrimaryLayout = null;
    target.mVoucherOptionView = null;
    target.mEmptyCreditsView = null;
    target.mCreditsBalanceView = null;
    target.mAllCurrencyTextView = null;
    target.mPromoView = null;
    target.mTransferCreditsContainerView = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listeners.
    voucherOptionView.setOnClickListener(null);
    voucherOptionView = null;
    sendCreditsView.setOnClickListener(null);
    sendCreditsView = null;
    receiveCreditsView.setOnClickListener(null);
    receiveCreditsView = null;
    closePromoView.setOnClickListener(null);
    closePromoView = null;
    learnMoreView.setOnClickListener(null);
    learnMoreView = null;
  }
}
