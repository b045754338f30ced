/*
 * Connects the views of HitchBindBankCardActivity's layout to its fields and routes clicks on the
 * submit button to onClickSubmit. Construction does all of the lookups at once; unbind reverses
 * them and may run only once.
 */
package com.zalnonia.passenger.hitch.cashless.bank;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class HitchBindBankCardActivity_ViewBinding implements Unbinder {
  private HitchBindBankCardActivity target;

  private View viewSubmit;

  public HitchBindBankCardActivity_ViewBinding(HitchBindBankCardActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public HitchBindBankCardActivity_ViewBinding(final HitchBindBankCardActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required and typed: a missing id or a view of another class throws at this
    // point, and the quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBankNameSpinner = Utils.findRequiredViewAsType(source, R.id.hitch_bank_name, "field 'mBankNameSpinner'", Spinner.class);
    target.mBankAccountEditText = Utils.findRequiredViewAsType(source, R.id.hitch_bank_account_et, "field 'mBankAccountEditText'", EditText.class);
    target.mBankNumberEditText = Utils.findRequiredViewAsType(source, R.id.hitch_bank_number_et, "field 'mBankNumberEditText'", EditText.class);
    target.mMaskTextView = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mMaskTextView'", TextView.class);
    target.mBankAccountInputLayout = Utils.findRequiredViewAsType(source, R.id.hitch_bank_account_textinput_layout, "field 'mBankAccountInputLayout'", TextInputLayout.class);
    target.mBankNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.hitch_bank_number_textinput_layout, "field 'mBankNumberInputLayout'", TextInputLayout.class);
    // The submit view is looked up untyped first, because it serves both as the typed
    // mSubmitButton field and as the holder of the click listener that unbind clears.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmitButton' and method 'onClickSubmit'");
    target.mSubmitButton = Utils.castView(view, R.id.submit, "field 'mSubmitButton'", Button.class);
    viewSubmit = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a rapid double tap calls onClickSubmit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    HitchBindBankCardActivity target = this.target;
    // Nulling target first makes a second unbind throw IllegalStateException instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBankNameSpinner = null;
    target.mBankAccountEditText = null;
    target.mBankNumberEditText = null;
    target.mMaskTextView = null;
    target.mBankAccountInputLayout = null;
    target.mBankNumberInputLayout = null;
    target.mSubmitButton = null;

    // The listener is removed so the discarded view no longer refers to the activity through the
    // anonymous listener.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
