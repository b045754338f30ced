/*
 * Connects the intro dialog's two buttons to its click methods. The constructor looks up both
 * views in the given source and attaches debounced listeners that call the target. unbind detaches
 * those listeners and drops every reference. unbind may run only once; a second call finds target
 * already null and throws.
 */
package com.zalnonia.passenger.wallet.credits.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class CreditsIntroDialogFragment_ViewBinding implements Unbinder {
  private CreditsIntroDialogFragment target;

  private View goToGrabPayView;
  private View remindLaterView;

  @UiThread
  public CreditsIntroDialogFragment_ViewBinding(final CreditsIntroDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, findRequiredView raises an error naming this description, so a
    // renamed id fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.goToGrabPayView, "method 'onClickGoToGrabPay'");
    goToGrabPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToGrabPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.remindLaterView, "method 'onClickRemindLater'");
    remindLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemindLater();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    goToGrabPayView.setOnClickListener(null);
    goToGrabPayView = null;
    remindLaterView.setOnClickListener(null);
    remindLaterView = null;
  }
}
