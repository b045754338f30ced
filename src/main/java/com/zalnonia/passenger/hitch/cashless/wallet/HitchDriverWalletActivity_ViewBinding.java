/*
 * Connects the wallet activity's layout to its fields and its click handler. The constructor looks
 * up the toolbar, balance text, journal list and empty view by id and stores them in the activity.
 * It also wires both the balance text and the cash out button to onClickCashOut. unbind reverses
 * all of this and may be called only once.
 */
package com.zalnonia.passenger.hitch.cashless.wallet;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;
import com.zalnonia.passenger.hitch.widget.HitchRefreshRecyclerView;
import com.zalnonia.passenger.widget.EmptyView;

public class HitchDriverWalletActivity_ViewBinding implements Unbinder {
  private HitchDriverWalletActivity target;

  private View amountView;

  private View cashOutView;

  @UiThread
  public HitchDriverWalletActivity_ViewBinding(HitchDriverWalletActivity target) {
    // When only the activity is given, views are searched from its window's decor view, so the
    // content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HitchDriverWalletActivity_ViewBinding(final HitchDriverWalletActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The required lookups throw when the id is missing from the layout; the quoted text names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.amount_text, "field 'mAmountTextView' and method 'onClickCashOut'");
    target.mAmountTextView = Utils.castView(view, R.id.amount_text, "field 'mAmountTextView'", TextView.class);
    // The clicked view is kept so that unbind can detach its listener later.
    amountView = view;
    // The debouncing listener drops clicks that arrive right after one it already handled, so a
    // double tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCashOut();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.wallet_journal_list, "field 'mRecyclerView'", HitchRefreshRecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.cash_out, "method 'onClickCashOut'");
    cashOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCashOut();
      }
    });
  }

  @Override
  public void unbind() {
    HitchDriverWalletActivity target = this.target;
    // A second unbind fails, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mAmountTextView = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;

    // Removing the listeners drops the references that the anonymous click classes hold to the
    // activity.
    amountView.setOnClickListener(null);
    amountView = null;
    cashOutView.setOnClickListener(null);
    cashOutView = null;
  }
}
