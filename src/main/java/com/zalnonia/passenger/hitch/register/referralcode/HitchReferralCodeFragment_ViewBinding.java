/*
 * Binds the alert text and the code input of the referral-code layout to the fragment's fields,
 * failing if either id is missing or has the wrong type. Unbind nulls both fields and may be
 * called once; a second call throws.
 */
package com.zalnonia.passenger.hitch.register.referralcode;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class HitchReferralCodeFragment_ViewBinding implements Unbinder {
    private HitchReferralCodeFragment target;

    public HitchReferralCodeFragment_ViewBinding(HitchReferralCodeFragment target, View source) {
        this.target = target;

        target.mAlertTextView = Utils.findRequiredViewAsType(source, R.id.hitch_referral_code_alert, "field 'mAlertTextView'", TextView.class);
        target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.hitch_referral_code, "field 'mCodeEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        HitchReferralCodeFragment target = this.target;
        // Target is nulled first, so it doubles as the "already unbound" marker.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAlertTextView = null;
        target.mCodeEditText = null;
    }
}
