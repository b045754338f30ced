/*
 * Connects an EnterPinFragment to views in an inflated layout, and later disconnects them. The
 * constructor stores the PIN entry view and the error text in the fragment's fields. It does the
 * same for the continue and forgot-PIN views, keeps those two in this binding as well, and gives
 * each a debouncing click listener that calls validatePin or forgotPin. unbind may succeed only
 * once: it clears the four fragment fields and removes both listeners.
 */
package com.zalnonia.passenger.grabpin.presentation.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.register.PinCodeView;

public class EnterPinFragment_ViewBinding implements Unbinder {
    private EnterPinFragment target;

    private View submitButtonView;

    private View forgotPinView;

    public EnterPinFragment_ViewBinding(final EnterPinFragment target, View source) {
        this.target = target;

        View view;
        target.mPinView = Utils.findRequiredViewAsType(source, R.id.pinview, "field 'mPinView'", PinCodeView.class);
        target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'mErrorTv'", TextView.class);
        // The same view serves both a field and a click method, so it is found untyped first and
        // cast separately, and the raw reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.continue_btn, "field 'mSubmitButton' and method 'validatePin'");
        target.mSubmitButton =
                Utils.castView(view, R.id.continue_btn, "field 'mSubmitButton'", Button.class);
        submitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.validatePin();
            }
        });
        view = Utils.findRequiredView(source, R.id.forgot_pin_tv, "field 'mForgotPinTv' and method 'forgotPin'");
        target.mForgotPinTv = Utils.castView(view, R.id.forgot_pin_tv, "field 'mForgotPinTv'", TextView.class);
        forgotPinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.forgotPin();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken so the fragment's fields can still be cleared after this.target is
        // nulled.
        EnterPinFragment target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPinView = null;
        target.mErrorTv = null;
        target.mSubmitButton = null;
        target.mForgotPinTv = null;

        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
        forgotPinView.setOnClickListener(null);
        forgotPinView = null;
    }
}
