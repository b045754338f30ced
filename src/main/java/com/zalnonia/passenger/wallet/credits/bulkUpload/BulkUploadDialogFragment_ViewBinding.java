/*
 * Wires the four views of BulkUploadDialogFragment by id into its fields and clears them again on
 * unbind; each lookup throws if the id is absent or the view has another type, naming the quoted
 * field in the message.
 */
package com.zalnonia.passenger.wallet.credits.bulkUpload;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class BulkUploadDialogFragment_ViewBinding implements Unbinder {
  private BulkUploadDialogFragment target;

  public BulkUploadDialogFragment_ViewBinding(BulkUploadDialogFragment target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessageTextView'", TextView.class);
    target.mMainActionButton = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'mMainActionButton'", Button.class);
    target.mSecondActionButton = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'mSecondActionButton'", Button.class);
  }

  @Override
  public void unbind() {
    BulkUploadDialogFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mMessageTextView = null;
    target.mMainActionButton = null;
    target.mSecondActionButton = null;
  }
}
