/*
 * Links RegisterFragment's view fields to the views in its layout by id. It also connects taps on
 * the country code, the Next button and the back control to selectCountryCode, registerUser and
 * actionBack. The findRequired lookups fail when an id is missing, and the description strings
 * name the field or method involved. Clicks go through DebouncingOnClickListener, which ignores
 * clicks made in quick succession. unbind reverses all of this: it nulls every bound field,
 * removes the three click listeners and drops the target, and a second call throws.
 */
package com.zalnonia.passenger.register.simplifiedregistration.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class RegisterFragment_ViewBinding implements Unbinder {
    private RegisterFragment target;
    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View viewCountryCode;
    private View viewNextButton;
    private View viewBack;

    public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
        this.target = target;

        target.mNameErrorText = Utils.findRequiredViewAsType(source, R.id.sr_name_error, "field 'mNameErrorText'", TextView.class);
        target.mEmailErrorText = Utils.findRequiredViewAsType(source, R.id.sr_email_error, "field 'mEmailErrorText'", TextView.class);
        target.mPhoneErrorText = Utils.findRequiredViewAsType(source, R.id.sr_phone_error, "field 'mPhoneErrorText'", TextView.class);
        target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.sr_phone, "field 'mPhoneText'", EditText.class);
        // The country-code view is both a bound field and a click target, so it is found once and
        // then cast.
        View view = Utils.findRequiredView(source, R.id.sr_countryCode, "field 'mCountryCodeText' and method 'selectCountryCode'");
        target.mCountryCodeText = Utils.castView(view, R.id.sr_countryCode, "field 'mCountryCodeText'", TextView.class);
        viewCountryCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.selectCountryCode(); }
        });
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.sr_name, "field 'mNameText'", EditText.class);
        target.mEmailText = Utils.findRequiredViewAsType(source, R.id.sr_email, "field 'mEmailText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sr_btn_next, "field 'mNextButton' and method 'registerUser'");
        target.mNextButton = Utils.castView(view, R.id.sr_btn_next, "field 'mNextButton'", Button.class);
        viewNextButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.registerUser(); }
        });
        // goBack has no field; only its click is connected.
        view = Utils.findRequiredView(source, R.id.goBack, "method 'actionBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.actionBack(); }
        });
    }

    @Override
    public void unbind() {
        RegisterFragment target = this.target;
        // A null target means unbind already ran, so this field also serves as the bound flag.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mNameErrorText = null;
            target.mEmailErrorText = null;
            target.mPhoneErrorText = null;
            target.mPhoneText = null;
            target.mCountryCodeText = null;
            target.mNameText = null;
            target.mEmailText = null;
            target.mNextButton = null;
            viewCountryCode.setOnClickListener(null);
            viewCountryCode = null;
            viewNextButton.setOnClickListener(null);
            viewNextButton = null;
            viewBack.setOnClickListener(null);
            viewBack = null;
        }
    }
}
