/*
 * Binds the confirm dialog's title, message and two buttons from the dialog's view tree into the
 * fragment's fields. Yes and No taps are forwarded to onClickYes and onClickNo through debouncing
 * listeners. unbind may run once; it clears the four fields and detaches both listeners.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalnonia.passenger.R;

public class TopUpConfirmDialogFragment_ViewBinding implements Unbinder {
  private TopUpConfirmDialogFragment target;

  /**
   * Untyped handle to the Yes view, kept so unbind can remove its listener after the fragment's
   * field has been cleared; noView serves the same purpose for No.
   */
  private View yesView;

  private View noView;

  public TopUpConfirmDialogFragment_ViewBinding(final TopUpConfirmDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'mTitleTextView'", TextView.class);
    target.mMsgTextView = Utils.findRequiredViewAsType(source, R.id.msg_text_view, "field 'mMsgTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yes_button, "field 'mYesButton' and method 'onClickYes'");
    target.mYesButton = Utils.castView(view, R.id.yes_button, "field 'mYesButton'", Button.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickYes();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_button, "field 'mNoButton' and method 'onClickNo'");
    // Cast to TextView because the fragment declares mNoButton as a TextView, so a Button or any
    // other TextView subclass in the layout is accepted.
    target.mNoButton = Utils.castView(view, R.id.no_button, "field 'mNoButton'", TextView.class);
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
    // Nulling target first makes a repeated unbind throw.
    TopUpConfirmDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mMsgTextView = null;
    target.mYesButton = null;
    target.mNoButton = null;

    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
