/*
 * Connects BulkUploadRedeemedDialogFragment to its layout: the constructor assigns the message
 * text view and routes clicks on the OK view to onClickOk, and unbind reverses both, throwing if
 * called twice.
 */
package com.zalnonia.passenger.wallet.credits.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class BulkUploadRedeemedDialogFragment_ViewBinding implements Unbinder {
  private BulkUploadRedeemedDialogFragment target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View okView;

  public BulkUploadRedeemedDialogFragment_ViewBinding(final BulkUploadRedeemedDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mNotificationMsg = Utils.findRequiredViewAsType(source, R.id.notification_message, "field 'mNotificationMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "method 'onClickOk'");
    okView = view;
    // The debouncing listener ignores further clicks until the main thread has run once after an
    // accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOk();
      }
    });
  }

  @Override
  public void unbind() {
    BulkUploadRedeemedDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotificationMsg = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
