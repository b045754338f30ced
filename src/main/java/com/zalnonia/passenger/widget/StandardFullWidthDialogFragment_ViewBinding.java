/*
 * Connects a StandardFullWidthDialogFragment to its inflated view. It fills the title, description
 * and image fields, finds both buttons, stores them in the button fields and attaches click
 * listeners that call the fragment's click methods. The button views are also kept here so unbind
 * can detach the listeners after nulling every field. Unbinding is one-shot and throws on a second
 * call.
 */
package com.zalnonia.passenger.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class StandardFullWidthDialogFragment_ViewBinding implements Unbinder {
  private StandardFullWidthDialogFragment target;

  /**
   * Held separately from the fragment's fields so that the listeners can still be removed after
   * those fields are nulled.
   */
  private View positiveView;
  private View negativeView;

  public StandardFullWidthDialogFragment_ViewBinding(final StandardFullWidthDialogFragment target, View source) {
    this.target = target;

    View positiveButton;
    View negativeButton;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'mDescTv'", TextView.class);
    target.mDialogImv = Utils.findRequiredViewAsType(source, R.id.imvCenter, "field 'mDialogImv'", ImageView.class);
    // Found as a plain View and then cast, so one lookup serves both the field and the listener;
    // the error message names both the field and the method.
    positiveButton = Utils.findRequiredView(source, R.id.btnPositive, "field 'mPositivButton' and method 'onPositiveButtonClick'");
    target.mPositivButton = Utils.castView(positiveButton, R.id.btnPositive, "field 'mPositivButton'", Button.class);
    positiveView = positiveButton;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap reaches onPositiveButtonClick once.
    positiveButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveButtonClick();
      }
    });
    negativeButton = Utils.findRequiredView(source, R.id.btnNegative, "field 'mNegativeButton' and method 'onNegativeButtonClick'");
    target.mNegativeButton = Utils.castView(negativeButton, R.id.btnNegative, "field 'mNegativeButton'", Button.class);
    negativeView = negativeButton;
    negativeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    StandardFullWidthDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mDescTv = null;
    target.mDialogImv = null;
    target.mPositivButton = null;
    target.mNegativeButton = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the view no
    // longer holds onto it.
    positiveView.setOnClickListener(null);
    positiveView = null;
    negativeView.setOnClickListener(null);
    negativeView = null;
  }
}
