/*
 * Routes taps on the fail dialog's cancel and try-again views to the fragment's handlers through
 * debouncing listeners. No fields are set on the fragment, so unbind only has to detach the two
 * listeners it holds, and it may be called once.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalnonia.passenger.R;

public class TopUpFailDialogFragment_ViewBinding implements Unbinder {
  private TopUpFailDialogFragment target;

  private View cancelView;

  private View tryAgainView;

  public TopUpFailDialogFragment_ViewBinding(final TopUpFailDialogFragment target, View source) {
    this.target = target;

    View view;
    // If click_cancel is missing from the dialog layout, binding throws with the method name in
    // the message.
    view = Utils.findRequiredView(source, R.id.click_cancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.click_try_again_2, "method 'onClickTryAgain'");
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTryAgain();
      }
    });
  }

  @Override
  public void unbind() {
    TopUpFailDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before detaching makes a second unbind throw instead of repeating the work.
    this.target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
