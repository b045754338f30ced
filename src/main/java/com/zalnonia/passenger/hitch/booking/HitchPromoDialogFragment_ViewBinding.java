/*
 * Binds the promo dialog's views from a source view into fields of a HitchPromoDialogFragment and
 * wires debounced click listeners on the confirm, clear and cancel buttons to the fragment's
 * onConfirm, onClearPromo and onCancel. The constructor does all lookups and wiring at once.
 * unbind reverses it by nulling the fragment's view fields and detaching the three listeners, and
 * it can run only once.
 */
package com.zalnonia.passenger.hitch.booking;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalnonia.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HitchPromoDialogFragment_ViewBinding implements Unbinder {
  private HitchPromoDialogFragment target;

  /**
   * Each button view is kept here, as well as on the fragment, so unbind can remove its listener
   * after the fragment fields are nulled.
   */
  private View confirmView;

  private View clearView;

  private View cancelView;

  public HitchPromoDialogFragment_ViewBinding(final HitchPromoDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing view or a view of another type fails here; the quoted description names the field
    // in that error.
    target.mPromoMessageText = Utils.findRequiredViewAsType(source, R.id.promo_message_txt, "field 'mPromoMessageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onConfirm'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirm();
      }
    });
    target.mPromoCodeField = Utils.findRequiredViewAsType(source, R.id.promo_code_field, "field 'mPromoCodeField'", EditText.class);
    view = Utils.findRequiredView(source, R.id.promo_code_clear_btn, "field 'mClearBtn' and method 'onClearPromo'");
    target.mClearBtn = Utils.castView(view, R.id.promo_code_clear_btn, "field 'mClearBtn'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearPromo();
      }
    });
    target.mPromoCodeProgress = Utils.findRequiredViewAsType(source, R.id.promo_code_progress, "field 'mPromoCodeProgress'", ProgressBar.class);
    // The cancel button is not stored on the fragment, so cancelView is the only reference unbind
    // has to it.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    HitchPromoDialogFragment target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPromoMessageText = null;
    target.mConfirmBtn = null;
    target.mPromoCodeField = null;
    target.mClearBtn = null;
    target.mPromoCodeProgress = null;

    // Removing the listeners drops the anonymous listeners, which hold the fragment, from views
    // that may outlive the binding.
    confirmView.setOnClickListener(null);
    confirmView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
