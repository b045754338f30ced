/*
 * Finds the toast's text view and frame by id and stores them in the widget's fields, failing with
 * the field name if either is missing. unbind clears both fields once.
 */
package com.zalnonia.passenger.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class CustomToastWidget_ViewBinding implements Unbinder {
  private CustomToastWidget target;

  public CustomToastWidget_ViewBinding(CustomToastWidget target) {
    // The widget itself is the root that the views are looked up from.
    this(target, target);
  }

  public CustomToastWidget_ViewBinding(CustomToastWidget target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.toaster_text, "field 'mTextView'", TextView.class);
    target.mToastView = Utils.findRequiredView(source, R.id.toaster_frame, "field 'mToastView'");
  }

  @Override
  public void unbind() {
    CustomToastWidget target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mToastView = null;
  }
}
