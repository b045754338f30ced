/*
 * Connects the five summary TextViews of a TopUpSummaryLayout to their layout ids, and later
 * disconnects them. The constructor looks up each view under the source view and assigns it to the
 * matching field. unbind nulls those same fields and can succeed only once per binding object.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.R;

public class TopUpSummaryLayout_ViewBinding implements Unbinder {
  private TopUpSummaryLayout target;

  public TopUpSummaryLayout_ViewBinding(TopUpSummaryLayout target) {
    // Uses the target as its own lookup root, so the summary views must be descendants of the
    // layout itself.
    this(target, target);
  }

  public TopUpSummaryLayout_ViewBinding(TopUpSummaryLayout target, View source) {
    this.target = target;

    target.mSummaryAmountTextView = Utils.findRequiredViewAsType(source,
        R.id.tv_top_up_summary_amount, "field 'mSummaryAmountTextView'", TextView.class);
    target.mSummaryBonusFromTextView = Utils.findRequiredViewAsType(source,
        R.id.tv_top_up_summary_bonus_from, "field 'mSummaryBonusFromTextView'", TextView.class);
    target.mSummaryBonusTextView = Utils.findRequiredViewAsType(source,
        R.id.tv_top_up_summary_bonus, "field 'mSummaryBonusTextView'", TextView.class);
    target.mSummaryTotalTextView = Utils.findRequiredViewAsType(source,
        R.id.tv_top_up_summary_total, "field 'mSummaryTotalTextView'", TextView.class);
    target.mSummaryTotalLabelTextView = Utils.findRequiredViewAsType(source,
        R.id.tv_top_up_summary_total_label, "field 'mSummaryTotalLabelTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TopUpSummaryLayout target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummaryAmountTextView = null;
    target.mSummaryBonusFromTextView = null;
    target.mSummaryBonusTextView = null;
    target.mSummaryTotalTextView = null;
    target.mSummaryTotalLabelTextView = null;
  }
}
