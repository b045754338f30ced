/*
 * Wires the cancel and ok views of HitchTurningOnTheGoDialogFragment to onCancelClick and
 * onOkClick. It keeps both views so unbind can remove their listeners.
 */
package com.zalnonia.passenger.hitch.onthego;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class HitchTurningOnTheGoDialogFragment_ViewBinding implements Unbinder {
  private HitchTurningOnTheGoDialogFragment target;

  private View cancelView;

  private View okView;

  public HitchTurningOnTheGoDialogFragment_ViewBinding(final HitchTurningOnTheGoDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the cancel button, so that id is required.
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onCancelClick'");
    cancelView = view;
    // The debouncing listener drops a click that comes too soon after another, so one tap runs
    // onCancelClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.okTextView, "method 'onOkClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    HitchTurningOnTheGoDialogFragment target = this.target;
    // A second unbind throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners releases the references they hold to the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
