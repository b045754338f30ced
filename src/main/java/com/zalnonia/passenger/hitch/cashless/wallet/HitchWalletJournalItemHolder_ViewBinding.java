/*
 * Looks up the three text views of a journal row by id, stores them in the holder, and fails at
 * once if the row layout lacks any of them. unbind clears the fields and throws if it is called a
 * second time.
 */
package com.zalnonia.passenger.hitch.cashless.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class HitchWalletJournalItemHolder_ViewBinding implements Unbinder {
  private HitchWalletJournalItemHolder target;

  @UiThread
  public HitchWalletJournalItemHolder_ViewBinding(HitchWalletJournalItemHolder target, View source
  ) {
    this.target = target;

    // The quoted names appear only in the error raised for a missing view.
    target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.status_textview, "field 'mStatusTextView'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'mTimeTextView'", TextView.class);
    target.mAmountTextView = Utils.findRequiredViewAsType(source, R.id.amount_textview, "field 'mAmountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HitchWalletJournalItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusTextView = null;
    target.mTimeTextView = null;
    target.mAmountTextView = null;
  }
}
