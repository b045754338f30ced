/*
 * Wires the cash-out activity's views to its fields and handlers. The constructor looks up each
 * required view in the source hierarchy and stores it on the target. It attaches a text watcher to
 * the amount field and debounced click listeners to the edit and continue buttons. The watcher and
 * the clickable views are kept in fields so that unbind can detach them later. unbind clears the
 * target's view fields and the listeners, and a second call throws IllegalStateException.
 */
package com.zalnonia.passenger.hitch.cashless.cashout;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrazo.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HitchDriverCashOutActivity_ViewBinding implements Unbinder {
  private HitchDriverCashOutActivity target;

  private View cashOutAmountView;

  private TextWatcher cashOutAmountTextWatcher;

  private View editButtonView;

  private View continueButtonView;

  /**
   * Uses the activity window's decor view as the lookup root, so the activity's layout must
   * already be set when this runs.
   */
  public HitchDriverCashOutActivity_ViewBinding(HitchDriverCashOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HitchDriverCashOutActivity_ViewBinding(final HitchDriverCashOutActivity target,
          View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // One lookup serves both the field and the text watcher, and the description string names both
    // so that a missing view reports either use.
    view = Utils.findRequiredView(source, R.id.edittext_cash_out_amount,
            "field 'mCashOutAmountEditText' and method 'afterTextChanged'");
    target.mCashOutAmountEditText = Utils.castView(view, R.id.edittext_cash_out_amount, "field 'mCashOutAmountEditText'", EditText.class);
    // Kept so that unbind can remove exactly this watcher instance.
    cashOutAmountView = view;
    // Only afterTextChanged forwards to the activity, and the other two callbacks do nothing.
    cashOutAmountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(cashOutAmountTextWatcher);
    view = Utils.findRequiredView(source, R.id.textview_edit, "field 'mEditButton' and method 'onClickEdit'");
    target.mEditButton = Utils.castView(view, R.id.textview_edit, "field 'mEditButton'", TextView.class);
    editButtonView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so one tap
    // triggers onClickEdit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    target.mBankNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_bank_name, "field 'mBankNameTextView'", TextView.class);
    target.mBankAccountTextView = Utils.findRequiredViewAsType(source, R.id.textview_account_name, "field 'mBankAccountTextView'", TextView.class);
    target.mBankNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_account_number, "field 'mBankNumberTextView'", TextView.class);
    // The continue button has no field on the activity, only a click binding, so it is remembered
    // just here for unbind.
    view = Utils.findRequiredView(source, R.id.button_continue, "method 'onClickContinue'");
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinue();
      }
    });
  }

  @Override
  public void unbind() {
    HitchDriverCashOutActivity target = this.target;
    // A null target marks a binding that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later unbind call fails at the check above.
    this.target = null;

    target.mToolbar = null;
    target.mCashOutAmountEditText = null;
    target.mEditButton = null;
    target.mBankNameTextView = null;
    target.mBankAccountTextView = null;
    target.mBankNumberTextView = null;

    ((TextView) cashOutAmountView).removeTextChangedListener(cashOutAmountTextWatcher);
    cashOutAmountTextWatcher = null;
    cashOutAmountView = null;
    // Detaching the listeners stops the views from calling into the activity after unbinding.
    editButtonView.setOnClickListener(null);
    editButtonView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
