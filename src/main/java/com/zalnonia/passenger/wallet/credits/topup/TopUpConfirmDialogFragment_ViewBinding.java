package com.zalnonia.passenger.wallet.credits.topup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the confirm dialog's title, message and two buttons, and detaches them in unbind.
 */
public class TopUpConfirmDialogFragment_ViewBinding implements Unbinder {
  private TopUpConfirmDialogFragment target;

  private View yesView;

  private View noView;

  /**
   * Only the two-argument form exists, so the caller must supply the view to search.
   */
  public TopUpConfirmDialogFragment_ViewBinding(final TopUpConfirmDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, 2131756354, "field 'mTitleTextView'", TextView.class);
    target.mMsgTextView = Utils.findRequiredViewAsType(source, 2131756355, "field 'mMsgTextView'", TextView.class);
    view = Utils.findRequiredView(source, 2131756357, "field 'mYesButton' and method 'onClickYes'");
    // The same looked-up view serves as both the typed field and the click target.
    target.mYesButton = Utils.castView(view, 2131756357, "field 'mYesButton'", Button.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickYes();
      }
    });
    view = Utils.findRequiredView(source, 2131756356, "field 'mNoButton' and method 'onClickNo'");
    // The No view is typed as a TextView, not a Button.
    target.mNoButton = Utils.castView(view, 2131756356, "field 'mNoButton'", TextView.class);
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNo();
      }
    });
  }

  @Override
  public void unbind() {
    TopUpConfirmDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mMsgTextView = null;
    target.mYesButton = null;
    target.mNoButton = null;

    // Detaching the listeners drops their references to the fragment.
    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
