/*
 * Connects ConfirmEmailFragment's annotated fields and click handlers to its layout views by id,
 * and unbind undoes this. The constructor looks up each view and fails if an id is missing or a
 * view has the wrong type. It keeps the submit and clear views so their listeners can be removed
 * later. Clicks go through DebouncingOnClickListener, which ignores rapid repeated taps before
 * they reach the fragment.
 */
package com.zalnonia.passenger.grabpin.presentation.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class ConfirmEmailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private ConfirmEmailFragment target;

  private View submitButtonView;

  private View clearEmailView;

  public ConfirmEmailFragment_ViewBinding(final ConfirmEmailFragment target, View source) {
    this.target = target;

    View view;
    target.mEmailEditTxt = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'mEmailEditTxt'", EditText.class);
    target.mEmailErrorTv = Utils.findRequiredViewAsType(source, R.id.emailErrorTv, "field 'mEmailErrorTv'", TextView.class);
    // A single lookup serves both the field and the click handler, so its error description names
    // both.
    view = Utils.findRequiredView(source, R.id.grabPinSubmitBtn, "field 'mSubmitButton' and method 'completeSetupPin'");
    target.mSubmitButton = Utils.castView(view, R.id.grabPinSubmitBtn, "field 'mSubmitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.completeSetupPin();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearEmail, "field 'mClearEmail' and method 'clearEmail'");
    target.mClearEmail = Utils.castView(view, R.id.clearEmail, "field 'mClearEmail'", ImageView.class);
    clearEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearEmail();
      }
    });
    target.mEmailValidationBackground = Utils.findRequiredView(source, R.id.emailValidationBackground, "field 'mEmailValidationBackground'");
  }

  @Override
  public void unbind() {
    ConfirmEmailFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailEditTxt = null;
    target.mEmailErrorTv = null;
    target.mSubmitButton = null;
    target.mClearEmail = null;
    target.mEmailValidationBackground = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    clearEmailView.setOnClickListener(null);
    clearEmailView = null;
  }
}
