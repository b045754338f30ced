/*
 * Looks up the views of a TopUpViaCardActivity by id, stores them in its eight view fields, and
 * clears them again on unbind. Each lookup fails with an exception naming the field when the id is
 * absent, or, for typed lookups, when the view has another type.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.R;
import com.zalnonia.passenger.wallet.CreditCardEditText;
import com.zalnonia.passenger.wallet.ExpiryDateEditText;

public class TopUpViaCardActivity_ViewBinding implements Unbinder {
  private TopUpViaCardActivity target;

  public TopUpViaCardActivity_ViewBinding(TopUpViaCardActivity target) {
    // The activity's decor view is the lookup root, so the content layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public TopUpViaCardActivity_ViewBinding(TopUpViaCardActivity target, View source) {
    this.target = target;

    target.mCardNumInputLayout = Utils.findRequiredViewAsType(source,
        R.id.til_credit_card_num, "field 'mCardNumInputLayout'", TextInputLayout.class);
    target.mCardDateInputLayout = Utils.findRequiredViewAsType(source,
        R.id.til_credit_card_date, "field 'mCardDateInputLayout'", TextInputLayout.class);
    target.mCardCvvInputLayout = Utils.findRequiredViewAsType(source,
        R.id.til_credit_card_cvv, "field 'mCardCvvInputLayout'", TextInputLayout.class);
    target.mCardNumEditText = Utils.findRequiredViewAsType(source,
        R.id.ed_credit_card_num, "field 'mCardNumEditText'", CreditCardEditText.class);
    target.mCardDateEditText = Utils.findRequiredViewAsType(source,
        R.id.ed_credit_card_date, "field 'mCardDateEditText'", ExpiryDateEditText.class);
    target.mCardCvvEditText = Utils.findRequiredViewAsType(source,
        R.id.ed_credit_card_cvv, "field 'mCardCvvEditText'", EditText.class);
    // The primary label and switch are fetched as plain views, and the activity only changes their
    // visibility.
    target.mPrimaryTextView = Utils.findRequiredView(source, R.id.tv_primary, "field 'mPrimaryTextView'");
    target.mPrimarySwitchView = Utils.findRequiredView(source, R.id.switch_primary, "field 'mPrimarySwitchView'");
  }

  @Override
  public void unbind() {
    TopUpViaCardActivity target = this.target;
    // Only the first unbind succeeds; a second one throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardNumInputLayout = null;
    target.mCardDateInputLayout = null;
    target.mCardCvvInputLayout = null;
    target.mCardNumEditText = null;
    target.mCardDateEditText = null;
    target.mCardCvvEditText = null;
    target.mPrimaryTextView = null;
    target.mPrimarySwitchView = null;
  }
}
