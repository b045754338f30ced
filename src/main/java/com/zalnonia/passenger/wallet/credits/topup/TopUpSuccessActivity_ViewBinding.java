/*
 * Binds TopUpSuccessActivity's text views, credit wrapper and OK button from a view tree, and
 * clears them again in unbind. The lookups use required-view helpers, whose description strings
 * name the field or method in the failure raised when an id is missing from the layout.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class TopUpSuccessActivity_ViewBinding implements Unbinder {
  private TopUpSuccessActivity target;

  /**
   * Kept so that unbind can remove the click listener installed here.
   */
  private View okButtonView;

  public TopUpSuccessActivity_ViewBinding(TopUpSuccessActivity target) {
    // Uses the window's decor view as the root, so every id must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public TopUpSuccessActivity_ViewBinding(final TopUpSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.top_up_date_text_view, "field 'mDateTextView'", TextView.class);
    target.mTransactionIdTextView = Utils.findRequiredViewAsType(source, R.id.transaction_id_text_view, "field 'mTransactionIdTextView'", TextView.class);
    target.mBonusTextView = Utils.findRequiredViewAsType(source, R.id.bonus_text_view, "field 'mBonusTextView'", TextView.class);
    target.mTopUpAmountTextView = Utils.findRequiredViewAsType(source, R.id.top_up_amount_text_view, "field 'mTopUpAmountTextView'", TextView.class);
    target.mPaymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.payment_method_text_view, "field 'mPaymentMethodTextView'", TextView.class);
    target.mCreditWrapper = Utils.findRequiredView(source, R.id.credit_wrapper, "field 'mCreditWrapper'");
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onClickOk'");
    okButtonView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // calls onClickOk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk();
      }
    });
  }

  @Override
  public void unbind() {
    TopUpSuccessActivity target = this.target;
    // Unbinding twice throws; target is nulled first so the check catches a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTextView = null;
    target.mTransactionIdTextView = null;
    target.mBonusTextView = null;
    target.mTopUpAmountTextView = null;
    target.mPaymentMethodTextView = null;
    target.mCreditWrapper = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
